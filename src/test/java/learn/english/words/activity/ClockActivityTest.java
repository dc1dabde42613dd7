/*
 * Robolectric tests of the plan screen (ClockActivity) for the book life_basic, opened from the
 * home tab's first plan row, which downloads the book and imports its words. The tests cover the
 * stage cards for each learn mode, the screens the buttons start, plan removal, a newer book
 * version, a failed download, a reminder naming a missing book, and A-to-Z word order. openPlan is
 * the shared entry point and is also called by other test classes. It returns only once unzipState
 * is 2 and the learn count has text. Database reads go through FirstRun.offMain, and results that
 * appear later are awaited with StandIns.waitFor.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.sql.DBManager;
import learn.english.words.receiver.ClickBroadcastReceiver;
import unnamed.Preferences;

/**
 * The plan screen of one book downloads the book's package, imports its words into day plans and shows
 * the stage cards of the plan's learn mode, with buttons to the screens around it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    /** Taps the home tab's first plan row and opens the plan screen it starts, waiting for the import. */
    public static ClockActivity openPlan(Activity main) {
        RecyclerView plans = main.findViewById(R.id.study_plan);
        FirstRun.tap(FirstRun.row(plans, 0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), intent.getComponent().getClassName());
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, intent).setup().get();
        // Both waits are needed. The learn count text shows the plan numbers are on screen, and
        // unzipState 2 marks the import as done, so callers can read the day plans from the
        // database right away.
        StandIns.waitFor(() -> clock.learnNumView.getText().length() > 0);
        StandIns.waitFor(() -> clock.unzipState == 2);
        return clock;
    }

    /** Changes the stored book life_basic as {@code change} says. */
    private static void changeBook(Activity main, java.util.function.Consumer<EnglishWordBook> change) throws Exception {
        DataBaseSingleton db = DataBaseSingleton.getInstance(main);
        // The DAO is used inside FirstRun.offMain, and the changed book is written back with
        // upData, so the next plan screen reads the new values.
        FirstRun.offMain(() -> {
            EnglishWordBook book = db.englishWordBookDao().getDataByName("life_basic");
            change.accept(book);
            db.englishWordBookDao().upData(book);
            return null;
        });
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives the started screen's class with the package prefix cut to a dot, or null when
        // nothing was started, so a test can assert that a tap opened nothing.
        return intent == null ? null : intent.getComponent().getClassName().replace("learn.english.words.", ".");
    }

    @Test
    public void aPlanDownloadsItsBookAndShowsTheFourStagesOfModeOne() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_one_rb, 0);
        ClockActivity clock = openPlan(main);
        String screen = FirstRun.texts(clock.getWindow().getDecorView());
        System.out.println("plan screen: " + screen);
        // Mode one shows a Learn card and three Review cards. The book's 15 words at 10 a day make
        // the two day plans checked below.
        assertTrue(screen, screen.startsWith("Daily Life Words | 0/ | 15 | 1 days left | 10 | Learn new | 10 | Review words | "
                + "Learn | list1 | Review | list1 | Review | list1 | Review | list1 | Plan list | 15 | Total |"));
        assertTrue(screen, screen.contains(" | Practice | "));
        assertEquals(View.VISIBLE, clock.centerLayout.getVisibility());
        assertEquals(View.VISIBLE, clock.actionThirdReviewLayout.getVisibility());
        List<DailyPlan> plans = FirstRun.offMain(() -> DBManager.getInstance(clock).selectPlan("life_basic"));
        assertEquals(2, plans.size());
        // Day one keeps the book's own word order here. Compare the A-to-Z test below, where
        // WORD_ORDER 1 sorts the words.
        assertEquals("apple/bread/kitchen/window/family/friend/morning/water/breakfast/umbrella/", plans.get(0).getWords());
        assertTrue(plans.get(0).getTrans(), plans.get(0).getTrans().startsWith("n. a round fruit"));
        assertEquals(15, DBManager.getInstance(clock).select("life_basic").size());
        // No word.db file may remain in the files directory once the import is done.
        assertFalse(new java.io.File(clock.getFilesDir(), "word.db").exists());
    }

    @Test
    public void learnOnlyModeShowsOneCardAndTheButtonsOpenTheirScreens() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 0);
        ClockActivity clock = openPlan(main);
        // In mode three only the learn card is shown, so center_layout and the third review layout
        // are GONE.
        assertEquals(View.GONE, clock.centerLayout.getVisibility());
        assertEquals(View.GONE, clock.actionThirdReviewLayout.getVisibility());
        // the review before learning is closed: nothing opens (hidden with center_layout in this mode, so no FirstRun.tap)
        clock.findViewById(R.id.action_second_review).performClick();
        assertNull(next(clock));
        // Each button's target is read right after its tap, so the order of this array must match
        // the order of the names in the expected string.
        int[] buttons = {R.id.action_start_learn, R.id.todaynew, R.id.total_plan, R.id.total, R.id.unfamiliar,
                R.id.mastered, R.id.stared, R.id.plan_setting, R.id.id_practice, R.id.id_cognate_word};
        StringBuilder opened = new StringBuilder();
        for (int button : buttons) {
            FirstRun.tap(clock.findViewById(button));
            Intent intent = shadowOf(clock).getNextStartedActivity();
            opened.append(intent.getComponent().getClassName().replace("learn.english.words.", ".")).append(' ');
            // Of these buttons, only total is checked for an extra: sign equal to 1.
            if (button == R.id.total) {
                assertEquals(1, intent.getIntExtra("sign", -1));
            }
        }
        System.out.println("opened: " + opened);
        assertEquals(".activity.LearnActivity .activity.DailyPlanWordsActivity .activity.WordListActivity "
                + ".activity.WordListActivity .activity.WordListActivity .activity.WordListActivity .activity.WordListActivity "
                + ".activity.WordPlanSettingActivity .activity.PracticeActivity .activity.CognateWordMemorized ", opened.toString());
    }

    @Test
    public void removingThePlanDeletesTheBookAndItsWords() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        ClockActivity clock = openPlan(main);
        // Confirming the removal finishes the screen. Afterwards both the book row and its word
        // database must be gone.
        FirstRun.tap(clock.findViewById(R.id.remove_plan));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        FirstRun.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        StandIns.waitFor(clock::isFinishing);
        assertNull(FirstRun.offMain(() -> DataBaseSingleton.getInstance(clock).englishWordBookDao().getDataByName("life_basic")));
        assertFalse(DBManager.getInstance(clock).exitDataBase("life_basic"));
    }

    @Test
    public void aNewerBookVersionAsksToDownloadAgain() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        DataBaseSingleton db = DataBaseSingleton.getInstance(main);
        // With the stored version lowered to 2, opening the plan brings up a dialog asking to
        // download again, and accepting it leaves version 3 stored.
        changeBook(main, book -> book.setVersion("2"));
        // The activity manager is set to report ClockActivity as the top task's activity before
        // the plan screen opens.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(main, ClockActivity.class);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        ClockActivity clock = openPlan(main);
        // The import's wait dialog may open after the version dialog, so the shown dialogs are searched.
        Supplier<AlertDialog> asking = () -> (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && d.isShowing()).findFirst().orElse(null);
        StandIns.waitFor(() -> asking.get() != null);
        AlertDialog dialog = asking.get();
        System.out.println("dialog: " + FirstRun.texts(dialog.getWindow().getDecorView()));
        // unzipState goes back to 0, so the wait below sees the second import reach 2 instead of
        // the value left by the first import.
        clock.unzipState = 0;
        FirstRun.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        StandIns.waitFor(() -> clock.unzipState == 2);
        EnglishWordBook book = FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic"));
        assertEquals("3", book.getVersion());
    }

    @Test
    public void aFailedDownloadOfTheBookClosesTheWaitDialog() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        // the book's package lies on a host that the phone can't reach
        changeBook(main, book -> book.setOss("https://offline.invalid/life_basic.zip"));
        // The last dialog before the tap is kept, so the wait below can tell a dialog opened by
        // the plan screen apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        FirstRun.tap(FirstRun.row(main.findViewById(R.id.study_plan), 0));
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The wait ends once a newer dialog exists and is no longer showing, which means the wait
        // dialog opened and then closed after the failure.
        StandIns.waitFor(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
        // unzipState 0 and the missing word database show that nothing was imported.
        assertEquals(0, clock.unzipState);
        assertFalse(DBManager.getInstance(clock).exitDataBase("life_basic"));
    }

    @Test
    public void aReminderOfABookNoLongerKeptOpensTheGuide() throws Exception {
        FirstRun.toHome("English", R.id.mode_two_rb, 0);
        Context app = RuntimeEnvironment.getApplication();
        // the reminder's notification names a book that is gone from this phone
        new ClickBroadcastReceiver().onReceive(app, new Intent("notification_clicked").putExtra("book", "removed_book"));
        Intent plan;
        // Other screens may have been started before the plan screen, so started intents are taken
        // one by one until the one for ClockActivity.
        do {
            plan = shadowOf((android.app.Application) app).getNextStartedActivity();
        } while (!ClockActivity.class.getName().equals(plan.getComponent().getClassName()));
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, plan).setup().get();
        // The guide starts later, so the wait only peeks without using up the intent, and
        // getNextStartedActivity then reads it.
        StandIns.waitFor(() -> shadowOf(clock).peekNextStartedActivity() != null);
        assertEquals(GuideActivity.class.getName(), shadowOf(clock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wordOrderOneImportsTheBookFromAToZ() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        // as the plan settings store it when "A to Z" is saved
        Preferences.putInt(main, "WORD_ORDER", 1);
        ClockActivity clock = openPlan(main);
        List<DailyPlan> plans = FirstRun.offMain(() -> DBManager.getInstance(clock).selectPlan("life_basic"));
        // With WORD_ORDER 1 the 15 words are sorted and then cut into days of 10 and 5.
        assertEquals("apple/bread/breakfast/careful/family/friend/helpful/kitchen/morning/teacher/", plans.get(0).getWords());
        assertEquals("umbrella/unhappy/water/weekend/window/", plans.get(1).getWords());
        FirstRun.tap(clock.findViewById(R.id.todaynew));
        DailyPlanWordsActivity words = Robolectric.buildActivity(DailyPlanWordsActivity.class,
                shadowOf(clock).getNextStartedActivity()).setup().get();
        StandIns.waitFor(() -> FirstRun.texts(words.getWindow().getDecorView()).contains("breakfast"));
        String screen = FirstRun.texts(words.getWindow().getDecorView());
        System.out.println("new words: " + screen);
        // The new-words screen follows the sorted plan, so bread comes before breakfast and
        // breakfast before careful.
        assertTrue(screen, screen.indexOf("bread") < screen.indexOf("breakfast") && screen.indexOf("breakfast") < screen.indexOf("careful"));
    }
}
