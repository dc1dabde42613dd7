package unnamed;

import android.content.DialogInterface;

/**
 * Carries a PendingAction of the Settings tab's schoolmate list (TaskRunnable3 13 buys, 14 switches). As a dialog button it starts the task on a new thread;
 * start() does the same without a dialog.
 */
public final class PurchaseCallback implements DialogInterface.OnClickListener {
    public final PendingAction action;
    public final int task;

    public PurchaseCallback(PendingAction action, int task) {
        this.action = action;
        this.task = task;
    }

    public void start() {
        Runnable work = new TaskRunnable3(this, task);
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
