package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import learn.english.words.FirstRun;
import learn.english.words.PlayingMediaPlayer;
import learn.english.words.StandIns;
import learn.english.words.activity.WordSingleActivity;
import learn.english.words.activity.WordSingleActivityTest;
import learn.english.words.database.DataBaseSingleton;

/** Job 28: tapping a word of an example sentence shows its bubble, which plays it and stars it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayingMediaPlayer.class)
public class WordBubbleDialogTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static WordBubbleDialog tap(WordFragment page, String word) {
        Spanned sentence = (Spanned) page.sentenceText.getText();
        for (ClickableSpan span : sentence.getSpans(0, sentence.length(), ClickableSpan.class)) {
            if (sentence.subSequence(sentence.getSpanStart(span), sentence.getSpanEnd(span)).toString().equals(word)) {
                span.onClick(page.sentenceText);
                return page.wordBubbleDialog;
            }
        }
        throw new AssertionError("no word " + word + " in " + sentence);
    }

    static WordFragment applePage() {
        Activity main = WordSingleActivityTest.homeWithWords();
        WordSingleActivity.launchWithData(main, 0, new java.util.ArrayList<>(java.util.List.of(
                new learn.english.words.bean.WordListBean.DataEntity(1, "apple", ""))), 4, "life_basic");
        WordSingleActivity single = WordSingleActivityTest.open(main);
        return WordSingleActivityTest.page(single, "apple");
    }

    @Test
    public void aTappedWordShowsItsMeaningPlaysAndGoesToTheLibrary() throws Exception {
        WordFragment page = applePage();
        WordBubbleDialog bubble = tap(page, "morning.");
        StandIns.waitFor(() -> ((TextView) bubble.views.translation).getText().length() > 0);
        String shown = FirstRun.texts(bubble.getWindow().getDecorView());
        System.out.println("JOB28 bubble: " + shown);
        assertTrue(shown, shown.contains("morning") && shown.contains("the early part of the day"));
        assertTrue(bubble.isShowing());
        bubble.views.play.performClick();
        bubble.views.local.performClick();
        StandIns.waitFor(() -> {
            try {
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
        StandIns.waitFor(() -> bubble.wordBean != null || !bubble.isShowing());
        for (int i = 0; i < 10; i++) {
            StandIns.waitFor(() -> true);
            Thread.sleep(50);
        }
        assertFalse(bubble.isShowing());
    }
}
