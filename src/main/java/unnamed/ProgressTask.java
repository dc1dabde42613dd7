package unnamed;

import learn.english.words.activity.ClockActivity;

/**
 * Shows download progress on the UI thread. Kind 1: the word-package download of ClockActivity
 * (AnimatorHolder kind 20), on the wait dialog opened before the download.
 */
public final class ProgressTask implements Runnable {
    public final AnimatorHolder owner;
    public final int progress;
    public final int kind;

    public ProgressTask(AnimatorHolder owner, int progress, int kind) {
        this.owner = owner;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ClockActivity activity = (ClockActivity) owner.value;
        WaitDialog dialog = activity.dialog;
        if (dialog != null) {
            dialog.progressBar.setProgress(progress);
        }
    }
}
