package unnamed;

import java.util.TimerTask;

/**
 * Timer tick that hands each run to the callback's handler, so the work happens on its looper.
 */
public final class ScrollTimerTask extends TimerTask {
    public final ScrollCallback callback;

    public ScrollTimerTask(ScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.sendMessage(callback.obtainMessage());
    }
}
