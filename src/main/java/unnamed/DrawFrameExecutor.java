/*
 * Executor that runs a submitted task during the next draw pass of an activity's decor view.
 * registerDrawListener attaches it as a draw listener once. execute stores the task and then
 * requests a redraw, or posts a ShowPrimeRunnable for the next animation frame when not yet
 * registered. onDraw runs the stored task, and run, posted back to the view, removes the listener.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;

import java.util.concurrent.Executor;

public final class DrawFrameExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final ComponentActivity activity;
    /**
     * Fixed 10000 ms after construction; past this point a draw with no pending task stops the
     * listening.
     */
    public final long deadline;
    /**
     * A single slot: calling execute again before a draw replaces the earlier task, which then
     * never runs.
     */
    public Runnable pendingTask;
    public boolean scheduled;

    public DrawFrameExecutor(ComponentActivity activity) {
        this.activity = activity;
        this.deadline = SystemClock.uptimeMillis() + 10000L;
    }

    public final void registerDrawListener(View view) {
        // The scheduled flag prevents the same listener being added twice to the observer.
        if (!this.scheduled) {
            this.scheduled = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }

    }

    @Override
    public final void execute(Runnable command) {
        this.pendingTask = command;
        View decorView = this.activity.getWindow().getDecorView();
        if (this.scheduled) {
            // invalidate is only allowed on the main thread; other threads must use
            // postInvalidate.
            if (PreferenceUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(new ShowPrimeRunnable(this, 3));
        }
    }

    @Override
    public final void onDraw() {
        Runnable task = this.pendingTask;
        if (task != null) {
            task.run();
            this.pendingTask = null;
            // Reads the reported flag of the DrawnReporter from activity.k under that reporter's
            // lock.
            DrawnReporter reporter = (DrawnReporter) this.activity.k.getValue();
            boolean reported;
            synchronized (reporter.lock) {
                reported = reporter.reported;
            }
            // Stop listening once drawing has been reported as complete.
            if (reported) {
                this.scheduled = false;
                // ViewTreeObserver does not allow removing a draw listener inside onDraw, so
                // removal is posted and done in run.
                this.activity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > this.deadline) {
            this.scheduled = false;
            this.activity.getWindow().getDecorView().post(this);
        }

    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
