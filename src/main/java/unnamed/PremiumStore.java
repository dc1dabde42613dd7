package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stores the Prime purchase state found by billing in the default preferences ("is_subscribed",
 * which MainActivity reads on start).
 */
public final class PremiumStore {

    /** A lifetime purchase: Prime for good, so the state is set to subscribed. */
    public static void markLifetimePurchase(Context context) {
        setSubscribed(context, true);
    }

    /** Whether a Prime purchase (lifetime, yearly or monthly) is owned. */
    public static void setSubscribed(Context context, boolean subscribed) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_subscribed", subscribed).apply();
    }
}
