/*
 * Reads and writes single float, int, String, boolean and long values in one fixed preferences
 * file. Each call opens the file through the given context. Setters commit synchronously on the
 * calling thread and ignore the returned success flag. Getters fall back either to a fixed default
 * or to one the caller supplies.
 */
package learn.english.words.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    public static void setFloat(Context context, String key, float value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "diandu", Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.commit();
    }
    public static Float getFloat(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "diandu", Context.MODE_PRIVATE);
        // A missing key reads as 50. The float is boxed on return but is never null.
        float value = sharedPreferences.getFloat(key, 50);
        return value;
    }


    /**
     * Blocks the caller until the write to disk finishes, unlike apply().
     */
    public static void setInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("diandu", Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public static int getInt(Context context, String key,int defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("diandu", Context.MODE_PRIVATE);
        int value = sharedPreferences.getInt(key, defValue);
        return value;
    }


    public static void setString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("diandu", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A missing key reads as an empty string. Use the three-argument overload to get a different
     * fallback.
     */
    public static String getString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("diandu", Context.MODE_PRIVATE);
        String value = sharedPreferences.getString(key, "");
        return value;
    }

    public static String getString(Context context, String key,String defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("diandu", Context.MODE_PRIVATE);
        String value = sharedPreferences.getString(key, defValue);
        return value;
    }


    /**
     * Stores the boolean and commits at once. Pair it with getBoolean, where the caller must pass
     * its own default.
     */
    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("diandu", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key,boolean defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("diandu", Context.MODE_PRIVATE);
        boolean value = sharedPreferences.getBoolean(key,defValue);
        return value;
    }

    public static long getLong(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "diandu", Context.MODE_PRIVATE);
        // A missing key returns -1, so a stored -1 cannot be told apart from an absent key.
        long value = sharedPreferences.getLong(key, -1);
        return value;
    }
    /**
     * Same synchronous commit as the other setters, written as one chained expression.
     */
    public static void setLong(Context context, String key, long value) {
        context.getSharedPreferences("diandu", Context.MODE_PRIVATE).edit()
                .putLong(key, value).commit();
    }
}
