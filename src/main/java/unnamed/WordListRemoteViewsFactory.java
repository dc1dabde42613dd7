/*
 * Supplies rows of words and translations to an app-widget collection. The constructor reads the
 * widget id and a list-size option from the launch intent, and that option fixes the word count
 * and the refresh interval. onDataSetChanged starts a WordFetchTask thread once enough time has
 * passed since lastUpdateTime, and getViewAt renders one row from the two lists.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.ArrayList;

import learn.english.words.R;
import learn.english.words.widget.WordListService;

public final class WordListRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    public WordListRemoteViewsFactory(WordListService service, Context context, Intent intent) {
        this.service = service;
        dataLoaded = false;
        words = new ArrayList<>();
        translations = new ArrayList<>();
        wordListCount = "";
        lastUpdateTime = 0;
        position = 0;
        this.context = context;

        widgetId = intent.getIntExtra("widget_id", 0);
        String listCount = intent.getStringExtra("word_list_count");

        // The "word_list_count" extra must be present, because switching on a null String throws
        // NullPointerException. For each size the interval in minutes equals the count, e.g. "10"
        // gives 600,000 ms.
        switch (listCount) {
            case "5":
                wordCount = 5;
                refreshInterval = 1000 * 60 * 5L;
                break;

            case "10":
                wordCount = 10;
                refreshInterval = 1000 * 60 * 10L;
                break;

            case "20":
                wordCount = 20;
                refreshInterval = 1000 * 60 * 20L;
                break;

            // Any other value, including "All", leaves wordCount at 0, sets dataLoaded and
            // refreshes every 4 hours (14,400,000 ms).
            case "All":
            default:
                dataLoaded = true;
                refreshInterval = 1000 * 60 * 240L;
                break;
        }
    }

    @Override
    public final void onCreate() {}

    @Override
    public final void onDataSetChanged() {
        long timeDiff = System.currentTimeMillis() - lastUpdateTime;
        // Fetches once the interval minus 30 s has passed, e.g. after 570,000 ms for "10"; while
        // lastUpdateTime is still 0, the first call always fetches.
        if (timeDiff > refreshInterval - 1000 * 30L) new Thread(new WordFetchTask(this, 2)).start();
    }

    @Override
    public final void onDestroy() {
        words.clear();
        translations.clear();
    }

    @Override
    public final int getCount() {
        // Reports one row when the list is empty so that getViewAt can show the placeholder text.
        return words.size() == 0 ? 1 : words.size();
    }

    @Override
    public final RemoteViews getViewAt(int position) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.word_list_item_layout);

        if (words.size() == 0) {
            views.setTextViewText(R.id.word, service.getResources().getText(R.string.barrage_empty));
        } else {
            views.setTextViewText(R.id.word, (CharSequence) words.get(position));
        }
        // translations is read at the same position as words, so when it is non-empty it must be
        // at least as long as words.
        if (translations.size() == 0) {
            views.setViewVisibility(R.id.translation, View.GONE);
        } else {
            views.setViewVisibility(R.id.translation, View.VISIBLE);
            views.setTextViewText(R.id.translation, (CharSequence) translations.get(position));
        }
        return views;
    }

    @Override
    public final RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    public final WordListService service;
    public int wordCount;
    public boolean dataLoaded;
    public final ArrayList words;
    public final ArrayList translations;
    public final long refreshInterval;
    public String wordListCount;
    public long lastUpdateTime;
    public int position;
    public final Context context;
    public final int widgetId;
}
