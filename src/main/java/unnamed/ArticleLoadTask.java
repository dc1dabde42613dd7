package unnamed;

import java.util.List;

import learn.english.words.activity.AiArticleActivity;
import learn.english.words.database.Article;

/**
 * Loads the saved AI articles: kind 1 reads them from Room on a worker thread (newest first) and
 * posts kind 0, which adds them to the activity's list and refreshes the adapter on the UI thread.
 */
public final class ArticleLoadTask implements Runnable {
    public final AiArticleActivity activity;
    public final int kind;
    public List<Article> articles;

    public ArticleLoadTask(AiArticleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AiArticleActivity activity = this.activity;
        switch (kind) {
            case 1:
                ArticleLoadTask show = new ArticleLoadTask(activity, 0);
                show.articles = activity.articleDao.getAllData();
                activity.runOnUiThread(show);
                return;
            default:
                activity.sentences.addAll(articles);
                activity.articleAdapter.notifyDataSetChanged();
        }
    }
}
