/*
 * Drives the home screen's speed-dial barrage action: the overlay-grant dialog, the system
 * settings intent, the word views flying across, the pronunciation played by tapping one, and the
 * case of an empty book. homeWithTodaysWords runs a first start, accepts the download offer, then
 * builds a second MainActivity that reads the stored words; PartnerViewTest reuses it and
 * leaveAndComeBack. BarrageView keeps its instance, working flag and messages list in static
 * fields that outlive a test, so setup clears them each time. Setup also removes the overlay grant
 * and fixes what the media player reports.
 */
package learn.english.words.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;


import unnamed.MainFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.activity.MainActivity;
import learn.english.words.database.sql.DBManager;

/** The home speed dial's barrage action flies today's words over other apps. */
@RunWith(RobolectricTestRunner.class)
public class BarrageViewTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        BarrageView.instance = null;
        BarrageView.working = false;
        BarrageView.messages.clear();
        ShadowSettings.setCanDrawOverlays(false);
        // Any data source given to the player reports a duration of 800 ms and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
    }

    static MainActivity home() {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        // Callers get the activity only once its fragment's loaded flag is set.
        StandIns.waitFor(() -> main.mainFragment.loaded);
        return main;
    }

    /**
     * A first run, then the home screen's offer to download the book (its AI-article card before any
     * words are there) is taken; the next start of the app has today's words.
     */
    public static MainActivity homeWithTodaysWords() throws Exception {
        MainActivity first = home();
        // Before any words are stored, the AI-article card raises a dialog, and its positive
        // button takes the download offer.
        FirstRun.tap(first.findViewById(R.id.id_ai_article));
        FirstRun.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        DBManager plans = DBManager.getInstance(first);
        // The second activity is built only after the first fragment's dailyPlans is no longer
        // null.
        StandIns.waitFor(() -> first.mainFragment.dailyPlans != null);
        // Only logs how many plans the book id has; no assertion depends on this number.
        System.out.println("plans: " + FirstRun.offMain(() -> plans.selectPlan("life_basic").size()));
        // A second MainActivity acts as the next app start and reads the words that the first
        // one's download stored.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(first, MainActivity.class)).setup().get();
        StandIns.waitFor(() -> main.mainFragment.loaded);
        return main;
    }

    static void tapDialAction(MainActivity main) {
        FirstRun.tap(MainFragmentTest.dial(main, R.id.fab_start_barrage));
        // Idling the main looper runs the work the click posted before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialLabel(MainActivity main) {
        return String.valueOf(main.mainFragment.barrageActionItem.getLabel(main));
    }

    public static void leaveAndComeBack(MainActivity main) {
        // performPause and performResume are called through reflection, so onPause and onResume
        // run as they do when the user leaves and returns. The 50 ms idle then lets the work
        // posted by onResume run.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "test"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void theDialAsksForOverlaysThenFliesTodaysWordsAndATapPlaysOne() throws Exception {
        MainActivity main = homeWithTodaysWords();
        System.out.println("today's words: " + BarrageView.messages);
        // The downloaded book gives 15 words for today.
        assertEquals(15, BarrageView.messages.size());

        tapDialAction(main);
        // The first dial tap shows a dialog, and its left button turns the offer down. On return
        // nothing is flying, there is no instance, and the label still offers to start.
        FirstRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left));
        leaveAndComeBack(main);
        assertFalse(BarrageView.working);
        assertEquals(null, BarrageView.instance);
        assertEquals(main.getString(R.string.start_barrage), dialLabel(main));

        tapDialAction(main);
        Dialog ask = ShadowDialog.getLatestDialog();
        String asked = FirstRun.texts(ask.getWindow().getDecorView());
        System.out.println("dialog: " + asked);
        assertTrue(asked, asked.contains(main.getString(R.string.display_grant)));
        // right2 on the grant dialog starts the system overlay screen for this app's package.
        FirstRun.tap(ask.findViewById(R.id.right2));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        // The barrage never stops: frames come only as the clock is moved on, so idling ends.
        ShadowChoreographer.setPaused(true);
        // With the grant now on, coming back from settings is what starts the barrage. The test
        // expects an attached, working instance without a further tap.
        leaveAndComeBack(main);
        BarrageView barrage = BarrageView.instance;
        assertTrue(BarrageView.working);
        assertTrue(barrage.isAttachedToWindow());
        assertEquals(main.getString(R.string.stop_barrage), dialLabel(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        System.out.println("flying after 0.25 s: " + FirstRun.texts(barrage));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        // After 1.5 s of clock at least two word views are flying, in the same order as messages.
        assertTrue(barrage.getChildCount() >= 2);
        TextView first = (TextView) barrage.getChildAt(0);
        TextView second = (TextView) barrage.getChildAt(1);
        System.out.println("flying after 1.55 s: " + FirstRun.texts(barrage));
        assertEquals(BarrageView.messages.get(0), first.getText().toString());
        assertEquals(BarrageView.messages.get(1), second.getText().toString());

        // the first word has just come in at the right edge: a finger taps it once it is on the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The tap points the player at a dictionary voice address built from the word, with each
        // space replaced by "+".
        FirstRun.tap(first);
        assertEquals(DataSource.toDataSource("http://dict.youdao.com/dictvoice?type=0&audio="
                + BarrageView.messages.get(0).replace(" ", "+") + "&le=en"), shadowOf(barrage.mediaPlayer).getDataSource());

        // A dial tap while the barrage is flying stops it. The view is hidden rather than removed,
        // and the label goes back to start.
        tapDialAction(main);
        assertFalse(BarrageView.working);
        assertEquals(View.GONE, barrage.getVisibility());
        assertEquals(main.getString(R.string.start_barrage), dialLabel(main));
    }

    @Test
    public void beforeTheBookIsDownloadedThereAreNoWordsToFly() {
        MainActivity main = home();
        // Before the download, messages is empty, so the dial shows the empty-word message instead
        // of asking for the grant.
        assertEquals(0, BarrageView.messages.size());
        tapDialAction(main);
        String said = FirstRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        System.out.println("dialog: " + said);
        assertTrue(said, said.contains(main.getString(R.string.barrage_empty_word)));
        // Even with the grant, the empty list keeps the barrage from being created or started.
        ShadowSettings.setCanDrawOverlays(true);
        tapDialAction(main);
        assertEquals(null, BarrageView.instance);
        assertFalse(BarrageView.working);
    }
}
