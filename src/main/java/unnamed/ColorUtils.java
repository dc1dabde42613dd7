package unnamed;

import android.content.Context;

import learn.english.words.utils.SharedPreferencesUtils;
import learn.english.words.work.WorkHelper;

/**
 * Per-book study clock helpers over the "diandu" preferences.
 */
public final class ColorUtils {

    /**
     * Stores value as the book's study start point; -1 marks it unset, so the next first open of
     * the book sets it again.
     */
    public static void resetStartPoint(Context context, String bookId, long value) {
        SharedPreferencesUtils.setLong(context, "DAILY_CLOCK_START_POINT" + bookId, value);
    }

    /**
     * Called when a study screen closes with the book's progress (the review stages done today):
     * (re)schedules or cancels the book's review reminders for that stage count.
     */
    public static void saveProgress(Context context, String bookId, int progress) {
        WorkHelper.doRegularRemindNotify(context, bookId, progress);
    }
}
