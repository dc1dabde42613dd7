/*
 * Opens FontSizeActivity from the settings row and checks the FONT_SIZE value each choice saves
 * and the fontScale of activities built afterwards. Large saves 1 and restarts through
 * GuideActivity, which forwards to MainActivity at 1.15. Small saves 2 and gives later activities
 * 0.85. System saves 0 and only closes the page.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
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
import unnamed.Preferences;
import unnamed.SettingFragmentTest;

/** The font size is kept and applied to every screen after the restart through the guide. */
@RunWith(RobolectricTestRunner.class)
public class FontSizeActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    static FontSizeActivity fromSettings(MainActivity main) {
        FirstRun.tap(SettingFragmentTest.row(main, R.id.font_size));
        return Robolectric.buildActivity(FontSizeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void largeTextRestartsTheAppLarger() {
        MainActivity main = SettingFragmentTest.settings();
        // The system scale is read only for the printed comparison.
        float system = main.getResources().getConfiguration().fontScale;
        FontSizeActivity page = fromSettings(main);
        assertTrue(page.systemRadio.isChecked());
        FirstRun.tap(page.findViewById(R.id.large));
        assertEquals(1, Preferences.getInt(page, "FONT_SIZE", 0));
        assertTrue(page.isFinishing());
        // The restart goes through GuideActivity; since settings() has already passed the guide,
        // the guide forwards straight to the home screen.
        Intent restart = shadowOf(page).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), restart.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, restart).setup().get();
        Intent home = shadowOf(guide).getNextStartedActivity();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        System.out.println("font scale " + system + " -> " + again.getResources().getConfiguration().fontScale);
        // Floats are compared with a 0.001 tolerance.
        assertEquals(1.15f, again.getResources().getConfiguration().fontScale, 0.001f);
        // Built without an intent, the page takes its checked radio only from the saved FONT_SIZE.
        FontSizeActivity reopened = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        assertTrue(reopened.largeRadio.isChecked());
        FirstRun.tap(reopened.findViewById(R.id.small));
        assertEquals(2, Preferences.getInt(page, "FONT_SIZE", 0));
        // A new StoreActivity also shows the small scale, so the setting reaches screens other
        // than the home.
        assertEquals(0.85f, Robolectric.buildActivity(StoreActivity.class).setup().get().getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void systemSizeOnlyClosesThePage() {
        MainActivity main = SettingFragmentTest.settings();
        FontSizeActivity page = fromSettings(main);
        FirstRun.tap(page.findViewById(R.id.system));
        // Read with a default of -1, so the test fails unless a 0 was actually written.
        assertEquals(0, Preferences.getInt(page, "FONT_SIZE", -1));
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
