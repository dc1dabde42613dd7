/*
 * Drives VocabularyListActivity under Robolectric, starting each test from StandIns.start and
 * StandIns.freshProcess. The screen is opened either through the home flow (home, the book list,
 * its first row) or directly with a book_id extra. The open helpers then wait for the loading
 * dialog to close, so every later assertion sees the loaded list. The tests check the default A to
 * Z listing of fifteen words and reordering by frequency from the right-hand menu. They also check
 * the list that Learn passes to WordSingleActivity, audio for one row at a time, and a book id the
 * server does not know.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.bean.WordListBean;

/**
 * A book's online word list (all its pages), its order menu, its word audio and "learn".
 */
@RunWith(RobolectricTestRunner.class)
public class VocabularyListActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    /**
     * Builds the activity through its whole lifecycle with setup() and returns only once the
     * loading dialog has closed, because the rows are bound after setup returns and reading
     * unitList earlier would find it empty.
     */
    static VocabularyListActivity open(Intent intent) {
        VocabularyListActivity words = Robolectric.buildActivity(VocabularyListActivity.class, intent).setup().get();
        StandIns.waitFor(() -> !words.loadingDialog.isShowing());
        return words;
    }

    /**
     * Skips the home flow and sets only the book_id extra, for example life_basic or an id the
     * server has no entry for.
     */
    static VocabularyListActivity open(String bookId) {
        return open(new Intent(RuntimeEnvironment.getApplication(), VocabularyListActivity.class).putExtra("book_id", bookId));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aBooksWordsComeInOrderReorderAndStartLearning() {
        // Home in the third mode leads to VocabularyActivity's book list, and tapping its row 0
        // starts this screen with the intent that the test then builds.
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 2);
        VocabularyActivity books = VocabularyActivityTest.open(main, R.id.vocabulary, 0);
        FirstRun.tap(FirstRun.row(books.vocabularyList, 0));
        VocabularyListActivity words = open(shadowOf(books).getNextStartedActivity());
        // Joins the total, the order label and each row's texts into one string, with each word
        // followed by its definition, so the string begins with 15, then A to Z, then apple.
        String screen = FirstRun.texts(words.total) + FirstRun.texts(words.tvReview) + FirstRun.rows(words.unitList);
        System.out.println("word list: " + screen);
        assertTrue(screen, screen.startsWith("15 | A to Z | apple | n. a round fruit with red, green or yellow skin | bread | "));
        assertTrue(screen, screen.contains("| teacher | n. a person who teaches, especially in a school | umbrella | ") && screen.endsWith("| window | n. an opening in a wall that lets in light and air | "));
        // The count is checked on its own because the joined string is only tested at its start
        // and end.
        assertEquals(15, words.unitList.getAdapter().getItemCount());

        // ivRight opens popupRight, and the menu must be showing its letter_img entry before the
        // time entry is tapped.
        FirstRun.tap(words.findViewById(R.id.ivRight));
        assertEquals(View.VISIBLE, words.popupRight.getContentView().findViewById(R.id.letter_img).getVisibility());
        // The time entry switches to frequency order, relabels tvReview as Word frequency and
        // closes the menu, which moves kitchen up to third place after apple and bread.
        FirstRun.tap(words.popupRight.getContentView().findViewById(R.id.time));
        String byFrequency = FirstRun.texts(words.tvReview) + FirstRun.rows(words.unitList);
        System.out.println("by frequency: " + byFrequency);
        assertTrue(byFrequency, byFrequency.startsWith("Word frequency | apple | n. a round fruit with red, green or yellow skin | bread | n. a food made from flour, water and yeast, baked in an oven | kitchen | "));
        assertFalse(words.popupRight.isShowing());

        // Learn passes the list as it now stands to WordSingleActivity with function 7, so the
        // serialized data keeps the frequency order and index 2 is kitchen rather than the third
        // word alphabetically.
        FirstRun.tap(words.findViewById(R.id.learn));
        Intent study = shadowOf(words).getNextStartedActivity();
        assertEquals(WordSingleActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(7, study.getIntExtra("function", 0));
        List<WordListBean.DataEntity> data = (List<WordListBean.DataEntity>) study.getSerializableExtra("data");
        assertEquals(15, data.size());
        assertEquals("kitchen", data.get(2).getWord());
    }

    @Test
    public void aSpeakerPlaysItsWordAndOnlyThatRowAnimates() {
        String apple = "http://dict.youdao.com/dictvoice?audio=apple&le=en";
        String bread = "http://dict.youdao.com/dictvoice?audio=bread&le=en";
        // Both audio addresses are registered with ShadowMediaPlayer as 800 ms clips, so setting
        // either one as the data source succeeds in the test player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(apple), new ShadowMediaPlayer.MediaInfo(800, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bread), new ShadowMediaPlayer.MediaInfo(800, 0));
        VocabularyListActivity words = open("life_basic");
        // read is the speaker view inside each row.
        View first = FirstRun.row(words.unitList, 0).findViewById(R.id.read);
        View second = FirstRun.row(words.unitList, 1).findViewById(R.id.read);
        FirstRun.tap(first);
        assertEquals(DataSource.toDataSource(apple), shadowOf(words.mediaPlayer).getDataSource());
        assertTrue(first.getBackground() instanceof AnimationDrawable);
        // The second tap reuses the single mediaPlayer with the new source and removes the
        // animation from the first row, so at most one row animates at a time.
        FirstRun.tap(second);
        assertEquals(DataSource.toDataSource(bread), shadowOf(words.mediaPlayer).getDataSource());
        assertFalse(first.getBackground() instanceof AnimationDrawable);
        assertTrue(second.getBackground() instanceof AnimationDrawable);
    }

    @Test
    public void aBookTheServerDoesNotKnowShowsNoWordsAndLearnStaysPut() {
        // no_such_book has no entry on the server, so loading ends with bookWords still null and
        // no rows bound.
        VocabularyListActivity words = open("no_such_book");
        String screen = FirstRun.texts(words.getWindow().getDecorView());
        System.out.println("unknown book: " + screen);
        assertNull(words.bookWords);
        assertEquals(0, words.unitList.getChildCount());
        // With no words, Learn starts nothing, and a null next started intent shows that no
        // activity was requested.
        FirstRun.tap(words.findViewById(R.id.learn));
        assertNull(shadowOf(words).getNextStartedActivity());
    }
}
