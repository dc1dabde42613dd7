/*
 * Hides one row's translation again after a tap, undoing a single uncovering, and keeps the
 * entry's flag and the owner's list of uncovered entries in step with the views.
 */
package unnamed;

import android.view.View;

import learn.english.words.bean.WordListBean;

/**
 * All-words list: while translations are hidden, a tap on a shown translation covers it again.
 */
public final class TranslationClickListener implements View.OnClickListener {
    public final AllWordsViewHolder holder;
    public final AllWordListAdapter adapter;
    public final WordListBean.DataEntity entry;

    public TranslationClickListener(AllWordsViewHolder holder, AllWordListAdapter adapter, WordListBean.DataEntity entry) {
        this.holder = holder;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        // sectionReady mirrors the show-translation switch; while it is on every translation stays
        // shown, so the tap does nothing.
        if (adapter.owner.sectionReady) {
            return;
        }
        holder.tranText.setVisibility(View.GONE);
        holder.tranLayout.setVisibility(View.GONE);
        holder.showDefinitionText.setVisibility(View.VISIBLE);
        entry.setIsShowChinese(Boolean.FALSE);
        adapter.owner.shownChineseItems.remove(entry);
    }
}
