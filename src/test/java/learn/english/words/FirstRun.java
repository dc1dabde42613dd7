package learn.english.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import learn.english.words.activity.GuideActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.view.PickerScrollView;

/**
 * The first run as a user makes it: from the launcher through the terms and the guide's pages to the home screen.
 * Tests of later jobs start from here.
 */
public final class FirstRun {

    /** Lays a view out on a tall phone screen, so that its lists bind their rows. */
    public static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /** Room refuses the main thread, as on a phone. */
    public static <T> T offMain(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    public static GuideActivity launch() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        guide.getWindow().getDecorView().findViewById(R.id.terms_go).performClick();
        return guide;
    }

    /** Taps the guide's language row that reads {@code language}. */
    static void chooseLanguage(GuideActivity guide, String language) {
        RecyclerView list = guide.pages.get(1).languageList;
        lay(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(language)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + language);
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
        guide.findViewById(R.id.next).performClick();
        chooseLanguage(guide, language);
        guide.findViewById(R.id.next).performClick();
        StandIns.waitFor(() -> !guide.page3Fragment.bookList.isEmpty());
        guide.page3Fragment.getView().findViewById(modeRadio).performClick();
        guide.findViewById(R.id.next).performClick();
        dragPicker(guide.page4Fragment.dayPicker, pickerRows);
        guide.findViewById(R.id.next).performClick();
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
