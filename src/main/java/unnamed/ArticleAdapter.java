/*
 * Lists the activity's saved articles from activity.sentences, each row showing the title and the
 * body passed through the activity's pipeline. Tapping a row renders that article full-screen
 * through showArticle. The delete button asks for confirmation and hands the article to
 * DeleteArticleListener. Rows are read straight from activity.sentences, so any change to that
 * list needs a notify call on this adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import learn.english.words.R;
import learn.english.words.activity.AiArticleActivity;
import learn.english.words.database.Article;

/**
 * The saved AI articles (the activity's sentences list, newest first): title and the start of the
 * text. A tap opens the article, the delete button asks before removing it.
 */
public final class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.Holder> {
    public final AiArticleActivity activity;
    public final int type;

    public ArticleAdapter(AiArticleActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_article_list, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Article article = activity.sentences.get(position);
        holder.title.setText(article.getTitle());
        // A null body shows as empty text instead of reaching the pipeline.
        holder.content.setText(article.getContent() == null ? "" : activity.pipeline.toMarkdown(article.getContent()));
        // The lambda captures this row's article, so a recycled holder gets a new listener on
        // every bind.
        holder.itemView.setOnClickListener(view -> showArticle(activity, article));
        // Cancel has a null listener, so it only closes the dialog; the removal itself happens in
        // DeleteArticleListener.
        holder.delete.setOnClickListener(view -> new AlertDialog.Builder(activity)
                .setMessage(R.string.delete_article_msg)
                .setPositiveButton(R.string.delete, new DeleteArticleListener(activity, article))
                .setNegativeButton(android.R.string.cancel, null)
                .show());
    }

    @Override
    public final int getItemCount() {
        return activity.sentences.size();
    }

    /**
     * Renders a saved article (its translation is kept in the words column) with every word
     * tappable, and shows it in place of the list.
     */
    public static void showArticle(AiArticleActivity activity, Article article) {
        activity.binding.activity.setTitle(article.getTitle());
        // A null body is rendered as an empty article.
        activity.pipeline.setMarkdown(activity.binding.articleTv, article.getContent() == null ? "" : article.getContent());
        // This runs after setMarkdown so the tappable words are built on the newly rendered text.
        AiArticleActivity.highlightWords(activity, activity.binding.articleTv);
        // A null or empty words column hides the translation panel, so the translation of an
        // earlier article does not stay visible.
        if (TextUtils.isEmpty(article.getWords())) {
            activity.binding.articleTranLayout.setVisibility(View.GONE);
        } else {
            activity.binding.articleTranLayout.setVisibility(View.VISIBLE);
            activity.pipeline.setMarkdown(activity.binding.articleTranTv, article.getWords());
        }
        // The view switches from the list to the article only after every part has been filled in.
        AiArticleActivity.showContentView(activity);
    }

    /**
     * Looks up the row's three views once per inflation, so binding does not search the layout
     * again.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView content;
        public final TextView delete;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            delete = itemView.findViewById(R.id.delete);
        }
    }
}
