package unnamed;

import android.view.View;

import learn.english.words.R;
import learn.english.words.activity.AiArticleActivity;

/**
 * Title-bar buttons of the AI article screen: kind 0 is the back button, kind 1 the right button,
 * which shows the saved articles (the "no article" text over the empty list when there are none).
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final AiArticleActivity activity;
    public final int kind;

    public ToolbarClickListener(AiArticleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AiArticleActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Back closes an open article or the list first, see onBackPressed.
                activity.onBackPressed();
                return;
            default:
                activity.binding.activity.setTitle(activity.getResources().getString(R.string.history));
                activity.binding.contentLayout.setVisibility(View.GONE);
                activity.binding.fragmentContainer.setVisibility(View.GONE);
                activity.binding.generateButton.setVisibility(View.GONE);
                activity.binding.articleView.setVisibility(View.GONE);
                // The list stays visible even when empty, so back returns to the word lists.
                activity.binding.articleRv.setVisibility(View.VISIBLE);
                activity.binding.noArticleView.setVisibility(activity.sentences.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
