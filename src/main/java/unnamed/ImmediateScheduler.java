/*
 * Scheduler that runs work on the caller's thread. scheduleDirect runs the task at once, and d
 * sleeps for the delay before running it. Both return EmptyDisposable.INSTANCE, so scheduled work
 * cannot be cancelled through the result.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ImmediateScheduler extends Scheduler {

    @Override
    public final SchedulerWorker createWorker() {
        // A worker from ImmediateWorker is returned on each call.
        return new ImmediateWorker();
    }

    @Override
    public final Disposable scheduleDirect(Runnable run) {
        run.run();
        return EmptyDisposable.INSTANCE;
    }

    // blocks the calling thread for the delay, then runs the task on it
    @Override
    public final Disposable d(Runnable run, long delay, TimeUnit unit) {
        try {
            unit.sleep(delay);
            run.run();
        } catch (InterruptedException ex) {
            // When the sleep is interrupted, the task is not run. The thread's interrupt flag is
            // restored and the exception goes to RxJavaPlugins.D.
            Thread.currentThread().interrupt();
            RxJavaPlugins.D(ex);
        }
        return EmptyDisposable.INSTANCE;
    }

    public static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

}
