package unnamed;

import android.widget.CompoundButton;

import learn.english.words.bean.WordListBean;

/**
 * All-words list: the "show word" switch. Turning it off also covers the words that were
 * uncovered one by one.
 */
public final class WordSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AllWordListFragment fragment;

    public WordSwitchListener(AllWordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.showWord = isChecked;
        if (!isChecked) {
            for (Object item : fragment.wordList) {
                ((WordListBean.DataEntity) item).setIsShowWord(Boolean.FALSE);
            }
        }
        if (fragment.wordAdapter != null) {
            fragment.wordAdapter.notifyDataSetChanged();
        }
    }
}
