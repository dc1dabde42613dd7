package unnamed;

import android.view.View;

import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordListBean;

/**
 * Wrong-word list: opens the detail pages of the listed words at this row's word.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final WrongWordAdapter adapter;
    public final WordListBean.DataEntity entry;

    public DetailClickListener(WrongWordAdapter adapter, WordListBean.DataEntity entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        WrongWordFragment fragment = adapter.fragment;
        int position = fragment.selectedItems.indexOf(entry);
        // A row no longer in the list opens nothing.
        if (position < 0) {
            return;
        }
        fragment.stopPlayback();
        WordSingleActivity.launchWithData(adapter.context, position, new java.util.ArrayList(fragment.selectedItems), 4, fragment.bookId);
    }
}
