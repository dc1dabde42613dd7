/*
 * Tests the word mind screen reached from the home card in the third mode. The first test opens
 * WordMindActivity, waits for the map list and checks that its config file was written under the
 * external files directory. It then opens one map: the list hides, the content layout shows, the
 * map image is saved, and back returns to the list without finishing the activity. The second test
 * clears MainActivity.isRunning, so the same card leads to PrimeProActivity instead.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.billing.PrimeProActivity;

/** The mind maps from the home card, one shown full screen. */
@RunWith(RobolectricTestRunner.class)
public class WordMindActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void mindMapsListAndOneOpensFullScreen() throws Exception {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        FirstRun.tap(main.mainFragment.getView().findViewById(R.id.id_word_mind));
        Intent intent = shadowOf(main).getNextStartedActivity();
        WordMindActivity mind = Robolectric.buildActivity(WordMindActivity.class, intent).setup().get();
        // wordMind is set and the loading dialog closes only after the maps arrive, so both must
        // hold before the list is read.
        StandIns.waitFor(() -> mind.wordMind != null && !mind.loadingDialog.isShowing());
        String screen = FirstRun.texts(mind.binding.recyclerView);
        System.out.println("word mind: " + screen);
        assertTrue(screen, screen.contains("Fruits | 12 | Family members | 10 |"));
        // The config is expected at res/word_mind/word_mind_cfg.json under the app's external
        // files directory, and the test reads the whole file back.
        File cfg = new File(mind.getExternalFilesDir(null), "res/word_mind/word_mind_cfg.json");
        assertTrue(new String(Files.readAllBytes(cfg.toPath())).contains("\"transport\""));

        FirstRun.tap(FirstRun.row(mind.binding.recyclerView, 0));
        // Tapping a map row loads that map, so the test waits both for contentLayout to show and
        // for the dialog to close.
        StandIns.waitFor(() -> mind.binding.contentLayout.getVisibility() == View.VISIBLE && !mind.loadingDialog.isShowing());
        assertEquals(View.GONE, mind.binding.recyclerView.getVisibility());
        assertTrue(new File(mind.getExternalFilesDir(null), "res/word_mind/fruits.png").exists());
        // Back while a map is shown returns to the list instead of closing the activity.
        mind.onBackPressed();
        assertEquals(View.VISIBLE, mind.binding.recyclerView.getVisibility());
        assertTrue(!mind.isFinishing());
    }

    @Test
    public void withoutPrimeTheCardOpensThePrimeScreen() {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        // The card checks isRunning, and false sends the tap to the Prime screen.
        MainActivity.isRunning = false;
        FirstRun.tap(main.mainFragment.getView().findViewById(R.id.id_word_mind));
        assertEquals(PrimeProActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
