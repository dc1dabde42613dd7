/*
 * Tests the login screen under Robolectric, reached through the account screen's logout.
 * afterLogout confirms the logout dialog, keeps the intent the account screen started, and builds
 * the login page from that intent. The tests then type an account and password and tap login. A
 * known account must start the home screen, finish the page, and write a session cookie set and
 * the is_login flag into the preferences that prefs reads. An unknown one must only show the error
 * toast and leave those preferences and the nickname unchanged.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.utils.PrefUtils;
import unnamed.SettingsStore;

/** The login screen, reached by logging out on the account screen; the sign-in stand-in knows its own accounts. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void freshProcess() throws Exception {
        // StandIns.start runs before freshProcess here, as in every setup method of these tests.
        StandIns.start();
        StandIns.freshProcess();
    }

    /**
     * Waits for is_login to turn false before building the page. As the last steps of the first
     * test show, a login screen that still reads a true flag finishes at once and forwards to the
     * home screen.
     */
    static LoginActivity afterLogout() throws Exception {
        AccountActivity accounts = AccountActivityTest.fromSettings();
        FirstRun.tap(accounts.findViewById(R.id.unregister));
        // The positive button of the latest dialog confirms the logout, so that dialog must be the
        // one the unregister tap just opened.
        FirstRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Intent intent = shadowOf(accounts).getNextStartedActivity();
        // The default of true makes a missing key keep the wait going, rather than pass it.
        StandIns.waitFor(() -> !prefs(accounts).getBoolean("is_login", true));
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Opens the same preferences file the app uses, whose name SettingsStore gives for this
     * context; mode 0 is MODE_PRIVATE.
     */
    static SharedPreferences prefs(android.content.Context page) {
        return page.getSharedPreferences(SettingsStore.getPreferencesName(page), 0);
    }

    @Test
    public void knownAccountLogsInAndKeepsTheCookie() throws Exception {
        LoginActivity page = afterLogout();
        page.accountInput.setText("lena2026");
        page.passwordInput.setText("my secret 1");
        FirstRun.tap(page.loginButton);
        // The loading bar must already show right after the tap, before the sign-in reply has come
        // back.
        assertEquals(View.VISIBLE, page.loadingBar.getVisibility());
        StandIns.waitFor(page::isFinishing);
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The cookie and the flag are separate entries, so the wait needs both of them before the
        // cookie is read.
        StandIns.waitFor(() -> prefs(page).getStringSet("login_cookie", null) != null && prefs(page).getBoolean("is_login", false));
        Set<String> cookie = prefs(page).getStringSet("login_cookie", null);
        System.out.println("login: started " + home.getComponent().getShortClassName() + ", cookie " + cookie);
        // Only the prefix up to the dash after the account name is checked; the rest of the
        // session value is free. The whole set is the failure message.
        assertTrue(cookie.toString(), cookie.iterator().next().startsWith("wordapp_session=lena2026-"));
        assertEquals("lena2026", PrefUtils.getUserNickName(page));
        // The home intent is reused to build the settings view, whose texts must begin with the
        // account's ID.
        String settings = FirstRun.texts(AccountActivityTest.settingsOf(home).settingFragment.getView());
        System.out.println("login: settings " + settings);
        assertTrue(settings, settings.startsWith("ID:lena2026 | "));
        // Built with no intent while logged in, this second screen must finish at once and start
        // the home screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownAccountIsRefused() throws Exception {
        LoginActivity page = afterLogout();
        // The nickname is read before the attempt, so the last assert can show that a refused
        // login leaves it as it was.
        String me = PrefUtils.getUserNickName(page);
        page.accountInput.setText("lena2062");
        page.passwordInput.setText("my secret 1");
        FirstRun.tap(page.loginButton);
        // The login button showing again marks the end of the request, so the checks after this
        // point see its outcome.
        StandIns.waitFor(() -> page.loginButton.getVisibility() == View.VISIBLE);
        System.out.println("login refused: toast " + ShadowToast.getTextOfLatestToast() + "; screen " + FirstRun.texts(page.getWindow().getDecorView()));
        assertEquals("HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.loadingBar.getVisibility());
        assertFalse(page.isFinishing());
        // Drains every queued started intent, not just the next one, and fails on any that targets
        // the home screen.
        for (Intent started; (started = shadowOf(page).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString(), MainActivity.class.getName().equals(started.getComponent().getClassName()));
        }
        // The defaults are chosen so that an absent key passes: a false flag and a null cookie.
        assertFalse(prefs(page).getBoolean("is_login", false));
        assertNull(prefs(page).getStringSet("login_cookie", null));
        assertEquals(me, PrefUtils.getUserNickName(page));
    }
}
