/*
 * Robolectric tests for the home screen reached through FirstRun.toHome. Taps on its shortcuts,
 * cards, plan rows, scroll view and speed dial are judged by the intent each tap starts, the
 * dialog or toast it shows, or the rows it writes. open() is the shared step: it taps, asserts the
 * class of the started activity, builds that activity from the same intent, and returns one line
 * of its extras and visible texts, which tests match with contains or endsWith. dialogTexts and
 * dial are reused by SettingFragmentTest, which lends scan and pcBooks back. Several tests set
 * MainActivity's static flags, and those values hold for the test's later steps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.util.List;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.activity.AiArticleActivity;
import learn.english.words.activity.ClockActivity;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.WordPlanSettingActivity;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.sql.DBManager;
import learn.english.words.view.MainScrollView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab's plan row, shortcuts, cards and speed dial open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    /** Taps, checks the screen started and opens it; returns its extras and texts. */
    public static String open(Activity from, Runnable tap, String screen) {
        // The tap has to run before the lookup. getNextStartedActivity removes the intent it
        // returns, so each intent is checked once. If the tap starts nothing, next is null and the
        // next line throws NullPointerException.
        tap.run();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Removing the package prefix lets screens under learn.english.words be named like
        // ".activity.SearchActivity". A class outside that package has to be passed by its full
        // name.
        assertEquals(screen, next.getComponent().getClassName().replace("learn.english.words.", "."));
        try {
            // The class is loaded by the intent's own class name and built with that same intent,
            // so the new screen sees the extras the tap put in. setup drives it through its
            // lifecycle before its texts are read.
            Activity target = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            StandIns.waitFor(() -> true);
            // The line reads: the screen, then the extras' toString, then " => ", then the texts.
            // A fragment such as "function=1}] => Life words" therefore ties the last extra to the
            // screen's first text.
            String seen = screen + " " + next.getExtras() + " => " + FirstRun.texts(target.getWindow().getDecorView());
            System.out.println(seen);
            return seen;
        } catch (ClassNotFoundException e) {
            // An unloadable class name fails the test as an AssertionError rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog has been shown, so callers can use contains
        // without a null check.
        return dialog == null ? "" : FirstRun.texts(dialog.getWindow().getDecorView());
    }

    public static View dial(Activity main, int id) {
        SpeedDialView dial = main.findViewById(R.id.speedDial);
        // The main button is tapped only while the dial is closed, because tapping an open dial
        // would close it again. This lets a test call dial several times in a row.
        if (!dial.isOpen()) {
            FirstRun.tap(dial.getMainFab());
        }
        // The id names a FabWithLabelView, and the view returned is its inner button, which is the
        // tap target.
        return ((FabWithLabelView) dial.findViewById(id)).getFab();
    }

    @Test
    public void theShortcutsOpenTheirScreens() {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 2);
        MainActivity.isRunning = true; // a Prime user, set by the test alone
        // The search box and the scan button both lead to SearchActivity; only the class is
        // checked for them.
        open(main, () -> FirstRun.tap(main.findViewById(R.id.searchViewTop)), ".activity.SearchActivity");
        open(main, () -> FirstRun.tap(main.findViewById(R.id.scanButton)), ".activity.SearchActivity");
        // With no gold or experience earned yet, the store's texts end with two zero counts.
        assertTrue(open(main, () -> FirstRun.tap(main.findViewById(R.id.store_dialog)), ".activity.StoreActivity").endsWith("Gold | 0 | Experience | 0 | "));
        open(main, () -> FirstRun.tap(main.findViewById(R.id.right)), ".activity.StoreActivity");
        assertTrue(open(main, () -> FirstRun.tap(main.findViewById(R.id.topic)), ".activity.VocabularyActivity").contains("function=1}] => Life words"));
        assertTrue(open(main, () -> FirstRun.tap(main.findViewById(R.id.vocabulary)), ".activity.VocabularyActivity").contains("function=0}] => All word books"));
        // The affix shortcut passes the fixed book_id ALL_AFFIX. The practice and cognate-word
        // cards below pass the current plan's book, life_basic.
        assertTrue(open(main, () -> FirstRun.tap(main.findViewById(R.id.affix)), ".activity.CognateWordMemorized").contains("book_id=ALL_AFFIX"));
        assertTrue(open(main, () -> FirstRun.tap(main.findViewById(R.id.sentence)), ".activity.CommonSentenceActivity").contains("Common sentences"));
        open(main, () -> FirstRun.tap(main.findViewById(R.id.introduce)), ".activity.IntroduceActivity");
        assertTrue(open(main, () -> FirstRun.tap(main.findViewById(R.id.id_practice)), ".activity.PracticeActivity").contains("book_id=life_basic"));
        assertTrue(open(main, () -> FirstRun.tap(main.findViewById(R.id.id_cognate_word)), ".activity.CognateWordMemorized").contains("book_id=life_basic"));
        open(main, () -> FirstRun.tap(main.findViewById(R.id.id_quote)), ".activity.QuoteActivity");
        assertTrue(open(main, () -> FirstRun.tap(main.findViewById(R.id.id_widget)), ".activity.WidgetActivity").contains("Word | Quote"));
        open(main, () -> FirstRun.tap(main.findViewById(R.id.id_word_mind)), ".activity.WordMindActivity");
        // The add-plan action sits in the speed dial, so dial opens the dial first. Its intent
        // carries function=0.
        assertTrue(open(main, () -> FirstRun.tap(dial(main, R.id.fab_add_plan)), ".activity.WordPlanSettingActivity").contains("function=0}] =>  | Workbooks | Learning plan"));
    }

    @Test
    public void theAiArticleCardFirstDownloadsTheBook() throws Exception {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        MainActivity.isRunning = true; // a Prime user, set by the test alone
        // The first tap comes before the book is downloaded, so the card has to show the download
        // prompt and start nothing.
        FirstRun.tap(main.findViewById(R.id.id_ai_article));
        assertTrue(dialogTexts(), dialogTexts().contains("The word book has not been downloaded yet"));
        assertNull(shadowOf(main).getNextStartedActivity());
        // Confirming the prompt starts the download. The test then waits until
        // mainFragment.dailyPlans is no longer null before tapping the card again.
        FirstRun.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        StandIns.waitFor(() -> main.mainFragment.dailyPlans != null);
        String seen = open(main, () -> FirstRun.tap(main.findViewById(R.id.id_ai_article)), ".activity.AiArticleActivity");
        assertTrue(seen, seen.contains("book_id=life_basic"));
        // After a successful open, is_click_ai_article reads true from SettingsStore under the
        // app's preferences name.
        assertTrue(SettingsStore.getInstance(main).getBoolean(SettingsStore.getPreferencesName(main), "is_click_ai_article", false));
    }

    static void drag(MainScrollView scroll, float from, float to) {
        // Sends one down event, ten evenly spaced moves and one up event, all at x 10 and sharing
        // a single down time, within 120 ms.
        long t = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move's y is from + (to - from) * i / 10. For 50 to 700 that is 50 + 65i, which
            // gives 115, 180, and so on up to 700 at i = 10.
            scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 10, from + (to - from) * i / 10, 0));
        }
        // The up event repeats the final y, so no further movement is added after the tenth move.
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10, to, 0));
    }

    @Test
    public void slidingDownSearchesOnlyWhenSwitchedOnInSettings() {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        MainScrollView scroll = main.findViewById(R.id.scroll);
        // With the setting still off, a 650-pixel pull starts nothing.
        drag(scroll, 50, 700);
        assertNull(shadowOf(main).getNextStartedActivity());
        // The switch is tapped on the Settings tab. Tab 0 is then selected to go back to the home
        // page before the same scroll view is dragged again.
        FirstRun.tap(SettingFragmentTest.settingsTab(main).settingFragment.slideDownSwitch);
        FirstRun.tap(main.tabLayout.getTabAt(0).view);
        assertTrue(Preferences.getBoolean(main, "SLIDE_DOWN_SEARCH", false));
        // Even with the setting on, a 250-pixel pull starts nothing, while the 650-pixel pull
        // below does, so the trigger distance lies between the two.
        drag(scroll, 50, 300);
        assertNull(shadowOf(main).getNextStartedActivity());
        // The long pull opens SearchActivity with type=1 in its extras.
        assertTrue(open(main, () -> drag(scroll, 50, 700), ".activity.SearchActivity").contains("type=1"));
    }

    /** From the dial: a QR code that is no address (a Wi-Fi login) imports nothing; the PC's address does. */
    @Test
    public void theDialsScanImportsOnlyFromThePcsAddress() {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        // A non-address code is scanned first. importWord.apkg is still created but with length
        // zero, no toast appears, and no PC_ book is added.
        SettingFragmentTest.scan(main, () -> FirstRun.tap(dial(main, R.id.fab_scan)), "WIFI:S:Home;T:WPA;P:secret;;");
        File apkg = new File(main.getFilesDir(), "importWord.apkg");
        StandIns.waitFor(apkg::exists);
        assertEquals(0, apkg.length());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(SettingFragmentTest.pcBooks(main).isEmpty());
        // Scanning the local address then produces exactly one PC_ book and the wifi_transfer
        // toast.
        SettingFragmentTest.scan(main, () -> FirstRun.tap(dial(main, R.id.fab_scan)), "127.0.0.1");
        StandIns.waitFor(() -> SettingFragmentTest.pcBooks(main).size() == 1);
        StandIns.waitFor(() -> main.getString(R.string.wifi_transfer).equals(ShadowToast.getTextOfLatestToast()));
        System.out.println("from the dial: " + SettingFragmentTest.pcBooks(main).get(0).getName());
        // the same deck again replaces the book's words instead of adding a second book
        ShadowToast.reset();
        SettingFragmentTest.scan(main, () -> FirstRun.tap(dial(main, R.id.fab_scan)), "127.0.0.1");
        StandIns.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        StandIns.waitFor(() -> new File(main.getFilesDir(), "importWord.apkg").length() > 0);
        String id = SettingFragmentTest.pcBooks(main).get(0).getBook_id();
        // The word table is polled off the main thread until select returns all 15 words. A null
        // or shorter list keeps the wait going instead of failing the test.
        StandIns.waitFor(() -> {
            try {
                return FirstRun.offMain(() -> {
                    List<?> words = DBManager.getInstance(main).select(id); // null while the book's table is refilled
                    return words != null && words.size() == 15;
                });
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // After the repeat there is still a single PC_ book, and its total stays 15 instead of
        // growing to 30.
        assertEquals(1, SettingFragmentTest.pcBooks(main).size());
        assertEquals(15, SettingFragmentTest.pcBooks(main).get(0).getTotalCount());
    }

    @Test
    public void cardsAndDialCheckWhatTheyNeed() throws Exception {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        // Without words for the barrage, the barrage action only shows a dialog.
        FirstRun.tap(dial(main, R.id.fab_start_barrage));
        assertTrue(dialogTexts(), dialogTexts().contains("There are no words for the barrage yet"));
        FirstRun.tap(dial(main, R.id.fab_scan));
        // Without the camera permission, the scan action first starts the platform's permission
        // request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // With the permission granted but no Wi-Fi connection, the scan stops at a toast.
        FirstRun.tap(dial(main, R.id.fab_scan));
        assertEquals("Please connect to Wi-Fi first", ShadowToast.getTextOfLatestToast());
        // the next day is offered once the first list was learned, as the learning session stores it, on the next start
        DataBaseSingleton db = DataBaseSingleton.getInstance(main);
        EnglishWordBook plan = FirstRun.offMain(() -> db.englishWordBookDao().getDataByName("life_basic"));
        // Setting progress to 1 marks the first list as learned. The change is written through the
        // DAO off the main thread before a new MainActivity is built to read it.
        plan.setProgress(1);
        FirstRun.offMain(() -> {
            db.englishWordBookDao().upData(plan);
            return null;
        });
        Activity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The new activity shows the button later, so the test waits until it is shown before
        // tapping it.
        StandIns.waitFor(() -> later.findViewById(R.id.learn_next_day).isShown());
        FirstRun.tap(later.findViewById(R.id.learn_next_day));
        assertTrue(dialogTexts(), dialogTexts().contains("Start the next day's plan?"));
        // With the flag cleared, the practice and word-mind cards open the billing screen instead
        // of their own screens.
        MainActivity.isRunning = false;
        open(main, () -> FirstRun.tap(main.findViewById(R.id.id_practice)), ".billing.PrimeProActivity");
        open(main, () -> FirstRun.tap(main.findViewById(R.id.id_word_mind)), ".billing.PrimeProActivity");
        // The wrong-word card starts no activity. It switches to tab 1, after which the home
        // fragment is no longer visible.
        FirstRun.tap(main.findViewById(R.id.id_wrong_word));
        StandIns.waitFor(() -> main.tabLayout.getSelectedTabPosition() == 1);
        assertFalse(main.mainFragment.isVisible());
        System.out.println("home after the wrong-word card: " + FirstRun.texts(main.getWindow().getDecorView()));
    }

    @Test
    public void aPlanRowOpensItsPlanAndItsIconOpensThePlanSettings() {
        // The flag is set, but notifications are still enabled here, so the row tap opens the plan
        // directly without a prompt.
        MainActivity.showNotificationAlert = true;
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        RecyclerView plans = main.findViewById(R.id.study_plan);
        FirstRun.tap(FirstRun.row(plans, 0));
        Intent clock = shadowOf(main).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), clock.getComponent().getClassName());
        assertEquals("life_basic", clock.getStringExtra("book_id"));
        FirstRun.tap(FirstRun.row(plans, 0).findViewById(R.id.plan_setting));
        Intent settings = shadowOf(main).getNextStartedActivity();
        System.out.println("settings extras: " + settings.getExtras());
        assertEquals(WordPlanSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("Daily Life Words", settings.getStringExtra("name"));
        // The settings intent carries the plan's name, its ten words a day, its 15 words in total
        // and function=1, where the dial's add-plan action passes 0.
        assertEquals(10, settings.getIntExtra("wordDayMission", 0));
        assertEquals(15, settings.getIntExtra("count", 0));
        assertEquals(1, settings.getIntExtra("function", 0));
        // oss ends with the book id's zip path.
        assertTrue(settings.getStringExtra("oss").endsWith("/book/life_basic.zip"));
    }

    @Test
    public void withNotificationsOffTheRowAsksOnceAndEveryChoiceOpensThePlan() {
        MainActivity.showNotificationAlert = true;
        Activity main = FirstRun.toHome("English", R.id.mode_two_rb, 0);
        // Notifications are turned off on the shadow manager before the tap, so the row shows the
        // prompt first.
        shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        RecyclerView plans = main.findViewById(R.id.study_plan);
        FirstRun.tap(FirstRun.row(plans, 0));
        DiyAlertDialog dialog = (DiyAlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("prompt: " + FirstRun.texts(dialog.getWindow().getDecorView()));
        // right2Button is the choice that leads to notification settings. After it, both the
        // settings intent and the plan intent have been started.
        FirstRun.tap(dialog.right2Button);
        // the settings come over the plan
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(ClockActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // asked once: the next tap goes straight on
        FirstRun.tap(FirstRun.row(plans, 0));
        assertEquals(ClockActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The latest dialog is still the first prompt, which shows the second tap raised no new
        // one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
