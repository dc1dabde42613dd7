/*
 * Robolectric tests that open the single-word page for "apple", simulate a finger tap on one word
 * of its example sentence and check the word bubble dialog that results. tap() finds the word's
 * pixel position from the sentence TextView's Layout and scrolls that point into view. It then
 * converts the point to window coordinates and sends a DOWN/UP pair through the activity, and
 * asserts that the bubble's arrow points at the tapped x. One test reads the bubble's text, taps
 * play and local, and waits for the word in the local word book table. The other expects the
 * bubble to be gone after "She" is tapped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import learn.english.words.FirstRun;
import learn.english.words.PlayingMediaPlayer;
import learn.english.words.StandIns;
import learn.english.words.activity.WordSingleActivity;
import learn.english.words.activity.WordSingleActivityTest;
import learn.english.words.database.DataBaseSingleton;

/** Tapping a word of an example sentence shows its bubble, which plays it and stars it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayingMediaPlayer.class)
public class WordBubbleDialogTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        // ShadowMediaPlayer.MediaInfo takes a duration and a preparation delay, so every media
        // source reports 1000 ms and prepares without delay, letting the word audio started from
        // the bubble play under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** A finger's tap on {@code word} of the page's example sentence, at its place on the screen: the screen gets it first, then the sentence. */
    static WordBubbleDialog tap(WordFragment page, String word) {
        // Runs pending main-thread work first so the sentence has been laid out; getLayout()
        // returns null for a TextView that has not been laid out yet.
        ShadowLooper.idleMainLooper();
        TextView text = page.sentenceText;
        android.text.Layout layout = text.getLayout();
        // indexOf gives the first occurrence, so a word that appears twice in the sentence is
        // always tapped at its first place.
        int at = text.getText().toString().indexOf(word);
        int line = layout.getLineForOffset(at);
        // Two pixels right of the word's leading edge, so the touch lands on the word's first
        // letter and not on the boundary before it.
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at) + 2;
        // The vertical middle of the word's line: with a padding top of 8 and a line from 40 to
        // 80, y is 8 + 60 = 68.
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        // Asks the ancestors to scroll this 1x1 point into view immediately; the idle after it
        // lets the scroll settle before the window position is read.
        text.requestRectangleOnScreen(new Rect((int) x, (int) y, (int) x + 1, (int) y + 1), true);
        ShadowLooper.idleMainLooper();
        int[] origin = new int[2];
        // Activity.dispatchTouchEvent works in window coordinates, so the view's offset in the
        // window is added to the view-local x and y.
        text.getLocationInWindow(origin);
        long t = android.os.SystemClock.uptimeMillis();
        page.getActivity().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x + origin[0], y + origin[1], 0));
        page.getActivity().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + origin[0], y + origin[1], 0));
        assertTrue(word, page.wordBubbleDialog != null);
        // bubbleLayout and lookPosition are read by reflection, so renaming either field breaks
        // this helper only at run time.
        Object bubble = ReflectionHelpers.getField(page.wordBubbleDialog, "bubbleLayout");
        System.out.println("tapped " + word + " at " + (x + origin[0]) + "," + (y + origin[1]) + ": the bubble points at x "
                + ReflectionHelpers.getField(bubble, "lookPosition") + ", its window at y " + page.wordBubbleDialog.getWindow().getAttributes().y);
        // The arrow's position must equal the tap's window x truncated to an int: a tap at 153.7
        // must give 153.
        assertEquals((int) (x + origin[0]), (int) ReflectionHelpers.getField(bubble, "lookPosition"));
        return page.wordBubbleDialog;
    }

    static WordFragment applePage() {
        Activity main = WordSingleActivityTest.homeWithWords();
        // List.of gives an immutable list, so it is copied into an ArrayList before it is handed
        // to launchWithData.
        WordSingleActivity.launchWithData(main, 0, new java.util.ArrayList<>(java.util.List.of(
                new learn.english.words.bean.WordListBean.DataEntity(1, "apple", ""))), 4, "life_basic");
        WordSingleActivity single = WordSingleActivityTest.open(main);
        return WordSingleActivityTest.page(single, "apple");
    }

    @Test
    public void aTappedWordShowsItsMeaningPlaysAndGoesToTheLibrary() throws Exception {
        WordFragment page = applePage();
        // The search string includes the full stop, so only the place where "morning" is followed
        // by one is tapped.
        WordBubbleDialog bubble = tap(page, "morning.");
        // The translation is filled in asynchronously; the wait ends once it is not empty.
        StandIns.waitFor(() -> ((TextView) bubble.views.translation).getText().length() > 0);
        String shown = FirstRun.texts(bubble.getWindow().getDecorView());
        System.out.println("bubble: " + shown);
        assertTrue(shown, shown.contains("morning") && shown.contains("the early part of the day"));
        assertTrue(bubble.isShowing());
        FirstRun.tap(bubble.views.play);
        FirstRun.tap(bubble.views.local);
        StandIns.waitFor(() -> {
            try {
                // The lookup runs through FirstRun.offMain, and any exception it throws becomes an
                // AssertionError that carries it as the cause.
                return FirstRun.offMain(() -> DataBaseSingleton.getInstance(page.getContext()).localWordBookDao().getDataByName("morning")) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aWordTheDictionaryLacksClosesTheBubble() throws Exception {
        WordFragment page = applePage();
        WordBubbleDialog bubble = tap(page, "She");
        // Either outcome ends this wait: the word's data arrived, or the bubble was dismissed.
        StandIns.waitFor(() -> bubble.wordBean != null || !bubble.isShowing());
        // Ten more rounds with 50 ms sleeps, about half a second, give a late dismissal time to
        // happen before the assertion.
        for (int i = 0; i < 10; i++) {
            StandIns.waitFor(() -> true);
            Thread.sleep(50);
        }
        assertFalse(bubble.isShowing());
    }
}
