/*
 * Home-screen widget provider that shows quotes and owns one repeating alarm shared by all its
 * widgets. onEnabled schedules the alarm as a broadcast to UpdateQuoteWidgetReceiver, at a period
 * read from the "quote_replace_time" preference, and onDisabled cancels it through an equal
 * PendingIntent. onUpdate and the "collect_quote" broadcast both start PictureDownloadTask threads
 * that get this instance. Before starting them, they store the context, widget manager and
 * preferences in this instance's public fields.
 */
package learn.english.words.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Random;

import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.Quote;
import learn.english.words.database.QuoteDao;
import learn.english.words.receiver.UpdateQuoteWidgetReceiver;

import unnamed.MessageDispatcher;
import unnamed.PictureDownloadTask;

public class QuoteWidget extends AppWidgetProvider {
    public long refreshInterval;
    public Quote quote;
    public Context context;
    public AppWidgetManager appWidgetManager;
    public SharedPreferences preferences;

    /**
     * Built with no Looper argument, so it uses the looper of the thread constructing the
     * provider; its messages go to a MessageDispatcher holding this instance.
     */
    public final Handler handler = new Handler(new MessageDispatcher(this, 13));

    public QuoteWidget() {
    }

    @Override
    public final void onDisabled(Context context) {
        // 当最后一个小部件被删除时触发
        Intent intent = new Intent(context, UpdateQuoteWidgetReceiver.class);
        intent.setAction("update_quote_widget");
        // Same target, action and request code 0 as in onEnabled, so this PendingIntent equals the
        // scheduled one and cancel removes that alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 获取AlarmManager，取消定时器
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        super.onDisabled(context);
    }

    @Override
    public final void onEnabled(Context context) {
        // 当第一个小部件被添加时触发
        Intent intent = new Intent(context, UpdateQuoteWidgetReceiver.class);
        intent.setAction("update_quote_widget");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 获取AlarmManager，设置定时器
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        refreshInterval = readRefreshInterval(context);
        // The first fire comes one period from now, and ELAPSED_REALTIME does not wake the device;
        // e.g. "3h" gives 10,800,000 ms.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + refreshInterval, refreshInterval, pendingIntent);
        super.onEnabled(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling super first keeps the standard widget broadcasts routed to onUpdate, onEnabled
        // and onDisabled; the custom action is handled on top of them.
        super.onReceive(context, intent);
        if (TextUtils.equals(intent.getAction(), "collect_quote")) {
            this.context = context;
            QuoteDao quoteDao = DataBaseSingleton.getInstance(context).quoteDao();
            this.appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName provider = new ComponentName(context, QuoteWidget.class);
            int[] appWidgetIds = this.appWidgetManager.getAppWidgetIds(provider);
            preferences = context.getSharedPreferences("widget_type_quote", Context.MODE_PRIVATE);
            int quoteId = preferences.getInt("quote_id", -1);
            // The default -1 means no stored quote, in which case nothing more happens for this
            // broadcast.
            if (quoteId >= 0) {
                // The fields set above are written before the thread starts, so it sees them; it
                // gets all current widget ids at once.
                new Thread(new PictureDownloadTask(this, quoteDao, quoteId, appWidgetIds)).start();
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        preferences = context.getSharedPreferences("widget_type_quote", Context.MODE_PRIVATE);
        QuoteDao quoteDao = DataBaseSingleton.getInstance(context).quoteDao();
        this.appWidgetManager = appWidgetManager;

        String replaceTime = preferences.getString("quote_replace_time", "24h");
        // Missing or unknown values fall back to one day, and "30min" gives 1,800,000 ms; keep
        // this in step with readRefreshInterval.
        switch (replaceTime) {
            case "1h":
                refreshInterval = AlarmManager.INTERVAL_HOUR;
                break;
            case "3h":
                refreshInterval = 3 * AlarmManager.INTERVAL_HOUR;
                break;
            case "6h":
                refreshInterval = 6 * AlarmManager.INTERVAL_HOUR;
                break;
            case "12h":
                refreshInterval = 12 * AlarmManager.INTERVAL_HOUR;
                break;
            case "30min":
                refreshInterval = AlarmManager.INTERVAL_HALF_HOUR;
                break;
            default:
                refreshInterval = AlarmManager.INTERVAL_DAY;
                break;
        }

        this.context = context;
        // One thread per widget id, each with its own Random; an empty id array starts none.
        for (int appWidgetId : appWidgetIds) {
            Random rand = new Random();
            new Thread(new PictureDownloadTask(this, quoteDao, rand, appWidgetId, 0)).start();
        }
    }

    /**
     * Returns the period instead of writing the field, using the same mapping as the switch in
     * onUpdate.
     */
    private static long readRefreshInterval(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("widget_type_quote", Context.MODE_PRIVATE);
        switch (prefs.getString("quote_replace_time", "24h")) {
            case "1h":
                return AlarmManager.INTERVAL_HOUR;
            case "3h":
                return 3 * AlarmManager.INTERVAL_HOUR;
            case "6h":
                return 6 * AlarmManager.INTERVAL_HOUR;
            case "12h":
                return 12 * AlarmManager.INTERVAL_HOUR;
            case "30min":
                return AlarmManager.INTERVAL_HALF_HOUR;
            default:
                return AlarmManager.INTERVAL_DAY;
        }
    }

}
