/*
 * Refreshes every placed QuoteWidget. For each widget id it starts a background thread running
 * PictureDownloadTask, which is handed this receiver, the quote DAO, a Random and the id. The
 * receiver keeps the context, the widget manager and the widget_type_quote preferences in public
 * fields, along with a Handler whose messages go to MessageDispatcher.
 */
package learn.english.words.receiver;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import java.util.Random;

import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.Quote;
import learn.english.words.database.QuoteDao;
import learn.english.words.widget.QuoteWidget;

import unnamed.MessageDispatcher;
import unnamed.PictureDownloadTask;

public class UpdateQuoteWidgetReceiver extends BroadcastReceiver {
    public Context context;
    public AppWidgetManager appWidgetManager;
    public SharedPreferences preferences;
    public Quote quote;

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the receiver, and every
     * message sent to it is handled by MessageDispatcher.
     */
    public final Handler handler = new Handler(new MessageDispatcher(this, 18));

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        preferences = context.getSharedPreferences("widget_type_quote", Context.MODE_PRIVATE);
        appWidgetManager = AppWidgetManager.getInstance(context);
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, QuoteWidget.class));
        for (int id : ids) {
            // Each widget gets its own Random and DAO lookup; with no widgets placed the loop
            // starts no threads.
            Random random = new Random();
            QuoteDao quoteDao =
                    DataBaseSingleton.getInstance(context).quoteDao();
            // onReceive runs on the main thread, so the database and download work goes to a new
            // thread, and the receiver returns without waiting for it.
            new Thread(new PictureDownloadTask(this, quoteDao, random, id, 2)).start();
        }
    }
}
