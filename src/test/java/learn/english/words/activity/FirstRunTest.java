/*
 * Runs the first-start guide through FirstRun.toHome with a language, a study-mode radio and a
 * count choice, then checks the home's plan row and what the guide stored. The stored items are
 * the EnglishWordBook, the learn mode in its account field, the user row keyed by the generated
 * nickname, and the preferences. The last test stops on the book page, with the book list emptied
 * after the network calls have settled.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.UserInfo;
import learn.english.words.utils.PrefHelper;
import learn.english.words.utils.PrefUtils;
import unnamed.HttpClientFactory;
import unnamed.Preferences;

/**
 * A first run goes from the launcher through the guide (language, study mode, daily count) and
 * lands on the home screen, whose first tab shows the new plan.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void anEnglishRunEndsOnTheHomeScreenWithThePlan() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 2);
        String home = FirstRun.texts(main.findViewById(R.id.study_plan));
        // The days left match rounding up: 15 words at 20 a day make 1 day, and in the Chinese run
        // 17 at 10 a day make 2.
        assertTrue(home, home.contains("Daily Life Words | Learned words | 0 | Total | 15 | 20 words a day, 1 days left"));
        DataBaseSingleton db = DataBaseSingleton.getInstance(main);
        EnglishWordBook plan = FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic"));
        assertEquals("Daily Life Words", plan.getName());
        assertEquals(20, plan.getWordDayMission());
        // The chosen mode radio is saved as learnmode: mode_three_rb gives 2 here, and mode_one_rb
        // gives 0 in the Chinese run.
        assertEquals("{\"learnmode\":2}", plan.getAccount());
        String account = PrefUtils.getUserNickName(main);
        assertEquals(6, account.length());
        // The user row is looked up by the nickname saved in preferences.
        UserInfo user = FirstRun.offMain(() -> db.userInfoDao().getDataByName(account));
        assertEquals("Pete", user.getNowSchoolmate());
        // a second start opens the home screen directly
        StandIns.waitFor(() -> PrefUtils.isLogin(main) && PrefUtils.isGuide(main));
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class, main.getPackageManager().getLaunchIntentForPackage(main.getPackageName())).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChineseRunTakesTheChineseListsFirstBook() throws Exception {
        Activity main = FirstRun.toHome("中文", R.id.mode_one_rb, 0);
        String home = FirstRun.texts(main.findViewById(R.id.study_plan));
        assertTrue(home, home.contains("校园学习词汇 | Learned words | 0 | Total | 17 | 10 words a day, 2 days left"));
        assertEquals("中文", Preferences.getString(main, "LANGUAGE"));
        EnglishWordBook plan = FirstRun.offMain(() -> DataBaseSingleton.getInstance(main).englishWordBookDao().getDataByName("school_core"));
        assertEquals("{\"learnmode\":0}", plan.getAccount());
        // The chosen book also becomes main_book_id under the default preference name.
        assertEquals("school_core", PrefHelper.with(main).getStringCustomDefault(PrefHelper.getDefName(main), "main_book_id", ""));
    }

    @Test
    public void nextWithoutABookStaysOnTheBookPage() {
        GuideActivity guide = FirstRun.launch();
        FirstRun.tap(guide.findViewById(R.id.next));
        FirstRun.tap(guide.findViewById(R.id.next));
        // the books come (twice) while the wait dialog shows, and the first is chosen: a server that lists none, set by the test alone
        okhttp3.Dispatcher calls = HttpClientFactory.getClient(guide).dispatcher();
        // No OkHttp call may be running or queued, so no late response can refill bookList after
        // it is cleared.
        StandIns.waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // Runs the callbacks those responses posted to the main thread before the list is emptied.
        ShadowLooper.idleMainLooper();
        guide.page3Fragment.bookList.clear();
        FirstRun.tap(guide.findViewById(R.id.next));
        // pageIndex stays at 2, the zero-based book page, and nothing is started.
        assertEquals(2, guide.pageIndex);
        assertNull(shadowOf(guide).peekNextStartedActivity());
    }
}
