package unnamed;

import android.appwidget.AppWidgetManager;

import java.util.List;

import learn.english.words.R;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.sql.DBManager;

/**
 * Background word loading. `type` picks the branch and `owner` must be the class that branch
 * casts to: 2 fills a WordListRemoteViewsFactory with today's plan words, 4 loads the words of a
 * WordSingleActivity (WordSingleLoader).
 */
public final class WordFetchTask implements Runnable {
    public final int type;
    public final Object owner;

    public WordFetchTask(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // WordBubbleDialog: a word already in My Library shows a filled star.
                WordBubbleDialog dialog = (WordBubbleDialog) owner;
                if (dialog.localWordBookDao.getDataByName(dialog.word) != null) {
                    dialog.handler.sendEmptyMessage(0);
                }
                return;
            }
            case 4:
                // WordSingleActivity: the word list is set up on the UI thread.
                ((learn.english.words.activity.WordSingleActivity) owner).runOnUiThread(new WordSingleLoader(this));
                return;
            case 2: {
                WordListRemoteViewsFactory factory = (WordListRemoteViewsFactory) owner;
                // The words of today's plan of the current book, as the widget editor lists them:
                // the day is totalDay, capped at the number of plans and raised to at least 1.
                String bookName = ArgsUtils.getCurrentBookName(factory.context);
                EnglishWordBook book = DataBaseSingleton.getInstance(factory.context)
                        .englishWordBookDao().getDataByName(bookName);
                List<DailyPlan> plans = DBManager.getInstance(factory.context).selectPlan(bookName);
                factory.words.clear();
                factory.translations.clear();
                if (book != null && plans != null && plans.size() > 0) {
                    int day = Math.max(1, Math.min(book.getTotalDay(), plans.size()));
                    String[] words = plans.get(day - 1).getWords().split("/");
                    String[] trans = plans.get(day - 1).getTrans().split("/");
                    // "All" (dataLoaded) lists every word; 5, 10 or 20 list that many.
                    int count = factory.dataLoaded ? words.length : Math.min(factory.wordCount, words.length);
                    for (int i = 0; i < count; i++) {
                        factory.words.add(words[i]);
                        // Translations are shown only when they pair up with the words.
                        if (trans.length == words.length) {
                            factory.translations.add(trans[i]);
                        }
                    }
                }
                factory.lastUpdateTime = System.currentTimeMillis();
                AppWidgetManager.getInstance(factory.context)
                        .notifyAppWidgetViewDataChanged(factory.widgetId, R.id.word_list);
                return;
            }
        }
    }
}
