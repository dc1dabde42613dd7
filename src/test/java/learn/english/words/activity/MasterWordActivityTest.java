/*
 * Tests a spelling screen opened through MasterWordActivity.startUp with a word, its meaning, a
 * suggestion text and a book id. open builds the screen from the intent that startUp queued on the
 * home activity, then waits until now_ignore has text. Each test types a spelling and taps check.
 * The word is given as apple!, yet Apple is expected to show the correct mark and hide the
 * suggestion. A wrong spelling must instead show the suggestion text and leave the input disabled.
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

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;

/** Another version's screen (no route in this one): spelling a word to mark it mastered, started as its startUp does. */
@RunWith(RobolectricTestRunner.class)
public class MasterWordActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    static MasterWordActivity open() {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 2);
        MasterWordActivity.startUp(main, "apple!", "n. apple fruit", "apple: a round fruit", "life_basic");
        MasterWordActivity page = Robolectric.buildActivity(MasterWordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The screen fills now_ignore only after setup returns, so typing before this wait could
        // race the screen's own loading.
        StandIns.waitFor(() -> page.<TextView>findViewById(R.id.now_ignore).getText().length() > 0);
        return page;
    }

    @Test
    public void rightSpellingShowsCorrect() {
        MasterWordActivity page = open();
        page.<TextView>findViewById(R.id.spellEdit).setText("Apple");
        FirstRun.tap(page.findViewById(R.id.check));
        System.out.println("master word: " + FirstRun.texts(page.getWindow().getDecorView()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.correct).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.suggestion).getVisibility());
        // After a correct check, checkanswer is expected to close the screen.
        FirstRun.tap(page.findViewById(R.id.checkanswer));
        assertTrue(page.isFinishing());
    }

    @Test
    public void misspellingShowsTheSuggestion() {
        MasterWordActivity page = open();
        page.<TextView>findViewById(R.id.spellEdit).setText("appel");
        FirstRun.tap(page.findViewById(R.id.check));
        System.out.println("master word wrong: " + FirstRun.texts(page.getWindow().getDecorView()));
        assertEquals(View.GONE, page.findViewById(R.id.correct).getVisibility());
        assertEquals("apple: a round fruit", page.<TextView>findViewById(R.id.suggestion).getText().toString());
        // After a wrong check the spelling field is disabled, so no second answer can be typed.
        assertTrue(!page.findViewById(R.id.spellEdit).isEnabled());
    }
}
