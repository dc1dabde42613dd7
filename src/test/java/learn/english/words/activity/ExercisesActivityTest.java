package learn.english.words.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import learn.english.words.database.DailyPlan;

/** Job 10: the first review of the plan's list, opened with the extras the plan screen's review card gives. */
@RunWith(RobolectricTestRunner.class)
public class ExercisesActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
    }

    @Test
    public void theFirstReviewShowsTheListsWords() {
        android.app.Activity main = FirstRun.toHome("English", R.id.mode_one_rb, 0);
        ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.study_plan)).getChildAt(0).performClick();
        StandIns.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIns.waitFor(() -> clock.dailyPlans != null && !clock.dailyPlans.isEmpty() && FirstRun.texts(clock.learnNumView).contains("list1"));
        // as the second-review card does once the learn stage is done
        ExercisesActivity.start(clock, "list1", ((DailyPlan) clock.dailyPlans.get(0)).getWords(), 1, "life_basic");
        ExercisesActivity review = Robolectric.buildActivity(ExercisesActivity.class, shadowOf(clock).getNextStartedActivity()).setup().get();
        StandIns.waitFor(() -> review.loadingPage.getVisibility() == View.GONE);
        String screen = FirstRun.texts(review.getWindow().getDecorView());
        System.out.println("EX " + screen);
        assertTrue(screen, screen.contains("apple"));
    }
}
