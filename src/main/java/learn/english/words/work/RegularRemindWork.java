/*
 * Background work job that posts a reminder for one book, saying how many minutes have passed
 * since a stored start point. The book id comes from the work's input data. It keys the
 * start-point preference, the tap broadcast to ClickBroadcastReceiver, and the cover bitmap loaded
 * through NotifiService. Each run posts a new notification and then calls
 * ColorUtils.resetStartPoint for that book.
 */
package learn.english.words.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import learn.english.words.R;
import learn.english.words.receiver.ClickBroadcastReceiver;
import learn.english.words.service.NotifiService;

import unnamed.ApiHelper;
import unnamed.BuildFlags;
import unnamed.ChannelUtils;
import unnamed.ColorUtils;
import unnamed.Preferences;

public class RegularRemindWork extends Worker {

    /**
     * Set by the constructor to the string under "book_id", or to null when that key is missing or
     * not a string.
     */
    public String bookId = "";

    public RegularRemindWork(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Data workData = workerParams.getInputData();
        Object o = workData.getKeyValueMap().get("book_id");
        if (o instanceof String) {
            bookId = ((String) o);
        } else {
            bookId = null;
        }
    }

    @Override
    public final ListenableWorker.Result doWork() {

        Log.i("WorkHelper", "RegularRemindWork doWork: ");
        Context context = getApplicationContext();
        int unusedFlag = NotifiService.unusedFlag;
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(context);

        Intent resultIntent = new Intent(context, ClickBroadcastReceiver.class);
        resultIntent.setAction("notification_clicked");
        resultIntent.putExtra("book", bookId);
        PendingIntent pendingIntent;
        // From API 31 FLAG_UPDATE_CURRENT is left off. The request code is taken from the book id,
        // so each book gets its own PendingIntent and keeps its own "book" extra. Below
        // 31 the extra of that book's PendingIntent is replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // A null bookId becomes the text "null" here, so every run without a book id shares
            // one request code.
            pendingIntent = PendingIntent.getBroadcast(context, String.valueOf(bookId).hashCode(), resultIntent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, String.valueOf(bookId).hashCode(), resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        Resources resources = context.getResources();
        String REVIEW_NOTIFICATION_CHANNEL_NAME = resources.getString(R.string.review_notification_channel);
        Notification notification;
        // Start point in epoch milliseconds, read under a per-book key; 0 or less counts as unset
        // below.
        long previousTime = Preferences.getLong(context, "DAILY_CLOCK_START_POINT" + bookId);
        long now = System.currentTimeMillis();
        int minutes = 5;
        long elapsedTime = now - previousTime;
        // Unset start points and clocks that went backward keep the default of 5 minutes;
        // otherwise whole minutes are floored, e.g. 150,000 ms elapsed gives 2.
        if (previousTime > 0 && elapsedTime > 0) {
            minutes = (int) (elapsedTime / 60 / 1000);
        }

        String message = String.format(resources.getString(R.string.time_alert_message), minutes);
        long timeMillis = minutes * 60 * 1000L;
        long abs = 12 * 60 * 60 * 1000;
        // The 12-hour text replaces the minute count within an hour of 12 h or beyond it. At 660
        // minutes the gap is exactly 3,600,000 ms, so the count is kept; at 661 minutes the text
        // switches.
        if (Math.abs(timeMillis - abs) < 60 * 60 * 1000 || timeMillis > 12 * 60 * 60 * 1000) {
            message = resources.getString(R.string.time_alert_12);
        }
        boolean buildFlag = BuildFlags.enabled;
        int smallIcon;
        if (TextUtils.equals("googleplay", "googleplay")) {
            smallIcon = R.drawable.logo_white;
        } else {
            smallIcon = R.drawable.logo_yibei;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApiHelper.doNothing();
            NotificationChannel channel = ApiHelper.createReviewChannel(REVIEW_NOTIFICATION_CHANNEL_NAME);
            ChannelUtils.applyChannel(channel);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationHelper.createNotificationChannel(channel);
            }

            // Channel id "review" has to match the id of the channel created above for the
            // notification to show on API 26+.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "review");
            builder.setSmallIcon(smallIcon);
            builder.setAutoCancel(true);
            builder.setContentTitle(context.getString(R.string.app_name));
            builder.setContentText(message);
            builder.setWhen(System.currentTimeMillis());
            // May be null, in which case no large icon is set.
            Bitmap bitmap = NotifiService.loadBookBitmap(context, bookId);
            IconCompat largeIcon;
            if (bitmap == null) {
                largeIcon = null;
            } else {
                // API 27 以下按通知大图标的最大尺寸缩小位图
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                    Resources builderResources = builder.mContext.getResources();
                    int maxWidth = builderResources.getDimensionPixelSize(
                            androidx.core.R.dimen.compat_notification_large_icon_max_width);
                    int maxHeight = builderResources.getDimensionPixelSize(
                            androidx.core.R.dimen.compat_notification_large_icon_max_height);
                    if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                        // Scales to fit both limits while keeping the aspect ratio; e.g. with a
                        // 200 px limit each way, 400×100 gives scale 0.5 and becomes 200×50.
                        // Math.max(1, …) keeps a zero side from dividing by zero, and ceil keeps
                        // any positive side at least 1 px.
                        double scale = Math.min((double) maxWidth / Math.max(1, bitmap.getWidth()),
                                (double) maxHeight / Math.max(1, bitmap.getHeight()));
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scale),
                                (int) Math.ceil(bitmap.getHeight() * scale), true);
                    }
                }
                largeIcon = IconCompat.createWithBitmap(bitmap);
            }
            // largeIcon only serves as the null check; the possibly scaled bitmap itself is what
            // gets passed.
            builder.setLargeIcon(largeIcon == null ? null : bitmap);
            builder.setContentIntent(pendingIntent);
            builder.setVisibility(1);
            builder.setPriority(1);
            notification = builder.build();
        } else {
            // Below API 26 the bitmap is passed unscaled and no channel is used.
            notification = new Notification.Builder(context)
                    .setSmallIcon(smallIcon)
                    .setAutoCancel(true)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(message)
                    .setWhen(System.currentTimeMillis())
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setLargeIcon(NotifiService.loadBookBitmap(context, bookId))
                    .setContentIntent(pendingIntent)
                    .build();
        }
        // The id comes from the current time cut to int, so successive runs post separate
        // notifications rather than replacing each other.
        notificationHelper.notify((int) now, notification);
        Log.i("WorkHelper", "RegularRemindWork doWork: notify");
        // Runs after the start point was read above, so this run's message still uses the old
        // value.
        ColorUtils.resetStartPoint(getApplicationContext(), bookId, -1);
        return ListenableWorker.Result.success();
    }
}
