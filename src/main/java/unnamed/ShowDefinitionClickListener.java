/*
 * Reveals a wrong-word row's translation when its cover is tapped. The cover is hidden and the
 * translation and detail are shown. The entry is flagged and added to the fragment's checkedItems.
 */
package unnamed;

import android.view.View;

import learn.english.words.bean.WordListBean;

/**
 * Wrong-word list: a tap on the cover shows this row's translation.
 */
public final class ShowDefinitionClickListener implements View.OnClickListener {
    public final ExpandableItemHolder holder;
    public final WrongWordAdapter adapter;
    public final WordListBean.DataEntity entry;

    public ShowDefinitionClickListener(ExpandableItemHolder holder, WrongWordAdapter adapter, WordListBean.DataEntity entry) {
        this.holder = holder;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        holder.transTv.setVisibility(View.VISIBLE);
        holder.showTransTv.setVisibility(View.GONE);
        holder.detail.setVisibility(View.VISIBLE);
        // The shown state is kept on the data entry as well as in the views.
        entry.setIsShowChinese(Boolean.TRUE);
        adapter.fragment.checkedItems.add(entry);
    }
}
