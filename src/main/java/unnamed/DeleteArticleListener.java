/*
 * Handles the delete confirmation for one article. It starts a background thread running
 * TaskRunnable2 with 1 and this article, then drops the article from the activity's sentences list
 * and refreshes articleAdapter, so the row disappears at once.
 */
package unnamed;

import android.content.DialogInterface;

import learn.english.words.activity.AiArticleActivity;
import learn.english.words.database.Article;

public final class DeleteArticleListener implements DialogInterface.OnClickListener {
    public final AiArticleActivity aiArticleActivity;
    public final Article article;

    public DeleteArticleListener(AiArticleActivity aiArticleActivity, Article article) {
        this.aiArticleActivity = aiArticleActivity;
        this.article = article;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        new Thread(new TaskRunnable2(1, aiArticleActivity, article)).start();
        aiArticleActivity.sentences.remove(article);
        aiArticleActivity.articleAdapter.notifyDataSetChanged();
    }
}
