package learn.english.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import learn.english.words.activity.GuideActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.view.PickerScrollView;

/**
 * The first run as a user makes it: from the launcher through the terms and the guide's pages to the home screen.
 * Tests of later jobs start from here.
 */
public final class FirstRun {

    /**
     * Taps a control as a finger would, once its scrolling parents brought it to the screen and a moving pager came to
     * rest (up to a second of the phone's time): fails when its window does not show it there with a size.
     */
    public static void tap(View control) {
        ShadowLooper.idleMainLooper();
        assertTrue(name(control) + " is not shown", control.isShown());
        for (int i = 0; i < 10 && !onScreen(control); i++) {
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
            ShadowLooper.idleMainLooper(i == 0 ? 0 : 100, TimeUnit.MILLISECONDS);
            // the frames drawn meanwhile move the scrolling parents
            for (ViewParent parent = control.getParent(); parent instanceof View; parent = parent.getParent()) {
                ((View) parent).computeScroll();
            }
        }
        assertTrue(name(control) + " has no size: " + control.getWidth() + "x" + control.getHeight(), control.getWidth() > 0 && control.getHeight() > 0);
        int[] at = new int[2];
        control.getLocationOnScreen(at);
        assertTrue(name(control) + " lies off the screen at " + at[0] + "," + at[1], onScreen(control));
        control.performClick();
    }

    /** Whether the middle of {@code control} lies inside its window and on the screen. */
    private static boolean onScreen(View control) {
        int[] inWindow = new int[2];
        int[] onScreen = new int[2];
        control.getLocationInWindow(inWindow);
        control.getLocationOnScreen(onScreen);
        View window = control.getRootView();
        DisplayMetrics display = control.getResources().getDisplayMetrics();
        int x = control.getWidth() / 2;
        int y = control.getHeight() / 2;
        return control.getWidth() > 0 && control.getHeight() > 0
                && inWindow[0] + x >= 0 && inWindow[0] + x < window.getWidth() && inWindow[1] + y >= 0 && inWindow[1] + y < window.getHeight()
                && onScreen[0] + x >= 0 && onScreen[0] + x < display.widthPixels && onScreen[1] + y >= 0 && onScreen[1] + y < display.heightPixels;
    }

    /** The row of {@code list} at {@code position}, scrolled to by the list as a finger would. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " in " + name(list), holder);
        return holder.itemView;
    }

    /** The row of {@code list} whose texts start with {@code first}, scrolled to as a finger would. */
    public static View row(RecyclerView list, String first) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (texts(row).startsWith(first + " |")) {
                return row;
            }
        }
        throw new AssertionError("no row " + first);
    }

    /** The texts of the list's rows, each scrolled to in turn. */
    public static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            out.append(texts(row(list, i)));
        }
        return out.toString();
    }

    private static String name(View view) {
        return view.getClass().getSimpleName() + (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "");
    }

    /** Room refuses the main thread, as on a phone. */
    public static <T> T offMain(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    public static GuideActivity launch() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        tap(guide.getWindow().getDecorView().findViewById(R.id.terms_go));
        return guide;
    }

    /** Taps the guide's language row that reads {@code language}. */
    static void chooseLanguage(GuideActivity guide, String language) {
        tap(row(guide.pages.get(1).languageList, language));
    }

    /** Drags the daily-count picker up by {@code rows} rows and lets it settle. */
    public static void dragPicker(PickerScrollView picker, int rows) {
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        float step = picker.itemSpacing * 2.8f;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= rows; i++) {
            y -= step;
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * rows + 10, MotionEvent.ACTION_MOVE, x, y - step / 5, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * rows + 20, MotionEvent.ACTION_UP, x, y - step / 5, 0));
        StandIns.waitFor(() -> picker.scrollTask == null);
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static Activity toHome(String language, int modeRadio, int pickerRows) {
        GuideActivity guide = launch();
        tap(guide.findViewById(R.id.next));
        // as the user reads the language page, the book page's first list (in the phone's language) comes
        StandIns.waitFor(() -> !guide.page3Fragment.bookList.isEmpty());
        Object firstList = guide.page3Fragment.bookList.get(0);
        chooseLanguage(guide, language);
        tap(guide.findViewById(R.id.next));
        // the book page asks again, in the chosen language, and that answer replaces the list
        StandIns.waitFor(() -> !guide.page3Fragment.bookList.isEmpty() && guide.page3Fragment.bookList.get(0) != firstList);
        tap(guide.page3Fragment.getView().findViewById(modeRadio));
        tap(guide.findViewById(R.id.next));
        dragPicker(guide.page4Fragment.dayPicker, pickerRows);
        tap(guide.findViewById(R.id.next));
        StandIns.waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        Activity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        RecyclerView plans = main.findViewById(R.id.study_plan);
        StandIns.waitFor(() -> plans.getChildCount() > 0);
        return main;
    }

}
