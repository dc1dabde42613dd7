/*
 * Builds TestActivity from an empty intent and checks that its window shows no text and that it is
 * not finishing after setup. No extras are given, so the test also shows that the screen needs
 * none to start.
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

/** Another version's screen (no route in this one): a developer's try of clickable words; it builds the sentence but shows no view. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void opensWithItsEmptyLayout() {
        TestActivity page = Robolectric.buildActivity(TestActivity.class, new Intent()).setup().get();
        String screen = FirstRun.texts(page.getWindow().getDecorView());
        System.out.println("test screen: [" + screen + "]");
        // With no text on the window, texts returns an empty string with no separator.
        assertEquals("", screen);
        assertTrue(!page.isFinishing());
    }
}
