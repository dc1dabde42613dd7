/*
 * Background work job that posts an ongoing notification with id 102, which opens MainActivity
 * when tapped; cancelNotify removes it by that id. From API 26 the notification is built through a
 * channel created by ApiHelper and NotificationCompat. Below that it uses the platform builder
 * with maximum priority. Each run rebuilds and reposts the same id, replacing the earlier
 * notification, and reports success.
 */
package learn.english.words.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import learn.english.words.R;
import learn.english.words.activity.MainActivity;

import unnamed.ApiHelper;

public class PersistWork extends Worker {
    public PersistWork(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /** Removes the ongoing notification (id 102) that doWork posts. */
    public static void cancelNotify(Context context) {
        NotificationManagerCompat.from(context).cancel(102);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Log.i("WorkHelper", "PersistWork doWork: ");
        //常驻内存
        Context context = getApplicationContext();

        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(context);
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent for this intent and code 0 before
        // making a new one, so a tap target from a previous run stops working.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, resultIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Resources resources = context.getResources();
        Notification notification;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApiHelper.doNothing();
            String channelName = resources.getString(R.string.learn_remind_notification_channel);
            NotificationChannel channel = ApiHelper.createLearnRemindChannel(channelName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and up a notification is only shown if its channel exists; creating an
                // existing channel again is allowed and keeps the settings the user chose.
                notificationHelper.createNotificationChannel(channel);
            }

            // The channel id passed here has to equal the id of the channel created above, or the
            // notification is not shown on API 26+.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "learn remind");
            builder.setSmallIcon(R.drawable.logo_white);
            builder.setAutoCancel(false);
            builder.setVibrate(new long[]{0L, 100L, 1000L});
            builder.setContentTitle("MemorizeWords");
            // Ongoing and not auto-cancelled, so tapping does not clear it and it stays marked as
            // ongoing; cancelNotify removes it.
            builder.setOngoing(true);
            builder.setContentText("常驻内存");
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
            builder.setVisibility(1);
            builder.setPriority(1);
            notification = builder.build();
        } else {
            notification = new Notification.Builder(context)
                    .setSmallIcon(R.drawable.logo_white)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentTitle("MemorizeWords")
                    .setWhen(System.currentTimeMillis())
                    .setContentText("常驻内存")
                    .setContentIntent(pendingIntent)
                    .build();
        }
        notificationHelper.notify(102, notification);
        Log.i("WorkHelper", "PersistWork doWork: notify");
        return ListenableWorker.Result.success();

    }
}
