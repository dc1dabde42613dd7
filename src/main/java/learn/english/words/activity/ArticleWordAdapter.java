/*
 * Backs a RecyclerView of selectable words for an AiArticleActivity word-list fragment. Position 0
 * is a header row showing how many words are selected, with a select-all box, and each later
 * position shows one word with its translation. The selection lives in the fragment's pendingWords
 * list, which both row kinds read when binding. Taps are handled by listeners attached to the
 * whole row, because the checkboxes themselves are made non-clickable.
 */
package learn.english.words.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.bean.WordListBean;

import unnamed.SelectAllClickListener;
import unnamed.WordSelectClickListener;

public final class ArticleWordAdapter extends RecyclerView.Adapter {
    public final Context context;

    public ArticleWordAdapter(AiArticleActivity.WordListFragment article, Context context) {
        this.article = article;
        this.context = context;
    }

    public final AiArticleActivity.WordListFragment article;

    /**
     * Returns 0 for the header row and 1 for word rows; onCreateViewHolder picks the layout by this value.
     */
    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = this.context;
        return viewType == 0 ? new WordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_words_all, viewGroup, false)) : new WordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_words, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WordViewHolder viewHolder = (WordViewHolder) holder;
        View itemView = viewHolder.itemView;
        CheckBox checkBox = viewHolder.selectBox;
        ArrayList pendingWords = this.article.pendingWords;
        if (position == 0) {
            // For example, with 2 of 5 words pending the header shows "2/5". The box is checked
            // only when the counts match, so an empty list shows "0/0" with the box checked.
            viewHolder.countView.setText(pendingWords.size() + "/" + this.article.words.size());
            checkBox.setChecked(pendingWords.size() == this.article.words.size());
            // With focus and clicks turned off, a tap on the box falls through to the row's
            // listener.
            checkBox.setFocusable(false);
            checkBox.setClickable(false);
            itemView.setOnClickListener(new SelectAllClickListener( this, 1));
        } else {
            // Word rows are shifted by one because the header takes position 0, so position 1
            // shows words[0].
            WordListBean.DataEntity entity = (WordListBean.DataEntity) this.article.words.get(position - 1);
            viewHolder.wordView.setText(entity.getWord());
            viewHolder.chineseView.setText(entity.getTran());
            checkBox.setClickable(false);
            checkBox.setFocusable(false);
            // List.contains compares with equals, so the checked state follows however DataEntity
            // defines equality.
            checkBox.setChecked(pendingWords.contains(entity));
            itemView.setOnClickListener(new WordSelectClickListener( this, entity, viewHolder));
        }
    }

    @Override
    public final int getItemCount() {
        // The extra item is the header, so an empty word list still yields one row.
        return this.article.words.size() + 1;
    }
}
