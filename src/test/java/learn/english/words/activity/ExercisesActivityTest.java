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
 * Job 10: the plan screen's first-review card, once the learn stage of the list is done, opens the review: the list's
 * word cards, then the panel that starts the practice.
 */
@RunWith(RobolectricTestRunner.class)
public class ExercisesActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
    }

    @Test
    public void theFirstReviewRunsFromItsCardThroughTheCardsToThePractice() throws Exception {
        android.app.Activity main = FirstRun.toHome("English", R.id.mode_one_rb, 0);
        DataBaseSingleton db = DataBaseSingleton.getInstance(main);
        ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.study_plan)).getChildAt(0).performClick();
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
        clock.findViewById(R.id.action_second_review).performClick();
        Intent intent = shadowOf(clock).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("mode", 0));
        ExercisesActivity review = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
        StandIns.waitFor(() -> review.loadingPage.getVisibility() == View.GONE);
        String screen = FirstRun.texts(review.getWindow().getDecorView());
        System.out.println("EX " + screen);
        assertTrue(screen, screen.contains("apple"));
        // the cards, to the practice
        for (int i = 0; i < 10 && review.intoPracticeLayout.getVisibility() != View.VISIBLE; i++) {
            review.findViewById(R.id.next).performClick();
            LearnActivityTest.idle();
        }
        String practice = FirstRun.texts(review.intoPracticeLayout);
        System.out.println("EX practice " + practice + " | words " + review.wordList.size());
        assertEquals(View.VISIBLE, review.intoPracticeLayout.getVisibility());
        assertEquals(10, review.wordList.size());
        // not yet: the practice built after action_start (ExercisesTask 0) does not show its pages here, so the run
        // to the reward (WordProgress, the book's wrongList, RewardActivity) is not reached by this test
    }
}
