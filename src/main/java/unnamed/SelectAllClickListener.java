package unnamed;

import android.view.View;

import learn.english.words.activity.ArticleWordAdapter;

/**
 * The select-all header row of the article word list: with every word picked it clears the
 * picks, otherwise it picks every word. Kind 1 is the article word list.
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final ArticleWordAdapter adapter;
    public final int kind;

    public SelectAllClickListener(ArticleWordAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (adapter.article.pendingWords.size() == adapter.article.words.size()) {
            adapter.article.pendingWords.clear();
        } else {
            adapter.article.pendingWords.clear();
            adapter.article.pendingWords.addAll(adapter.article.words);
        }
        adapter.notifyDataSetChanged();
    }
}
