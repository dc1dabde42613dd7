/*
 * Reacts to a toggle in WrongWordFragment by storing the checked flag in the fragment's loading
 * field. Turning it off also hides the Chinese text of each entry in checkedItems and empties that
 * list. Either way, the adapter, if present, is told to redraw all rows.
 */
package unnamed;

import android.widget.CompoundButton;

import java.util.ArrayList;

import learn.english.words.bean.WordListBean;

public final class ChineseToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final WrongWordFragment fragment;

    public ChineseToggleListener(WrongWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        WrongWordFragment wordFragment = this.fragment;
        ArrayList<WordListBean.DataEntity> selectedWordList = wordFragment.checkedItems;
        wordFragment.loading = isChecked;
        if (!isChecked && !selectedWordList.isEmpty()) {
            for (WordListBean.DataEntity dataEntity : selectedWordList) {
                dataEntity.setIsShowChinese(false);
            }
            selectedWordList.clear();
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = wordFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
