/*
 * Scheduler that runs tasks on the thread of a given Android Handler: direct tasks are posted as
 * delayed messages, and workers are built on the same Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler2 extends Scheduler {

    public final Handler handler;

    public HandlerScheduler2(Handler handler) {
        this.handler = handler;
    }


    @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // A null unit is reported through Assertions.fail, and no task is posted.
        if (unit == null) {
            Assertions.fail("unit == null");
            return null;
        }

        ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
        Message message = Message.obtain(this.handler, scheduled);
        MessageHook.hook(message);
        // The delay is converted to milliseconds, so 2 seconds becomes a 2000 ms message delay.
        this.handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }


    @Override
    public final Worker createWorker() {
        return new HandlerWorker(this.handler);
    }
}
