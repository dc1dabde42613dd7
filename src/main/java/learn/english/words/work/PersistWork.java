package learn.english.words.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import learn.english.words.R;
import learn.english.words.activity.MainActivity;

import unnamed.ApiHelper;
import unnamed.ChannelCompat;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.SuccessResult;
import unnamed.WorkData;
import unnamed.WorkResult;

/**
 * Posts a persistent notification that opens MainActivity. It uses the fixed id 102, so each run
 * replaces the previous notification instead of adding another.
 */
public class PersistWork extends Worker {
    public PersistWork(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final WorkResult doWork() {
        Log.i("WorkHelper", "PersistWork doWork: ");
        //常驻内存
        Context context = getApplicationContext();

        NotificationHelper notificationHelper = new NotificationHelper(context);
        Intent resultIntent = new Intent(context, MainActivity.class);
        // Needed to start an activity from a non-activity context.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CANCEL_CURRENT drops any earlier PendingIntent with the same intent and request code 0
        // before making a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, resultIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Resources resources = context.getResources();
        Notification notification;


        // From Android O a notification needs a channel, so the channel is created here before
        // building.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApiHelper.doNothing();
            String channelName = resources.getString(R.string.learn_remind_notification_channel);
            NotificationChannel channel = ApiHelper.createLearnRemindChannel(channelName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelCompat.createNotificationChannel(notificationHelper.notificationManager, channel);
            }

            NotificationBuilder builder = new NotificationBuilder(context, "learn remind");
            Notification builderNotification = builder.notification;
            builderNotification.icon = R.drawable.logo_white;
            // Not auto-cancelled and marked ongoing, so the user cannot swipe it away.
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
            // Wait 0 ms, vibrate 100 ms, then pause 1000 ms.
            builderNotification.vibrate = new long[]{0L, 100L, 1000L};
            builder.contentTitle = NotificationBuilder.limitCharSequenceLength("MemorizeWords");
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.contentText = NotificationBuilder.limitCharSequenceLength("常驻内存");
            builderNotification.when = System.currentTimeMillis();
            builder.contentIntent = pendingIntent;
            builder.visibility = 1;
            builder.priority = 1;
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
        // Returns success on every run, with empty output data.
        return new SuccessResult(WorkData.EMPTY);

    }
}
