/*
 * Exercises WordPlanSettingActivity in two modes. Opened from the plan setting button on
 * ClockActivity, it holds a single plan tab for the current book. Opened with function 0 or from
 * the home dial's add button, it holds a workbooks tab and a plan tab. Saving on the plan tab
 * rebuilds the book's daily plans through DBManager, stores the daily word count on the book's
 * EnglishWordBook row and then finishes the activity. The tests read the database off the main
 * thread after saving, and the third test also records uncaught exceptions from any thread so that
 * a crash in background work fails the run.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.sql.DBManager;
import unnamed.BookListFragment;
import unnamed.LearnBookController;
import unnamed.MainFragmentTest;

/** The plan settings of a book, and the screen to add a plan (from the home dial). */
@RunWith(RobolectricTestRunner.class)
public class WordPlanSettingActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void fifteenWordsADayRebuildTheBookIntoOnePlan() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        ClockActivity clock = ClockActivityTest.openPlan(main);
        FirstRun.tap(clock.findViewById(R.id.plan_setting));
        Intent intent = shadowOf(clock).getNextStartedActivity();
        WordPlanSettingActivity settings = Robolectric.buildActivity(WordPlanSettingActivity.class, intent).setup().get();
        // Opened from a book's plan screen, only the plan tab is built.
        assertEquals(1, settings.fragments.size());
        LearnBookController plan = settings.planFragment;
        System.out.println("plan tab: " + FirstRun.texts(plan.getView()));
        // Moving stepSeekBar to step 1 sets wordDayMission to 15 words a day.
        FirstRun.dragPicker(plan.stepSeekBar, 1);
        assertEquals(15, plan.wordDayMission);
        // After an unsaved change, back asks before leaving, and the prompt is dismissed so that
        // the activity stays open for save.
        settings.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        System.out.println("on back: " + FirstRun.texts(prompt.getWindow().getDecorView()));
        prompt.dismiss();
        FirstRun.tap(plan.getView().findViewById(R.id.save));
        // Save finishes the activity when its work is done, so the test waits on isFinishing
        // before reading the database.
        StandIns.waitFor(settings::isFinishing);
        List<DailyPlan> plans = FirstRun.offMain(() -> DBManager.getInstance(settings).selectPlan("life_basic"));
        assertEquals(1, plans.size());
        // The book has 15 words and the mission is 15, so every word falls into a single plan
        // whose slash-separated words string splits into 15 parts.
        assertEquals(15, plans.get(0).getWords().split("/").length);
        // The chosen count is also stored on the book's EnglishWordBook row.
        assertEquals(15, FirstRun.offMain(() -> DataBaseSingleton.getInstance(settings).englishWordBookDao()
                .getDataByName("life_basic")).getWordDayMission());
    }

    @Test
    public void addingAPlanShowsTheWorkbooksAndThePlanTabs() {
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        // function 0 is the add-a-plan mode, which also builds the workbooks tab.
        WordPlanSettingActivity settings = Robolectric.buildActivity(WordPlanSettingActivity.class,
                new Intent(main, WordPlanSettingActivity.class).putExtra("function", 0)).setup().get();
        assertEquals(2, settings.fragments.size());
        BookListFragment books = settings.workbooksFragment;
        // my library, then the online books of v2/engword-book
        StandIns.waitFor(() -> books.allBooks.size() == 4);
        // allBooks holds the entries as BookListBean.DataEntity, so a cast is needed to read the
        // id.
        assertEquals("MY_BOOK", ((learn.english.words.bean.BookListBean.DataEntity) books.allBooks.get(0)).getBook_id());
        String shown = FirstRun.texts(books.getView());
        System.out.println("workbooks: " + shown);
        assertTrue(shown, shown.contains("Daily Life Words"));
        // leaving without a change asks nothing
        settings.onBackPressed();
        // With no change made, back finishes the activity without showing a dialog.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theWorkbooksTabListsTheOnlineBooksAndATapPlansOne() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        // an exception on one of the screen's threads would close the app on a phone
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The earlier default handler is kept and put back before the final assertions, so that
        // the rest of the process reports exceptions as it did before.
        Thread.UncaughtExceptionHandler printing = Thread.getDefaultUncaughtExceptionHandler();
        // The replacement handler only records each throwable, and the copy-on-write list
        // tolerates additions from any thread while the test reads it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        FirstRun.tap(MainFragmentTest.dial(main, R.id.fab_add_plan));
        WordPlanSettingActivity settings = Robolectric.buildActivity(WordPlanSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        BookListFragment books = settings.workbooksFragment;
        // my library, a header per category and the three online books
        StandIns.waitFor(() -> books.pendingBooks.size() == 6);
        String shown = FirstRun.texts(books.allBooksRv);
        System.out.println("all books: " + shown);
        // (each book row ends in its unlabelled choice radio)
        assertEquals("My Library | 0 |  | Everyday | Daily Life Words | 15 |  | Roots and Affixes | 18 |  | School | School and Study | 17 |  |", shown.trim());
        // In this mode the add_new_book button stays hidden.
        assertEquals(View.GONE, books.getView().findViewById(R.id.add_new_book).getVisibility());
        // Row 5 is School and Study, the last book, and tapping it checks that row's wordsButton
        // radio.
        FirstRun.tap(FirstRun.row(books.allBooksRv, 5));
        assertTrue(((RadioButton) FirstRun.row(books.allBooksRv, 5).findViewById(R.id.wordsButton)).isChecked());
        // Tab 1 is the plan tab, which now names the book picked on the workbooks tab.
        FirstRun.tap(settings.tabLayout.getTabLayout().getTabAt(1).view);
        LearnBookController plan = settings.planFragment;
        System.out.println("plan tab: " + FirstRun.texts(plan.getView()));
        assertEquals("School and Study", plan.bookNameText.getText().toString());
        FirstRun.tap(plan.getView().findViewById(R.id.save));
        StandIns.waitFor(settings::isFinishing);
        // school_core is the id under which School and Study's plans are saved.
        List<DailyPlan> plans = FirstRun.offMain(() -> DBManager.getInstance(settings).selectPlan("school_core"));
        // 17 words at 20 a day, A to Z (the order the tab offers first)
        assertEquals(1, plans.size());
        // In alphabetical order, classroom, dictionary, difficult and history open the single
        // plan's words.
        assertTrue(plans.get(0).getWords(), plans.get(0).getWords().startsWith("classroom/dictionary/difficult/history/"));
        // The handler is restored before the assertion so that a failure does not leave the
        // recording handler installed.
        Thread.setDefaultUncaughtExceptionHandler(printing);
        assertEquals("[]", crashes.toString());
        // home lists the added plan
        RecyclerView rows = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get().findViewById(R.id.study_plan);
        StandIns.waitFor(() -> FirstRun.texts(rows).contains("School and Study"));
        System.out.println("home: " + FirstRun.texts(rows));
    }
}
