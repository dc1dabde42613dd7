/*
 * Exercises the Settings tab's partner switch. With the overlay grant, the partner view is
 * attached, says today's words in turn, and a tap on its image brings MainActivity back on the
 * word list. Without the grant, the switch opens the system overlay screen, and turning it off
 * hides the partner. Setup builds on BarrageViewTest.homeWithTodaysWords, so BarrageView.messages
 * holds the words the partner cycles through. PartnerView's static instance and working flag are
 * reset before each test.
 */
package learn.english.words.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.activity.MainActivity;
import unnamed.Preferences;

/** The Settings tab's partner switch shows the learning partner over other apps. */
@RunWith(RobolectricTestRunner.class)
public class PartnerViewTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        PartnerView.instance = null;
        PartnerView.working = false;
        BarrageView.messages.clear();
        ShadowSettings.setCanDrawOverlays(false);
    }

    static MainActivity settingsTab() throws Exception {
        MainActivity main = BarrageViewTest.homeWithTodaysWords();
        // The partner walks for ever: frames come only as the clock is moved on, so idling ends.
        ShadowChoreographer.setPaused(true);
        main.settingTab.select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame lays the tab out
        return main;
    }

    static void tap(View view) {
        // Sends a down event and an up event 50 ms apart at (5, 5) straight to the view's own
        // dispatchTouchEvent.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void theSwitchShowsThePartnerSayingTodaysWordsAndATapOpensTheWordList() throws Exception {
        MainActivity main = settingsTab();
        ShadowSettings.setCanDrawOverlays(true);
        FirstRun.tap(main.settingFragment.partnerSwitch);
        // Turning the switch on while the grant is held stores PARTNER_SWITCH as true.
        assertTrue(Preferences.getBoolean(main, "PARTNER_SWITCH", false));
        PartnerView partner = PartnerView.instance;
        // Waits for partnerName to take its expected value before the view is checked.
        StandIns.waitFor(() -> "Pete".equals(partner.partnerName));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(partner.isAttachedToWindow());
        assertTrue(PartnerView.working);
        String said = partner.contentText.getText().toString();
        System.out.println("partner says: " + said + " | preview says: " + main.settingFragment.partnerPreview.contentText.getText());
        // The overlay starts on the first word and, ten seconds of clock later, shows the second.
        // The preview inside the tab only has to show some word from the list.
        assertEquals(BarrageView.messages.get(0), said);
        assertTrue(BarrageView.messages.contains(main.settingFragment.partnerPreview.contentText.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(BarrageView.messages.get(1), partner.contentText.getText().toString());

        tap(partner.partnerImage);
        // The tap starts MainActivity with isFromPartner set to true. Delivering that intent
        // through onNewIntent switches the running activity to the word list, which is the tab at
        // position 1.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("isFromPartner", false));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, open);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.wordListFragment, main.currentFragment);
        assertEquals(1, main.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void withoutTheGrantTheSwitchOpensTheSystemScreenAndOffHidesThePartner() throws Exception {
        MainActivity main = settingsTab();
        FirstRun.tap(main.settingFragment.partnerSwitch);
        // Without the grant, the switch only launches the system overlay screen and creates no
        // partner.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertNull(PartnerView.instance);

        ShadowSettings.setCanDrawOverlays(true);
        // After the grant, coming back shows the partner without another switch tap. The next tap
        // turns it off: false is stored and the view is hidden while the instance stays.
        BarrageViewTest.leaveAndComeBack(main);
        assertTrue(PartnerView.working);
        FirstRun.tap(main.settingFragment.partnerSwitch);
        assertFalse(Preferences.getBoolean(main, "PARTNER_SWITCH", true));
        assertFalse(PartnerView.working);
        assertEquals(View.GONE, PartnerView.instance.getVisibility());
    }
}
