/*
 * Robolectric tests of the common-phrase screens. One test opens the section list from the home
 * screen with 中文 chosen, taps the first section, and checks its English and Chinese phrase pairs.
 * The other starts the detail screen directly with only a section name and expects it to finish
 * during setup with an empty adapter.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;

/** The common-phrase sections from the home screen and one section's phrases. */
@RunWith(RobolectricTestRunner.class)
public class CommonSentenceActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void sectionsListAndOneShowsItsPhrases() {
        // Home is reached with 中文 chosen, and each section then shows both titles, as in
        // "Greetings | 问候".
        MainActivity main = (MainActivity) FirstRun.toHome("中文", R.id.mode_one_rb, 0);
        FirstRun.tap(main.mainFragment.getView().findViewById(R.id.sentence));
        Intent intent = shadowOf(main).getNextStartedActivity();
        CommonSentenceActivity sections = Robolectric.buildActivity(CommonSentenceActivity.class, intent).setup().get();
        // More than one loaded section means the list has a first row to tap.
        StandIns.waitFor(() -> sections.sentences.size() > 1);
        String screen = FirstRun.texts(sections.getWindow().getDecorView());
        System.out.println("sections: " + screen);
        assertTrue(screen, screen.contains("Greetings | 问候 |"));

        FirstRun.tap(FirstRun.row(sections.getBinding().recyclerView, 0));
        Intent detailIntent = shadowOf(sections).getNextStartedActivity();
        CommonSentenceDetailActivity detail = Robolectric.buildActivity(CommonSentenceDetailActivity.class, detailIntent).setup().get();
        // Idling the main looper lets the detail list bind its rows before their texts are read.
        ShadowLooper.idleMainLooper();
        String phrases = FirstRun.texts(detail.getWindow().getDecorView());
        System.out.println("phrases: " + phrases);
        assertTrue(phrases, phrases.contains("How are you doing? | 你最近怎么样？ | Nice to meet you. | 很高兴认识你。 |"));
    }

    @Test
    public void aSectionWithoutPhrasesClosesAtOnce() {
        // Only a section name is passed, and with that alone the screen shows no phrases and
        // finishes at once.
        Intent intent = new Intent().putExtra("section", "Greetings");
        CommonSentenceDetailActivity detail = Robolectric.buildActivity(CommonSentenceDetailActivity.class, intent).setup().get();
        assertTrue(detail.isFinishing());
        assertEquals(0, detail.getBinding().recyclerView.getAdapter().getItemCount());
    }
}
