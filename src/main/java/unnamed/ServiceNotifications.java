/*
 * Creates the notification channel and a notification builder that share CHANNEL_ID, so the
 * notification posts on the channel made here. On API 26+ the channel must be registered with
 * NotificationManager before the notification is shown.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import learn.english.words.R;

/**
 * Channel and notification for NotifiService's short foreground start (API 26+).
 */
public final class ServiceNotifications {
    public static final String CHANNEL_ID = "notifi_service";

    public static NotificationChannel createChannel(String name) {
        // IMPORTANCE_LOW shows the notification without sound.
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static Notification.Builder buildNotification(Context context) {
        return new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_white)
                .setContentTitle(context.getString(R.string.app_name));
    }
}
