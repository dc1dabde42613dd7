package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;

/**
 * In plan mode two, once the learn stage of the list is done, the plan screen's review card opens the review:
 * the list's word cards, the practice of those words with a wrong answer and right ones, the finish page, the reward.
 */
@RunWith(RobolectricTestRunner.class)
public class ExercisesActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
    }

    /** Opens the home's first plan, marks the learn stage of list1 done and taps the review {@code card}. */
    static ExercisesActivity openReview(android.app.Activity main, int card) throws Exception {
        DataBaseSingleton db = DataBaseSingleton.getInstance(main);
        FirstRun.tap(FirstRun.row(main.findViewById(R.id.study_plan), 0));
        StandIns.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        org.robolectric.android.controller.ActivityController<ClockActivity> plan = Robolectric.buildActivity(ClockActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ClockActivity clock = plan.get();
        StandIns.waitFor(() -> clock.dailyPlans != null && !clock.dailyPlans.isEmpty() && FirstRun.texts(clock.learnNumView).contains("list1"));
        // the learn stage of list1 is done, as the learning session stores it, and the plan screen shows again
        EnglishWordBook learnt = FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic"));
        learnt.setProgress(1);
        FirstRun.offMain(() -> {
            db.englishWordBookDao().upData(learnt);
            return null;
        });
        plan.pause().resume();
        StandIns.waitFor(() -> clock.reviewDoneCount == 1);
        FirstRun.tap(clock.findViewById(card));
        Intent intent = shadowOf(clock).getNextStartedActivity();
        ExercisesActivity review = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
        StandIns.waitFor(() -> review.loadingPage.getVisibility() == View.GONE);
        String screen = FirstRun.texts(review.getWindow().getDecorView());
        System.out.println("EX mode " + intent.getIntExtra("mode", 0) + ": " + screen);
        assertTrue(screen, screen.contains("apple"));
        return review;
    }

    @Test
    public void theReviewRunsFromItsCardThroughTheCardsAndThePracticeToTheReward() throws Exception {
        android.app.Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        // the kinds the test type screen saves: choose the word and choose the translation
        unnamed.Preferences.putString(main, "practice_test_type", "11000000");
        DataBaseSingleton db = DataBaseSingleton.getInstance(main);
        ExercisesActivity review = openReview(main, R.id.action_third_review);
        // the cards, to the practice
        for (int i = 0; i < 10 && review.intoPracticeLayout.getVisibility() != View.VISIBLE; i++) {
            FirstRun.tap(review.findViewById(R.id.next));
            LearnActivityTest.idle();
        }
        System.out.println("EX practice " + FirstRun.texts(review.intoPracticeLayout));
        FirstRun.tap(review.findViewById(R.id.action_start));
        StandIns.waitFor(() -> review.exerciseController != null && review.exerciseController.getCount() > 0);
        // a harmless mistake on the first exercise, then right answers
        java.util.List<String> seen = LearnActivityTest.practise(review, review.exerciseController, () -> review.currentIndex,
                review.finishLayout, page -> page.exerciseBean.getWordBean().getWord());
        System.out.println("EX seen " + seen);
        System.out.println("EX finish " + FirstRun.texts(review.getWindow().getDecorView()));
        String wrong = seen.get(0).substring(seen.get(0).indexOf(' ') + 1);
        StandIns.waitFor(() -> {
            try {
                String list = FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic")).getWrongList();
                return list != null && list.contains(wrong + "/");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        FirstRun.tap(review.findViewById(R.id.done));
        Intent rewardIntent = shadowOf(review).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), rewardIntent.getComponent().getClassName());
        EnglishWordBook book = FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic"));
        System.out.println("EX stored: wrong " + book.getWrongList() + ", progress " + book.getProgress() + ", "
                + FirstRun.offMain(() -> db.wordProgressDao().getAllData()).size() + " word counts");
        // the wrongly answered word is tried again where its kind offers a retry, and comes back at a random place
        assertEquals(11, seen.stream().distinct().count());
        assertTrue(seen.stream().filter(s -> s.endsWith(" apple")).count() >= 2);
        assertEquals("1/10 apple", seen.get(0));
        assertEquals("apple/", book.getWrongList());
        assertEquals(2, book.getProgress());
        assertEquals(10, FirstRun.offMain(() -> db.wordProgressDao().getAllData()).size());
    }

    @Test
    public void theFirstReviewOfModeOneEndsOnTheFinishPageOverThePracticePanel() throws Exception {
        ExercisesActivity review = openReview(FirstRun.toHome("English", R.id.mode_one_rb, 0), R.id.action_second_review);
        for (int i = 0; i < 10 && review.finishLayout.getVisibility() != View.VISIBLE; i++) {
            FirstRun.tap(review.findViewById(R.id.next));
            LearnActivityTest.idle();
        }
        View screen = review.getWindow().getDecorView();
        LearnActivityTest.idle();
        System.out.println("EX finish page " + FirstRun.texts(review.finishLayout));
        // a tap where the panel's "Test" lies lands on the finish page and starts no practice
        View test = review.findViewById(R.id.action_start);
        int[] at = new int[2];
        test.getLocationInWindow(at);
        OnlyExercisesActivityTest.tap(screen, at[0] + 5, at[1] + 5);
        LearnActivityTest.idle();
        Thread.sleep(500);
        LearnActivityTest.idle();
        assertEquals(View.VISIBLE, review.finishLayout.getVisibility());
        assertEquals(View.GONE, review.exercisesPager.getVisibility());
    }
}
