/*
 * Reveals one row's hidden word and records this in the entry, so later binds of that entry keep
 * the word visible.
 */
package unnamed;

import android.view.View;

import learn.english.words.bean.WordListBean;

/**
 * All-words list: a tap on the cover shows the hidden word of this row.
 */
public final class AllWordsShowWordClickListener implements View.OnClickListener {
    public final AllWordsViewHolder holder;
    public final AllWordListAdapter adapter;
    public final WordListBean.DataEntity entry;

    public AllWordsShowWordClickListener(AllWordsViewHolder holder, AllWordListAdapter adapter, WordListBean.DataEntity entry) {
        this.holder = holder;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        holder.showWordText.setVisibility(View.GONE);
        holder.wordLayout.setVisibility(View.VISIBLE);
        // Without this flag, the adapter's next bind would hide the word again while
        // owner.showWord is off.
        entry.setIsShowWord(Boolean.TRUE);
    }
}
