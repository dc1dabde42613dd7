package unnamed;

import android.view.View;

import learn.english.words.R;
import learn.english.words.activity.CommonSentenceActivity;

/**
 * Run on the UI thread when the common-sentence list cannot be shown: kind 0 the reply could not be
 * read, kind 1 the request failed. Either way the empty view tells the user.
 */
public final class SentenceUiTask implements Runnable {
    public final CommonSentenceActivity activity;
    public final int kind;

    public SentenceUiTask(CommonSentenceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isDestroyed()) {
            return;
        }
        activity.getBinding().emptyView.setText(R.string.netword_failure);
        activity.getBinding().emptyView.setVisibility(View.VISIBLE);
    }
}
