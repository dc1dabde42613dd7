/*
 * Checks the word-book catalogue as opened from two home buttons. The vocabulary button, with
 * function 0, lists every online book, and the topic button, with function 1, lists the life words
 * in the app's language. open taps a button, checks the function extra, builds the activity and
 * waits for its adapter. A row tap starts VocabularyListActivity with that book's id.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import unnamed.Preferences;

/**
 * The home screen's word-book catalogue lists the online books in the app's language; a row opens the
 * book's word list.
 */
@RunWith(RobolectricTestRunner.class)
public class VocabularyActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    /** Taps the home button {@code button} and opens the catalogue it starts, with its books loaded. */
    static VocabularyActivity open(Activity main, int button, int function) {
        FirstRun.tap(main.findViewById(button));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // -1 is the default, so a match proves that the button set the extra.
        assertEquals(function, intent.getIntExtra("function", -1));
        VocabularyActivity books = Robolectric.buildActivity(VocabularyActivity.class, intent).setup().get();
        StandIns.waitFor(() -> books.vocabularyAdapter != null);
        return books;
    }

    @Test
    public void allBooksFromHomeListTheOnlineBooksAndARowOpensItsWords() {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 2);
        VocabularyActivity books = open(main, R.id.vocabulary, 0);
        String screen = FirstRun.texts(books.findViewById(R.id.title)) + FirstRun.rows(books.vocabularyList);
        System.out.println("catalogue: " + screen);
        assertEquals("All word books | Daily Life Words | 15 | Roots and Affixes | 18 | School and Study | 17 | ", screen);
        // Row 2 is "School and Study", so the intent carries school_core.
        FirstRun.tap(FirstRun.row(books.vocabularyList, 2));
        Intent words = shadowOf(books).getNextStartedActivity();
        assertEquals(VocabularyListActivity.class.getName(), words.getComponent().getClassName());
        assertEquals("school_core", words.getStringExtra("book_id"));
    }

    @Test
    public void lifeWordsAskInTheChosenLanguageAndAnUnknownLanguageGetsEnglish() {
        Activity main = FirstRun.toHome("中文", R.id.mode_one_rb, 0);
        VocabularyActivity books = open(main, R.id.topic, 1);
        String screen = FirstRun.texts(books.findViewById(R.id.title)) + FirstRun.rows(books.vocabularyList);
        System.out.println("life words, 中文: " + screen);
        // The title is read from the life_words resource, so the check holds in any locale; the
        // Chinese list puts the school book first.
        assertEquals(books.getString(R.string.life_words) + " | 校园学习词汇 | 17 | 日常生活词汇 | 15 | 词根词缀记单词 | 18 | ", screen);
        // A LANGUAGE value the catalogue does not know gets the English list.
        Preferences.putString(main, "LANGUAGE", "Esperanto");
        // The home activity is still alive, so its topic button can be tapped again to open a
        // fresh catalogue that reads the new value.
        books = open(main, R.id.topic, 1);
        String english = FirstRun.rows(books.vocabularyList);
        System.out.println("life words, unknown language: " + english);
        assertEquals("Daily Life Words | 15 | Roots and Affixes | 18 | School and Study | 17 | ", english);
    }
}
