/*
 * Tests that OneRoundActivity, started through startUp from the plan screen of ClockActivity for
 * the life_basic book, lists more than one word. The screen is built from the intent startUp
 * queued on the clock activity. The test waits for the list's adapter, then idles the main looper
 * before reading the screen's texts and the item count.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;

/** Another version's screen (no route in this one): one round of a day's words, started as its startUp does. */
@RunWith(RobolectricTestRunner.class)
public class OneRoundActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void listsTheFirstDaysWords() {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 2);
        ClockActivity clock = ClockActivityTest.openPlan(main);
        OneRoundActivity.startUp(clock, 1, "learn", new String[0], "life_basic", 1);
        OneRoundActivity page = Robolectric.buildActivity(OneRoundActivity.class, shadowOf(clock).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.word_list);
        StandIns.waitFor(() -> list.getAdapter() != null);
        // An adapter being present does not mean its rows are bound; idling runs the pending
        // main-thread work first.
        ShadowLooper.idleMainLooper();
        String screen = FirstRun.texts(page.getWindow().getDecorView());
        System.out.println("one round: " + screen);
        assertTrue(list.getAdapter().getItemCount() > 1);
    }
}
