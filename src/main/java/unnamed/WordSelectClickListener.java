package unnamed;

import android.view.View;

import learn.english.words.activity.ArticleWordAdapter;
import learn.english.words.activity.WordViewHolder;
import learn.english.words.bean.WordListBean;

/**
 * A word row of the article word list: a tap picks the word or, when already picked, drops it.
 * The whole list is redrawn so the header count follows.
 */
public final class WordSelectClickListener implements View.OnClickListener {
    public final ArticleWordAdapter adapter;
    public final WordListBean.DataEntity entity;
    public final WordViewHolder holder;

    public WordSelectClickListener(ArticleWordAdapter adapter, WordListBean.DataEntity entity, WordViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.article.pendingWords.contains(entity)) {
            adapter.article.pendingWords.remove(entity);
        } else {
            adapter.article.pendingWords.add(entity);
        }
        adapter.notifyDataSetChanged();
    }
}
