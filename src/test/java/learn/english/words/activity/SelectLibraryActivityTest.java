/*
 * Opens the textbook library straight from its intent after a first run in Chinese. It checks the
 * tabs, the grade and version filters, the plan a book opens, and the warning for a book already
 * in the study list. openLibrary waits until the pager has an adapter. page selects a tab and
 * polls the fragment manager for the fragment of that tab's category once one of its adapters is
 * set. filter opens a filter popup, taps an entry and checks that the popup closed.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.bean.BookBean;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;

/**
 * The textbook library. In this (googleplay) flavour the plan settings show no "add new book", so it
 * is started from its intent after a first run.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLibraryActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    static SelectLibraryActivity openLibrary(Activity main) {
        SelectLibraryActivity library = Robolectric.buildActivity(SelectLibraryActivity.class,
                new Intent(main, SelectLibraryActivity.class)).setup().get();
        StandIns.waitFor(() -> library.viewPager.getAdapter() != null);
        return library;
    }

    /** Selects tab {@code tab} and gives its page once its books are shown. */
    static SelectLibraryActivity.LibraryFragment page(SelectLibraryActivity library, int tab) {
        library.tabLayout.getTabAt(tab).select();
        // The id of the tab's fragment is the category that the shown page must match; the manager
        // can also hold the pages of other tabs.
        int category = library.fragments.get(tab).getId();
        // A one-element array lets the lambda hand back its result, since the locals it captures
        // must be effectively final.
        SelectLibraryActivity.LibraryFragment[] page = new SelectLibraryActivity.LibraryFragment[1];
        StandIns.waitFor(() -> {
            for (Fragment f : library.getSupportFragmentManager().getFragments()) {
                // The cast expects every fragment in the manager to be a LibraryFragment; any
                // other kind would throw ClassCastException.
                SelectLibraryActivity.LibraryFragment p = (SelectLibraryActivity.LibraryFragment) f;
                // Either adapter counts: textbook tabs fill selectList, while "my library" fills
                // sumWordList.
                if (p.category == category && (p.selectAdapter != null || p.sumAdapter != null)) {
                    page[0] = p;
                }
            }
            // If more than one page matches, the last one in the manager's list is kept.
            return page[0] != null;
        });
        return page[0];
    }

    /** Opens a filter of the page and taps its entry {@code entry}. */
    static void filter(SelectLibraryActivity.LibraryFragment page, int filterButton, int entry) {
        FirstRun.tap(page.getView().findViewById(filterButton));
        RecyclerView names = page.popup.findViewById(R.id.recyclerlist);
        System.out.println("filter: " + FirstRun.texts(page.popup.getWindow().getDecorView()));
        FirstRun.tap(FirstRun.row(names, entry));
        // A tapped entry must also close the popup.
        assertTrue(!page.popup.isShowing());
    }

    @Test
    public void aCategorysTextbooksFilterByGradeAndATapOpensItsPlan() {
        Activity main = FirstRun.toHome("中文", R.id.mode_one_rb, 0);
        SelectLibraryActivity library = openLibrary(main);
        String tabs = FirstRun.texts(library.tabLayout);
        SelectLibraryActivity.LibraryFragment primary = page(library, 1);
        String books = FirstRun.rows(primary.selectList);
        System.out.println("tabs: " + tabs + " 小学: " + books);
        assertEquals("我的词库 | 小学 | 初中 | 高中 | ", tabs);
        // rows joins each row's texts with " | ", so every textbook shows as its title and then
        // its edition text; the sumWordList is hidden on this tab.
        assertEquals("人教版三年级上册 | 人教版 | 人教版四年级下册 | 人教版 | ", books);
        assertEquals(View.GONE, primary.sumWordList.getVisibility());

        // Entry 4 of the grade list, 四年级, leaves only the fourth-grade book.
        filter(primary, R.id.grade, 4);
        String fourth = FirstRun.texts(primary.gradeText) + FirstRun.rows(primary.selectList);
        System.out.println("四年级: " + fourth);
        assertEquals("四年级 | 人教版四年级下册 | 人教版 | ", fourth);

        FirstRun.tap(FirstRun.row(primary.selectList, 0));
        Intent plan = shadowOf(library).getNextStartedActivity();
        assertEquals(WordPlanSettingActivity.class.getName(), plan.getComponent().getClassName());
        // The chosen book is passed as a Parcelable under "bookBean".
        BookBean book = plan.getParcelableExtra("bookBean");
        assertEquals("pep_p4b", book.getId());
        assertEquals("人教版四年级下册", book.getTitle());
        // The library finishes once it has opened the plan settings.
        assertTrue(library.isFinishing());
    }

    @Test
    public void myLibraryHasNoFiltersAndFiltersThatMatchNothingEmptyTheList() {
        Activity main = FirstRun.toHome("中文", R.id.mode_one_rb, 0);
        SelectLibraryActivity library = openLibrary(main);
        SelectLibraryActivity.LibraryFragment mine = page(library, 0);
        // The "my library" tab hides the grade and version filters.
        assertEquals(View.GONE, mine.conditionLayout.getVisibility());
        assertEquals("我的词库 |  | ", FirstRun.rows(mine.sumWordList));

        SelectLibraryActivity.LibraryFragment primary = page(library, 1);
        // Grade 三年级 together with version 下册 matches no book, so only the three condition texts
        // remain, the last being 全部.
        filter(primary, R.id.grade, 3);
        filter(primary, R.id.version, 2);
        String none = FirstRun.texts(primary.conditionLayout) + FirstRun.rows(primary.selectList);
        System.out.println("三年级 下册: " + none);
        assertEquals("三年级 | 下册 | 全部 | ", none);
    }

    @Test
    public void aTextbookAlreadyInTheStudyListOnlyWarns() throws Exception {
        Activity main = FirstRun.toHome("中文", R.id.mode_one_rb, 0);
        // The book id wy_j7a is what the first row of the junior-school tab must carry for the
        // warning to appear.
        EnglishWordBook added = new EnglishWordBook();
        added.setBook_id("wy_j7a");
        added.setName("外研版七年级上册");
        added.setPicture("");
        added.setOss("");
        added.setIgnoreList("");
        added.setWordHoldCount("");
        added.setAccount("");
        added.setVersion("1");
        added.setWrongList("");
        // The insert runs through offMain, as the other word-book DAO calls in these tests do.
        FirstRun.offMain(() -> {
            DataBaseSingleton.getInstance(main).englishWordBookDao().insertData(added);
            return null;
        });
        SelectLibraryActivity library = openLibrary(main);
        SelectLibraryActivity.LibraryFragment junior = page(library, 2);
        FirstRun.rows(junior.selectList);
        FirstRun.tap(FirstRun.row(junior.selectList, 0));
        // The Chinese toast is shown, and no intent is queued, so the plan settings are not
        // opened.
        assertEquals("该单词库已添加在学习列表中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(library).getNextStartedActivity());
    }
}
