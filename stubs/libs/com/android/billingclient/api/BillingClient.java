/*
 * Stand-in for Google Play Billing Library (com.android.billingclient:billing), whose client no registry here
 * serves. It never sells: it connects, reports the products it is asked about as unavailable, owns no purchases,
 * and every purchase flow ends with "user canceled". Tests may list owned product ids in OWNED_PRODUCTS_FOR_TESTS
 * (empty by default; no main code writes it) to play an owning user.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    /** Product ids the stand-in reports as owned. Empty by default; only tests add to it. */
    public static final List<String> OWNED_PRODUCTS_FOR_TESTS = Collections.synchronizedList(new ArrayList<String>());

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
        String PRODUCT_DETAILS = "fff";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored here: the call only returns the builder.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;
    private boolean closed;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public boolean isReady() {
        return ready && !closed;
    }

    /**
     * Connects at once with nothing behind it. ready turns true before OK is posted on the main
     * looper, and onBillingServiceDisconnected is never called. The Play client binds to the Play
     * Store service instead.
     */
    public void startConnection(final BillingClientStateListener listener) {
        final BillingResult result;
        if (closed) {
            result = BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "Client was already closed and can't be reused.");
        } else {
            ready = true;
            result = BillingResult.of(BillingResponseCode.OK, "");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(result);
            }
        });
    }

    public void endConnection() {
        ready = false;
        closed = true;
    }

    /**
     * Any feature name, known or not, answers OK once connected, whereas the Play client reports
     * what the device supports.
     */
    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    /** No product is for sale here: every query answers ITEM_UNAVAILABLE with an empty list. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final BillingResult result = queryResult();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(result, new ArrayList<ProductDetails>());
            }
        });
    }

    /**
     * As with queryProductDetailsAsync, params are not read, and a connected client answers
     * ITEM_UNAVAILABLE with an empty list.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final BillingResult result = queryResult();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(result, new ArrayList<SkuDetails>());
            }
        });
    }

    /** Answers the purchases of the products in OWNED_PRODUCTS_FOR_TESTS of the given type (none by default). */
    public void queryPurchasesAsync(final String productType, final PurchasesResponseListener listener) {
        // productType is not read: every id in OWNED_PRODUCTS_FOR_TESTS comes back whatever type
        // is asked, where the Play client answers only purchases of that type.
        final BillingResult result = isReady() ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        final List<Purchase> owned = new ArrayList<>();
        if (isReady()) {
            synchronized (OWNED_PRODUCTS_FOR_TESTS) {
                for (String productId : OWNED_PRODUCTS_FOR_TESTS) {
                    owned.add(Purchase.owned(productId));
                }
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(result, owned);
            }
        });
    }

    /**
     * Shows no purchase screen: the flow is reported as launched, and the purchases listener then gets
     * USER_CANCELED (ITEM_ALREADY_OWNED for a product in OWNED_PRODUCTS_FOR_TESTS) with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        int code = BillingResponseCode.USER_CANCELED;
        for (String productId : params.productIds()) {
            if (OWNED_PRODUCTS_FOR_TESTS.contains(productId)) {
                code = BillingResponseCode.ITEM_ALREADY_OWNED;
            }
        }
        final BillingResult outcome = BillingResult.of(code, code == BillingResponseCode.USER_CANCELED
                ? "User canceled." : "Item is already owned.");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(outcome, null);
            }
        });
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    /**
     * The token in params is never checked, so a connected client answers OK for any purchase
     * token.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = isReady() ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    private BillingResult queryResult() {
        return isReady() ? BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE, "No product is available.")
                : BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
    }
}
