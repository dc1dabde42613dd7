package unnamed;

/**
 * Runs once the billing client is connected. Kind 0 (BillingManager's setup): tells the callback
 * that setup finished, then asks Play for the owned in-app products and, when subscriptions are
 * supported, the owned subscriptions; each answer goes to BillingManager.handleQueryResult.
 */
public final class BillingTask implements Runnable {
    public final BillingManager manager;
    public final int kind;

    public BillingTask(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            default:
                manager.callback.onLoadFailed();
                manager.billingClient.queryPurchasesAsync("inapp", (result, list) -> BillingManager.handleQueryResult(manager, result, list));
                if (manager.areSubscriptionsSupported()) {
                    manager.billingClient.queryPurchasesAsync("subs", (result, list) -> BillingManager.handleQueryResult(manager, result, list));
                }
                return;
        }
    }
}
