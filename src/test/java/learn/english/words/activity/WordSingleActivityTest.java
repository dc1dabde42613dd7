/*
 * Drives WordSingleActivity, a pager of WordFragment pages over a list of words. homeWithWords
 * reaches home, sets the Prime flag and opens ClockActivity for life_basic, then waits until
 * DBManager holds that book's plans before any word page is opened. Tests launch the pager either
 * through WordSingleActivity.launchWithData or with a hand-built intent, and page waits for the
 * current fragment to show a given word before it is read. The cases cover detail pages and the
 * library button, reporting an error, a review run that ends in OnlyExercisesActivity, a word
 * outside the book, and the Prime gate on the library button.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.FirstRun;
import learn.english.words.PlayingMediaPlayer;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.bean.WordListBean;
import learn.english.words.billing.PrimeProActivity;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.sql.DBManager;
import learn.english.words.view.ReportDialog;
import unnamed.WordFragment;

/** The word detail pager, its pages, the "add to library" button and the review-then-exercises run. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayingMediaPlayer.class)
public class WordSingleActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        // Audio is a device: every clip the app plays lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Home, then the plan's daily screen, which imports the book's words on first open. */
    public static Activity homeWithWords() {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 2);
        MainActivity.isRunning = true; // a Prime user, set by the test alone
        Intent clock = new Intent(main, ClockActivity.class).putExtra("book_id", "life_basic");
        // Only setup is needed and the ClockActivity object is never kept, because the import it
        // starts carries on after setup returns.
        Robolectric.buildActivity(ClockActivity.class, clock).setup();
        StandIns.waitFor(() -> {
            // Before the import has run, selectPlan may return null or an empty list, and the wait
            // treats both as not ready.
            List<?> plans = DBManager.getInstance(main).selectPlan("life_basic");
            return plans != null && !plans.isEmpty();
        });
        return main;
    }

    /**
     * Takes the intent that from started most recently, fails unless it targets
     * WordSingleActivity, and builds that activity with it.
     */
    public static WordSingleActivity open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WordSingleActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WordSingleActivity.class, intent).setup().get();
    }

    /** Waits until the pager's current page shows {@code word}, and returns that page. */
    public static WordFragment page(WordSingleActivity single, String word) {
        // The adapter, the current fragment and its localWord can each still be null while
        // loading, so each is checked before getWord is called.
        StandIns.waitFor(() -> single.adapter != null && single.adapter.currentFragment != null
                && single.adapter.currentFragment.localWord != null
                && word.equals(single.adapter.currentFragment.localWord.getWord()));
        return single.adapter.currentFragment;
    }

    public static String texts(WordFragment page) {
        return FirstRun.texts(page.getView());
    }

    /**
     * Entries get ids from 1 upward in argument order, each with an empty third field, so
     * words("apple", "bread") gives ids 1 and 2.
     */
    static ArrayList<WordListBean.DataEntity> words(String... names) {
        ArrayList<WordListBean.DataEntity> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new WordListBean.DataEntity(i + 1, names[i], ""));
        }
        return list;
    }

    @Test
    public void planWordsShowTheirDetailPageByPageAndGoToTheLibrary() throws Exception {
        Activity main = homeWithWords();
        // Position 0, function 4 and book life_basic over three words, so the page counter starts
        // at 1/3.
        WordSingleActivity.launchWithData(main, 0, words("apple", "careful", "kitchen"), 4, "life_basic");
        WordSingleActivity single = open(main);
        WordFragment apple = page(single, "apple");
        String shown = texts(apple);
        System.out.println("page 1: " + shown);
        assertTrue(shown, shown.contains("apple") && shown.contains("She eats an apple every morning."));
        assertEquals("1/3", ((TextView) single.findViewById(R.id.page)).getText().toString());
        System.out.println("tabs: " + FirstRun.texts(apple.tabLayout));

        // localView adds the shown word to the local library, and since the row is written in the
        // background, the test polls localWordBookDao off the main thread.
        FirstRun.tap(apple.localView);
        StandIns.waitFor(() -> {
            try {
                return FirstRun.offMain(() -> DataBaseSingleton.getInstance(main).localWordBookDao().getDataByName("apple")) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // next moves the pager on by one page, and the counter becomes 2/3.
        FirstRun.tap(single.findViewById(R.id.next));
        WordFragment careful = page(single, "careful");
        System.out.println("page 2: " + texts(careful));
        // The Cognate tab appears only after the page's extra data loads, so the test waits for
        // it.
        StandIns.waitFor(() -> FirstRun.texts(careful.tabLayout).contains("Cognate"));
        System.out.println("tabs of careful: " + FirstRun.texts(careful.tabLayout));
        assertEquals("2/3", ((TextView) single.findViewById(R.id.page)).getText().toString());
    }

    @Test
    public void theDetailPageReportsAMistakeInTheWordToTheServer() throws Exception {
        Activity main = homeWithWords();
        WordSingleActivity.launchWithData(main, 0, words("apple"), 4, "life_basic");
        WordSingleActivity single = open(main);
        WordFragment apple = page(single, "apple");
        // wordExpandFragment and its reportErrorView exist only after the page's expanded part has
        // been built.
        StandIns.waitFor(() -> apple.wordExpandFragment != null && apple.wordExpandFragment.reportErrorView != null);
        FirstRun.tap(apple.wordExpandFragment.reportErrorView);
        ReportDialog report = (ReportDialog) ShadowDialog.getLatestDialog();
        // Two listed reasons and one typed reason are filled in before submit.
        FirstRun.tap(report.findViewById(R.id.reason_one));
        FirstRun.tap(report.findViewById(R.id.reason_three));
        ((EditText) report.findViewById(R.id.reason_other)).setText("wrong stress");
        System.out.println("report: " + FirstRun.texts(report.getWindow().getDecorView()));
        FirstRun.tap(report.findViewById(R.id.submit));
        // the dialog closes on the server's answer
        StandIns.waitFor(() -> !report.isShowing());
    }

    @Test
    public void aReviewListEndsInTheExercisesWithItsWords() throws Exception {
        Activity main = homeWithWords();
        // function 8 is the review run, and with two words, the second tap on next moves past the
        // last page and out of the pager.
        Intent review = new Intent(main, WordSingleActivity.class).putExtra("position", 0).putExtra("id", "life_basic")
                .putExtra("data", words("apple", "bread")).putExtra("function", 8).putExtra("day", 0);
        WordSingleActivity single = Robolectric.buildActivity(WordSingleActivity.class, review).setup().get();
        page(single, "apple");
        FirstRun.tap(single.findViewById(R.id.next));
        page(single, "bread");
        // next on the last page starts OnlyExercisesActivity with the words joined as apple/bread/
        // and round 10, then finishes this activity.
        FirstRun.tap(single.findViewById(R.id.next));
        Intent exercises = shadowOf(single).getNextStartedActivity();
        assertEquals(OnlyExercisesActivity.class.getName(), exercises.getComponent().getClassName());
        assertEquals("apple/bread/", exercises.getStringExtra("word"));
        assertEquals(10, exercises.getIntExtra("round", 0));
        assertTrue(single.isFinishing());
    }

    @Test
    public void aWordOutsideTheBookComesFromTheDictionaryAndAnUnknownOneStaysBare() throws Exception {
        Activity main = homeWithWords();
        // function 5 with an empty book id, where dislike is filled in from the dictionary and
        // zzqx has no entry anywhere.
        WordSingleActivity.launchWithData(main, 0, words("dislike", "zzqx"), 5, "");
        WordSingleActivity single = open(main);
        String shown = texts(page(single, "dislike"));
        System.out.println("from the dictionary: " + shown);
        FirstRun.tap(single.findViewById(R.id.next));
        // The second page is matched by its word field, because localWord stays null for a word
        // that nothing knows.
        StandIns.waitFor(() -> single.adapter.currentFragment != null && "zzqx".equals(single.adapter.currentFragment.word));
        // With no state to wait on, the loop gives background loading about a second (20 rounds of
        // 50 ms) before checking that localWord is still null.
        for (int i = 0; i < 20; i++) {
            StandIns.waitFor(() -> true);
            Thread.sleep(50);
        }
        System.out.println("unknown word: " + texts(single.adapter.currentFragment));
        assertEquals(null, single.adapter.currentFragment.localWord);
    }

    @Test
    public void withoutTheHomeTheLibraryButtonOpensPrime() throws Exception {
        Activity main = homeWithWords();
        // Clearing isRunning after home is set up makes the library button lead to
        // PrimeProActivity.
        MainActivity.isRunning = false;
        WordSingleActivity.launchWithData(main, 0, words("apple", "bread"), 4, "life_basic");
        WordSingleActivity single = open(main);
        FirstRun.tap(page(single, "apple").localView);
        Intent prime = shadowOf(single).getNextStartedActivity();
        assertEquals(PrimeProActivity.class.getName(), prime.getComponent().getClassName());
        // isRunning is static, so it is set back to true.
        MainActivity.isRunning = true;
    }
}
