/*
 * Opens the test-type screen as the primary test or as practice and checks the boxes ticked by
 * default, the saved choice string, that back is refused with no box checked, and that a row
 * starts a one-exercise practice. open puts IsPrimary and book_id into the intent and returns the
 * controller, so the first test can drive the lifecycle through to destroy.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import unnamed.Preferences;

/**
 * The test-type screen, opened as the learning and review screens open it (extras IsPrimary, book_id), saves
 * its eight check boxes as a "0/1" string for the primary test or for practice, and its rows start a one-kind practice.
 */
@RunWith(RobolectricTestRunner.class)
public class TestTypeActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    static ActivityController<TestTypeActivity> open(boolean primary) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TestTypeActivity.class);
        intent.putExtra("IsPrimary", primary);
        intent.putExtra("book_id", "life_basic");
        return Robolectric.buildActivity(TestTypeActivity.class, intent).setup();
    }

    static boolean checked(TestTypeActivity screen, int id) {
        return ((CheckBox) screen.findViewById(id)).isChecked();
    }

    @Test
    public void thePrimaryChoiceIsSavedApartFromThePracticeChoice() {
        ActivityController<TestTypeActivity> controller = open(true);
        TestTypeActivity screen = controller.get();
        String texts = FirstRun.texts(screen.getWindow().getDecorView());
        System.out.println("TEST TYPES: " + texts);
        assertTrue(texts, texts.startsWith("Test types | Choose word | Choose translation | Fill in the sentence | Choose sentence |"));
        // The primary test starts with the word, translation and word-image boxes ticked and the
        // spelling box unticked.
        assertTrue(checked(screen, R.id.cb_type_word) && checked(screen, R.id.cb_type_translator) && checked(screen, R.id.cb_type_word_img));
        assertFalse(checked(screen, R.id.cb_type_word_spell));
        // Unticks translation; the next tap ticks spelling.
        FirstRun.tap(screen.findViewById(R.id.cb_type_translator));
        FirstRun.tap(screen.findViewById(R.id.cb_type_word_spell));
        FirstRun.tap(screen.findViewById(R.id.back));
        assertTrue(screen.isFinishing());
        // The stored string is read only after pause, stop and destroy, so a save made in any of
        // those steps has happened.
        controller.pause().stop().destroy();
        // One digit per box, 1 for ticked: eight digits for the eight boxes.
        assertEquals("10001010", Preferences.getStringOrDefault(screen, "primary_test_type", ""));

        TestTypeActivity practice = open(false).get();
        assertTrue(checked(practice, R.id.cb_type_sentence) && checked(practice, R.id.cb_type_select_term));
        assertFalse(checked(practice, R.id.cb_type_word_spell));
        // The practice key is still empty, so the primary choice was stored apart from it.
        assertEquals("", Preferences.getStringOrDefault(practice, "practice_test_type", ""));
    }

    @Test
    public void backWithNoTypeCheckedStaysOnTheScreen() {
        TestTypeActivity screen = open(false).get();
        // The test expects these four taps to leave no practice box ticked.
        for (int id : new int[]{R.id.cb_type_word, R.id.cb_type_translator, R.id.cb_type_sentence, R.id.cb_type_select_term}) {
            FirstRun.tap(screen.findViewById(id));
        }
        screen.onBackPressed();
        // Back is refused while no type is ticked.
        assertFalse(screen.isFinishing());
        // A single ticked box is enough for back to finish the screen.
        FirstRun.tap(screen.findViewById(R.id.cb_type_audio_sentence));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRowStartsAOneExercisePracticeOfItsKind() {
        TestTypeActivity screen = open(true).get();
        FirstRun.tap(screen.findViewById(R.id.complete_the_word));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnlyExercisesActivity.class.getName(), started.getComponent().getClassName());
        // The complete-the-word row asks for practice type 7 with one exercise, and passes the
        // book id through.
        assertEquals(7, started.getIntExtra("practice_type", -1));
        assertEquals(1, started.getIntExtra("practice_num", 0));
        assertEquals("life_basic", started.getStringExtra("book_id"));
    }
}
