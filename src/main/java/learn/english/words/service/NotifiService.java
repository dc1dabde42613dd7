/*
 * On API 26 through 30 only, this service promotes itself to the foreground with a notification on
 * a channel named after the app and schedules ForegroundStopTask for six seconds later. Every
 * start command stores REGULAR_ALARM as true in preferences and asks to be restarted if killed. A
 * static helper loads a book's cover bitmap, either from a bundled drawable or over HTTP.
 */
package learn.english.words.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;

import learn.english.words.R;

import unnamed.ApiHelper;
import unnamed.ForegroundStopTask;
import unnamed.Preferences;
import unnamed.ServiceNotifications;

// 前台服务
public class NotifiService extends Service {
    public static final int unusedFlag = 0;

    /**
     * For any id other than MY_BOOK this blocks on the network, so it must run off the main
     * thread, where Android throws NetworkOnMainThreadException. It returns null if connecting or
     * reading fails, or if the bytes are not a decodable image.
     */
    public static Bitmap loadBookBitmap(Context context, String bookId) {
        // MY_BOOK maps to a bundled drawable and needs no network access.
        if (TextUtils.equals(bookId, "MY_BOOK")) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.word_my_library);
        } else {
            InputStream is = null;
            Bitmap bitmap = null;
            URL url = null;
            try {
                url = new URL("https://cdn.example/wordapp/bookimg/" + bookId + ".png");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream may already be closed by the try block; closing it again here covers
                // the path where reading failed before that close ran.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return bitmap;
        }
    }

    /**
     * The service is start-only: onBind returns null, so clients cannot bind to it.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // On API 31 and up this block is skipped, so the service never calls startForeground
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            ApiHelper.doNothing();
            NotificationChannel mChannel =
                    ServiceNotifications.createChannel(getString(R.string.app_name));
            mNotificationManager.createNotificationChannel(mChannel);
            Notification notification =
                    ServiceNotifications.buildNotification(getApplicationContext()).build();
            // Foreground notification id 1 differs from the reminder's id 3, so the two do not
            // replace each other.
            startForeground(1, notification);
            // new Handler() binds to the looper of the calling thread, the main thread in
            // onCreate. The task receives this service and the notification manager after 6000 ms.
            new Handler().postDelayed(new ForegroundStopTask(22, this, mNotificationManager), 6000);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Calendar.getInstance();
        Preferences.setBoolean(this, "REGULAR_ALARM", true);
        // START_STICKY asks the system to recreate the service after it is killed, and
        // onStartCommand may then be called again with a null intent.
        return START_STICKY;
    }
}
