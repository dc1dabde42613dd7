/*
 * Home-screen widget provider for word lists. onEnabled and onDisabled create and cancel one
 * repeating alarm that broadcasts "update_word_widget" to UpdateWordWidgetReceiver. The alarm's
 * period is taken from the "word_list_count" preference. onUpdate rebuilds each widget: the
 * background from a stored index, the list rows through WordListService, and a settings button
 * that opens WidgetActivity with the widget's id and options.
 */
package learn.english.words.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Random;

import learn.english.words.R;
import learn.english.words.activity.WidgetActivity;
import learn.english.words.receiver.UpdateWordWidgetReceiver;

public class WordWidget extends AppWidgetProvider {
    /**
     * Alarm period in ms: "5", "10" and "20" give that many minutes, anything else gives 16 × 15
     * min = 14,400,000 ms (four hours).
     */
    public long refreshInterval;

    public WordWidget() {
    }

    @Override
    public final void onDisabled(Context context) {
        // 当最后一个小部件被删除时触发
        Intent intent = new Intent(context, UpdateWordWidgetReceiver.class);
        intent.setAction("update_word_widget");
        // Matches onEnabled's target, action and request code 0, so cancel hits the scheduled
        // alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 获取AlarmManager，取消定时器
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        Log.i("测试", "WordWidget onDisabled: ");
        super.onDisabled(context);
    }

    @Override
    public final void onEnabled(Context context) {
        // 当第一个小部件被添加时触发
        Log.d("测试", "WordWidget onEnabled: ");
        Intent intent = new Intent(context, UpdateWordWidgetReceiver.class);
        intent.setAction("update_word_widget");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 获取AlarmManager，设置定时器
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        String wordListCount = context.getSharedPreferences("widget_type_word", Context.MODE_PRIVATE)
                .getString("word_list_count", "All");
        switch (wordListCount) {
            case "5" -> refreshInterval = 5 * 60 * 1000L;
            case "10" -> refreshInterval = 10 * 60 * 1000L;
            case "20" -> refreshInterval = 20 * 60 * 1000L;
            default -> refreshInterval = 16 * AlarmManager.INTERVAL_FIFTEEN_MINUTES;
        }
        // The first fire comes one period after enabling; ELAPSED_REALTIME does not wake a
        // sleeping device.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + refreshInterval, refreshInterval, pendingIntent);
        super.onEnabled(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        SharedPreferences preferences = context.getSharedPreferences("widget_type_word", Context.MODE_PRIVATE);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.word_widget_layout);
            String wordListCount = preferences.getString("word_list_count", "All");
            // Here the period is only recorded in the field; the running alarm keeps the period
            // set in onEnabled until it is cancelled and scheduled again.
            switch (wordListCount) {
                case "5" -> refreshInterval = 5 * 60 * 1000L;
                case "10" -> refreshInterval = 10 * 60 * 1000L;
                case "20" -> refreshInterval = 20 * 60 * 1000L;
                default -> refreshInterval = 16 * AlarmManager.INTERVAL_FIFTEEN_MINUTES;
            }

            // Index into WidgetActivity.widgetBackgrounds, default 0; a stored value outside that
            // array's range would throw on the next line.
            int backgroundColor = preferences.getInt("background_color", 0);
            remoteViews.setImageViewResource(R.id.word_background, WidgetActivity.widgetBackgrounds[backgroundColor]);

            Intent intent = new Intent(context, WordListService.class);
            intent.putExtra("widget_id", appWidgetId);
            intent.putExtra("word_list_count", wordListCount);
            // A random type in 0–999 changes the intent's filter identity, so RemoteViewsService
            // usually binds a fresh factory rather than reusing one cached for an equal intent.
            // Repeats of the same number are possible.
            intent.setType(String.valueOf(new Random().nextInt(1000)));
            remoteViews.setRemoteAdapter(R.id.word_list, intent);

            Intent jumpIntent = new Intent(context, WidgetActivity.class);
            // All widgets share request code 1000, so a per-widget action keeps their
            // PendingIntents distinct; without it, FLAG_UPDATE_CURRENT would overwrite one
            // widget's extras with another's.
            jumpIntent.setAction("Update_action_" + appWidgetId);
            jumpIntent.putExtra("widget_id", appWidgetId);
            jumpIntent.putExtra("widget_type", "word");
            jumpIntent.putExtra("word_list_count", wordListCount);
            jumpIntent.putExtra("background_color", backgroundColor);
            remoteViews.setOnClickPendingIntent(R.id.setting, PendingIntent
                    .getActivity(context, 1000, jumpIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            // Asks the list's factory to reload its data; the new views, adapter and click intent
            // are then pushed by updateAppWidget.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.word_list);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

}
