package learn.english.words.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import learn.english.words.FirstRun;
import learn.english.words.R;
import learn.english.words.StandIns;
import learn.english.words.activity.MainActivity;

/**
 * The Prime screen with its three plans, bought through BillingManager against the billing stand-in,
 * which sells nothing. MainActivity.onCreate sets MainActivity.isRunning (the app's Prime flag) from the stored
 * purchase state, which the stand-in never sets, so the gates lead here; only a test sets the flag (a Prime user).
 */
@RunWith(RobolectricTestRunner.class)
public class PrimeProActivityTest {

    @Before
    public void freshProcess() throws Exception {
        StandIns.start();
        StandIns.freshProcess();
        PrimeProActivity.lastPurchaseMessage = "";
    }

    @After
    public void sellNothing() {
        BillingClient.OWNED_PRODUCTS_FOR_TESTS.clear();
        MainActivity.isRunning = false;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static PrimeProActivity open() {
        PrimeProActivity prime = Robolectric.buildActivity(PrimeProActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return prime;
    }

    /** The three plans as PrimePriceView draws them (a drawn view, not a TextView), then the button. */
    private static String plans(PrimeProActivity prime) {
        StringBuilder out = new StringBuilder();
        for (PrimePriceView plan : new PrimePriceView[]{prime.getBinding().yearPrice, prime.getBinding().monthPrice,
                prime.getBinding().foreverPrice}) {
            out.append(plan.getSetMeal()).append(' ').append(plan.getPrice())
                    .append(plan.isSelected() ? " (selected)" : "").append(" | ");
        }
        return out.append(((TextView) prime.findViewById(R.id.tvContinue)).getText()).toString();
    }

    @Test
    public void theWordMindCardOfAnUnpaidUserOpensThePlansWithTheirPrices() {
        Activity main = FirstRun.toHome("English", R.id.mode_three_rb, 2);
        // MainActivity's BillingManager asked for the owned purchases: none, stored as not subscribed.
        assertEquals(Boolean.FALSE, prefs().getAll().get("is_subscribed"));
        prefs().edit().putString("year_sub_price", "€11.49").commit();
        MainActivity.isRunning = false;
        FirstRun.tap(main.findViewById(R.id.id_word_mind));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrimeProActivity.class.getName(), intent.getComponent().getClassName());
        PrimeProActivity prime = Robolectric.buildActivity(PrimeProActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = plans(prime);
        System.out.println("Prime screen: " + shown);
        // The stand-in offers no product, so the cached yearly price and the fallback prices stay.
        assertEquals("Per year €11.49 (selected) | Per month $2.99 | Forever $29.99 | Continue", shown);
        assertEquals(5, prime.getBinding().infoPager.getAdapter().getItemCount());
        FirstRun.tap(prime.findViewById(R.id.ppvForever));
        assertEquals("Per year €11.49 | Per month $2.99 | Forever $29.99 (selected) | Buy now", plans(prime));
        FirstRun.tap(prime.findViewById(R.id.back));
        assertTrue(prime.isFinishing());
    }

    @Test
    public void buyingOnTheUnpaidStandInEndsUnbought() {
        MainActivity.isRunning = false;
        PrimeProActivity prime = open();
        FirstRun.tap(prime.findViewById(R.id.ppvMonth));
        FirstRun.tap(prime.findViewById(R.id.tvContinue));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("learn_english_word_prime_monthly", PrimeProActivity.lastPurchaseMessage);
        System.out.println("After buying: " + plans(prime) + " | toast " + ShadowToast.getTextOfLatestToast()
                + " | is_subscribed " + prefs().getAll().get("is_subscribed"));
        assertFalse(prefs().getBoolean("is_subscribed", false));
        assertNull(ShadowToast.getLatestToast());
        // A purchase that fails to launch is broadcast as the code builds it; the screen then says so.
        prime.sendBroadcast(new Intent(PrimeProActivity.class.getName()
                + "learn.words.learn.english.SEND_PURCHASE_FAIL_INTENT").setPackage("learn.words.learn.english"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Purchase failed, please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withThePrimeFlagAsMainActivitySetsItTheButtonOnlySaysSo() {
        MainActivity.isRunning = true;
        PrimeProActivity prime = open();
        FirstRun.tap(prime.findViewById(R.id.tvContinue));
        assertEquals("You are already a Prime user", ShadowToast.getTextOfLatestToast());
        assertEquals("", PrimeProActivity.lastPurchaseMessage);
    }

    @Test
    public void aPurchaseTheStandInOwnsIsRefusedByTheSignatureCheck() {
        BillingClient.OWNED_PRODUCTS_FOR_TESTS.add("learn_english_word_prime_yearly");
        prefs().edit().putBoolean("is_subscribed", true).commit();
        MainActivity.isRunning = false;
        open();
        // The owned purchase has no signature Play made with the app's key (which the code lacks): it is
        // skipped, and the empty list of verified purchases stores "not subscribed".
        System.out.println("Owned by the stand-in: toast " + ShadowToast.getTextOfLatestToast()
                + " | is_subscribed " + prefs().getAll().get("is_subscribed"));
        assertFalse(prefs().getBoolean("is_subscribed", true));
        assertNull(ShadowToast.getLatestToast());
    }
}
