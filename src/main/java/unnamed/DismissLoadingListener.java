package unnamed;

import android.content.DialogInterface;

import learn.english.words.activity.WordMindActivity;

/**
 * Marks the current loading round of the word-mind screen as ended when its dialog closes, so
 * work still holding that round's flag array can see it was dismissed.
 */
public final class DismissLoadingListener implements DialogInterface.OnDismissListener {
    public final WordMindActivity activity;

    public DismissLoadingListener(WordMindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.loadingFlag[0] = true;
    }
}
