package unnamed;

import java.util.ArrayList;

/**
 * Billing listener for the purchases found when the owned items are queried. The default does
 * nothing, so a screen that does not care need not implement it.
 */
public interface SpanWatcher {
    default void onPurchasesQueried(ObjectPoolBase billingResult, ArrayList purchaseList) {
    }
}
