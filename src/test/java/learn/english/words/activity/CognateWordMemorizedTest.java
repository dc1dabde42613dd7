/*
 * Robolectric tests of the roots-and-affixes screen. One test opens it from the home screen's
 * affix button with book_id ALL_AFFIX, waits for its three tab fragments and a filled first list,
 * and then opens the first root's word list. The other passes a variant book id and checks that it
 * is reduced to its base book. The tests wait with StandIns.waitFor because the lists and loading
 * dialogs finish after setup returns.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RobolectricTestRunner;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;

/** Roots and affixes from the home screen, then the words built on one of them. */
@RunWith(RobolectricTestRunner.class)
public class CognateWordMemorizedTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }


    @Test
    public void affixTabsListRootsAndOpenTheirWords() {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        FirstRun.tap(main.mainFragment.getView().findViewById(R.id.affix));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("ALL_AFFIX", intent.getStringExtra("book_id"));
        CognateWordMemorized cognate = Robolectric.buildActivity(CognateWordMemorized.class, intent).setup().get();
        // Three fragments match the Root, Prefix and Suffix tabs, and the loading dialog closing
        // marks the end of the load.
        StandIns.waitFor(() -> cognate.fragments.size() == 3 && !cognate.loadingDialog.isShowing());
        View root = cognate.getWindow().getDecorView();
        // The first fragment's RecyclerView may still be null or empty after loading, so the wait
        // also needs at least one child row.
        StandIns.waitFor(() -> {
            RecyclerView list = ((CognateWordMemorized.WordCategoryFragment) cognate.fragments.get(0)).wordRecyclerView;
            return list != null && list.getChildCount() > 0;
        });
        String screen = FirstRun.texts(root);
        System.out.println("cognate: " + screen);
        RecyclerView list = ((CognateWordMemorized.WordCategoryFragment) cognate.fragments.get(0)).wordRecyclerView;
        // Each row shows an index, a meaning and a word count, for example "1. | say, speak | 2
        // words".
        assertTrue(screen, screen.contains("Root | Prefix | Suffix | 1. | say, speak | 2 words | 2. | carry | 5 words |"));
        assertTrue(list.getAdapter().getItemCount() > 1);
        FirstRun.tap(FirstRun.row(list, 0));
        Intent rootIntent = shadowOf(cognate).getNextStartedActivity();
        // A row of the first tab passes type "0" to the root words screen.
        assertEquals("0", rootIntent.getStringExtra("type"));
        RootWordActivity words = Robolectric.buildActivity(RootWordActivity.class, rootIntent).setup().get();
        StandIns.waitFor(() -> words.controller != null && !words.loadingDialog.isShowing());
        View wroot = words.getWindow().getDecorView();
        // Idling the main looper lets the word list lay out its rows before their texts are read.
        ShadowLooper.idleMainLooper();
        String wscreen = FirstRun.texts(wroot);
        System.out.println("root words: " + wscreen);
        assertTrue(wscreen, wscreen.startsWith("dict | say, speak |") && wscreen.contains("predict |"));
        assertTrue(words.controller.getItemCount() > 1);
    }

    @Test
    public void aVariantBookIdAsksForItsBaseBook() {
        Intent intent = new Intent().putExtra("book_id", "life_basic_VB2");
        CognateWordMemorized cognate = Robolectric.buildActivity(CognateWordMemorized.class, intent).setup().get();
        // The _VB2 suffix is cut off, leaving life_basic as the book id.
        assertEquals("life_basic", cognate.bookId);
        StandIns.waitFor(() -> !cognate.loadingDialog.isShowing());
        assertEquals(3, cognate.fragments.size());
        assertEquals(View.GONE, cognate.hintText.getVisibility());
    }
}
