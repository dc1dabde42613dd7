/*
 * Drives the guide screen from its terms button through two Next taps to the book page, waits
 * until that page's book list has entries, and reads each entry's name in list order. The two
 * tests run the same steps under the default and the zh-rCN configuration and check the first name
 * and one book name in each. Before every test, StandIns.start and then StandIns.freshProcess are
 * called.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.activity.GuideActivity;
import learn.english.words.bean.BookListBean;

/** The guide's book page lists the word-book server's books (here its stand-in's), in the app's language. */
@RunWith(RobolectricTestRunner.class)
public class GuideFragmentTest {

    @Before
    public void servers() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    private static List<String> loadBooks() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The terms button is found through the window's decor view. The two Next taps that follow
        // move on to the page that holds the book list.
        FirstRun.tap(activity.getWindow().getDecorView().findViewById(R.id.terms_go));
        FirstRun.tap(activity.findViewById(R.id.next));
        FirstRun.tap(activity.findViewById(R.id.next));
        // The fragment is read only after the taps. Its list fills later, so the wait below blocks
        // until there is at least one entry; without it the loop could see an empty list.
        GuideFragment page = activity.page3Fragment;
        StandIns.waitFor(() -> !page.bookList.isEmpty());
        List<String> names = new ArrayList<>();
        for (Object entry : page.bookList) {
            // Entries are typed as Object, so each one is cast. An entry of any other type would
            // throw ClassCastException.
            names.add(((BookListBean.DataEntity) entry).getName());
        }
        return names;
    }

    @Test
    public void booksComeGroupedUnderTheirCategoriesInEnglish() {
        List<String> names = loadBooks();
        // Index 0 is expected to be a heading name, with book names such as "Daily Life Words"
        // later in the same list.
        assertEquals("Everyday", names.get(0));
        assertTrue(names.contains("Daily Life Words"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void booksComeInChineseForAChineseDevice() {
        List<String> names = loadBooks();
        assertEquals("基础学习", names.get(0));
        assertTrue(names.contains("校园学习词汇"));
    }
}
