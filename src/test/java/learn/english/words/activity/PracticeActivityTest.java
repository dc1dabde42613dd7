/*
 * Tests the practice screen reached from the plan screen. openPlan goes from a first-run home
 * screen to ClockActivity and waits for the book's import. learn then writes a chosen number of
 * the life_basic book's word ids into its held-words field. openPractice taps the practice button
 * and builds PracticeActivity from that intent. One test checks the list and the extras a row
 * passes on; the other checks that a header row and a deleted book start nothing.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.Word;
import learn.english.words.database.sql.DBManager;

/**
 * The plan screen's practice button lists the exercise kinds; a row starts a practice of that kind over the
 * words learned so far.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        // Every media source reports a 300 ms duration and no preparation delay, so any audio the
        // screens play can prepare without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Home, then the plan row: the plan screen imports the book's package from the stand-in. */
    static ClockActivity openPlan() {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 2);
        // Row 0 of study_plan is the book the first run set up.
        FirstRun.tap(FirstRun.row(main.findViewById(R.id.study_plan), 0));
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Polls until unzipState reaches 2 and the learned count has text, the state the practice
        // button is tapped in.
        StandIns.waitFor(() -> clock.unzipState == 2 && clock.learnNumView.getText().length() > 0);
        return clock;
    }

    /** Marks the book's first {@code count} words learned, as the learning screen leaves them ("id/id/"). */
    static List<Word> learn(Activity activity, int count) throws Exception {
        // Words come from DBManager's life_basic table in its query order, and the first count of
        // them are the ones marked.
        List<Word> words = FirstRun.offMain(() -> DBManager.getInstance(activity).select("life_basic"));
        StringBuilder held = new StringBuilder();
        // For count 3 and ids 7, 8, 9 the string becomes "7/8/9/", trailing slash included; a
        // count above the book's size makes get throw.
        for (int i = 0; i < count; i++) {
            held.append(words.get(i).getId()).append('/');
        }
        FirstRun.offMain(() -> {
            // The held ids live on the EnglishWordBook row of the app's own database, a different
            // store from the DBManager table read above.
            EnglishWordBook book = DataBaseSingleton.getInstance(activity).englishWordBookDao().getDataByName("life_basic");
            book.setWordHoldCount(held.toString());
            DataBaseSingleton.getInstance(activity).englishWordBookDao().upData(book);
            return null;
        });
        // subList is a view backed by the fetched list.
        return words.subList(0, count);
    }

    static PracticeActivity openPractice(ClockActivity clock) {
        FirstRun.tap(clock.findViewById(R.id.id_practice));
        Intent intent = shadowOf(clock).getNextStartedActivity();
        assertEquals("life_basic", intent.getStringExtra("book_id"));
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
        // Waits until rows are laid out, not just until the list exists, since the row helpers
        // read child views.
        StandIns.waitFor(() -> practice.wordList != null && practice.wordList.getChildCount() > 0);
        return practice;
    }

    @Test
    public void thePracticeButtonListsTheKindsAndARowStartsThatKind() throws Exception {
        ClockActivity clock = openPlan();
        learn(clock, 3);
        PracticeActivity practice = openPractice(clock);
        String screen = FirstRun.texts(practice.getWindow().getDecorView());
        System.out.println("PRACTICE: " + screen);
        // The header row reports the 3 words marked by learn; texts joins the views with " | " in
        // screen order.
        assertTrue(screen, screen.startsWith("Word detection | Daily Life Words: 3 words learned | Paraphrase | Choose word | Choice | Choose translation | Choice | Sentences |"));
        // 13 items, header rows and kind rows together.
        assertEquals(13, practice.wordList.getAdapter().getItemCount());
        FirstRun.tap(FirstRun.row(practice.wordList, "Choose translation"));
        Intent started = shadowOf(practice).getNextStartedActivity();
        assertEquals(OnlyExercisesActivity.class.getName(), started.getComponent().getClassName());
        // The row passes its kind as 1, a practice_num of 50 and the same book id on to
        // OnlyExercisesActivity.
        assertEquals(1, started.getIntExtra("practice_type", -1));
        assertEquals(50, started.getIntExtra("practice_num", 0));
        assertEquals("life_basic", started.getStringExtra("book_id"));
    }

    @Test
    public void headersAndARemovedPlanStartNothing() throws Exception {
        ClockActivity clock = openPlan();
        learn(clock, 3);
        PracticeActivity practice = openPractice(clock);
        // Paraphrase is a header row, and tapping it must start no activity.
        FirstRun.tap(FirstRun.row(practice.wordList, "Paraphrase"));
        assertNull(shadowOf(practice).getNextStartedActivity());

        FirstRun.offMain(() -> {
            // Deletes the book row the open practice screen holds, so the next screen finds no
            // current plan.
            DataBaseSingleton.getInstance(clock).englishWordBookDao().delete(practice.currentBook);
            return null;
        });
        PracticeActivity again = openPractice(clock);
        // With the book gone the screen falls back to index 0 and an empty title, and a kind row
        // starts nothing.
        assertEquals(0, again.currentIndex);
        assertEquals("", again.titleText.getText().toString());
        FirstRun.tap(FirstRun.row(again.wordList, "Choose word"));
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
