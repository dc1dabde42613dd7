package unnamed;

import android.view.View;

import learn.english.words.bean.WordListBean;

/**
 * Wrong-word list: while words are hidden, a tap on a shown word covers it again.
 */
public final class ToggleWordClickListener implements View.OnClickListener {
    public final ExpandableItemHolder holder;
    public final WrongWordAdapter adapter;
    public final WordListBean.DataEntity entry;

    public ToggleWordClickListener(ExpandableItemHolder holder, WrongWordAdapter adapter, WordListBean.DataEntity entry) {
        this.holder = holder;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.fragment.showWordState) {
            return;
        }
        // INVISIBLE keeps the row height, as in the adapter.
        holder.wordLayout.setVisibility(View.INVISIBLE);
        holder.showWordTv.setVisibility(View.VISIBLE);
        entry.setIsShowWord(Boolean.FALSE);
        adapter.fragment.allItems.remove(entry);
    }
}
