package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;

/**
 * Settings applied to a reminder channel before it is registered (API 26+).
 */
public final class ChannelUtils {

    public static void applyChannel(NotificationChannel channel) {
        // Review reminders show in full on the lock screen, as the pre-O notification does.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
