/*
 * Drives the reward screen through start2, the helper the learning screen's done button calls, and
 * then builds the activity from the intent queued on the home activity. The test waits until the
 * user's info has loaded and the coin text shows 20. It then checks the message, the experience
 * text, the coin row's visibility and the round-finished flag stored in preferences.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import unnamed.Preferences;

/** The round's reward screen, opened with the extras the learning screen's done button gives. */
@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        // Every media source is reported as 800 ms long with no prepare delay, so any sound the
        // screen plays can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
    }

    @Test
    public void aLearnRoundShowsExpAndCoinsAndMarksTheRound() {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 0);
        // start2 only queues an intent on main; the next line takes it with
        // getNextStartedActivity, which also removes it from the queue.
        RewardActivity.start2(main, 0, "Well done!", false, true, 2);
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Both conditions are needed: the checks below read the experience and coin texts, which
        // must no longer hold the layout's first values.
        StandIns.waitFor(() -> reward.userInfo != null && reward.coinValue.getText().toString().contains("20"));
        String screen = FirstRun.texts(reward.getWindow().getDecorView());
        System.out.println("REW " + screen);
        assertTrue(screen, screen.contains("Well done!"));
        assertTrue(screen, reward.expValue.getText().toString().contains("10"));
        assertEquals(View.VISIBLE, reward.coinLayout.getVisibility());
        // The flag is read with false as its default, so the check passes only if the screen wrote
        // true.
        assertTrue(Preferences.getBoolean(reward, "FINISH_ONE_ROUND", false));
    }
}
