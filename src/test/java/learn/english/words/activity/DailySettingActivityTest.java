/*
 * Robolectric tests of the learning-mode screen, opened from the learnMode row on the third tab.
 * Choosing mode one stores LEARN_MODE 0 at once. Leaving by the title bar's back arrow then writes
 * the mode into the book's account JSON, after which the plan screen shows mode one's four stages.
 * Leaving by the back key without a change keeps the account at learnmode 2, the value left by
 * reaching home with mode three.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DataBaseSingleton;
import unnamed.Preferences;

/** The learning mode of the settings tab, written into every plan on back (the key or the toolbar arrow). */
@RunWith(RobolectricTestRunner.class)
public class DailySettingActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    private static DailySettingActivity open(Activity main) {
        ((TabLayout) main.findViewById(R.id.kid_displace_tab)).getTabAt(2).select();
        StandIns.waitFor(() -> main.findViewById(R.id.learnMode) != null);
        FirstRun.tap(main.findViewById(R.id.learnMode));
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(DailySettingActivity.class, intent).setup().get();
    }

    @Test
    public void choosingModeOneRewritesEveryPlanOnTheBackArrow() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 0);
        DailySettingActivity setting = open(main);
        System.out.println("modes: " + FirstRun.texts(setting.getWindow().getDecorView()));
        // Home was reached with mode three, so its radio starts checked.
        assertEquals(true, setting.modeThreeRadio.isChecked());
        FirstRun.tap(setting.modeOneRadio);
        assertEquals(false, setting.modeThreeRadio.isChecked());
        // The radio tap stores LEARN_MODE 0 right away, before back is pressed. The default 1
        // makes a missing key fail.
        assertEquals(0, Preferences.getInt(setting, "LEARN_MODE", 1));
        TitleBarActivity bar = setting.findViewById(R.id.toolbar);
        // one back arrow and one title, the title bar's
        assertEquals(bar.backButton, setting.findViewById(R.id.back));
        assertEquals("Choose a study mode", bar.titleText.getText().toString());
        FirstRun.tap(bar.backButton);
        assertEquals(true, setting.isFinishing());
        DataBaseSingleton db = DataBaseSingleton.getInstance(setting);
        // The account changes after the screen has finished, so the test polls the book until it
        // reads learnmode 0. Checked exceptions from offMain are rethrown inside the lambda as
        // AssertionError.
        StandIns.waitFor(() -> {
            try {
                return "{\"learnmode\":0}".equals(FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic")).getAccount());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // the plan screen shows the four stages of mode one
        ((TabLayout) main.findViewById(R.id.kid_displace_tab)).getTabAt(0).select();
        ClockActivity clock = ClockActivityTest.openPlan(main);
        System.out.println("plan in mode one: " + FirstRun.texts(clock.getWindow().getDecorView()));
        assertEquals(View.VISIBLE, clock.centerLayout.getVisibility());
        assertEquals(View.VISIBLE, clock.actionThirdReviewLayout.getVisibility());
    }

    @Test
    public void backWithoutAChangeLeavesThePlans() throws Exception {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 0);
        DailySettingActivity setting = open(main);
        // Back is pressed without any radio having been touched.
        setting.onBackPressed();
        // The pause gives any write after finishing time to happen before the account is read. It
        // must still read learnmode 2, the value for mode three.
        Thread.sleep(300);
        assertEquals("{\"learnmode\":2}", FirstRun.offMain(() -> DataBaseSingleton.getInstance(setting).englishWordBookDao()
                .getDataByName("life_basic")).getAccount());
    }
}
