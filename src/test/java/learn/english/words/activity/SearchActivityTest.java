/*
 * Opens the search screen from the home search bar and checks prefix hits, the affix panel,
 * opening a hit, and the saved search history. openSearch reaches home, taps the bar, checks that
 * the intent carries type 1 and builds the activity. screen idles the main looper before it reads
 * every text on the window, so that updates posted by the text watcher are shown. The
 * PlayingMediaPlayer shadow and the 1000 ms media info let the word page's sound play.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import learn.english.words.FirstRun;
import learn.english.words.PlayingMediaPlayer;
import learn.english.words.R;
import learn.english.words.StandIns;
import unnamed.Preferences;

/** Searching words from the home's search bar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayingMediaPlayer.class)
public class SearchActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        // Every media source is reported as 1000 ms long with zero prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }


    static SearchActivity openSearch() {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 2);
        FirstRun.tap(main.findViewById(R.id.searchViewTop));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // getIntExtra falls back to 0, so reading 1 proves that the bar set the extra.
        assertEquals(1, intent.getIntExtra("type", 0));
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    static String screen(SearchActivity search) {
        // Runs tasks queued on the main thread, so adapter and visibility changes are on screen
        // before the texts are read.
        ShadowLooper.idleMainLooper();
        return FirstRun.texts(search.getWindow().getDecorView());
    }

    @Test
    public void theTypedWordFindsHitsTheirAffixAndAHitOpensItsWord() {
        SearchActivity search = openSearch();
        search.searchInput.setText("re");
        // The affix panel turning visible is what marks the search for "re" as finished.
        StandIns.waitFor(() -> search.cognateLayout.getVisibility() == View.VISIBLE);
        String shown = screen(search);
        System.out.println("hits for re: " + shown);
        assertTrue(shown, shown.contains("reader") && shown.contains("rewrite") && shown.contains("return"));

        FirstRun.tap(search.cognateLayout);
        // Because && binds tighter than ||, the condition passes either when the adapter's first
        // entry is "teacher" or when "teacher" shows anywhere on screen; the screen check alone is
        // enough.
        StandIns.waitFor(() -> search.wordList != null && search.wordList.getData().size() > 0
                && !search.adapter.data.isEmpty() && "teacher".equals(((learn.english.words.bean.WordListBean.DataEntity) search.adapter.data.get(0)).getWord()) || shownHas(search, "teacher"));
        String affixWords = screen(search);
        System.out.println("words on the affix: " + affixWords);

        search.searchInput.setText("rev");
        // "rev" narrows the hits to one row, the word "review" that the page and history checks
        // expect.
        StandIns.waitFor(() -> search.adapter.getItemCount() == 1);
        FirstRun.tap(FirstRun.row(search.wordRecycler, 0));
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(WordSingleActivity.class.getName(), open.getComponent().getClassName());
        WordSingleActivity page = Robolectric.buildActivity(WordSingleActivity.class, open).setup().get();
        System.out.println("page of review: " + WordSingleActivityTest.texts(WordSingleActivityTest.page(page, "review")));
        // Opening a hit stores the word in SEARCH_HISTORY between slashes, so "/review/" is
        // matched rather than a substring of another word.
        assertTrue(Preferences.getString(search, "SEARCH_HISTORY").contains("/review/"));

        // An empty input switches the list from hits back to the history.
        search.searchInput.setText("");
        String history = screen(search);
        System.out.println("history: " + history);
        assertTrue(history, history.contains("review"));
        FirstRun.tap(search.cleanHistoryButton);
        // Clean history empties both the stored string and the adapter's rows.
        assertEquals("", Preferences.getString(search, "SEARCH_HISTORY"));
        assertEquals(0, search.adapter.getItemCount());
    }

    /**
     * Goes through screen, so it also idles the looper when it is called inside a wait condition.
     */
    static boolean shownHas(SearchActivity search, String word) {
        return screen(search).contains(word);
    }

    @Test
    public void aWordNobodyKnowsFindsNothingAndNoAffix() throws Exception {
        SearchActivity search = openSearch();
        search.searchInput.setText("qzx");
        // A non-null wordList marks the search as done even when it finds nothing; for "qzx" the
        // adapter has zero rows and the affix panel stays GONE.
        StandIns.waitFor(() -> search.wordList != null);
        System.out.println("hits for qzx: " + screen(search));
        assertEquals(0, search.adapter.getItemCount());
        assertEquals(View.GONE, search.cognateLayout.getVisibility());
    }
}
