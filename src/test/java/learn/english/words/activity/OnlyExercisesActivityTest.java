/*
 * Tests exercise sessions in OnlyExercisesActivity. A session is opened either from a row of
 * PracticeActivity's list on the plan screen, through practise, or from a hand-built intent with
 * slash-ended words and book, day, progress and round extras. open waits until the controller has
 * a current fragment. answer taps the option at the exercise bean's answer index, or another
 * option and then the continue button. movedOn waits until currentIndex has passed the page and
 * the session has finished, replaced its fragment, or shown its finish layout. Outcomes are read
 * from correctWords, wrongWords and WordProgress rows, which are queried off the main thread.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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
import learn.english.words.database.Word;
import learn.english.words.database.WordProgress;
import unnamed.WordExerciseFragment;

/**
 * An exercise session of one kind (from the practice list) or mixed (word mode, as the word pages' review
 * starts it): answers are checked, right ones counted in WordProgress, and the session ends.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlyExercisesActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        // Each media source reports 300 ms of length and no preparation delay, so the exercise
        // pages' audio can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    static OnlyExercisesActivity open(Intent intent) {
        OnlyExercisesActivity only = Robolectric.buildActivity(OnlyExercisesActivity.class, intent).setup().get();
        // Right after setup the controller can still be null, so the wait needs both it and its
        // current fragment.
        StandIns.waitFor(() -> only.controller != null && only.controller.currentFragment != null);
        return only;
    }

    /** Taps the right option, or a wrong one and then the page's continue button. */
    static void answer(OnlyExercisesActivity only, boolean right) {
        // The index and fragment are captured before the tap, so movedOn can tell when the session
        // has left this page.
        int page = only.currentIndex;
        WordExerciseFragment f = only.controller.currentFragment;
        System.out.println("PAGE " + (page + 1) + ": " + FirstRun.texts(f.getView()));
        LearnActivityTest.hidesItsAnswer(f);
        RecyclerView options = f.getView().findViewById(R.id.options);
        int answer = f.exerciseBean.getAnswer();
        // A wrong pick is the next option, wrapping around: with 4 options and answer 3 it taps (3
        // + 1) % 4 = 0. With a single option this would tap the right one.
        FirstRun.tap(FirstRun.row(options, right ? answer : (answer + 1) % options.getAdapter().getItemCount()));
        if (!right) {
            // After a wrong tap the page shows its check button as a continue step, and the
            // session only moves on once that button is tapped.
            StandIns.waitFor(() -> f.checkButton.getVisibility() == View.VISIBLE);
            System.out.println("AFTER WRONG: " + f.checkButton.getText());
            FirstRun.tap(f.checkButton);
        }
        movedOn(only, page, f);
    }

    /** Waits until the session has left its page {@code page}, whose fragment was {@code f}. */
    static void movedOn(OnlyExercisesActivity only, int page, WordExerciseFragment f) {
        // Besides the index moving past page, one of three ends must hold. The last page may end
        // by finishing or by showing the finish layout, without a new fragment.
        StandIns.waitFor(() -> only.currentIndex > page && (only.isFinishing() || only.controller.currentFragment != f
                || only.finishLayout.getVisibility() == View.VISIBLE));
    }

    /** Opens the practice list from the plan screen and starts the session of the row {@code kind}. */
    static OnlyExercisesActivity practise(ClockActivity clock, String kind) {
        PracticeActivity practice = PracticeActivityTest.openPractice(clock);
        FirstRun.tap(FirstRun.row(practice.wordList, kind));
        return open(shadowOf(practice).getNextStartedActivity());
    }

    static WordProgress progress(OnlyExercisesActivity only, Word word) throws Exception {
        // Returns null when the word has no progress row, which is what a wrongly answered word is
        // expected to have.
        return FirstRun.offMain(() -> DataBaseSingleton.getInstance(only).wordProgressDao().getDataByName(word.getWord()));
    }

    @Test
    public void aOneKindPracticeChecksEachAnswerAndCountsTheRightOnes() throws Exception {
        ClockActivity clock = PracticeActivityTest.openPlan();
        // Three learned words give three pages, which the 1/3 in the screen's texts checks.
        List<Word> learned = PracticeActivityTest.learn(clock, 3);
        OnlyExercisesActivity only = practise(clock, "Choose word");
        String screen = FirstRun.texts(only.getWindow().getDecorView());
        System.out.println("SESSION: " + screen);
        assertTrue(screen, screen.startsWith("Test list1 | 1/3 |"));
        answer(only, true);
        assertEquals("2/3", only.pageText.getText().toString());
        // The second word is answered wrong, so it alone is in wrongWords and has no progress row,
        // while the other two count 1.
        answer(only, false);
        answer(only, true);
        // After its last answer a one-kind session finishes instead of showing a result.
        assertTrue(only.isFinishing());
        assertEquals(2, only.correctWords.size());
        assertEquals(learned.get(1).getWord(), only.wrongWords.get(0).getWord());
        assertEquals(1, progress(only, learned.get(0)).getCount());
        assertNull(progress(only, learned.get(1)));
        assertEquals(1, progress(only, learned.get(2)).getCount());
    }

    @Test
    public void aReviewInWordModeUsesThePracticeTypesAndShowsTheResult() throws Exception {
        ClockActivity clock = PracticeActivityTest.openPlan();
        List<Word> words = PracticeActivityTest.learn(clock, 3);
        // Sentence and select-term types are ticked. The type screen is then taken through back,
        // pause, stop and destroy before the review is started.
        org.robolectric.android.controller.ActivityController<TestTypeActivity> types = TestTypeActivityTest.open(false);
        FirstRun.tap(types.get().findViewById(R.id.cb_type_sentence));
        FirstRun.tap(types.get().findViewById(R.id.cb_type_select_term));
        types.get().onBackPressed();
        types.pause().stop().destroy();
        Intent intent = new Intent(clock, OnlyExercisesActivity.class);
        // Each word is followed by a slash, giving for three words a form like a/b/c/.
        intent.putExtra("word", words.get(0).getWord() + "/" + words.get(1).getWord() + "/" + words.get(2).getWord() + "/");
        intent.putExtra("book_id", "life_basic");
        intent.putExtra("day", 0);
        intent.putExtra("progress", 0);
        intent.putExtra("round", 10);
        String account = learn.english.words.utils.PrefUtils.getUserNickName(clock);
        // The account's gold is read before the session, so the reward can be checked as a
        // difference.
        int gold = FirstRun.offMain(() -> DataBaseSingleton.getInstance(clock).userInfoDao().getDataByName(account)).getGold();
        OnlyExercisesActivity only = open(intent);
        // Wrong, then right, then right: correctNum reads 2, and the second word gets a progress
        // count of 1.
        answer(only, false);
        answer(only, true);
        answer(only, true);
        StandIns.waitFor(() -> only.finishLayout.getVisibility() == View.VISIBLE);
        String screen = FirstRun.texts(only.getWindow().getDecorView());
        System.out.println("RESULT: " + screen);
        assertEquals("2", only.correctNum.getText().toString());
        assertEquals(1, progress(only, words.get(1)).getCount());
        // The reward and endingIndex 1 must be ready before gold is read again. The review is
        // expected to add 20 gold and raise the book's progress to 1.
        StandIns.waitFor(() -> only.rewardReady && only.endingIndex == 1);
        assertEquals(gold + 20, FirstRun.offMain(() -> DataBaseSingleton.getInstance(only).userInfoDao().getDataByName(account)).getGold());
        assertEquals(1, FirstRun.offMain(() -> DataBaseSingleton.getInstance(only).englishWordBookDao().getDataByName("life_basic")).getProgress());
    }

    @Test
    public void eachSentenceChoiceCountsItsWordAsTheRightOption() throws Exception {
        ClockActivity clock = PracticeActivityTest.openPlan();
        List<Word> learned = PracticeActivityTest.learn(clock, 15);
        OnlyExercisesActivity only = practise(clock, "Choose sentence");
        // Fifteen learned words give a session whose page count the loop does not assume; it
        // answers until the session finishes or shows its result.
        while (!only.isFinishing() && only.finishLayout.getVisibility() != View.VISIBLE) {
            int page = only.currentIndex;
            WordExerciseFragment f = only.controller.currentFragment;
            LearnActivityTest.hidesItsAnswer(f);
            // as a user: the option that reads the page's word
            FirstRun.tap(FirstRun.row(f.optionsList, f.exerciseBean.getWordBean().getWord()));
            movedOn(only, page, f);
        }
        // Every learned word must be counted right, with none wrong.
        assertEquals(learned.size(), only.correctWords.size());
        assertTrue(only.wrongWords.isEmpty());
    }

    /** A tap of the view at (x, y), as a finger makes it. */
    static void tap(View view, float x, float y) {
        // The down and up events share the same start time and point, with the up 50 ms later and
        // meta state 0.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aDictationIsTypedOnTheAppsOwnKeyboard() throws Exception {
        ClockActivity clock = PracticeActivityTest.openPlan();
        Word word = PracticeActivityTest.learn(clock, 1).get(0);
        OnlyExercisesActivity only = practise(clock, "Dictation");
        WordExerciseFragment page = only.controller.currentFragment;
        // the answer field opens the app's letter keyboard, whose keys type the word
        tap(page.spellEdit, 1, 1);
        android.inputmethodservice.KeyboardView keyboard = only.findViewById(R.id.key_boardview);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        LearnActivityTest.idle();
        for (char letter : word.getWord().toCharArray()) {
            for (android.inputmethodservice.Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                // A key is matched by its first code, and every key with that code is tapped at
                // its centre in keyboard coordinates. A letter with no key is skipped, and the
                // assert on the typed text then fails.
                if (key.codes[0] == letter) {
                    tap(keyboard, key.x + key.width / 2f, key.y + key.height / 2f);
                }
            }
        }
        System.out.println("DICTATION: " + FirstRun.texts(page.getView()));
        assertEquals(word.getWord(), page.spellEdit.getText().toString());
        FirstRun.tap(page.getView().findViewById(R.id.check));
        // Checking the answer is expected to hide the app's keyboard.
        assertEquals(View.GONE, keyboard.getVisibility());
        StandIns.waitFor(() -> only.isFinishing() || only.finishLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, progress(only, word).getCount());
    }

    @Test
    public void practisingBeforeLearningAWordGivesAnEmptySession() throws Exception {
        ClockActivity clock = PracticeActivityTest.openPlan();
        PracticeActivity practice = PracticeActivityTest.openPractice(clock);
        FirstRun.tap(FirstRun.row(practice.wordList, "Choose word"));
        // The screen is built here instead of through open, and the wait below asks only for the
        // controller, not for a current fragment.
        OnlyExercisesActivity only = Robolectric.buildActivity(OnlyExercisesActivity.class, shadowOf(practice).getNextStartedActivity()).setup().get();
        StandIns.waitFor(() -> only.controller != null);
        String screen = FirstRun.texts(only.getWindow().getDecorView());
        System.out.println("EMPTY: " + screen);
        // With no learned words the session has zero pages, so the counter reads 1/0.
        assertEquals("1/0", only.pageText.getText().toString());
    }
}
