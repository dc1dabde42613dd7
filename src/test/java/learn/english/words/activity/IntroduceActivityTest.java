/*
 * Checks that the forgetting-curve page opens from two places: the home's introduce control and
 * the instruction control on the word-list tab. Only the first page is built and waited on until
 * its image has a drawable. The second is checked only by the class of the intent it starts.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;

/** The forgetting-curve page from the home and from the plan table. */
@RunWith(RobolectricTestRunner.class)
public class IntroduceActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void theHomeAndThePlanTableShowTheCurve() {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 2);
        FirstRun.tap(main.findViewById(R.id.introduce));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroduceActivity.class.getName(), intent.getComponent().getClassName());
        IntroduceActivity introduce = Robolectric.buildActivity(IntroduceActivity.class, intent).setup().get();
        // The image's drawable may be set after setup, hence the wait instead of a direct check.
        StandIns.waitFor(() -> introduce.introImage.getDrawable() != null);
        System.out.println("curve: " + introduce.introImage.getDrawable());

        MainActivity home = (MainActivity) main;
        FirstRun.tap(home.tabLayout.getTabAt(1).view);
        // The fragment's view and its instruction control exist only after tab 1 has been
        // selected, so the test waits for both.
        StandIns.waitFor(() -> home.wordListFragment.getView() != null && home.wordListFragment.getView().findViewById(R.id.instruction) != null);
        FirstRun.tap(home.wordListFragment.getView().findViewById(R.id.instruction));
        // getNextStartedActivity removes the intent it returns, so the earlier call already took
        // the home's intent and this one is the table's.
        Intent fromTable = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroduceActivity.class.getName(), fromTable.getComponent().getClassName());
    }
}
