package unnamed;

import android.content.DialogInterface;

import learn.english.words.activity.ClockActivity;

/**
 * "Confirm" of the plan screen's dialogs: kind 0 resets the plan (WorkerTask 9), kind 1 removes it
 * (WorkerTask 12); the work runs on a new thread.
 */
public final class ClockResetTask implements DialogInterface.OnClickListener {
    public final ClockActivity clockActivity;
    public final int kind;

    public ClockResetTask(ClockActivity clockActivity, int kind) {
        this.clockActivity = clockActivity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(new WorkerTask(this, kind == 0 ? 9 : 12)).start();
    }
}
