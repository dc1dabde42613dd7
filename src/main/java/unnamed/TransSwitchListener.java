package unnamed;

import android.widget.CompoundButton;

import learn.english.words.bean.WordListBean;

/**
 * All-words list: the "show translation" switch. Turning it off also covers the translations
 * that were uncovered one by one.
 */
public final class TransSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AllWordListFragment fragment;

    public TransSwitchListener(AllWordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.sectionReady = isChecked;
        if (!isChecked) {
            for (Object item : fragment.shownChineseItems) {
                ((WordListBean.DataEntity) item).setIsShowChinese(Boolean.FALSE);
            }
            fragment.shownChineseItems.clear();
        }
        if (fragment.wordAdapter != null) {
            fragment.wordAdapter.notifyDataSetChanged();
        }
    }
}
