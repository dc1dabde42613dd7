/*
 * Posts the study reminder notification each time its broadcast arrives; showReminderNotification
 * is static, so it can also be called directly. Tapping the notification sends a broadcast to
 * ClickBroadcastReceiver carrying the current book id. On API 26 and up it registers a channel and
 * builds with NotificationCompat against the learn remind channel id. Older versions use the
 * framework builder at maximum priority.
 */
package learn.english.words.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import learn.english.words.R;

import unnamed.ApiHelper;
import unnamed.ArgsUtils;

// 提醒通知的广播
public class Receiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        showReminderNotification(context);
    }

    public static void showReminderNotification(Context context) {
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(context);
        Intent nextIntent = new Intent(context, ClickBroadcastReceiver.class);
        nextIntent.setAction("notification_clicked");
        nextIntent.putExtra("book", ArgsUtils.getBookId(context));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its book
        // extra on each post. Android 12 (S) requires an explicit mutability flag, and below S the
        // intent is also one-shot, so it can fire only once.
        PendingIntent pendingIntent =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                        PendingIntent.getBroadcast(
                                context, 0, nextIntent, PendingIntent.FLAG_IMMUTABLE
                                        | PendingIntent.FLAG_UPDATE_CURRENT)
                        : PendingIntent.getBroadcast(
                        context, 0, nextIntent, PendingIntent.FLAG_ONE_SHOT
                                | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification n;
        Resources resources = context.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApiHelper.doNothing();
            NotificationChannel channel =
                    ApiHelper.createLearnRemindChannel(
                            resources.getString(R.string.learn_remind_notification_channel));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                notificationHelper.createNotificationChannel(channel);
            NotificationCompat.Builder nbBuilder =
                    new NotificationCompat.Builder(context, "learn remind");
            int logoWhite = R.drawable.logo_white;
            nbBuilder.setSmallIcon(logoWhite);
            nbBuilder.setAutoCancel(true);
            // Vibration pattern of 0 ms delay, 100 ms vibration, then 1000 ms off.
            nbBuilder.setVibrate(new long[]{0L, 100L, 1000L});
            nbBuilder.setContentTitle("MemorizeWords");
            nbBuilder.setContentText(
                            context.getResources().getString(R.string.reminder_info));
            nbBuilder.setWhen(System.currentTimeMillis());
            nbBuilder.setContentIntent(pendingIntent);
            // In NotificationCompat, 1 is VISIBILITY_PUBLIC for visibility and PRIORITY_HIGH for
            // priority.
            nbBuilder.setVisibility(1);
            nbBuilder.setPriority(1);
            n = nbBuilder.build();
        } else {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.drawable.logo_white);
            builder.setAutoCancel(true);
            builder.setPriority(Notification.PRIORITY_MAX);
            builder.setContentTitle("MemorizeWords");
            builder.setContentText(resources.getString(R.string.reminder_info));
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
            n = builder.build();
        }
        // A fixed id of 3 means a new reminder replaces the previous one instead of stacking
        // beside it.
        notificationHelper.notify(3, n);
    }
}
