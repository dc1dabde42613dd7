package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.UserInfo;
import learn.english.words.database.sql.DBManager;
import learn.english.words.billing.PrimeProActivity;
import unnamed.WordExerciseFragment;

/**
 * The plan screen's learn card opens the learning session on the imported plan's words: word cards with
 * phonetics, translation and audio, skipping words to the ignore list, then the built-in exercises.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        // the device's player: every source plays for 0.8 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
    }

    /** From the home screen's plan row to the plan screen, whose learn card opens the session. */
    static LearnActivity openLearn(int modeRadio) {
        return startLearn(modeRadio).get();
    }

    static ActivityController<LearnActivity> startLearn(int modeRadio) {
        Activity main = FirstRun.toHome("English", modeRadio, 0);
        RecyclerView plans = main.findViewById(R.id.study_plan);
        FirstRun.tap(FirstRun.row(plans, 0));
        StandIns.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIns.waitFor(() -> clock.dailyPlans != null && FirstRun.texts(clock.learnNumView).contains("list1"));
        FirstRun.tap(clock.findViewById(R.id.action_start_learn));
        Intent intent = shadowOf(clock).getNextStartedActivity();
        assertEquals("list1", intent.getStringExtra("learnInfo"));
        assertEquals("life_basic", intent.getStringExtra("id"));
        ActivityController<LearnActivity> session = Robolectric.buildActivity(LearnActivity.class, intent).setup();
        StandIns.waitFor(() -> session.get().loadingPage.getVisibility() == View.GONE);
        return session;
    }

    static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    static void next(LearnActivity learn, int times) {
        for (int i = 0; i < times; i++) {
            FirstRun.tap(learn.findViewById(R.id.next));
            idle();
        }
    }

    /** Taps the option at {@code index} of the exercise on screen; after a wrong one, the continue button. */
    static void answer(WordExerciseFragment page, int index) {
        hidesItsAnswer(page);
        FirstRun.tap(FirstRun.row(page.optionsList, index));
        idle();
        if (!page.lastCorrect) {
            // as a user: the word's detail, with its picture, shows once the wrong answer's animation ends, then continue
            StandIns.waitFor(() -> page.resultDialog != null && page.resultDialog.isAdded());
            StandIns.waitFor(() -> page.resultDialog.pictureView.isShown() && page.resultDialog.pictureView.getDrawable() != null);
            FirstRun.tap(page.checkButton);
            idle();
        }
    }

    /** An exercise page shows neither the word nor its meaning before it is answered. */
    static void hidesItsAnswer(WordExerciseFragment page) {
        assertFalse(page.resultLayout.isShown() || page.correctResultText.isShown());
    }

    /**
     * Answers a practice's pages until its finish page shows, the first wrongly and the others rightly, and returns the
     * counter and word of each page answered. The page answered is the one at the screen's position, once the last
     * answer's step has run.
     */
    static java.util.List<String> practise(Activity screen, unnamed.ExerciseController pages, java.util.function.IntSupplier position,
                                           View finish, java.util.function.Function<WordExerciseFragment, String> word) {
        TextView counter = screen.findViewById(R.id.page);
        java.util.List<String> seen = new java.util.ArrayList<>();
        while (true) {
            StandIns.waitFor(() -> {
                WordExerciseFragment page = pages.currentFragment;
                return finish.getVisibility() == View.VISIBLE || page != null && page.getView() != null && !page.answered
                        && position.getAsInt() < pages.fragments.size() && pages.fragments.get(position.getAsInt()) == page;
            });
            if (finish.getVisibility() == View.VISIBLE) {
                return seen;
            }
            WordExerciseFragment page = pages.currentFragment;
            seen.add(counter.getText() + " " + word.apply(page));
            assertTrue(FirstRun.texts(page.getView()).contains("Choose the "));
            int right = page.exerciseBean.getAnswer();
            answer(page, seen.size() == 1 ? (right + 1) % page.options.size() : right);
            // a right retry of a wrong answer does not count as right
            assertEquals(seen.size() != 1 && !seen.get(seen.size() - 2).equals(seen.get(seen.size() - 1)), page.lastCorrect);
        }
    }

    @Test
    public void aSessionShowsTheCardsSkipsWordsAndEndsWithTheReward() throws Exception {
        LearnActivity learn = openLearn(R.id.mode_three_rb);
        String card = FirstRun.texts(learn.recyclerCard);
        System.out.println("LEARN card " + card);
        assertTrue(card, card.contains("apple | n. a round fruit with red, green or yellow skin | /ˈæpəl/ | /ˈæpl/"));
        assertEquals("1/10", learn.pageText.getText().toString());
        File audio = new File(learn.getFilesDir(), "music/apple.mp3");
        StandIns.waitFor(audio::isFile);
        // a word is held once its cards were shown: apple's three cards, then bread's first
        next(learn, 3);
        assertEquals("1001/", learn.englishWordBook.getWordHoldCount());
        next(learn, 1);
        assertEquals("1001/1002/", learn.englishWordBook.getWordHoldCount());
        next(learn, 2);
        System.out.println("LEARN card " + FirstRun.texts(learn.recyclerCard));
        for (int i = 0; i < 8; i++) {
            FirstRun.tap(learn.findViewById(R.id.learn_skip));
            idle();
        }
        DataBaseSingleton db = DataBaseSingleton.getInstance(learn);
        StandIns.waitFor(() -> {
            try {
                String ignored = FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic")).getIgnoreList();
                return ignored != null && ignored.endsWith("umbrella/");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        EnglishWordBook book = FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic"));
        System.out.println("LEARN ignored " + book.getIgnoreList());
        System.out.println("LEARN end " + FirstRun.texts(learn.getWindow().getDecorView()));
        // the test-type button: only choosing the word and choosing the translation
        FirstRun.tap(learn.findViewById(R.id.test_type));
        Intent types = shadowOf(learn).getNextStartedActivity();
        assertEquals(TestTypeActivity.class.getName(), types.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<TestTypeActivity> typeScreen = Robolectric.buildActivity(TestTypeActivity.class, types).setup();
        FirstRun.tap(typeScreen.get().findViewById(R.id.cb_type_sentence));
        FirstRun.tap(typeScreen.get().findViewById(R.id.cb_type_select_term));
        typeScreen.get().onBackPressed();
        typeScreen.pause().stop().destroy();
        idle();
        System.out.println("LEARN types " + unnamed.Preferences.getStringOrDefault(learn, "practice_test_type", "?"));
        // the new test types have rebuilt the practice set; start builds it once more, and that set is the one answered
        java.util.List<?> rebuilt = learn.exerciseAdapter == null ? null : learn.exerciseAdapter.fragments;
        FirstRun.tap(learn.findViewById(R.id.action_start));
        StandIns.waitFor(() -> learn.exerciseAdapter != null && learn.exerciseAdapter.fragments != rebuilt && learn.exerciseAdapter.getCount() > 0);
        idle();
        // a harmless mistake on the first exercise, then right answers: the wrong word comes back after the other
        // word and once more as a round of the wrong words, and then the finish page
        java.util.List<String> seen = practise(learn, learn.exerciseAdapter, () -> learn.currentPosition, learn.finishLayout,
                page -> ((learn.english.words.bean.WordsBean) learn.currentWords.get(learn.currentPosition)).getWord());
        System.out.println("LEARN ex " + seen);
        // the wrong word is tried again where its kind offers a retry, comes back after bread, and once more as a round of
        // the wrong words; the exercise kinds are drawn at random
        assertEquals("1/2 apple", seen.get(0));
        assertEquals(1, seen.stream().filter(w -> w.endsWith(" bread")).count());
        assertEquals("1/1 apple", seen.get(seen.size() - 1));
        UserInfo user = learn.userInfo;
        StandIns.waitFor(() -> user.getGold() > 0);
        System.out.println("LEARN finish " + FirstRun.texts(learn.getWindow().getDecorView()));
        FirstRun.tap(learn.findViewById(R.id.done));
        Intent rewardIntent = shadowOf(learn).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), rewardIntent.getComponent().getClassName());
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, rewardIntent).setup().get();
        StandIns.waitFor(() -> reward.userInfo != null && reward.coinValue.getText().toString().contains("20"));
        String screen = FirstRun.texts(reward.getWindow().getDecorView());
        System.out.println("LEARN reward " + screen);
        assertTrue(screen, screen.contains("+10 | +20"));
        assertTrue(learn.isFinishing());
        // stored: a count for each word answered right, the plan's and the book's progress, gold and exp
        book = FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic"));
        UserInfo stored = FirstRun.offMain(() -> db.userInfoDao().getDataByName(unnamed.ArgsUtils.getUserName(learn)));
        System.out.println("LEARN stored " + FirstRun.offMain(() -> db.wordProgressDao().getAllData()).size() + " words, book progress "
                + book.getProgress() + " day " + book.getTotalDay() + ", plan " + learn.dailyPlan.getProgress() + ", gold " + stored.getGold() + " exp " + stored.getExp());
        assertEquals(1, FirstRun.offMain(() -> db.wordProgressDao().getDataByName("apple")).getCount());
        assertEquals(1, FirstRun.offMain(() -> db.wordProgressDao().getDataByName("bread")).getCount());
        assertEquals(1, book.getProgress());
        assertEquals("0/", FirstRun.offMain(() -> DBManager.getInstance(learn).getPlanByName("life_basic", 1).getProgress()));
        assertEquals(20, stored.getGold());
        assertEquals(10, stored.getExp());
    }

    /** Shows apple's and bread's cards, skips the other words and starts their practice of choosing the word and the translation. */
    static unnamed.ExerciseController practice(LearnActivity learn) {
        // apple's and bread's cards, then the other eight words skipped
        next(learn, 6);
        for (int i = 0; i < 8; i++) {
            FirstRun.tap(learn.findViewById(R.id.learn_skip));
            idle();
        }
        // the test types: choosing the word and choosing the translation
        FirstRun.tap(learn.findViewById(R.id.test_type));
        ActivityController<TestTypeActivity> typeScreen = Robolectric.buildActivity(TestTypeActivity.class, shadowOf(learn).getNextStartedActivity()).setup();
        FirstRun.tap(typeScreen.get().findViewById(R.id.cb_type_sentence));
        FirstRun.tap(typeScreen.get().findViewById(R.id.cb_type_select_term));
        typeScreen.get().onBackPressed();
        typeScreen.pause().stop().destroy();
        idle();
        java.util.List<?> built = learn.exerciseAdapter == null ? null : learn.exerciseAdapter.fragments;
        FirstRun.tap(learn.findViewById(R.id.action_start));
        StandIns.waitFor(() -> learn.exerciseAdapter != null && learn.exerciseAdapter.fragments != built && learn.exerciseAdapter.getCount() > 0);
        idle();
        return learn.exerciseAdapter;
    }

    @Test
    public void aPracticeAnsweredAllRightEndsWithTheFinishPage() throws Exception {
        LearnActivity learn = openLearn(R.id.mode_three_rb);
        // every exercise answered right: no round of wrong words, straight to the finish page
        unnamed.ExerciseController pages = practice(learn);
        int answered = 0;
        while (learn.finishLayout.getVisibility() != View.VISIBLE) {
            StandIns.waitFor(() -> {
                WordExerciseFragment page = pages.currentFragment;
                return learn.finishLayout.getVisibility() == View.VISIBLE || page != null && page.getView() != null && !page.answered
                        && learn.currentPosition < pages.fragments.size() && pages.fragments.get(learn.currentPosition) == page;
            });
            if (learn.finishLayout.getVisibility() == View.VISIBLE) {
                break;
            }
            WordExerciseFragment page = pages.currentFragment;
            answer(page, page.exerciseBean.getAnswer());
            assertTrue(page.lastCorrect);
            answered++;
        }
        assertEquals(2, answered);
    }

    @Test
    public void theWordsDetailAfterAWrongAnswerStaysWhenThePhoneTurns() throws Exception {
        ActivityController<LearnActivity> session = startLearn(R.id.mode_three_rb);
        unnamed.ExerciseController pages = practice(session.get());
        StandIns.waitFor(() -> pages.currentFragment != null && pages.currentFragment.getView() != null);
        WordExerciseFragment page = pages.currentFragment;
        FirstRun.tap(FirstRun.row(page.optionsList, (page.exerciseBean.getAnswer() + 1) % page.options.size()));
        idle();
        StandIns.waitFor(() -> page.resultDialog != null && page.resultDialog.isAdded());
        String word = page.resultDialog.wordBean.getWord();
        session.recreate();
        idle();
        unnamed.DialogWordDetail shown = (unnamed.DialogWordDetail) session.get().getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(word, shown.wordBean.getWord());
        assertTrue(shown.getDialog().isShowing());
    }

    @Test
    public void aWordWhoseDetailsDidNotLoadShowsItsDetailCardFromTheBook() throws Exception {
        LearnActivity learn = openLearn(R.id.mode_three_rb);
        // the request for bread's details failed
        learn.wordMap.remove("bread");
        // apple's three cards and bread's first two: bread's detail card
        next(learn, 5);
        String card = FirstRun.texts(learn.recyclerCard);
        System.out.println("LEARN detail " + card);
        assertTrue(card, card.contains("bread"));
    }

    @Test
    public void aDayWithAnIgnoredWordHoldsTheIdsOfTheWordsShown() throws Exception {
        ActivityController<LearnActivity> day = startLearn(R.id.mode_three_rb);
        LearnActivity first = day.get();
        FirstRun.tap(first.findViewById(R.id.learn_skip));
        idle();
        // the user leaves the screen, which saves the book
        day.pause().stop().destroy();
        DataBaseSingleton db = DataBaseSingleton.getInstance(first);
        StandIns.waitFor(() -> {
            try {
                EnglishWordBook book = FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic"));
                return "apple/".equals(book.getIgnoreList()) && "1001/".equals(book.getWordHoldCount());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // the day again: apple's cards are gone, and the saved page opens on the next word, bread
        LearnActivity learn = Robolectric.buildActivity(LearnActivity.class, first.getIntent()).setup().get();
        StandIns.waitFor(() -> learn.loadingPage.getVisibility() == View.GONE);
        assertEquals("bread", learn.wordSegments.get(learn.currentPosition));
        next(learn, 3);
        assertEquals("1001/1002/", learn.englishWordBook.getWordHoldCount());
    }

    @Test
    public void aCardStarsItsWordForPrimeUsersAndRecordsTheUsersVoice() throws Exception {
        LearnActivity learn = openLearn(R.id.mode_three_rb);
        // the gate: without Prime the star opens the Prime screen
        MainActivity.isRunning = false;
        FirstRun.tap(learn.findViewById(R.id.learn_masked));
        assertEquals(PrimeProActivity.class.getName(), shadowOf(learn).getNextStartedActivity().getComponent().getClassName());
        MainActivity.isRunning = true; // a Prime user, set by the test alone
        FirstRun.tap(learn.findViewById(R.id.learn_masked));
        assertEquals("Added to My Library", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        DataBaseSingleton db = DataBaseSingleton.getInstance(learn);
        StandIns.waitFor(() -> {
            try {
                return FirstRun.offMain(() -> db.localWordBookDao().getDataByName("apple")) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("life_basic", FirstRun.offMain(() -> db.localWordBookDao().getDataByName("apple")).getBook_id());
        // record one's own voice: the dialog shows the word, its record row starts the recorder and stops it
        FirstRun.tap(learn.findViewById(R.id.record_bg));
        unnamed.RecordDialog dialog = (unnamed.RecordDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String shown = FirstRun.texts(dialog.getWindow().getDecorView());
        System.out.println("LEARN record " + shown);
        assertTrue(shown, shown.contains("apple"));
        // the main looper is not idled while recording: the wave view's animation repeats without end
        FirstRun.tap(dialog.findViewById(R.id.record));
        assertTrue(dialog.recording);
        org.robolectric.shadows.ShadowMediaRecorder recorder = shadowOf(dialog.recorder.mediaRecorder);
        assertEquals(new File(learn.getFilesDir(), "res/recording.mp3").getPath(), recorder.getOutputPath());
        assertEquals(android.media.MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        dialog.findViewById(R.id.record).performClick(); // the same control, once more: FirstRun.tap would idle the looper while recording
        assertTrue(!dialog.recording && dialog.recorder == null);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.play_record).getVisibility());
    }

    @Test
    public void eachWordOfACardsSentenceIsTappedWhereItStands() throws Exception {
        LearnActivity learn = openLearn(R.id.mode_three_rb);
        // apple's and bread's three cards, then kitchen's first two: kitchen's detail card
        next(learn, 8);
        TextView sentence = null;
        for (int i = 0; i < learn.recyclerCard.getChildCount(); i++) {
            TextView shown = learn.recyclerCard.getChildAt(i).findViewById(R.id.sentence_one);
            if (shown != null && shown.isShown() && shown.getText().toString().contains("kitchen")) {
                sentence = shown;
            }
        }
        String text = sentence.getText().toString();
        System.out.println("LEARN sentence " + text);
        // a tap on "the" (before "kitchen") and one on "in" (after "cooking") give those words
        for (String word : new String[]{"the", "in"}) {
            int at = text.indexOf(" " + word + " ") + 1;
            unnamed.BubbleClickSpan[] spans = ((android.text.Spanned) sentence.getText()).getSpans(at, at + 1, unnamed.BubbleClickSpan.class);
            assertEquals(word, 1, spans.length);
            assertEquals(word, spans[0].text);
        }
    }
}
