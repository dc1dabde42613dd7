package unnamed;

import android.content.DialogInterface;

/**
 * Carries a PendingAction of the bubble store (DispatchRunnable 22 buys, 23 switches). As a dialog button it starts the task on a new thread;
 * start() does the same without a dialog.
 */
public final class PendingActionHolder implements DialogInterface.OnClickListener {
    public final PendingAction action;
    public final int task;

    public PendingActionHolder(PendingAction action, int task) {
        this.action = action;
        this.task = task;
    }

    public void start() {
        Runnable work = new DispatchRunnable(this, task);
        // The list and the gold shown are redrawn on the main thread once the task has stored them.
        new Thread(() -> {
            work.run();
            new android.os.Handler(android.os.Looper.getMainLooper()).post(action::refresh);
        }).start();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        start();
    }
}
