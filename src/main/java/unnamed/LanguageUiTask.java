package unnamed;

import android.content.Intent;

import learn.english.words.activity.GuideActivity;
import learn.english.words.activity.SelectLanguageActivity;

/**
 * Last step of a language change (TaskRunnable3 10), on the UI thread: kind 0 when there were no
 * books to rebuild, kind 1 after the plans were rebuilt. Both close the loading dialog and restart
 * the app through GuideActivity.
 */
public final class LanguageUiTask implements Runnable {
    public final TaskRunnable3 task;
    public final int kind;

    public LanguageUiTask(TaskRunnable3 task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SelectLanguageActivity activity = (SelectLanguageActivity) task.target;
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        activity.startActivity(new Intent(activity, GuideActivity.class));
        activity.finish();
    }
}
