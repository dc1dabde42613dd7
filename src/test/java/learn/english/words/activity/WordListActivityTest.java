/*
 * Checks WordListActivity as opened from the totals on ClockActivity's plan screen. Each test
 * reaches home in the second mode, opens the plan screen, taps a total and builds the activity
 * from the intent that tap started. The activity shows a ViewPager of fragments, and the tapped
 * total decides the starting page: total opens page 1 and mastered opens page 3. shownList waits
 * for the current page's RecyclerView and adapter before anything reads them. The cases cover
 * listing and playing a book's fifteen words, taking a word out of the ignore list stored on
 * EnglishWordBook, and a book with no plan rows that must still finish loading.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;

/** The word lists of a book, opened from the totals of its plan screen. */
@RunWith(RobolectricTestRunner.class)
public class WordListActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    /**
     * Callers pass R.id.total or R.id.mastered, and that choice decides which page the pager opens
     * on.
     */
    private static WordListActivity openList(ClockActivity clock, int total) {
        FirstRun.tap(clock.findViewById(total));
        Intent intent = shadowOf(clock).getNextStartedActivity();
        WordListActivity list = Robolectric.buildActivity(WordListActivity.class, intent).setup().get();
        return list;
    }

    /**
     * The fragment creates its recyclerView and adapter after setup returns, so both are waited
     * for rather than read straight away.
     */
    private static RecyclerView shownList(WordListActivity list) {
        WordListActivity.WordListFragment page = (WordListActivity.WordListFragment) list.fragments.get(list.viewPager.getCurrentItem());
        StandIns.waitFor(() -> page.recyclerView != null && page.recyclerView.getAdapter() != null);
        return page.recyclerView;
    }

    @Test
    public void theTotalOfThePlanScreenListsTheBooksWordsAndPlaysThemThrough() {
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        ClockActivity clock = ClockActivityTest.openPlan(main);
        WordListActivity list = openList(clock, R.id.total);
        // R.id.total opens the pager on page 1.
        assertEquals(1, list.viewPager.getCurrentItem());
        RecyclerView words = shownList(list);
        // The adapter is attached before its data arrives, so the test waits for all 15 words
        // before reading the texts.
        StandIns.waitFor(() -> words.getAdapter().getItemCount() == 15);
        String shown = FirstRun.texts(words);
        System.out.println("total list: " + shown);
        assertTrue(shown, shown.startsWith("apple | n. a round fruit"));
        WordListActivity.WordListFragment page = (WordListActivity.WordListFragment) list.fragments.get(1);
        // the player of the test device knows every address as a one-second sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // playList starts playback at position 0, and while it plays, the play_alert label reads
        // Stop.
        FirstRun.tap(page.getView().findViewById(R.id.playList));
        assertEquals(0, page.adapter.playingPosition);
        assertEquals("Stop", ((android.widget.TextView) page.getView().findViewById(R.id.play_alert)).getText().toString());
        // Page 0 is a WordTableFragment that loads its items separately, so the test waits for at
        // least one row and only prints them.
        unnamed.WordTableFragment table = (unnamed.WordTableFragment) list.fragments.get(0);
        StandIns.waitFor(() -> table.items.size() > 0);
        System.out.println("plan table rows: " + table.items.size() + " " + FirstRun.texts(table.getView()));
        // Tapping a word row opens WordSingleActivity for that word.
        FirstRun.tap(FirstRun.row(words, 2));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(WordSingleActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aMasteredWordCanBeTakenBackOutOfTheIgnoreList() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        ClockActivity clock = ClockActivityTest.openPlan(main);
        DataBaseSingleton db = DataBaseSingleton.getInstance(main);
        FirstRun.offMain(() -> {
            // The ignore list is a single string with a slash after each word, and writing it off
            // the main thread before the list opens makes window and family the two mastered
            // words.
            EnglishWordBook book = db.englishWordBookDao().getDataByName("life_basic");
            book.setIgnoreList("window/family/");
            db.englishWordBookDao().upData(book);
            return null;
        });
        WordListActivity list = openList(clock, R.id.mastered);
        // R.id.mastered opens the pager on page 3.
        assertEquals(3, list.viewPager.getCurrentItem());
        RecyclerView words = shownList(list);
        StandIns.waitFor(() -> words.getAdapter().getItemCount() == 2);
        System.out.println("mastered: " + FirstRun.texts(words));
        // A long press offers Delete and Cancel, and Delete removes the row both from the list and
        // from the stored ignore list.
        FirstRun.row(words, 0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("long press: " + FirstRun.texts(dialog.getWindow().getDecorView()));
        assertEquals("Delete | Cancel | ", FirstRun.texts(dialog.getWindow().getDecorView()));
        FirstRun.tap(dialog.findViewById(R.id.delete));
        StandIns.waitFor(() -> words.getAdapter().getItemCount() == 1);
        // Each check reads the book off the main thread and turns any exception into a test
        // failure rather than a false result. Removing row 0 (window) from window/family/ leaves
        // family/.
        StandIns.waitFor(() -> {
            try {
                return "family/".equals(FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic")).getIgnoreList());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // the unfamiliar list is empty while nothing is learned
        WordListActivity.WordListFragment unfamiliar = (WordListActivity.WordListFragment) list.fragments.get(2);
        assertEquals(0, unfamiliar.filteredWords.size());
    }

    @Test
    public void aBookWithoutPlansShowsItsEmptyListInsteadOfLoadingForever() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        ClockActivity clock = ClockActivityTest.openPlan(main);
        FirstRun.offMain(() -> {
            // Deleting every row of life_basic_plan leaves the book with no plan words, and the
            // page must still finish loading in that case.
            learn.english.words.database.sql.DBManager.getInstance(main).getWritableDatabase().execSQL("DELETE FROM life_basic_plan");
            return null;
        });
        WordListActivity list = openList(clock, R.id.total);
        WordListActivity.WordListFragment page = (WordListActivity.WordListFragment) list.fragments.get(list.viewPager.getCurrentItem());
        // Once isLoaded is true, the progress bar is gone and informText is shown in its place.
        StandIns.waitFor(() -> page.isLoaded);
        assertEquals(android.view.View.GONE, page.loadingProgress.getVisibility());
        assertEquals(android.view.View.VISIBLE, page.informText.getVisibility());
    }
}
