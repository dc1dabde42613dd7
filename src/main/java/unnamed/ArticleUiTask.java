/*
 * Runs one UI step for an article loader, chosen by kind. Kind 0 shows a failure toast and
 * dismisses the loading dialog. Kind 1 renders the collected article and any translation as
 * Markdown, then schedules a kind 3 step after 40 ms. Kind 2 dismisses the dialog and reveals the
 * content view. Any other kind asks the owner for its next step.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import learn.english.words.R;
import learn.english.words.activity.AiArticleActivity;

public final class ArticleUiTask implements Runnable {
    public final int kind;
    public final ArticleLoader owner;

    public ArticleUiTask(ArticleLoader owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ArticleLoader owner = this.owner;
        switch (kind) {
            case 0:
                AiArticleActivity activityA = owner.activity;
                Toast.makeText(activityA, R.string.netword_failure, Toast.LENGTH_SHORT).show();
                activityA.loadingDialog.dismiss();
                return;
            case 1:
                AiArticleActivity activityB = owner.activity;
                activityB.pipeline.setMarkdown(activityB.binding.articleTv, owner.content.toString());
                StringBuilder trans = owner.translation;
                // The translation pane is made visible only once some translation text has been
                // gathered; while the builder is empty, the pane keeps whatever visibility it
                // already had.
                if (!TextUtils.isEmpty(trans.toString())) {
                    activityB.binding.articleTranLayout.setVisibility(View.VISIBLE);
                    activityB.pipeline.setMarkdown(activityB.binding.articleTranTv, trans.toString());
                }
                // continue showing the article step by step
                owner.handler.postDelayed(new ArticleUiTask(owner, 3), 40L);
                break;
            case 2:
                AiArticleActivity activityC = owner.activity;
                activityC.loadingDialog.dismiss();
                AiArticleActivity.showContentView(activityC);
                break;
            default:
                owner.showNext();
        }
    }
}
