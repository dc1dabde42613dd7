/*
 * Robolectric tests of the home's word-list tab, run against a book whose lists the test writes
 * itself. wordListTab() loads the home with words and stores two wrong words and two ignored words
 * in the book "life_basic". It then builds MainActivity and selects its second tab. The first test
 * walks the inner ViewPager's pages: all words with play and stop, the wrong words and the detail
 * activity they start (function 9), and the mastered words and theirs (function 2). The other
 * tests check that two broadcasts switch pages, and that the unfamiliar page is empty when nothing
 * was learned.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import learn.english.words.FirstRun;
import learn.english.words.PlayingMediaPlayer;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.WordListActivity;
import learn.english.words.activity.WordSingleActivity;
import learn.english.words.activity.WordSingleActivityTest;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;

/** The home's word-list tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayingMediaPlayer.class)
public class WordListFragmentTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        // Same media setup as the bubble tests: every media source reports 1000 ms and prepares at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }


    /** The home after the book's words came in, with wrong and mastered words the user made, on the word-list tab. */
    static MainActivity wordListTab() throws Exception {
        Activity first = WordSingleActivityTest.homeWithWords();
        DataBaseSingleton db = DataBaseSingleton.getInstance(first);
        // The book is read and written off the main thread. Both lists are slash-separated names,
        // and the checks below expect exactly two entries in each: kitchen and apple as wrong,
        // bread and water as ignored.
        FirstRun.offMain(() -> {
            EnglishWordBook book = db.englishWordBookDao().getDataByName("life_basic");
            book.setWrongList("kitchen/apple/");
            book.setIgnoreList("bread/water");
            db.englishWordBookDao().upData(book);
            return null;
        });
        // MainActivity is built only after the update, so its pages load the edited book; setup()
        // drives it through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 is the word-list tab; true asks TabLayout to move its indicator too.
        main.tabLayout.selectTab(main.tabLayout.getTabAt(1), true);
        StandIns.waitFor(() -> true);
        return main;
    }

    @Test
    public void theTabsListTheBooksWordsAndOpenThem() throws Exception {
        MainActivity main = wordListTab();
        WordListFragment tab = main.wordListFragment;
        System.out.println("tabs: " + tab.tabTitles);
        // false switches pages without a smooth scroll, so the page becomes current at once.
        tab.viewPager.setCurrentItem(1, false);
        AllWordListFragment all = (AllWordListFragment) tab.pages.get(1);
        // 15 is the number of words the book holds here. The view and the adapter are checked
        // first because they are null until the page has been created.
        StandIns.waitFor(() -> all.getView() != null && all.wordRecyclerView.getAdapter() != null && all.wordList.size() == 15);
        String allShown = FirstRun.texts(all.getView());
        System.out.println("all words: " + allShown);
        assertTrue(allShown, allShown.contains("Total words: 15") && allShown.contains("List 1 | apple"));

        // read aloud: the list plays from its first word, and a second tap stops it
        FirstRun.tap(all.getView().findViewById(R.id.playList));
        assertEquals("Stop", all.playAlertText.getText().toString());
        assertEquals(0, all.wordAdapter.selectedPosition);
        FirstRun.tap(all.getView().findViewById(R.id.playList));
        assertEquals("Play list", all.playAlertText.getText().toString());

        // the wrong-word set, then its detail pages (function 9)
        tab.viewPager.setCurrentItem(3, false);
        WrongWordFragment wrong = (WrongWordFragment) tab.pages.get(3);
        // The wait needs all four parts: the view, two selected items, the list's adapter, and a
        // total text that shows 2.
        StandIns.waitFor(() -> wrong.getView() != null && wrong.selectedItems.size() == 2 && wrong.unitList.getAdapter() != null
                && wrong.totalText.getText().toString().contains("2"));
        String wrongShown = FirstRun.texts(wrong.getView());
        System.out.println("wrong words: " + wrongShown);
        // bread is only in the ignore list, so its absence shows that the wrong-word page does not
        // pick up mastered words.
        assertTrue(wrongShown, wrongShown.contains("Total words: 2") && wrongShown.contains("apple") && wrongShown.contains("kitchen") && !wrongShown.contains("bread"));
        // "show meaning" on, then a tap on the first row's meaning opens the wrong words' pages
        ((android.widget.CompoundButton) wrong.getView().findViewById(R.id.show_trans_switch)).setChecked(true);
        StandIns.waitFor(() -> true);
        FirstRun.tap(((ExpandableItemHolder) wrong.unitList.getChildViewHolder(FirstRun.row(wrong.unitList, 0))).transTv);
        // Robolectric only records started activities, so the intent is taken from the shadow and
        // the detail activity is built by hand from it.
        Intent nine = shadowOf(main).getNextStartedActivity();
        // 0 is the default when the extra is missing, so an intent without "function" fails here
        // too.
        assertEquals(9, nine.getIntExtra("function", 0));
        WordSingleActivity single = Robolectric.buildActivity(WordSingleActivity.class, nine).setup().get();
        StandIns.waitFor(() -> single.adapter != null && single.wordList.size() == 2);
        System.out.println("wrong-word pages: " + ((learn.english.words.bean.WordListBean.DataEntity) single.wordList.get(0)).getWord() + ", " + ((learn.english.words.bean.WordListBean.DataEntity) single.wordList.get(1)).getWord());

        // the mastered tab, then its detail pages (function 2)
        tab.viewPager.setCurrentItem(4, false);
        WordListActivity.WordListFragment mastered = (WordListActivity.WordListFragment) tab.pages.get(4);
        StandIns.waitFor(() -> mastered.getView() != null && mastered.filteredWords.size() == 2);
        String masteredShown = FirstRun.texts(mastered.getView());
        System.out.println("mastered: " + masteredShown);
        assertTrue(masteredShown, masteredShown.contains("bread") && masteredShown.contains("water"));
        // Tapping the second row must start the mastered pages (function 2), which hold both
        // ignored words; the page for water must carry water as its local word.
        FirstRun.tap(FirstRun.row(mastered.recyclerView, 1));
        Intent two = shadowOf(main).getNextStartedActivity();
        assertEquals(2, two.getIntExtra("function", 0));
        WordSingleActivity masteredPages = Robolectric.buildActivity(WordSingleActivity.class, two).setup().get();
        StandIns.waitFor(() -> masteredPages.adapter != null && masteredPages.wordList.size() == 2);
        assertEquals("water", WordSingleActivityTest.page(masteredPages, "water").localWord.getWord());
    }

    @Test
    public void theWrongWordBroadcastTurnsToTheWrongWordsAndThePartnerToAllWords() throws Exception {
        MainActivity main = wordListTab();
        WordListFragment tab = main.wordListFragment;
        main.sendBroadcast(new Intent("wrong_word_set"));
        // Each broadcast action selects a page: "wrong_word_set" index 3, then "from_partner"
        // index 1. Each wait polls the current item until it changes.
        StandIns.waitFor(() -> tab.viewPager.getCurrentItem() == 3);
        main.sendBroadcast(new Intent("from_partner"));
        StandIns.waitFor(() -> tab.viewPager.getCurrentItem() == 1);
    }

    @Test
    public void anEmptyUnfamiliarListSaysSo() throws Exception {
        MainActivity main = wordListTab();
        WordListFragment tab = main.wordListFragment;
        tab.viewPager.setCurrentItem(2, false);
        WordListActivity.WordListFragment unfamiliar = (WordListActivity.WordListFragment) tab.pages.get(2);
        StandIns.waitFor(() -> unfamiliar.getView() != null);
        // Ten rounds with 50 ms sleeps, about half a second, let a late load fill the list before
        // its size is checked.
        for (int i = 0; i < 10; i++) {
            StandIns.waitFor(() -> true);
            Thread.sleep(50);
        }
        String shown = FirstRun.texts(unfamiliar.getView());
        System.out.println("unfamiliar (nothing learned yet): " + shown);
        assertEquals(0, unfamiliar.filteredWords.size());
    }
}
