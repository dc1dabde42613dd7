/*
 * Tests the partner store and holds static helpers that the bubble store test also calls.
 * settingsWithGold walks through first run to the home screen and writes the gold into the
 * nickname's UserInfo row off the main thread. It then selects the Settings tab and leaves the
 * screen and comes back. open taps more_partner and builds the store from the started intent. The
 * tests buy Ellie for 200, which switches the partner in use and sends change_partner, and refuse
 * Pumpkin for lack of gold. They also show that Pete, a partner already owned, is switched back to
 * without spending.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.DataBaseSingleton;
import learn.english.words.database.UserInfo;
import learn.english.words.database.UserInfoDao;
import learn.english.words.utils.PrefUtils;
import learn.english.words.view.PartnerStoreView;

/** The schoolmate store, opened from the Settings tab, sells partners for gold. */
@RunWith(RobolectricTestRunner.class)
public class PartnerStoreActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    /** The home screen of a first run whose user has {@code gold}, on the Settings tab. */
    public static MainActivity settingsWithGold(int gold) throws Exception {
        // Same first-run path as the other store, practice and reminder tests, so they all start
        // from one kind of home screen.
        MainActivity main = (MainActivity) FirstRun.toHome("English", R.id.mode_three_rb, 2);
        UserInfoDao dao = DataBaseSingleton.getInstance(main).userInfoDao();
        // DAO calls go through FirstRun.offMain, which hands back the callable's result; null is
        // returned here since only the write matters.
        FirstRun.offMain(() -> {
            // The row is looked up by the nickname kept in preferences, so this relies on first
            // run having stored one.
            UserInfo user = dao.getDataByName(PrefUtils.getUserNickName(main));
            user.setGold(gold);
            dao.upData(user);
            return null;
        });
        main.settingTab.select();
        // Leaves the home screen and returns after the write, so what the tab shows is built once
        // the new gold is in the database.
        learn.english.words.view.BarrageViewTest.leaveAndComeBack(main);
        return main;
    }

    /**
     * Reads the stored user anew on each call, so assertions see what the store wrote rather than
     * an object an activity holds.
     */
    public static UserInfo user(MainActivity main) throws Exception {
        return FirstRun.offMain(() -> DataBaseSingleton.getInstance(main).userInfoDao().getDataByName(PrefUtils.getUserNickName(main)));
    }


    /**
     * The action of every broadcast sent through the application, in sending order, for checks
     * such as change_partner.
     */
    public static List<String> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
    }

    static PartnerStoreActivity open(MainActivity main) {
        FirstRun.tap(main.settingFragment.getView().findViewById(R.id.more_partner));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PartnerStoreActivity.class.getName(), intent.getComponent().getClassName());
        PartnerStoreActivity store = Robolectric.buildActivity(PartnerStoreActivity.class, intent).setup().get();
        PartnerStoreView view = store.findViewById(R.id.partner_store_view);
        // All three are needed: the adapter for rows, userInfo for the owned and in-use partners,
        // and a non-empty gold label, which the first assertion reads.
        StandIns.waitFor(() -> view.adapter != null && store.userInfo != null && store.goldText.getText().length() > 0);
        return store;
    }

    @Test
    public void boughtWithGoldEllieBecomesThePartnerInUse() throws Exception {
        // 700 gold, and Ellie's purchase ends at 500, so Ellie costs 200.
        MainActivity main = settingsWithGold(700);
        PartnerStoreActivity store = open(main);
        RecyclerView list = ((PartnerStoreView) store.findViewById(R.id.partner_store_view)).productList;
        System.out.println("store: gold " + store.goldText.getText() + "\n" + FirstRun.rows(list));
        assertEquals("700", store.goldText.getText().toString());
        // Pete is already marked in use before any purchase.
        assertTrue(FirstRun.texts(FirstRun.row(list, "Pete")).contains(store.getString(R.string.using)));

        FirstRun.tap(FirstRun.row(list, "Ellie").findViewById(R.id.buy));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        FirstRun.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        StandIns.waitFor(() -> "500".contentEquals(store.goldText.getText()));
        System.out.println("store: gold " + store.goldText.getText() + "\n" + FirstRun.rows(list));
        assertTrue(FirstRun.texts(FirstRun.row(list, "Ellie")).contains(store.getString(R.string.using)));
        // The former partner now offers switch_carton instead of using, being owned but not in
        // use.
        assertTrue(FirstRun.texts(FirstRun.row(list, "Pete")).contains(store.getString(R.string.switch_carton)));
        UserInfo user = user(main);
        assertEquals(500, user.getGold());
        assertEquals("Ellie", user.getNowSchoolmate());
        // getSchoolmate keeps the owned partners as one string, so contains checks that Ellie was
        // added; on failure the message prints the whole string.
        assertTrue(user.getSchoolmate(), user.getSchoolmate().contains("Ellie"));
        assertTrue(broadcasts().contains("change_partner"));

        // Tapping the row itself, not its buy button, opens a ProductDialog describing the
        // partner, which its confirm button closes.
        FirstRun.tap(FirstRun.row(list, "Ellie"));
        Dialog product = (learn.english.words.view.ProductDialog) ShadowDialog.getLatestDialog();
        String shown = FirstRun.texts(product.getWindow().getDecorView());
        System.out.println("product dialog: " + shown);
        assertTrue(shown, shown.startsWith("Ellie | This cute girl is an elf"));
        FirstRun.tap(product.findViewById(R.id.confirm));
        assertTrue(!product.isShowing());
    }

    @Test
    public void tooLittleGoldBuysNothingAndAnOwnedPartnerSwitchesFree() throws Exception {
        MainActivity main = settingsWithGold(700);
        PartnerStoreActivity store = open(main);
        RecyclerView list = ((PartnerStoreView) store.findViewById(R.id.partner_store_view)).productList;
        // Pumpkin costs more than 700: only the toast appears, and the stored gold is unchanged.
        FirstRun.tap(FirstRun.row(list, "Pumpkin").findViewById(R.id.buy));
        assertEquals(store.getString(R.string.no_enough_money), ShadowToast.getTextOfLatestToast());
        assertEquals(700, user(main).getGold());

        FirstRun.tap(FirstRun.row(list, "Oreo").findViewById(R.id.buy));
        FirstRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // From 700 down to 200, so Oreo costs 500.
        StandIns.waitFor(() -> "200".contentEquals(store.goldText.getText()));
        // Pete is owned already, so his buy button switches at once with no confirm dialog, the
        // gold stays at 200 and Oreo stays among the owned partners.
        FirstRun.tap(FirstRun.row(list, "Pete").findViewById(R.id.buy));
        StandIns.waitFor(() -> FirstRun.texts(FirstRun.row(list, "Pete")).contains(store.getString(R.string.using)));
        UserInfo user = user(main);
        assertEquals(200, user.getGold());
        assertEquals("Pete", user.getNowSchoolmate());
        assertTrue(user.getSchoolmate(), user.getSchoolmate().contains("Oreo"));
    }
}
