/*
 * Tests My Library, opened from the settings tab. homeWithStarred stars each given word by tapping
 * its page's library button in WordSingleActivity, then waits for that word's row in the local
 * word book. openFromSettings taps the my_library row and builds the library from the intent it
 * started. order joins the words of displayItems, and pick chooses a sort from the sort popup, so
 * a test can check the count, the A-Z order, and that a row opens a word page with function 6. The
 * last test clears MainActivity.isRunning, and the same row then starts PrimeProActivity.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import learn.english.words.FirstRun;
import unnamed.SettingFragmentTest;
import learn.english.words.PlayingMediaPlayer;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.billing.PrimeProActivity;
import learn.english.words.database.DataBaseSingleton;

/** My Library from Settings: the starred words, their orders, and a tap to a word's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayingMediaPlayer.class)
public class MyLibraryActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        // Every media source reports 1000 ms of length and no preparation delay, so the word
        // pages' audio can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }


    /** Stars words with the word page's library button, as a user does. */
    static Activity homeWithStarred(String... names) throws Exception {
        Activity main = WordSingleActivityTest.homeWithWords();
        // The word pages start at index 0, the first name, so page i shows names[i] while the loop
        // below stars it.
        WordSingleActivity.launchWithData(main, 0, WordSingleActivityTest.words(names), 4, "life_basic");
        WordSingleActivity single = WordSingleActivityTest.open(main);
        // Each round stars the shown word, waits for its row, then taps next. The pages' order is
        // the order of names.
        for (int i = 0; i < names.length; i++) {
            FirstRun.tap(WordSingleActivityTest.page(single, names[i]).localView);
            String name = names[i];
            // The row is looked up off the main thread through FirstRun.offMain. The condition
            // cannot throw checked exceptions, so any failure becomes an AssertionError.
            StandIns.waitFor(() -> {
                try {
                    return FirstRun.offMain(() -> DataBaseSingleton.getInstance(main).localWordBookDao().getDataByName(name)) != null;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            FirstRun.tap(single.findViewById(R.id.next));
        }
        return main;
    }

    static MyLibraryActivity openFromSettings(Activity main) {
        FirstRun.tap(SettingFragmentTest.settingsTab((MainActivity) main).findViewById(R.id.my_library));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails early when the tap starts something other than the library, as it does with
        // PrimeProActivity in the last test.
        assertEquals(MyLibraryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyLibraryActivity.class, intent).setup().get();
    }

    static String order(MyLibraryActivity library) {
        StringBuilder out = new StringBuilder();
        // Each item is cast to WordListBean.DataEntity and its word joined by spaces. For window,
        // apple and family in that order the result is "window apple family"; an empty list gives
        // "".
        for (Object item : library.displayItems) {
            out.append(((learn.english.words.bean.WordListBean.DataEntity) item).getWord()).append(' ');
        }
        return out.toString().trim();
    }

    /**
     * Taps the order layout to open the popup, then taps the choice inside the popup's content
     * view. The final wait has a condition already met and only lets the pick settle before order
     * is read.
     */
    static void pick(MyLibraryActivity library, int choice) {
        FirstRun.tap(library.sortOrderLayout);
        PopupWindow popup = library.sortPopupWindow;
        FirstRun.tap(popup.getContentView().findViewById(choice));
        StandIns.waitFor(() -> true);
    }

    @Test
    public void theStarredWordsAreListedSortedAndOpenTheirPage() throws Exception {
        Activity main = homeWithStarred("window", "apple", "family");
        MyLibraryActivity library = openFromSettings(main);
        // Waits for both the three items and the list's adapter, since the texts below are read
        // from the bound rows.
        StandIns.waitFor(() -> library.displayItems.size() == 3 && library.libraryList.getAdapter() != null);
        String shown = FirstRun.texts(library.getWindow().getDecorView());
        System.out.println("library: " + shown);
        assertTrue(shown, shown.contains("Total words: 3") && shown.contains("window") && shown.contains("apple"));
        // A-Z turns the starred order window, apple, family into apple family window.
        pick(library, R.id.letter);
        System.out.println("A-Z: " + order(library));
        assertEquals("apple family window", order(library));
        // The time, reversed time and random orders are only printed, not asserted.
        pick(library, R.id.time);
        System.out.println("by time: " + order(library));
        pick(library, R.id.time_reverse);
        System.out.println("by time reversed: " + order(library));
        pick(library, R.id.random);
        System.out.println("shuffled: " + order(library));
        // Back to A-Z, so row 1 is family, whose page is then opened and printed.
        pick(library, R.id.letter);
        FirstRun.tap(FirstRun.row(library.libraryList, 1));
        Intent six = shadowOf(library).getNextStartedActivity();
        // The default of 0 makes a missing function extra fail, not pass.
        assertEquals(6, six.getIntExtra("function", 0));
        WordSingleActivity page = Robolectric.buildActivity(WordSingleActivity.class, six).setup().get();
        System.out.println("page of family: " + WordSingleActivityTest.texts(WordSingleActivityTest.page(page, "family")));
    }

    @Test
    public void anEmptyLibrarySaysSo() throws Exception {
        Activity main = WordSingleActivityTest.homeWithWords();
        MyLibraryActivity library = openFromSettings(main);
        // An empty library gives no item count to wait for, so ten short waits of about 50 ms each
        // let its loading run before the size is checked.
        for (int i = 0; i < 10; i++) {
            StandIns.waitFor(() -> true);
            Thread.sleep(50);
        }
        String shown = FirstRun.texts(library.getWindow().getDecorView());
        System.out.println("empty library: " + shown);
        assertEquals(0, library.displayItems.size());
    }

    @Test
    public void withoutTheHomeTheLibraryRowOpensPrime() throws Exception {
        Activity main = WordSingleActivityTest.homeWithWords();
        // isRunning is false only around the tap and is set back to true straight after the intent
        // is taken.
        MainActivity.isRunning = false;
        FirstRun.tap(SettingFragmentTest.settingsTab((MainActivity) main).findViewById(R.id.my_library));
        Intent prime = shadowOf(main).getNextStartedActivity();
        MainActivity.isRunning = true;
        assertEquals(PrimeProActivity.class.getName(), prime.getComponent().getClassName());
    }
}
