package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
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

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;

@RunWith(RobolectricTestRunner.class)
public class LearnActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        // the device's player: every source plays for 0.8 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
    }

    @Test
    public void probe() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 0);
        RecyclerView plans = main.findViewById(R.id.study_plan);
        plans.getChildAt(0).performClick();
        StandIns.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        System.out.println("STARTED " + intent + " " + intent.getExtras());
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, intent).setup().get();
        try { StandIns.waitFor(() -> false); } catch (AssertionError e) { }
        System.out.println("CLOCK " + FirstRun.texts(clock.getWindow().getDecorView()));
        clock.findViewById(R.id.action_start_learn).performClick();
        Intent learnIntent = shadowOf(clock).getNextStartedActivity();
        System.out.println("STARTED " + learnIntent + " " + learnIntent.getExtras());
        LearnActivity learn = Robolectric.buildActivity(LearnActivity.class, learnIntent).setup().get();
        StandIns.waitFor(() -> learn.loadingPage.getVisibility() == android.view.View.GONE);
        System.out.println("LEARN " + FirstRun.texts(learn.getWindow().getDecorView()));
        System.out.println("LEARN segments " + learn.wordSegments.size() + " " + learn.wordSegments);
        for (int i = 0; i < learn.wordSegments.size() + 2; i++) {
            learn.findViewById(R.id.next).performClick();
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            if (i % 3 == 0) System.out.println("LEARN page " + i + " " + FirstRun.texts(learn.recyclerCard));
        }
        System.out.println("LEARN end " + FirstRun.texts(learn.getWindow().getDecorView()));
        learn.findViewById(R.id.action_start).performClick();
        try { StandIns.waitFor(() -> false); } catch (AssertionError e) { }
        System.out.println("LEARN ex " + FirstRun.texts(learn.getWindow().getDecorView()));
    }
}
