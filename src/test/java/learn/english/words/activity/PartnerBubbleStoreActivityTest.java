/*
 * Drives the bubble store end to end under Robolectric. Each test starts from a fresh process and
 * reaches the Settings tab of a first-run home screen holding a set amount of gold. It taps the
 * store row and builds the activity from the intent the home screen started. The single test buys
 * one skin through its confirm dialog and waits for the gold label to drop. It then checks the
 * list row, the stored user and the broadcast, and finally tries a purchase the remaining gold
 * cannot cover.
 */
package learn.english.words.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.database.UserInfo;

/** The bubble store, opened from the Settings tab, sells speech-bubble skins for gold. */
@RunWith(RobolectricTestRunner.class)
public class PartnerBubbleStoreActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
    }

    /**
     * Opens the store the way a user does: the tap on the more_bubble row must start
     * PartnerBubbleStoreActivity, and that exact intent builds it, so any extras the Settings tab
     * adds reach the store. Returns only once productAdapter is set, because the list is filled
     * later and asserting earlier would see no rows.
     */
    static PartnerBubbleStoreActivity open(MainActivity main) {
        FirstRun.tap(main.settingFragment.getView().findViewById(R.id.more_bubble));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PartnerBubbleStoreActivity.class.getName(), intent.getComponent().getClassName());
        PartnerBubbleStoreActivity store = Robolectric.buildActivity(PartnerBubbleStoreActivity.class, intent).setup().get();
        StandIns.waitFor(() -> store.productAdapter != null);
        return store;
    }

    @Test
    public void aBoughtBubbleBecomesTheOneInUse() throws Exception {
        // Starts with 400 gold; the purchase below waits for 100, which puts Cat's price at 300,
        // and Star must then cost more than the 100 left.
        MainActivity main = PartnerStoreActivityTest.settingsWithGold(400);
        PartnerBubbleStoreActivity store = open(main);
        System.out.println("bubble store: gold " + store.goldText.getText() + "\n" + FirstRun.rows(store.productList));
        assertEquals("400", store.goldText.getText().toString());
        assertEquals(6, store.productList.getAdapter().getItemCount());

        FirstRun.tap(FirstRun.row(store.productList, "Cat").findViewById(R.id.buy));
        // The buy tap only shows a confirm dialog; gold is spent after its positive button is
        // pressed.
        FirstRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The deduction lands after the tap returns, so the test polls the label instead of
        // asserting at once.
        StandIns.waitFor(() -> "100".contentEquals(store.goldText.getText()));
        System.out.println("bubble store: gold " + store.goldText.getText() + "\n" + FirstRun.rows(store.productList));
        assertTrue(FirstRun.texts(FirstRun.row(store.productList, "Cat")).contains(store.getString(R.string.using)));
        UserInfo user = PartnerStoreActivityTest.user(main);
        assertEquals(100, user.getGold());
        assertEquals("Cat", user.getNowBubble());
        // change_bubble is the broadcast action the store sends after the purchase, read from the
        // application's shadow.
        assertTrue(PartnerStoreActivityTest.broadcasts().contains("change_bubble"));

        // With 100 gold left, tapping buy on Star shows the not-enough-money toast with no confirm
        // dialog, and the bubble in use stays Cat.
        FirstRun.tap(FirstRun.row(store.productList, "Star").findViewById(R.id.buy));
        assertEquals(store.getString(R.string.no_enough_money), ShadowToast.getTextOfLatestToast());
        assertEquals("Cat", PartnerStoreActivityTest.user(main).getNowBubble());
    }
}
