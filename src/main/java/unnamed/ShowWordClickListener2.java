package unnamed;

import android.view.View;

import learn.english.words.bean.WordListBean;

/**
 * All-words list: a tap on the cover shows the hidden word of this row.
 */
public final class ShowWordClickListener2 implements View.OnClickListener {
    public final ViewHolder2 holder;
    public final WordListAdapter2 adapter;
    public final WordListBean.DataEntity entry;

    public ShowWordClickListener2(ViewHolder2 holder, WordListAdapter2 adapter, WordListBean.DataEntity entry) {
        this.holder = holder;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        holder.showWordText.setVisibility(View.GONE);
        holder.wordLayout.setVisibility(View.VISIBLE);
        entry.setIsShowWord(Boolean.TRUE);
    }
}
