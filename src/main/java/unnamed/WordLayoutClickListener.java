package unnamed;

import android.view.View;

import learn.english.words.bean.WordListBean;

/**
 * All-words list: while words are hidden, a tap on a shown word covers it again.
 */
public final class WordLayoutClickListener implements View.OnClickListener {
    public final AllWordsViewHolder holder;
    public final AllWordListAdapter adapter;
    public final WordListBean.DataEntity entry;

    public WordLayoutClickListener(AllWordsViewHolder holder, AllWordListAdapter adapter, WordListBean.DataEntity entry) {
        this.holder = holder;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.owner.showWord) {
            return;
        }
        // INVISIBLE keeps the row height, as in the adapter.
        holder.wordLayout.setVisibility(View.INVISIBLE);
        holder.showWordText.setVisibility(View.VISIBLE);
        entry.setIsShowWord(Boolean.FALSE);
    }
}
