/*
 * Tests the quotes screen opened from the home card. The first test lets the screen fetch the
 * quote package and checks the stored quote_version reaches 5. It then marks the first quote of
 * the second tab as a favourite and follows the search box to SearchActivity. The second test
 * stores version 5 before opening and checks that no quote rows appear.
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

import java.util.List;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.Quote;
import unnamed.QuoteListFragment;
import unnamed.SettingsStore;

/** Quotes from the home card: the package download on a new version, the category tabs, favourites, search. */
@RunWith(RobolectricTestRunner.class)
public class QuoteActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void aNewVersionBringsTheQuotesAndOneBecomesAFavourite() throws Exception {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        FirstRun.tap(main.mainFragment.getView().findViewById(R.id.id_quote));
        QuoteActivity quotes = Robolectric.buildActivity(QuoteActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Index 1 of fragments is the tab whose list the test reads; its first row is the
        // Heraclitus quote on change.
        QuoteListFragment change = (QuoteListFragment) quotes.fragments.get(1);
        // Polls, since the quotes arrive in that tab after setup returns.
        StandIns.waitFor(() -> change.quotes.size() > 1);
        assertEquals(5, SettingsStore.getInstance(quotes).getInt(SettingsStore.getPreferencesName(quotes), "quote_version"));
        // Runs queued main-thread work so the list rows are bound before their texts are read.
        ShadowLooper.idleMainLooper();
        String screen = FirstRun.texts(quotes.getWindow().getDecorView());
        System.out.println("quotes: " + screen);
        assertTrue(screen, screen.contains("There is nothing permanent except change. | Heraclitus |"));

        // The collected icon on the first row marks it liked; the write is then polled through
        // getDataOfLike until exactly one quote is liked.
        FirstRun.tap(FirstRun.row(change.quoteList, 0).findViewById(R.id.collected));
        DataBaseSingleton db = DataBaseSingleton.getInstance(quotes);
        StandIns.waitFor(() -> {
            try {
                return FirstRun.offMain(() -> db.quoteDao().getDataOfLike()).size() == 1;
            } catch (Exception e) {
                // The condition lambda cannot throw checked exceptions, so offMain's are rethrown
                // as an AssertionError.
                throw new AssertionError(e);
            }
        });
        List<Quote> liked = FirstRun.offMain(() -> db.quoteDao().getDataOfLike());
        assertEquals("Heraclitus", liked.get(0).getAuthor());

        FirstRun.tap(quotes.findViewById(R.id.searchViewTop));
        Intent search = shadowOf(quotes).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen gets its kind through the type extra, 2 when opened from here.
        assertEquals(2, search.getIntExtra("type", 0));
    }

    @Test
    public void theSameVersionDownloadsNothing() throws Exception {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        // Version 5 is stored before the screen opens, the same value the first test ends with
        // after its download.
        SettingsStore.getInstance(main).putInt(SettingsStore.getPreferencesName(main), "quote_version", 5);
        QuoteActivity quotes = Robolectric.buildActivity(QuoteActivity.class).setup().get();
        // With nothing to poll for, the main looper is drained 100 times with 20 ms pauses, about
        // two seconds, before the quote table is checked to be still empty.
        for (int i = 0; i < 100; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(0, FirstRun.offMain(() -> DataBaseSingleton.getInstance(quotes).quoteDao().getAllData()).size());
    }
}
