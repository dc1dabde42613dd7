/*
 * Reads and writes the login flag, guide flag, user nickname and login cookie set in the app's
 * default preferences file. Every call except removeLoginCookie goes through PrefHelper, so writes
 * are committed on its background thread.
 */
package learn.english.words.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PrefUtils {
    public static final String IS_LOGIN = "is_login";
    public static final String IS_GUIDE = "is_guide";
    public static final String LOGIN_COOKIE = "login_cookie";
    public static final String USER_NICK_NAME = "user_nick_name";

    public static boolean isLogin(Context context) {
        // A missing key reads as false, so a fresh install counts as not logged in.
        return PrefHelper.with(context).getBooleanCustomDefault(PrefHelper.getDefName(context),IS_LOGIN,false);
    }

    public static void setLogin(Context context, boolean isLogin) {
        PrefHelper.with(context).putBooleanCommit(PrefHelper.getDefName(context),IS_LOGIN,isLogin);
    }

    public static boolean isGuide(Context context) {
        return PrefHelper.with(context).getBooleanCustomDefault(PrefHelper.getDefName(context),IS_GUIDE,false);
    }

    /**
     * The value is stored under IS_GUIDE, whatever the parameter is named.
     */
    public static void setGuide(Context context, boolean isLogin) {
        PrefHelper.with(context).putBooleanCommit(PrefHelper.getDefName(context),IS_GUIDE,isLogin);
    }

    public static void removeLoginCookie(Context context) {
        // Removes the cookie with its own editor and apply(), not through PrefHelper. Its effect
        // is therefore not ordered against PrefHelper commits still waiting on the background
        // thread.
        SharedPreferences.Editor editor = context.getSharedPreferences(PrefHelper.getDefName(context),
                Context.MODE_PRIVATE).edit();
        editor.remove(LOGIN_COOKIE);
        editor.apply();
    }

    public static String getUserNickName(Context context){
        // Returns an empty string when no nickname has been saved.
        return PrefHelper.with(context).getStringCustomDefault(PrefHelper.getDefName(context),USER_NICK_NAME,"");
    }

    public static void setUserNickName(Context context, String nickName){
        PrefHelper.with(context).putStringCommit(PrefHelper.getDefName(context), USER_NICK_NAME, nickName);
    }

    public static Set<String> getLoginCookie(Context context){
        // Returns an empty set, not null, when no cookie has been stored.
        return PrefHelper.with(context).getSet(PrefHelper.getDefName(context), LOGIN_COOKIE);
    }

    public static void setLoginCookie(Context context, Set<String> strings){
        PrefHelper.with(context).putStringSetCommit(PrefHelper.getDefName(context), LOGIN_COOKIE, strings);
    }

}
