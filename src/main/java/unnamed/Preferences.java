package unnamed;

import android.content.Context;

import learn.english.words.utils.SharedPreferencesUtils;

/**
 * The app's "diandu" preference file: the readers of SharedPreferencesUtils, and its writers under
 * the names the callers use.
 */
public final class Preferences extends SharedPreferencesUtils {

    public static void putString(Context context, String key, String value) {
        setString(context, key, value);
    }
}
