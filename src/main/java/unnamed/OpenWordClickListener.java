/*
 * Opens a single-word screen when a word row is clicked. It finds the clicked entry in the owning
 * fragment's wordList and, only if found, launches WordSingleActivity at that position for the
 * fragment's book and then stops the fragment's list playback.
 */
package unnamed;

import android.view.View;

import learn.english.words.activity.WordSingleActivity;
import learn.english.words.bean.WordListBean;

public final class OpenWordClickListener implements View.OnClickListener{
    public final AllWordListAdapter owner;
    public final WordListBean.DataEntity item;

    public OpenWordClickListener(AllWordListAdapter owner, WordListBean.DataEntity dataEntity) {
        this.owner = owner;
        item = dataEntity;
    }




    @Override
    public final void onClick(View v) {
        final AllWordListFragment fragment = owner.owner;
        int pos = fragment.wordList.indexOf( item );
        if (pos >= 0) {
            WordSingleActivity.launch( pos,0,fragment.getContext(),fragment.bookId );

            fragment.stopPlayList();
        }
    }
}
