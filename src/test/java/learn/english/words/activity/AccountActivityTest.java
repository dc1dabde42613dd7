/*
 * Drives the account screen as a user would: a second local account is written to the Room
 * database, the account page is opened from the Settings row, and taps on rows and dialog buttons
 * are checked against the stored preferences and the next started activities. A switch goes from
 * the account page to the guide and then to the home screen, and throughGuide and settingsOf
 * follow that chain so other tests can reuse it. Results land asynchronously, so the test waits by
 * polling the main looper instead of asserting at once.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.UserInfo;
import learn.english.words.utils.PrefUtils;
import unnamed.SettingFragmentTest;
import unnamed.SettingsStore;

/** The local accounts, reached from the Settings tab's account row; switching and logging out. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    /** Settings → account row, with a second local account "zoe123" (level 3) stored beside the first. */
    static AccountActivity fromSettings() throws Exception {
        MainActivity main = SettingFragmentTest.settings();
        UserInfo other = new UserInfo();
        other.setAccount("zoe123");
        other.setLevel(3);
        other.setNowSchoolmate("Pete");
        other.setSchoolmate("Pete/");
        other.setNowBubble("Default");
        other.setBubble("Default/");
        // Room refuses queries on the main thread by default, so the insert runs through
        // FirstRun.offMain.
        FirstRun.offMain(() -> {
            DataBaseSingleton.getInstance(main).userInfoDao().insertData(other);
            return null;
        });
        FirstRun.tap(SettingFragmentTest.row(main, R.id.account));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), intent.getComponent().getClassName());
        AccountActivity page = Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
        // Waits until the list has an adapter, so the row reads that follow find it filled.
        StandIns.waitFor(() -> page.accountList.getAdapter() != null);
        return page;
    }

    @Test
    public void switchesToAnotherLocalAccount() throws Exception {
        AccountActivity page = fromSettings();
        // The first account's nickname is read before switching, so the test can switch back to it
        // whatever name the first run gave it.
        String me = PrefUtils.getUserNickName(page);
        System.out.println("account screen: " + FirstRun.texts(page.getWindow().getDecorView()));
        RecyclerView list = page.accountList;
        // Two rows: the first run's account at position 0, then zoe123.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(me, ((TextView) FirstRun.row(list, 0).findViewById(R.id.name)).getText().toString());
        assertEquals("zoe123", ((TextView) FirstRun.row(list, 1).findViewById(R.id.name)).getText().toString());
        FirstRun.tap(FirstRun.row(list, 1));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + shadowOf(ask).getMessage());
        assertEquals("Switch zoe123", shadowOf(ask).getMessage().toString());
        FirstRun.tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        // The switch counts as done when the stored nickname changes, not when the dialog closes.
        StandIns.waitFor(() -> "zoe123".equals(PrefUtils.getUserNickName(page)));
        assertTrue(page.isFinishing());
        MainActivity zoe = throughGuide(page);
        assertTrue(FirstRun.texts(zoe.settingFragment.getView()).startsWith("ID:zoe123 | "));

        // and back to the first account
        FirstRun.tap(SettingFragmentTest.row(zoe, R.id.account));
        // Each page is built from the intent the previous one started, since Robolectric starts no
        // activity by itself.
        AccountActivity again = Robolectric.buildActivity(AccountActivity.class, shadowOf(zoe).getNextStartedActivity()).setup().get();
        StandIns.waitFor(() -> again.accountList.getAdapter() != null);
        // After the switch zoe123 is listed first and the former account second, so tapping row 1
        // switches back.
        assertEquals("zoe123", ((TextView) FirstRun.row(again.accountList, 0).findViewById(R.id.name)).getText().toString());
        FirstRun.tap(FirstRun.row(again.accountList, 1));
        FirstRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        StandIns.waitFor(() -> me.equals(PrefUtils.getUserNickName(again)));
        String settings = FirstRun.texts(throughGuide(again).settingFragment.getView());
        System.out.println("back to the first account, settings: " + settings);
        assertTrue(settings, settings.startsWith("ID:" + me + " | "));
    }

    /** The guide that {@code from} started opens the home screen at once; its Settings tab. */
    public static MainActivity throughGuide(android.app.Activity from) {
        Intent guideIntent = shadowOf(from).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        // Waits for the login flag before building the guide, which must then finish at once and
        // start the home screen.
        StandIns.waitFor(() -> PrefUtils.isLogin(from));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        assertTrue(guide.isFinishing());
        return settingsOf(shadowOf(guide).getNextStartedActivity());
    }

    /** The home screen that {@code home} starts, on its Settings tab once the account is shown. */
    public static MainActivity settingsOf(Intent home) {
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = SettingFragmentTest.settingsTab(Robolectric.buildActivity(MainActivity.class, home).setup().get());
        // The Settings view's texts start with "ID:" once the account is shown; waiting for it
        // keeps callers from reading an empty header.
        StandIns.waitFor(() -> FirstRun.texts(main.settingFragment.getView()).startsWith("ID:"));
        assertFalse(main.isFinishing());
        return main;
    }

    @Test
    public void logOutAsksFirstThenOpensLogin() throws Exception {
        AccountActivity page = fromSettings();
        SettingsStore store = SettingsStore.getInstance(page);
        // The flag is set to true by hand so that its later change to false can be seen.
        store.putBoolean(SettingsStore.getPreferencesName(page), "is_login", true);
        FirstRun.tap(page.findViewById(R.id.unregister));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Log out of this account?", shadowOf(ask).getMessage().toString());
        FirstRun.tap(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(page.isFinishing());
        // waitFor returns at once when its condition already holds; here it confirms that the
        // negative button left the flag true.
        StandIns.waitFor(() -> store.getBoolean(SettingsStore.getPreferencesName(page), "is_login", false));

        FirstRun.tap(page.findViewById(R.id.unregister));
        FirstRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The default of true makes the wait pass only once false is actually stored.
        StandIns.waitFor(() -> !store.getBoolean(SettingsStore.getPreferencesName(page), "is_login", true));
        assertTrue(page.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
