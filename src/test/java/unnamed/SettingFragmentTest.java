/*
 * Robolectric tests for the Settings tab, tab 2 of MainActivity's kid_displace_tab. Rows are
 * checked by the screen MainFragmentTest.open builds, switches by the preference keys they write,
 * and the Wi-Fi import by the files, PC_ book rows, words and daily plans it leaves behind.
 * settings() and settingsTab() bring the app to the tab and wait until its fragment is visible and
 * its productAdapter is set, because rows and lists are read from that fragment. scan() drives the
 * scanner round trip and pcBooks() lists the imported books; both are also used by
 * MainFragmentTest. StandIns.start and freshProcess run before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import com.king.zxing.CaptureActivity;
import java.io.File;
import java.util.List;
import java.util.stream.Collectors;
import learn.english.words.database.DailyPlan;
import learn.english.words.database.EnglishWordBook;
import learn.english.words.database.Word;
import learn.english.words.database.sql.DBManager;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.activity.MainActivity;
import learn.english.words.activity.PartnerStoreActivityTest;
import learn.english.words.database.UserInfo;
import learn.english.words.utils.PrefUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import learn.english.words.utils.PrefUtils;

/** The Settings tab: its rows open their pages, its switches are kept; it shares the app. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    /** From the launcher to the Settings tab. */
    public static MainActivity settings() {
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        MainActivity.isRunning = true; // a Prime user, set by the test alone
        return settingsTab(main);
    }

    /** The home screen {@code main} on its Settings tab, once the tab is bound. */
    public static MainActivity settingsTab(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.kid_displace_tab);
        // The tab binds its fragment later. Waiting for both visibility and productAdapter keeps
        // callers from reading a tab whose product list is not yet set.
        tabs.selectTab(tabs.getTabAt(2), true);
        StandIns.waitFor(() -> main.settingFragment.isVisible() && main.settingFragment.productAdapter != null);
        return main;
    }

    public static View row(MainActivity main, int id) {
        // The lookup searches only the fragment's view, so an id that also appears on the home
        // page, such as right or vocabulary, finds the Settings copy.
        return main.settingFragment.getView().findViewById(id);
    }

    static String open(MainActivity main, int id, String screen) {
        // Delegates to MainFragmentTest.open, so the same screen-name form and the same returned
        // text line apply here.
        return MainFragmentTest.open(main, () -> FirstRun.tap(row(main, id)), screen);
    }

    @Test
    public void theRowsOpenTheirPages() {
        MainActivity main = settings();
        String tab = FirstRun.texts(main.settingFragment.getView());
        System.out.println("settings tab: " + tab);
        // The tab's texts begin with the nickname stored through PrefUtils, followed by two zero
        // counts.
        assertTrue(tab, tab.startsWith("ID:" + PrefUtils.getUserNickName(main) + " | 0 | 0 | "));
        assertTrue(tab, tab.contains("English | System"));
        assertTrue(open(main, R.id.barrage, ".activity.BarrageActivity").contains("Barrage settings"));
        assertTrue(open(main, R.id.audioplay, ".activity.AudioPlayerActivity").contains("Audio"));
        open(main, R.id.learnMode, ".activity.DailySettingActivity");
        open(main, R.id.account, ".activity.AccountActivity");
        assertTrue(open(main, R.id.change_language, ".activity.SelectLanguageActivity").contains("English |  | 中文"));
        assertTrue(open(main, R.id.font_size, ".activity.FontSizeActivity").contains("Font size | System |  | Large |  | Small"));
        assertTrue(open(main, R.id.reminder, ".activity.ReminderActivity").contains("Study reminder"));
        assertTrue(open(main, R.id.about, ".activity.AboutActivity").contains("About"));
        // The feedback screen lies outside the app's package, so it is named in full, and its
        // extras carry product_name.
        assertTrue(open(main, R.id.feedback, "com.jalrodex.about.feedback.FeedBackClientActivity").contains("product_name=English Words"));
        open(main, R.id.more_partner, ".activity.PartnerStoreActivity");
        open(main, R.id.more_bubble, ".activity.PartnerBubbleStoreActivity");
        open(main, R.id.left, ".activity.StoreActivity");
        open(main, R.id.right, ".activity.StoreActivity");
        open(main, R.id.layout_exp, ".activity.StoreActivity");
        assertTrue(open(main, R.id.my_library, ".activity.MyLibraryActivity").contains("My Library"));
        // The web and rate rows start view intents instead of app screens, so they are checked by
        // action and data rather than through open.
        FirstRun.tap(row(main, R.id.wordbook_web));
        assertEquals("https://wordbook.example", shadowOf(main).getNextStartedActivity().getDataString());
        FirstRun.tap(row(main, R.id.rank));
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=learn.words.learn.english", rate.getDataString());
        // the vocabulary and plan rows open what the home's vocabulary and add-plan buttons open
        assertTrue(open(main, R.id.vocabulary, ".activity.VocabularyActivity").contains("All word books"));
        assertTrue(open(main, R.id.dailyPlan, ".activity.WordPlanSettingActivity").contains("Workbooks"));
        // a row the code listens to but has no branch for
        FirstRun.tap(row(main, R.id.layout_user_info));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theSwitchesAreKept() {
        MainActivity main = settings();
        // Each switch row writes its own boolean under a fixed key as soon as it is tapped.
        FirstRun.tap(row(main, R.id.slideDownS));
        FirstRun.tap(row(main, R.id.noShowTrans));
        assertTrue(Preferences.getBoolean(main, "SLIDE_DOWN_SEARCH", false));
        assertTrue(Preferences.getBoolean(main, "HIDE_TRANSLATION_SWITCH", false));
        // the partner needs the overlay permission: the switch asks for it
        FirstRun.tap(row(main, R.id.partner_switch));
        // Turning the partner on saves its key and also starts the overlay-permission settings
        // screen.
        assertTrue(Preferences.getBoolean(main, "PARTNER_SWITCH", false));
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());
        FirstRun.tap(row(main, R.id.noShowTrans));
        // The second tap on the translation row clears it. Reading with a default of true shows
        // that a false was written, rather than the key simply being absent.
        assertTrue(!Preferences.getBoolean(main, "HIDE_TRANSLATION_SWITCH", true));
        // its receiver: the coin rule on "show_tip"
        main.sendBroadcast(new Intent("show_tip").setPackage(main.getPackageName()));
        // The dialog comes from the receiver, so the test waits until the latest dialog lists ten
        // coins for learning new words and ten for reviewing.
        StandIns.waitFor(() -> MainFragmentTest.dialogTexts().contains("Learn new | + 10 | Review words | + 10 | "));
        // the Wi-Fi import asks for the camera first
        FirstRun.tap(row(main, R.id.wifi_scan));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
    }

    /** Wi-Fi on and connected, the camera allowed; the scanner is handed {@code qr} and its result goes back. */
    static void scan(MainActivity main, Runnable tap, String qr) {
        // Camera permission, Wi-Fi enabled and a connected Wi-Fi network are all set first.
        // Without them the tap stops at the permission request or the connect-to-Wi-Fi toast, as
        // cardsAndDialCheckWhatTheyNeed checks.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ((WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        tap.run();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        // qrText is set on the scanner class before the scanner is built from the started intent,
        // so the scanner works with that text.
        CaptureActivity.qrText = qr;
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        // The scanner finishes on its own. Waiting for isFinishing makes sure its result code and
        // intent are set before they are read.
        StandIns.waitFor(scanner::isFinishing);
        // The scanner's result is delivered to the main activity against the original intent, as
        // if the scanner had returned to it.
        shadowOf(main).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** The books imported from a PC. */
    static List<EnglishWordBook> pcBooks(MainActivity main) {
        try {
            // The DAO is queried off the main thread and filtered to ids that start with PC_, so
            // books from the first run are left out.
            return FirstRun.offMain(() -> main.settingFragment.englishWordBookDao.getAllData().stream()
                    .filter(b -> b.getBook_id().startsWith("PC_")).collect(Collectors.toList()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The PC's deck comes over Wi-Fi into a book of its own with a plan of ten words a day. */
    @Test
    public void wifiScanImportsThePcsDeck() throws Exception {
        // the first run in Chinese studies school_core, so the PC's deck (the stand-in's first book) is a second plan
        MainActivity main = (MainActivity) FirstRun.toHome("中文", R.id.mode_three_rb, 2);
        TabLayout tabs = main.findViewById(R.id.kid_displace_tab);
        // Tab 2 is selected here without settingsTab's wait. The row is looked up only when scan
        // runs the tap.
        tabs.selectTab(tabs.getTabAt(2), true);
        String pc = "127.0.0.1"; // this machine, where the PC side of stubs/ listens on 4040
        scan(main, () -> FirstRun.tap(row(main, R.id.wifi_scan)), pc);
        // The import ends asynchronously, so the test waits for the book row first and then for
        // the wifi_transfer toast.
        StandIns.waitFor(() -> pcBooks(main).size() == 1);
        EnglishWordBook book = pcBooks(main).get(0);
        StandIns.waitFor(() -> main.getString(R.string.wifi_transfer).equals(ShadowToast.getTextOfLatestToast()));
        System.out.println("imported from " + pc + ": " + book.getBook_id() + " " + book.getName() + " " + book.getTotalCount() + " words, " + book.getWordDayMission() + " a day");
        // The download leaves a non-empty importWord.apkg and an unpacked temp/collection.anki2 in
        // the app's files directory.
        assertTrue(new File(main.getFilesDir(), "importWord.apkg").length() > 0);
        assertTrue(new File(main.getFilesDir(), "temp/collection.anki2").isFile());
        assertEquals(10, book.getWordDayMission());
        List<Word> words = FirstRun.offMain(() -> DBManager.getInstance(main).select(book.getBook_id()));
        List<DailyPlan> plans = FirstRun.offMain(() -> DBManager.getInstance(main).selectPlan(book.getBook_id()));
        for (DailyPlan plan : plans) {
            System.out.println("day " + plan.getDay() + ": " + plan.getWords() + " | " + plan.getTrans());
        }
        // Every word of the deck is stored in the book's table, and the book's total matches that
        // count.
        assertEquals(book.getTotalCount(), words.size());
        assertTrue(words.size() > 10);
        // Plans list their words separated by "/". With ten a day, day one holds ten and day two
        // the rest; 15 words, for example, give 10 and 5.
        assertEquals(10, plans.get(0).getWords().split("/").length);
        assertEquals(words.size() - 10, plans.get(1).getWords().split("/").length);
        // Each word gets a picture named after the word under wordPicture, and the first word's
        // picture has to be non-empty.
        assertTrue(new File(main.getFilesDir(), "wordPicture/" + words.get(0).getWord() + ".png").length() > 0);
        // the next time the app opens, the home screen lists the PC's book beside the first one
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page of the new activity is polled until its texts include the imported book's
        // name.
        StandIns.waitFor(() -> FirstRun.texts(again.mainFragment.getView()).contains(book.getName()));
        System.out.println("home: " + FirstRun.texts(again.mainFragment.getView()));
    }

    @Test
    public void shareSendsTheAppsLink() {
        MainActivity main = settings();
        FirstRun.tap(row(main, R.id.share));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share row wraps an ACTION_SEND plain-text intent in a chooser, so the text is read
        // from the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        System.out.println("shared: " + text);
        assertEquals("Hello friend,\nrecommend you a nice app English Words it is feature-rich and easy,\n"
                + "https://play.google.com/store/apps/details?id=learn.words.learn.english", text);
    }

    @Test
    public void theSchoolmateListBuysAPartnerAndARowShowsItsCard() throws Exception {
        // Opens the Settings tab with 600 gold, using a helper from PartnerStoreActivityTest.
        MainActivity main = PartnerStoreActivityTest.settingsWithGold(600);
        RecyclerView list = main.settingFragment.productList;
        // Waits for the list adapter and for userInfo to load with 600 gold, so the purchase
        // starts from a known balance.
        StandIns.waitFor(() -> list.getAdapter() != null && main.settingFragment.userInfo != null && main.settingFragment.userInfo.getGold() == 600);
        System.out.println("settings list:\n" + FirstRun.rows(list));

        // Buying goes through the confirmation dialog's positive button. The wait then holds until
        // the row's texts include the "using" string.
        FirstRun.tap(FirstRun.row(list, "Tiramisu").findViewById(R.id.buy));
        FirstRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        StandIns.waitFor(() -> FirstRun.texts(FirstRun.row(list, "Tiramisu")).contains(main.getString(R.string.using)));
        System.out.println("settings list:\n" + FirstRun.rows(list));
        UserInfo user = PartnerStoreActivityTest.user(main);
        // 600 gold less the purchase leaves 100, so Tiramisu costs 500.
        assertEquals(100, user.getGold());
        assertEquals("Tiramisu", user.getNowSchoolmate());
        // The purchase also sends refresh_partner_animation, which
        // PartnerStoreActivityTest.broadcasts records.
        assertTrue(PartnerStoreActivityTest.broadcasts().contains("refresh_partner_animation"));

        // Tapping a row's body rather than its buy button opens the product's card, whose texts
        // start with the partner's name and its description.
        FirstRun.tap(FirstRun.row(list, "Oreo"));
        Dialog card = ShadowDialog.getLatestDialog();
        String shown = FirstRun.texts(card.getWindow().getDecorView());
        System.out.println("product dialog: " + shown);
        assertTrue(shown, shown.startsWith("Oreo | This rabbit just looks very smart"));
    }
}
