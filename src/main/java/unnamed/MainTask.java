package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import learn.english.words.database.DailyPlan;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.sql.DBManager;
import learn.english.words.view.BarrageView;

/**
 * Home-tab work, selected by kind: 20 loads the study plans (background thread), 2 counts today's
 * new and review words and refills the barrage words (background thread), 21 shows the download
 * progress dialog (UI thread). The background kinds end by posting message 0, which redraws the
 * header.
 */
public final class MainTask implements Runnable {
    public final int kind;
    public final MainFragment fragment;
    public final Object extra;

    public MainTask(int kind, MainFragment fragment, Object extra) {
        this.kind = kind;
        this.fragment = fragment;
        this.extra = extra;
    }

    public MainTask(MainFragment fragment, int kind) {
        this(kind, fragment, null);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20: {
                Context context = (Context) extra;
                fragment.books = fragment.wordBookDao.getAllData();
                // The current book is the main book when it is among the plans, else the first plan.
                fragment.currentBook = null;
                String mainBookId = ArgsUtils.getBookId(context);
                if (fragment.books != null) {
                    for (EnglishWordBook book : fragment.books) {
                        if (TextUtils.equals(book.getBook_id(), mainBookId)) {
                            fragment.currentBook = book;
                        }
                    }
                    if (fragment.currentBook == null && fragment.books.size() > 0) {
                        fragment.currentBook = fragment.books.get(0);
                    }
                } else {
                    fragment.books = new ArrayList<>();
                }
                if (fragment.currentBook != null) {
                    fragment.dailyPlans = DBManager.getInstance(context).selectPlan(fragment.currentBook.getBook_id());
                    fragment.dayIndex = dayOf(fragment.currentBook);
                }
                fragment.handler.sendEmptyMessage(0);
                // The plan list shows the books loaded here, also when message 1 made its adapter before they came.
                fragment.handler.post(() -> {
                    if (fragment.planAdapter != null) {
                        fragment.planAdapter.notifyDataSetChanged();
                    }
                });
                return;
            }
            case 21: {
                Activity activity = (Activity) extra;
                if (fragment.bookAdapter == null) {
                    fragment.bookAdapter = new WaitDialog(activity, 0);
                }
                fragment.bookAdapter.setCancelable(false);
                fragment.bookAdapter.show();
                fragment.bookAdapter.startProgress();
                return;
            }
            default: {
                Context context = fragment.getContext();
                List<EnglishWordBook> books = fragment.books;
                if (context == null || books == null) {
                    return;
                }
                int learned = 0;
                int review = 0;
                BarrageView.messages.clear();
                for (EnglishWordBook book : books) {
                    List<DailyPlan> plans = DBManager.getInstance(context).selectPlan(book.getBook_id());
                    if (plans == null) {
                        // Without plan rows the daily mission counts as today's new words.
                        learned += book.getWordDayMission();
                        continue;
                    }
                    int day = dayOf(book);
                    // Clamp to the last day that has a plan, so finished books keep their last day.
                    if (day > plans.size()) {
                        day--;
                    }
                    // Each review interval whose earlier day is after day 0 adds one review list.
                    int reviewDays = 0;
                    for (int interval : fragment.reviewIntervals) {
                        if (day - interval > 0) {
                            reviewDays++;
                        }
                    }
                    if (day - 1 < plans.size() && day >= 1) {
                        String[] words = plans.get(day - 1).getWords().split("/");
                        String[] trans = plans.get(day - 1).getTrans().split("/");
                        learned += words.length;
                        // Outside English each barrage item is the word with its first meaning.
                        if (!"en".equals(fragment.language)) {
                            for (int i = 0; i < words.length && i < trans.length; i++) {
                                BarrageView.messages.add(words[i] + "  " + trans[i].split(";")[0]);
                            }
                        } else {
                            BarrageView.messages.addAll(Arrays.asList(words));
                        }
                    }
                    // Review load is one daily mission per due review day.
                    review += reviewDays * book.getWordDayMission();
                }
                fragment.learnedCount = learned;
                // The review total also includes today's new words.
                fragment.reviewCount = review + learned;
                fragment.loaded = true;
                fragment.handler.sendEmptyMessage(0);
            }
        }
    }

    /** The plan day to study: the next day on a new day, else the current one (at least 1). */
    public static int dayOf(EnglishWordBook book) {
        if (book.isNewDay()) {
            return book.getTotalDay() + 1;
        }
        return book.getTotalDay() == 0 ? 1 : book.getTotalDay();
    }
}
