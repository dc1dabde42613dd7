/*
 * Builds a system UI visibility flag set in steps and sets status and navigation bar colors
 * according to the device's API level. Builder methods add flags to a list, and build() ORs them
 * into one int for the caller to apply. The static helpers act directly on an activity's window or
 * read the status bar height.
 */
package learn.english.words.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;

public class SysBarSetter {

    /**
     * Holds the flags chosen so far. Order and duplicates do not matter, because build() ORs them
     * together.
     */
    private final ArrayList<Integer> integerArrayList = new ArrayList<>();

    /**
     * 将状态栏字体颜色设置成深色，即黑色。适用于白色背景。只对API 23 及以上系统有效果。
     */
    public SysBarSetter lightStatusBar() {
        // Below API 23 this step adds nothing, and build() simply leaves the flag out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            integerArrayList.add(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return this;
    }

    /**
     * 将导航栏按钮设置为深色。只对API 26 及以上系统有效果。
     */
    public SysBarSetter lightNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            integerArrayList.add(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        return this;
    }


    /**
     * 使视图保持布局状态。全屏和HIDE_NAVIGATION都具有此标志。
     */
    public SysBarSetter layoutStable() {
        integerArrayList.add(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        return this;
    }

    /**
     * 使视图虚拟布局在全屏模式下
     */
    public SysBarSetter layoutFullScreen() {
        integerArrayList.add(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        return this;
    }

    /**
     * 使视图虚拟布局在隐藏导航栏的模式下
     */
    public SysBarSetter layoutHindNavigation() {
        integerArrayList.add(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        return this;
    }

    /**
     * Starts from 0, so an empty builder yields 0. For example, layoutStable().layoutFullScreen()
     * yields LAYOUT_STABLE | LAYOUT_FULLSCREEN.
     */
    public int build() {
        int sysUiFlag = 0;
        for (Integer integer : integerArrayList) {
            sysUiFlag |= integer;
        }
        return sysUiFlag;
    }

    /**
     * Returns a new builder each time, so flags never carry over between uses.
     */
    public static SysBarSetter getSystemUiFlag() {
        return new SysBarSetter();
    }

    public static void setStatusBarColor(Activity activity, int color_ge23, int color_lt23) {
        // API 21–22 use color_lt23, API 23 and above use color_ge23, and older versions change
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            activity.getWindow().setStatusBarColor(color_lt23);//设置状态栏颜色
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().setStatusBarColor(color_ge23);
            }
        }
    }

    public static void setNavigationBarColor(Activity activity, int color_ge26, int color_lt26) {
        // On API 29 and above color_ge26 is used exactly as given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.getWindow().setNavigationBarColor(color_ge26);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 透明色替换为近似不透明的颜色
            if (color_ge26 == Color.TRANSPARENT) {
                // Only on API 26–28 is a fully transparent request swapped for this value. Other
                // colors pass through unchanged.
                color_ge26 = 0xf9ffffff;
            }
            activity.getWindow().setNavigationBarColor(color_ge26);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21–25 use color_lt26, and older versions change nothing.
            activity.getWindow().setNavigationBarColor(color_lt26);
        }
    }

    public static int getStatusHeight(Context context) {

        int statusHeight = -1;
        try {
            // Reads the internal dimension's resource id by reflection and then converts it to
            // pixels. Any failure is printed, and the method returns -1, which callers should
            // treat as unknown.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
}
