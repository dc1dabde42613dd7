/*
 * Robolectric test of the rating prompt on the home screen. It finishes a round to get the prompt
 * and follows both of its buttons. It then checks that the prompt waits 48 hours between asks and
 * stops once IS_RANK is set. The prompt's state lives in the Preferences keys FINISH_ONE_ROUND,
 * ASK_RANK and IS_RANK.
 */
package com.jalrodex.about.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.activity.MainActivity;
import unnamed.Preferences;

/** After a finished round the home screen asks for a rating, at most every 48 hours, until rated. */
@RunWith(RobolectricTestRunner.class)
public class RateStarActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    /**
     * Each call builds a new home screen, so the prompt decision is made again from the current
     * preferences. Every activity it started is drained in order; the first one aimed at
     * RateStarActivity is returned, else null.
     */
    static Intent homeAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(RateStarActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void aFinishedRoundAsksForFiveStars() {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        // A new user with no finished round gets no prompt.
        assertNull(homeAgain());
        Preferences.putBoolean(main, "FINISH_ONE_ROUND", true);
        Intent ask = homeAgain();
        // Asking stamps ASK_RANK and clears FINISH_ONE_ROUND; the default true in the read would
        // fail the check if the key were gone.
        assertTrue(Preferences.getLong(main, "ASK_RANK") > 0);
        assertFalse(Preferences.getBoolean(main, "FINISH_ONE_ROUND", true));
        RateStarActivity rate = Robolectric.buildActivity(RateStarActivity.class, ask).setup().get();
        System.out.println("rate: " + FirstRun.texts(rate.getWindow().getDecorView()));
        FirstRun.tap(rate.findViewById(R.id.tvStar));
        assertTrue(rate.isFinishing());
        // The store intent is read from the application's shadow because the rating screen starts
        // it there, not from its own activity.
        Intent store = shadowOf(RuntimeHolder.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=learn.words.learn.english", store.getDataString());
        // another round within 48 hours: no prompt
        Preferences.putBoolean(main, "FINISH_ONE_ROUND", true);
        assertNull(homeAgain());
        // 49 hours later it asks again, and "feedback" opens the feedback page
        Preferences.putLong(main, "ASK_RANK", System.currentTimeMillis() - 49 * 3600_000L);
        RateStarActivity again = Robolectric.buildActivity(RateStarActivity.class, homeAgain()).setup().get();
        FirstRun.tap(again.findViewById(R.id.tvFeedBack));
        Intent feedback = shadowOf(RuntimeHolder.app()).getNextStartedActivity();
        assertEquals("com.jalrodex.about.feedback.FeedBackClientActivity", feedback.getComponent().getClassName());
        // once rated, never again
        Preferences.putBoolean(main, "IS_RANK", true);
        Preferences.putBoolean(main, "FINISH_ONE_ROUND", true);
        // ASK_RANK is reset to 0 so time alone would allow a prompt; only IS_RANK can explain its
        // absence.
        Preferences.putLong(main, "ASK_RANK", 0);
        assertNull(homeAgain());
    }

    static final class RuntimeHolder {
        static android.app.Application app() {
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }
}
