/*
 * Asks every placed WordWidget to reload the collection behind its word_list view.
 * notifyAppWidgetViewDataChanged makes each instance's collection adapter refetch its data, and no
 * other part of the widget is redrawn.
 */
package learn.english.words.receiver;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import learn.english.words.R;
import learn.english.words.widget.WordWidget;

public class UpdateWordWidgetReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("测试", "UpdateWordWidgetReceiver onReceive: ");

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        ComponentName provider = new ComponentName(context, WordWidget.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(provider);
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.word_list);
    }
}
