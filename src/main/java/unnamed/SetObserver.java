/*
 * Responds to a collected set by running the receiver's task on the main thread and uses the set
 * only for a null check.
 */
package unnamed;

import android.os.Looper;

import java.util.Set;

public final class SetObserver extends EnumNameCollector {
    public final Receiver2 receiver;

    public SetObserver(String[] names, Receiver2 receiver) {
        super(names);
        this.receiver = receiver;
    }

    @Override
    public final void collectValues(Set set) {
        // Throws NullPointerException on a null set.
        set.getClass();
        AppRunner executor = AppRunner.getInstance();
        Task task = this.receiver.task;
        // Run directly when already on the main thread, otherwise post it there
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            // Runs synchronously on the caller's thread.
            task.run();
        } else {
            executor.postToMainThread(task);
        }
    }
}
