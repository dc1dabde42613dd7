/*
 * Checks that choosing a new app language in settings stores it, restarts the app through
 * GuideActivity, renames a book in the word-book table and rewrites a plan's translations while
 * keeping its words. choose taps the settings row, builds the language list from the queued intent
 * and taps the row labelled with the given language. The first test first downloads the life_basic
 * book from the home tab's AI-article card, so that a plan exists. The second test checks that
 * choosing the current language creates no dialog and leaves the book's name in English.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import learn.english.words.FirstRun;
import com.google.android.material.tabs.TabLayout;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.sql.DBManager;
import unnamed.Preferences;
import unnamed.SettingFragmentTest;

/** A new app language renames the books, rebuilds the plans' translations and restarts the app. */
@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    static SelectLanguageActivity choose(MainActivity main, String language) {
        FirstRun.tap(SettingFragmentTest.row(main, R.id.change_language));
        SelectLanguageActivity page = Robolectric.buildActivity(SelectLanguageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Here the row is found by its label text instead of by an index.
        FirstRun.tap(FirstRun.row(page.rlvLanguage, language));
        return page;
    }

    @Test
    public void chineseRenamesTheBookAndRebuildsThePlan() throws Exception {
        MainActivity main = SettingFragmentTest.settings();
        // the book's words are downloaded from the home tab's AI-article card
        TabLayout tabs = main.findViewById(R.id.kid_displace_tab);
        tabs.selectTab(tabs.getTabAt(0), true);
        FirstRun.tap(main.findViewById(R.id.id_ai_article));
        // Confirms the download; without it selectPlan("life_basic") would have no row to return
        // at index 0.
        FirstRun.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        // dailyPlans being set on the home fragment marks the download as done.
        StandIns.waitFor(() -> main.mainFragment.dailyPlans != null);
        SettingFragmentTest.settingsTab(main);
        // The words and translations are captured before the switch, so they can be compared with
        // the rebuilt plan afterwards.
        DailyPlan before = DBManager.getInstance(main).selectPlan("life_basic").get(0);
        System.out.println("plan before: " + before.getWords() + " = " + before.getTrans());
        SelectLanguageActivity page = choose(main, "中文");
        assertEquals("中文", Preferences.getString(page, "LANGUAGE"));
        // peekNextStartedActivity leaves the intent in the queue, so the wait can poll it and the
        // next line can still take it.
        StandIns.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent restart = shadowOf(page).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(page.isFinishing());
        DataBaseSingleton db = DataBaseSingleton.getInstance(main);
        // The book's name is read again on every poll until it is the Chinese title; any exception
        // from the read is rethrown as an AssertionError, which the condition may throw unchecked.
        StandIns.waitFor(() -> {
            try {
                return "日常生活词汇".equals(FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic")).getName());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        DailyPlan after = DBManager.getInstance(main).selectPlan("life_basic").get(0);
        System.out.println("plan after: " + after.getWords() + " = " + after.getTrans());
        assertEquals(before.getWords(), after.getWords());
        // Only the start of the rebuilt string is checked: its first two slash-separated entries,
        // with their part of speech.
        assertTrue(after.getTrans(), after.getTrans().startsWith("n. 苹果/n. 面包/"));
        // The guide is built from the restart intent and then the main screen it starts, so the
        // home is created again under the new locale.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, restart).setup().get();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        RecyclerView plans = again.findViewById(R.id.study_plan);
        StandIns.waitFor(() -> plans.getChildCount() > 0);
        String home = FirstRun.texts(plans);
        System.out.println("home in Chinese: " + home);
        assertTrue(home, home.contains("日常生活词汇"));
        // The resources of the new MainActivity use the zh locale, not just the stored preference.
        assertEquals("zh", again.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void theSameLanguageOnlyRestarts() throws Exception {
        MainActivity main = SettingFragmentTest.settings();
        SelectLanguageActivity page = choose(main, "English");
        // dialog stays null when the chosen language is already the current one.
        assertEquals(null, page.dialog);
        assertEquals(GuideActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The book keeps its English name, so nothing was rebuilt.
        assertEquals("Daily Life Words", FirstRun.offMain(() -> DataBaseSingleton.getInstance(main).englishWordBookDao().getDataByName("life_basic")).getName());
    }
}
