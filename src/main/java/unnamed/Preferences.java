/*
 * Static aliases over SharedPreferencesUtils. Each put method forwards to the matching set method,
 * and the two string getters forward to getString, so callers can use either naming for the same
 * stored values.
 */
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

    public static void putInt(Context context, String key, int value) {
        setInt(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        setBoolean(context, key, value);
    }

    public static void putLong(Context context, String key, long value) {
        setLong(context, key, value);
    }

    public static String getStringOrDefault(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static String getStringValue(Context context, String key) {
        return getString(context, key);
    }

    public static void remove(Context context, String key) {
        // This writes the "diandu" file directly and uses commit, which writes the change to disk
        // synchronously before returning, unlike apply.
        context.getSharedPreferences("diandu", Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String name) {
        // This method never returns normally. Its message names the property that was read before
        // being set.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
