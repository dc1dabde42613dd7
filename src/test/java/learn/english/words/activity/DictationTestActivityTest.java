/*
 * Drives the dictation screen and checks the spellings it accepts, the result it posts and how a
 * phrase page is laid out. The first test reaches the screen through the real path: the guide, the
 * home screen and the first plan row's ClockActivity. It then starts DictationTestActivity by
 * hand, types into each page's spellEdit, and catches the posted DictationBean with a Starter on
 * the default EventBus. The second test writes a day plan straight through DBManager and checks
 * only the first page.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.bean.DictationBean;
import learn.english.words.bean.WordsBean;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.sql.DBManager;

/**
 * The dictation test, started with the extras OneRoundActivity builds (book_id, lists, function 1,
 * isFirstRound), plays each word, takes the typed spelling and hands the DictationBean back to its starter.
 */
@RunWith(RobolectricTestRunner.class)
public class DictationTestActivityTest {

    /** Stands for the screen that started the test: it takes the result as OneRoundActivity's subscribers do. */
    public static final class Starter {
        /**
         * Stays null until the activity posts its bean, which is why the test waits on it instead
         * of reading it at once.
         */
        DictationBean result;

        /**
         * EventBus delivers to public methods marked with Subscribe and chooses them by parameter
         * type, so this one only receives DictationBean posts.
         */
        @Subscribe
        public void getDictation(DictationBean bean) {
            result = bean;
        }
    }

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        // Gives every media source a 300 ms length and no preparation delay. Without it, the
        // shadow player would not know the sources the pages play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /**
     * Types into the page at currentIndex, so a call made after the screen has moved on acts on
     * the next page. The check tap shows checkAnswerButton but does not press it; the caller does
     * that.
     */
    static void type(DictationTestActivity test, String text) {
        DictationTestActivity.DictationFragment page = test.pendingWords.get(test.currentIndex);
        page.spellEdit.setText(text);
        FirstRun.tap(page.checkImage);
        StandIns.waitFor(() -> page.checkAnswerButton.isShown());
    }

    @Test
    public void eachTypedWordIsCheckedAndTheResultGoesBackToTheStarter() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 0);
        FirstRun.tap(FirstRun.row(main.findViewById(R.id.study_plan), 0));
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The dictation starts only after the plan screen reports unzipState 2 and shows a learn
        // count, so the plan data is in place first.
        StandIns.waitFor(() -> clock.unzipState == 2 && clock.learnNumView.getText().length() > 0);
        Intent intent = new Intent(clock, DictationTestActivity.class);
        intent.putExtra("book_id", "life_basic");
        intent.putExtra("lists", "1/");
        intent.putExtra("function", 1);
        intent.putExtra("isFirstRound", false);
        Starter starter = new Starter();
        // Registered before the activity is built so no post is missed. The finally block
        // unregisters it even when an assertion fails, because the default bus outlives the test.
        EventBus.getDefault().register(starter);
        try {
            DictationTestActivity test = Robolectric.buildActivity(DictationTestActivity.class, intent).setup().get();
            // Fields such as spellEdit belong to the page's view, so the loop waits until the
            // first page has one.
            StandIns.waitFor(() -> test.pendingWords.size() > 0 && test.pendingWords.get(0).getView() != null);
            System.out.println("DICTATION: " + FirstRun.texts(test.getWindow().getDecorView()));
            int count = test.words.size();
            // At least two words are needed, because the word at index 1 is the one answered
            // wrong.
            assertTrue(count > 1);
            for (int i = 0; i < count; i++) {
                int index = test.currentIndex;
                DictationTestActivity.DictationFragment page = test.pendingWords.get(index);
                // The second word gets two wrong spellings. The first is dismissed through
                // checkAnswerButton, and the tap at the end of the loop moves on after the second.
                // This word is expected first in the wrong list.
                if (i == 1) {
                    type(test, "xyz");
                    System.out.println("WRONG ONCE: " + FirstRun.texts(page.getView()));
                    FirstRun.tap(page.checkAnswerButton);
                    type(test, "xyzz");
                } else {
                    type(test, page.targetWord);
                }
                FirstRun.tap(page.checkAnswerButton);
                // index was taken before the tap, so each pass of the loop waits for exactly one
                // page to be left.
                StandIns.waitFor(() -> test.currentIndex > index);
            }
            StandIns.waitFor(() -> starter.result != null);
            assertTrue(test.isFinishing());
            // One wrong word out of count: with 10 words, 9 are correct.
            assertEquals(count - 1, starter.result.getCorrectList().size());
            WordsBean wrong = starter.result.getWrongList().get(0);
            assertEquals(test.words.get(1), wrong.getWord());
            System.out.println("RESULT: correct " + starter.result.getCorrectList().size() + " wrong " + wrong.getWord() + " ignore " + starter.result.getIgnoreList());
            // The ignore list is matched with a trailing slash, the form in which entries are
            // stored.
            assertTrue(starter.result.getIgnoreList().contains(test.words.get(0) + "/"));
        } finally {
            EventBus.getDefault().unregister(starter);
        }
    }

    /** A phrase whose longest word comes twice ("step by step") is typed in one box, its other words shown as text. */
    @Test
    public void aPhraseWithItsLongestWordTwiceGetsOneInputBox() throws Exception {
        FirstRun.toHome("English", R.id.mode_three_rb, 2);
        DBManager plans = DBManager.getInstance(RuntimeEnvironment.getApplication());
        plans.addListTable("life_basic");
        DailyPlan day1 = new DailyPlan();
        day1.setDay(1);
        // Ids, words and translations are slash-separated lists kept in step: entry 1 is the
        // phrase and entry 2 is apple.
        day1.setIds("1/2");
        day1.setWords("step by step/apple");
        day1.setTrans("逐步/苹果");
        plans.insertPlan("life_basic", day1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DictationTestActivity.class);
        intent.putExtra("book_id", "life_basic");
        intent.putExtra("lists", "1/");
        intent.putExtra("function", 1);
        intent.putExtra("isFirstRound", false);
        DictationTestActivity test = Robolectric.buildActivity(DictationTestActivity.class, intent).setup().get();
        StandIns.waitFor(() -> test.pendingWords.size() > 0 && test.pendingWords.get(0).getView() != null);
        assertEquals("step by step", test.words.get(0));
        DictationTestActivity.DictationFragment page = test.pendingWords.get(0);
        System.out.println("PHRASE: " + FirstRun.texts(page.editArea));
        assertEquals("step", page.targetWord);
        // Three children for the phrase's three words, and only one of them is the input box.
        assertEquals(3, page.editArea.getChildCount());
        assertTrue(page.spellEdit.isShown());
    }
}
