/*
 * Robolectric tests of the screen listing a day's new words. One test reaches it through the plan
 * screen's todaynew button, checks the first day's ten words, and sees that both a row tap and the
 * start button open WordSingleActivity. The other calls startWithWords directly with lists of
 * unequal length and expects no items.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowLooper;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;

/** Today's new words of a plan, opened from its plan screen; each opens the word pages. */
@RunWith(RobolectricTestRunner.class)
public class DailyPlanWordsActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void todaysNewWordsListTheFirstDayAndOpenTheWordPages() {
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        ClockActivity clock = ClockActivityTest.openPlan(main);
        FirstRun.tap(clock.findViewById(R.id.todaynew));
        Intent intent = shadowOf(clock).getNextStartedActivity();
        DailyPlanWordsActivity words = Robolectric.buildActivity(DailyPlanWordsActivity.class, intent).setup().get();
        // Ten items match the first day plan, since the book's 15 words at 10 a day give 10 on day
        // one.
        assertEquals(10, words.wordItems.size());
        // The first fragment holds the word list, and its rows are read after the looper is idled.
        DailyPlanWordsActivity.DailyPlanFragment page = (DailyPlanWordsActivity.DailyPlanFragment)
                words.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.wordRecyclerView;
        ShadowLooper.idleMainLooper();
        String shown = FirstRun.texts(words.getWindow().getDecorView());
        System.out.println("new words: " + shown);
        assertTrue(shown, shown.contains("apple | n. a round fruit"));
        // Row 1 is the second word, and tapping it opens a single-word page.
        FirstRun.tap(FirstRun.row(list, 1));
        Intent single = shadowOf(words).getNextStartedActivity();
        assertEquals(WordSingleActivity.class.getName(), single.getComponent().getClassName());
        FirstRun.tap(words.findViewById(R.id.action_start));
        single = shadowOf(words).getNextStartedActivity();
        assertEquals(WordSingleActivity.class.getName(), single.getComponent().getClassName());
        System.out.println("word pages extras: " + single.getExtras());
    }

    @Test
    public void listsOfDifferentLengthsGiveAnEmptyList() {
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        // "apple/bread" holds two entries and "only one" holds a single one. With lengths that
        // differ no items are built, yet the last argument still becomes the title.
        DailyPlanWordsActivity.startWithWords(main, "1/2", "apple/bread", "only one", "Learn", "life_basic", "list 1");
        DailyPlanWordsActivity words = Robolectric.buildActivity(DailyPlanWordsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(0, words.wordItems.size());
        assertEquals("list 1", words.titleView.getText().toString());
    }
}
