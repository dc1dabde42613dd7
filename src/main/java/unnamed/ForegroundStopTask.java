package unnamed;

import android.app.NotificationManager;
import android.app.Service;

/**
 * Posted by NotifiService after its foreground start: leaves the foreground state and removes
 * the notification (id 1) it posted.
 */
public final class ForegroundStopTask implements Runnable {
    public final int type;
    public final Service service;
    public final NotificationManager manager;

    public ForegroundStopTask(int type, Service service, NotificationManager manager) {
        this.type = type;
        this.service = service;
        this.manager = manager;
    }

    @Override
    public final void run() {
        service.stopForeground(true);
        manager.cancel(1);
    }
}
