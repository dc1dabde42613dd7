/*
 * Robolectric test of the audio settings screen, opened from the Settings tab's audio row. It
 * checks the shown defaults, taps each control, and then checks both the widgets and the stored
 * preference values. It then builds a second copy of the screen to confirm the choices are read
 * back. The read-times dialog is found with ShadowDialog.getLatestDialog, so each tap on the
 * play_times row has to come right before its buttons are looked up.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import unnamed.MainFragmentTest;
import unnamed.Preferences;
import unnamed.SettingFragmentTest;

/** The audio settings page keeps auto-play, play mode, read times and the US/UK voice. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerActivityTest {

    @Before
    public void freshProcess() throws Exception {
        // Both calls run before every test, so each test starts from the state they set up and not
        // from what an earlier test left.
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void theAudioSettingsAreKept() {
        MainActivity main = SettingFragmentTest.settings();
        FirstRun.tap(SettingFragmentTest.row(main, R.id.audioplay));
        // The intent the main screen started is passed to buildActivity, so the screen opens the
        // way the settings row opens it, with any extras that row adds.
        AudioPlayerActivity audio = Robolectric.buildActivity(AudioPlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // defaults: auto-play on, in order, once, US voice
        assertTrue(audio.autoPlaySwitch.isChecked());
        assertTrue(audio.modeTwoRadio.isChecked());
        assertTrue(audio.usRadio.isChecked());
        assertEquals("Once", audio.readTimesView.getText().toString());
        // Each tap changes one setting: auto-play goes off, mode one replaces mode two, and the UK
        // voice replaces the US voice. The asserts below check that the partner radios became
        // unchecked.
        FirstRun.tap(audio.autoPlaySwitch);
        FirstRun.tap(audio.modeOneRadio);
        FirstRun.tap(audio.ukRadio);
        FirstRun.tap(audio.findViewById(R.id.play_times));
        // The latest dialog is the read-times dialog just opened by the play_times tap, and
        // choosing set_twice stores 2.
        FirstRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.set_twice));
        System.out.println("audio: " + FirstRun.texts(audio.getWindow().getDecorView()));
        assertFalse(audio.usRadio.isChecked());
        assertFalse(audio.modeTwoRadio.isChecked());
        assertEquals("Twice", audio.readTimesView.getText().toString());
        // Each read passes a default opposite to the expected value, so a missing key fails the
        // assert instead of passing by default. After the UK choice, PRONUNCIATION_TYPE reads 1.
        assertFalse(Preferences.getBoolean(audio, "WORD_AUDIO_PLAY_AUTO", true));
        assertTrue(Preferences.getBoolean(audio, "WORD_AUDIO_PLAY_MODE", false));
        assertEquals(2, Preferences.getInt(audio, "WORD_AUDIO_READ_TIMES", 1));
        assertEquals(1, Preferences.getInt(audio, "PRONUNCIATION_TYPE", 0));
        // the page opens again with what was chosen
        AudioPlayerActivity again = Robolectric.buildActivity(AudioPlayerActivity.class).setup().get();
        assertFalse(again.autoPlaySwitch.isChecked());
        assertTrue(again.modeOneRadio.isChecked());
        assertTrue(again.ukRadio.isChecked());
        assertEquals("Twice", again.readTimesView.getText().toString());
        FirstRun.tap(again.findViewById(R.id.play_times));
        System.out.println("read-times dialog: " + MainFragmentTest.dialogTexts());
        // Choosing set_one_time writes 1 in place of the stored 2, and the dialog is expected to
        // close itself, which isShowing checks below.
        FirstRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.set_one_time));
        assertEquals(1, Preferences.getInt(again, "WORD_AUDIO_READ_TIMES", 2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
