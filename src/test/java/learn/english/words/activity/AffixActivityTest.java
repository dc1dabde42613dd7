/*
 * Builds the affix screen directly from an intent that carries a headword, its meaning, phonetics,
 * function 3, a term and a serialized word list, then checks the texts it renders. In the second
 * word's translation JSON a French entry comes before the English one, and the English text must
 * appear, so the screen has to choose by country code, not by position.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.FirstRun;
import learn.english.words.StandIns;
import learn.english.words.database.Word;

/** Another version's screen (no route in this one): words sharing a combination (function 3), started as its startUp does. */
@RunWith(RobolectricTestRunner.class)
public class AffixActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void listsTheWordsWithTheTerm() {
        List<Word> words = new ArrayList<>();
        words.add(new Word(1, "sunlight", "{\"multi_tran\":[{\"country_code\":\"en\",\"tran\":\"light of the sun\"}]}"));
        words.add(new Word(2, "sunrise", "{\"multi_tran\":[{\"country_code\":\"fr\",\"tran\":\"lever du soleil\"},{\"country_code\":\"en\",\"tran\":\"the sun coming up\"}]}"));
        Intent intent = new Intent().putExtra("word", "sun").putExtra("meaning", "n. the star we orbit")
                .putExtra("uk", "sʌn").putExtra("us", "").putExtra("function", 3).putExtra("term", "sun")
                .putExtra("data", (java.io.Serializable) words);
        AffixActivity page = Robolectric.buildActivity(AffixActivity.class, intent).setup().get();
        String screen = FirstRun.texts(page.getWindow().getDecorView());
        System.out.println("affix screen: " + screen);
        assertTrue(screen, screen.contains("sunlight"));
        assertTrue(screen, screen.contains("light of the sun"));
        assertTrue(screen, screen.contains("the sun coming up"));
        // The UK phonetic is given bare and must appear between slashes.
        assertTrue(screen, screen.contains("/sʌn/"));
    }
}
