/*
 * Checks that the store shows the user's gold and experience, and the coins its rule dialog
 * promises per finished round. The first test writes 120 gold and 345 experience into the current
 * user's row, opens the store from the settings row and waits for the gold text before reading the
 * screen. The second test reaches home in mode two and builds the store without an intent; its
 * rule then shows 20 coins instead of the layout's 10.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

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
import unnamed.MainFragmentTest;
import unnamed.Preferences;
import unnamed.SettingFragmentTest;

/** The store shows the user's gold and experience; its rule dialog tells the coins per round. */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    @Test
    public void theStoreShowsGoldAndExperience() throws Exception {
        MainActivity main = SettingFragmentTest.settings();
        DataBaseSingleton db = DataBaseSingleton.getInstance(main);
        // The user's row is looked up by the nickname that PrefUtils holds.
        String account = PrefUtils.getUserNickName(main);
        // The row is changed before the store opens, so the store loads 120 and 345 when it
        // starts.
        FirstRun.offMain(() -> {
            UserInfo user = db.userInfoDao().getDataByName(account);
            user.setGold(120);
            user.setExp(345);
            db.userInfoDao().upData(user);
            return null;
        });
        FirstRun.tap(SettingFragmentTest.row(main, R.id.left));
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // contentEquals compares the CharSequence directly; the wait ends once the loaded gold has
        // been set.
        StandIns.waitFor(() -> "120".contentEquals(store.goldText.getText()));
        String seen = FirstRun.texts(store.getWindow().getDecorView());
        System.out.println("store: " + seen);
        // texts joins every text on the window with " | ", so the string ends with a separator.
        assertEquals("Gold | 120 | Experience | 345 | ", seen);
        FirstRun.tap(store.findViewById(R.id.ask));
        // study mode three (LEARN_MODE 2): the rule keeps the layout's coins
        assertEquals("How to earn gold and experience | Gold coins for each finished round: | Learn new | + 10 | Review words | + 10 | Each finished round of new words also earns experience, which raises your level. | ", MainFragmentTest.dialogTexts());
        // The dialog's bottom button closes it.
        FirstRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bottom));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        FirstRun.tap(store.findViewById(R.id.back));
        assertTrue(store.isFinishing());
    }

    @Test
    public void inModeTwoTheRuleGivesTwentyCoins() {
        FirstRun.toHome("English", R.id.mode_two_rb, 2);
        // Built without an intent, so the learning mode can reach the store only through
        // preferences.
        Activity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // Choosing mode_two_rb stored LEARN_MODE 1; the default of -1 shows that the key was
        // written.
        assertEquals(1, Preferences.getInt(store, "LEARN_MODE", -1));
        FirstRun.tap(store.findViewById(R.id.ask));
        Dialog rule = ShadowDialog.getLatestDialog();
        System.out.println("rule: " + MainFragmentTest.dialogTexts());
        assertEquals("How to earn gold and experience | Gold coins for each finished round: | Learn new | + 20 | Review words | + 20 | Each finished round of new words also earns experience, which raises your level. | ", MainFragmentTest.dialogTexts());
    }
}
