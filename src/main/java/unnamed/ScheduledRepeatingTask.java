/*
 * Runs a Runnable over and over on an executor as an RxJava Disposable. Each call() runs the task
 * once, then submits itself again and stores the new Future in repeatFuture. scheduledFuture holds
 * the Future handed in through setScheduledFuture. dispose puts the CANCELLED sentinel into both
 * slots and cancels the Futures it replaces, and a Future stored after that is cancelled instead.
 * Cancellation interrupts unless it happens on the thread running the task.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ScheduledRepeatingTask implements Callable, Disposable {

    /**
     * Sentinel for a disposed slot, compared by identity.
     */
    public static final FutureTask CANCELLED = new FutureTask(Functions.EMPTY_RUNNABLE, null);

    public final Runnable task;
    public final AtomicReference scheduledFuture;
    public final AtomicReference repeatFuture;
    public final ExecutorService executor;
    /**
     * Thread inside task.run(), else null; used only to decide whether cancel may interrupt.
     */
    public Thread runner;

    public ScheduledRepeatingTask(Runnable task, ScheduledExecutorService executor) {
        this.task = task;
        scheduledFuture = new AtomicReference();
        repeatFuture = new AtomicReference();
        this.executor = executor;
    }

    @Override
    public final Object call() {
        runner = Thread.currentThread();
        try {
            task.run();
            runner = null;
            Future next = executor.submit(this);
            AtomicReference reference = repeatFuture;
            // If dispose already marked repeatFuture, the just-submitted run is cancelled;
            // otherwise it replaces the old Future. The inner loop retries while the slot is
            // unchanged, and a change sends control back to the CANCELLED check.
            while (true) {
                Future current = (Future) reference.get();
                if (current == CANCELLED) {
                    boolean interrupt;
                    if (runner != Thread.currentThread()) {
                        interrupt = true;
                    } else {
                        interrupt = false;
                    }
                    next.cancel(interrupt);
                    return null;
                }
                do {
                    if (reference.compareAndSet(current, next)) {
                        return null;
                    }
                } while (reference.get() == current);
            }
        } catch (Throwable throwable) {
            // A throwing task is reported to RxJavaPlugins and rethrown, and no further run is
            // submitted.
            runner = null;
            RxJavaPlugins.onError(throwable);
            throw throwable;
        }
    }

    @Override
    public final void dispose() {
        AtomicReference reference = scheduledFuture;
        FutureTask cancelled = CANCELLED;
        // getAndSet makes dispose repeatable: a second call finds CANCELLED and cancels nothing.
        Future future = (Future) reference.getAndSet(cancelled);
        if (future != null && future != cancelled) {
            boolean interrupt;
            if (runner != Thread.currentThread()) {
                interrupt = true;
            } else {
                interrupt = false;
            }
            future.cancel(interrupt);
        }
        Future repeat = (Future) repeatFuture.getAndSet(cancelled);
        if (repeat != null && repeat != cancelled) {
            boolean interrupt;
            Thread t = runner;
            if (t != Thread.currentThread()) {
                interrupt = true;
            } else {
                interrupt = false;
            }
            repeat.cancel(interrupt);
        }
    }

    @Override
    public final boolean isDisposed() {
        return scheduledFuture.get() == CANCELLED;
    }

    public final void setScheduledFuture(Future future) {
        while (true) {
            AtomicReference reference = scheduledFuture;
            Future current = (Future) reference.get();
            if (current == CANCELLED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            do {
                if (reference.compareAndSet(current, future)) {
                    return;
                }
            } while (reference.get() == current);
        }
    }
}
