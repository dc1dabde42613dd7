/*
 * Builds the older word-book chooser from an explicit intent, since no other screen starts it. It
 * checks the list of books grouped under their topics, in English and under a zh-rCN
 * configuration. It also checks that tapping a book starts WordPlanSettingActivity with the book's
 * id, name, word count and daily target. open waits until the adapter exists before any rows are
 * read.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;

/**
 * The older word-book chooser. Nothing in the app starts it, so it runs from its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectWordsActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    static SelectWordsActivity open() {
        SelectWordsActivity chooser = Robolectric.buildActivity(SelectWordsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectWordsActivity.class)).setup().get();
        StandIns.waitFor(() -> chooser.wordAdapter != null);
        return chooser;
    }

    @Test
    public void booksStandUnderTheirTopicsAndATapOpensThePlanSettings() {
        SelectWordsActivity chooser = open();
        String screen = FirstRun.texts(chooser.findViewById(R.id.title)) + FirstRun.rows(chooser.wordList);
        System.out.println("chooser: " + screen);
        // Each topic header is followed by its books, each shown as a name, a word count and an
        // empty text; "My library" shows a count of 0.
        assertEquals(" Choose a word book | My library | 0 |  | Everyday | Daily Life Words | 15 |  | Roots and Affixes | 18 |  | "
                + "School | School and Study | 17 |  | ", screen);
        // Counting rows from 0 (My library, Everyday, Daily Life Words, Roots and Affixes,
        // School), position 4 is the "School" header, view type 0, and position 5 is the book
        // tapped next.
        assertEquals(0, chooser.wordAdapter.getItemViewType(4));
        FirstRun.tap(FirstRun.row(chooser.wordList, 5));
        Intent plan = shadowOf(chooser).getNextStartedActivity();
        assertEquals(WordPlanSettingActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("school_core", plan.getStringExtra("book_id"));
        assertEquals("School and Study", plan.getStringExtra("name"));
        assertEquals(17, plan.getIntExtra("count", 0));
        // The daily target of 20 comes from the chooser, not from anything shown in the row.
        assertEquals(20, plan.getIntExtra("wordDayMission", 0));
        // selected keeps the tapped book after the intent is sent.
        assertEquals("school_core", chooser.selected.getBook_id());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aChinesePhoneGetsTheChineseBooks() {
        SelectWordsActivity chooser = open();
        String screen = FirstRun.rows(chooser.wordList);
        System.out.println("chooser, zh: " + screen);
        assertEquals("My library | 0 |  | 基础学习 | 校园学习词汇 | 17 |  | 日常生活 | 日常生活词汇 | 15 |  | 词根词缀记单词 | 18 |  | ", screen);
    }
}
