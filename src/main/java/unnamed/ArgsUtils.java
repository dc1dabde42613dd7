package unnamed;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * Reads the values the app keeps in its default preferences file.
 */
public final class ArgsUtils {

    /** The id of the book shown on the home screen (default preference "main_book_id"), or null. */
    public static String getBookId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("main_book_id", null);
    }

    /** Same as getBookId: the main book is known by its id. */
    public static String getBookName(Context context) {
        return getBookId(context);
    }

    /** The local account name (preference user_nick_name), empty when none is stored. */
    public static String getUserName(Context context) {
        return learn.english.words.utils.PrefUtils.getUserNickName(context);
    }

    /** The account id shown and matched on the account screens; the same stored account name. */
    public static String getUserId(Context context) {
        return getUserName(context);
    }

    /** Stores the account to use from now on (preference user_nick_name), signed in on this device (is_login). */
    public static void saveAccount(Context context, String account) {
        learn.english.words.utils.PrefUtils.setUserNickName(context, account);
        learn.english.words.utils.PrefUtils.setLogin(context, true);
    }

    /** Marks the first-run guide finished or, with false, sends the next start through it again. */
    public static void setGuideFinished(Context context, boolean finished) {
        learn.english.words.utils.PrefUtils.setGuide(context, finished);
    }

    /** Same as getBookId. */
    public static String getCurrentBookId(Context context) {
        return getBookId(context);
    }

    /** Same as getBookName: the current book's plans and row are keyed by its id. */
    public static String getCurrentBookName(Context context) {
        return getBookName(context);
    }

    /** True when the chosen pronunciation (PRONUNCIATION_TYPE, the youdao type) is 0, US English. */
    public static boolean isUsAccent(Context context) {
        return Preferences.getInt(context, "PRONUNCIATION_TYPE", 0) == 0;
    }
}
