/*
 * Robolectric tests of the barrage settings screen. One test opens it from the Settings tab and
 * changes the word interval, lane count and speed through their dialogs. The other turns the
 * on/off switch with and without the overlay permission. BarrageView keeps static fields
 * (instance, working, messages) that live beyond a single test, so setup clears them and removes
 * the overlay grant. Picking a speed also rewrites both interval values, and the first test checks
 * that.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.view.BarrageView;
import learn.english.words.view.PickerScrollView;
import learn.english.words.view.SelectDialog;
import unnamed.Preferences;

/** The barrage settings screen, opened from the Settings tab's barrage row. */
@RunWith(RobolectricTestRunner.class)
public class BarrageActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        // BarrageView's static fields outlive each test in the same JVM. Clearing them keeps a
        // view started by one test from still counting as working in the next.
        BarrageView.instance = null;
        BarrageView.working = false;
        BarrageView.messages.clear();
        // Every test starts without the draw-over-other-apps grant. The switch test grants it
        // partway through.
        ShadowSettings.setCanDrawOverlays(false);
    }

    /**
     * Returns the controller instead of the activity, so a caller can drive lifecycle steps such
     * as pause and resume.
     */
    static ActivityController<BarrageActivity> fromSettings() {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        main.settingTab.select();
        // Idling the main looper lets the settings fragment's view be created before its barrage
        // row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        FirstRun.tap(main.settingFragment.getView().findViewById(R.id.barrage));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BarrageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BarrageActivity.class, intent).setup();
    }

    /**
     * Joins the texts of every view on the screen. In this class it is used only for printing.
     */
    static String screen(BarrageActivity barrage) {
        return FirstRun.texts(barrage.getWindow().getDecorView());
    }

    @Test
    public void theSettingsRowOpensTheScreenWhereIntervalsAndSpeedAreSet() {
        BarrageActivity barrage = fromSettings().get();
        System.out.println("screen: " + screen(barrage));
        // These are the values before any change: word interval 13, set interval 65, lane count 10
        // and speed middle.
        assertEquals("13", barrage.wordIntervalText.getText().toString());
        assertEquals("65", barrage.intervalText.getText().toString());
        assertEquals("10", barrage.sizeText.getText().toString());
        assertEquals(barrage.getString(R.string.middle), barrage.speedText.getText().toString());

        // the word interval's picker, dragged two rows on from the stored 13, and confirmed
        FirstRun.tap(barrage.findViewById(R.id.word_interval));
        SelectDialog dialog = barrage.settingDialog;
        shadowOf(Looper.getMainLooper()).idle();
        PickerScrollView picker = dialog.findViewById(R.id.selecter);
        // Dragging two rows from the stored 13 lands on 15, which the asserts below check in both
        // the preference and the label.
        FirstRun.dragPicker(picker, 2);
        System.out.println("dialog: " + FirstRun.texts(dialog.getWindow().getDecorView()) + picker.values.get(picker.selectedIndex));
        FirstRun.tap(dialog.findViewById(R.id.confirm));
        assertEquals(15, Preferences.getInt(barrage, "BARRAGE_WORD_INTERVAL", 13));
        System.out.println("screen: " + screen(barrage));
        assertEquals("15", barrage.wordIntervalText.getText().toString());
        // the lane count's picker, not moved: confirm keeps the stored value
        FirstRun.tap(barrage.findViewById(R.id.list_size));
        // Confirming without moving the picker keeps 10. The default 0 passed to getInt makes a
        // missing key fail.
        FirstRun.tap(barrage.settingDialog.findViewById(R.id.confirm));
        assertEquals(10, Preferences.getInt(barrage, "BARRAGE_SET_SIZE", 0));

        FirstRun.tap(barrage.findViewById(R.id.speed));
        AlertDialog speed = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 2 of the speed list stores BARRAGE_SPEED 2 and shows fast. The same choice sets
        // word interval to 5 and set interval to 15, replacing the 15 picked above, while lane
        // count stays 10.
        shadowOf(speed).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + screen(barrage));
        assertEquals(2, Preferences.getInt(barrage, "BARRAGE_SPEED", 1));
        assertEquals(5, Preferences.getInt(barrage, "BARRAGE_WORD_INTERVAL", 13));
        assertEquals(15, Preferences.getInt(barrage, "BARRAGE_SET_INTERVAL", 65));
        assertEquals(barrage.getString(R.string.fast) + "|5|15|10",
                barrage.speedText.getText() + "|" + barrage.wordIntervalText.getText() + "|" + barrage.intervalText.getText()
                        + "|" + barrage.sizeText.getText());
    }

    @Test
    public void theSwitchWithoutTheGrantOpensTheSystemScreenAndStartsOnlyOnceGranted() {
        ActivityController<BarrageActivity> controller = fromSettings();
        BarrageActivity barrage = controller.get();
        // Without the grant, this tap starts the system overlay-permission screen instead of the
        // barrage.
        FirstRun.tap(barrage.barrageSwitch);
        Intent settings = shadowOf(barrage).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // Pausing and resuming acts as the return from that system screen. Because the grant is
        // still missing, the switch must read unchecked and nothing is working.
        controller.pause().resume();
        assertFalse(barrage.barrageSwitch.isChecked());
        assertFalse(BarrageView.working);

        ShadowSettings.setCanDrawOverlays(true);
        FirstRun.tap(barrage.barrageSwitch);
        // Idling the main looper lets work queued by the tap run before the view's attachment is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BarrageView.working);
        assertTrue(BarrageView.instance.isAttachedToWindow());
        assertEquals(barrage.getString(R.string.stop_barrage), barrage.barrageText.getText().toString());
        // A second tap stops the barrage, and the label goes back to start_barrage.
        FirstRun.tap(barrage.barrageSwitch);
        assertFalse(BarrageView.working);
        assertEquals(barrage.getString(R.string.start_barrage), barrage.barrageText.getText().toString());
    }
}
