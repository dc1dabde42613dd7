package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.UserInfo;
import learn.english.words.utils.PrefHelper;
import learn.english.words.utils.PrefUtils;
import learn.english.words.view.PickerScrollView;
import unnamed.Preferences;

/**
 * Jobs 2 and 5: a first run goes from the launcher through the guide (language, study mode, daily count) and
 * lands on the home screen, whose first tab shows the new plan.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    /** Room refuses the main thread, as on a phone. */
    private static <T> T offMain(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    private static GuideActivity launch() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        guide.getWindow().getDecorView().findViewById(R.id.terms_go).performClick();
        return guide;
    }

    /** Taps the guide's language row that reads {@code language}. */
    private static void chooseLanguage(GuideActivity guide, String language) {
        RecyclerView list = guide.pages.get(1).languageList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(language)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + language);
    }

    /** Drags the daily-count picker up by {@code rows} rows and lets it settle. */
    private static void dragPicker(PickerScrollView picker, int rows) {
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

    private static String texts(View view) {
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

    private static Activity runGuide(String language, int modeRadio, int pickerRows) {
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

    @Test
    public void anEnglishRunEndsOnTheHomeScreenWithThePlan() throws Exception {
        Activity main = runGuide("English", R.id.mode_three_rb, 2);
        String home = texts(main.findViewById(R.id.study_plan));
        assertTrue(home, home.contains("Daily Life Words | 0 | 15 | 20 words a day, 1 days left"));
        DataBaseSingleton db = DataBaseSingleton.getInstance(main);
        EnglishWordBook plan = offMain(() -> db.englishWordBookDao().getDataByName("life_basic"));
        assertEquals("Daily Life Words", plan.getName());
        assertEquals(20, plan.getWordDayMission());
        assertEquals("{\"learnmode\":2}", plan.getAccount());
        String account = PrefUtils.getUserNickName(main);
        assertEquals(6, account.length());
        UserInfo user = offMain(() -> db.userInfoDao().getDataByName(account));
        assertEquals("Pete", user.getNowSchoolmate());
    }

    @Test
    public void aChineseRunTakesTheChineseListsFirstBook() throws Exception {
        Activity main = runGuide("中文", R.id.mode_one_rb, 0);
        String home = texts(main.findViewById(R.id.study_plan));
        assertTrue(home, home.contains("校园学习词汇 | 0 | 17 | 10 words a day, 2 days left"));
        assertEquals("中文", Preferences.getString(main, "LANGUAGE"));
        EnglishWordBook plan = offMain(() -> DataBaseSingleton.getInstance(main).englishWordBookDao().getDataByName("school_core"));
        assertEquals("{\"learnmode\":0}", plan.getAccount());
        assertEquals("school_core", PrefHelper.with(main).getStringCustomDefault(PrefHelper.getDefName(main), "main_book_id", ""));
    }

    @Test
    public void nextWithoutABookStaysOnTheBookPage() {
        GuideActivity guide = launch();
        guide.findViewById(R.id.next).performClick();
        guide.findViewById(R.id.next).performClick();
        guide.findViewById(R.id.next).performClick();
        assertEquals(2, guide.pageIndex);
        assertNull(shadowOf(guide).peekNextStartedActivity());
    }
}
