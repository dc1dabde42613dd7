package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import learn.english.words.StandIns;

/** A tapped word's bubble gets the word's detail by its spelling from the dictionary server (here its stand-in). */
@RunWith(RobolectricTestRunner.class)
public class WordBubbleDialogTest {

    @Before
    public void servers() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void theBubbleShowsTheWordAndItsTranslation() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WordBubbleDialog bubble = new WordBubbleDialog(activity, "Apple,");
        StandIns.waitFor(() -> bubble.wordBean != null);
        assertEquals("apple", ((TextView) bubble.views.word).getText().toString());
        assertEquals("苹果", ((TextView) bubble.views.translation).getText().toString());
    }
}
