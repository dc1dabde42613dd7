/*
 * Starts a Play Billing purchase for one SKU. With product-details support, run searches the
 * manager's cached in-app or subscription ProductDetails and launches from a match. When both
 * caches are empty it queries the SKU and continues in onProductDetailsResponse. Without that
 * support it looks the SKU up as SkuDetails in pendingPurchases or purchaseHistory, and with no
 * match it queries SKU details and continues in onSkuDetailsResponse. Every launch that does not
 * answer 0 sends the same package-scoped broadcast, whose action is the activity's class name
 * followed by a fixed suffix.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import learn.english.words.billing.PrimeProActivity;

/**
 * This runnable launches the purchase flow for the given SKU.
 */
public final class PurchaseFlowRunnable implements Runnable {
    public final String sku;
    public final String productType;
    public final BillingManager manager;

    public PurchaseFlowRunnable(BillingManager manager, String sku,String productType) {
        this.sku = sku;
        this.productType= productType;
        this.manager= manager;
        // Building the runnable already stores the SKU in a static field of PrimeProActivity, even
        // if run never executes.
        PrimeProActivity.lastPurchaseMessage=sku;
    }

    @Override
    public final void run() {
        // Always false here and only logged.
        boolean replaceSkusProrationMode = false;

        Log.d("BillingManager", "Launching in-app purchase flow. Replace old SKU? " + replaceSkusProrationMode);
        // The builder is shared by every path and is handed to onProductDetailsResponse when
        // details must be fetched first.
        BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();
        int index;
        BillingFlowParams builder = null;

        if (manager.areProductDetailsSupported()) {


            // Either cache being non-empty takes this branch. A SKU missing from the list that
            // gets searched therefore ends in the failure broadcast, not a query.
            if (!manager.productDetails.isEmpty() || !manager.subscriptionDetails.isEmpty()) {
                // Any productType other than exactly "inapp" searches the subscription list.
                if (TextUtils.equals(productType, "inapp")) {

                    for(index = 0; index < manager.productDetails.size(); ++index) {
                        ProductDetails details = (ProductDetails)manager.productDetails.get(index);
                        Log.i("BillingManager", "Launching run: "+details.getProductId());
                        // The first entry whose product id matches wins, and break ends the
                        // search.
                        if (TextUtils.equals(sku, details.getProductId())) {
                            ArrayList productDetailsParamsList = new ArrayList();
                            BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            productDetailsParamsBuilder.setProductDetails(details);
                            Log.i("BillingManager", "Launching run: build "+details);

                            productDetailsParamsList.add(productDetailsParamsBuilder.build());
                            paramsBuilder.setProductDetailsParamsList(new ArrayList(productDetailsParamsList));
                            builder = paramsBuilder.build();
                            break;
                        }
                    }
                } else {

                    for(index = 0; index < manager.subscriptionDetails.size(); ++index) {
                        ProductDetails details = (ProductDetails)manager.subscriptionDetails.get(index);
                        Log.i("BillingManager", "Launching run: "+details.getProductId());

                        if (TextUtils.equals(sku, details.getProductId())) {
                            ArrayList productDetailsParamsList = new ArrayList();
                            BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            productDetailsParamsBuilder.setProductDetails(details);
                            Collection offerDetail = details.getSubscriptionOfferDetails();
                            // Only the first offer's token is used. With no offers no token is
                            // set, and an empty token logs and returns without any broadcast.
                            if (offerDetail != null && !offerDetail.isEmpty()) {
                                String offerToken = details.getSubscriptionOfferDetails().get(0).getOfferToken();
                                if (TextUtils.isEmpty(offerToken)) {

                                    Log.w("BillingManager", "offerToken can not be empty");
                                    return;
                                }

                                productDetailsParamsBuilder.setOfferToken(offerToken);
                            }

                            Log.i("BillingManager", "Launching run: build "+details);
                            productDetailsParamsList.add(productDetailsParamsBuilder.build());
                            paramsBuilder.setProductDetailsParamsList(new ArrayList(productDetailsParamsList));
                            builder = paramsBuilder.build();
                            break;
                        }
                    }
                }

                // A 0 response is the billing library's OK. No match (builder still null) or any
                // other code falls through to the failure broadcast.
                if (builder!=null && manager.billingClient.launchBillingFlow(manager.activity, builder).getResponseCode()== 0) {
                    return;
                }
                Intent intent = new Intent(manager.activity.getClass().getName() + "learn.words.learn.english.SEND_PURCHASE_FAIL_INTENT").setPackage("learn.words.learn.english");
                manager.activity.sendBroadcast(intent);
                return;
            } else {

                Log.i("BillingManager", "PurchaseFlowRunnable no ProductDetails");
                // Builds a one-product query whose type is "inapp" only for an exact "inapp"
                // match, and "subs" otherwise.
                ArrayList productList = new ArrayList();
                QueryProductDetailsParams.Product.Builder paramsBuilder1 = QueryProductDetailsParams.Product.newBuilder();
                paramsBuilder1.setProductType(TextUtils.equals("inapp", productType) ? "inapp" : "subs");
                paramsBuilder1.setProductId(sku);
                productList.add(paramsBuilder1.build());
                BillingRequestBuilder paramsBuilder2 = new BillingRequestBuilder();
                paramsBuilder2.setProductList(productList);
                BillingRequestBuilder params = new BillingRequestBuilder(paramsBuilder2);
                // run returns at once; the launch happens later in the callback, which reuses
                // paramsBuilder.
                manager.billingClient.queryProductDetailsAsync(params.products, (result, list) -> onProductDetailsResponse(result, list, paramsBuilder));
                return;
            }
        } else if (manager.pendingPurchases.size() > 0) {
            // Holds the list's own monitor while scanning it.
            synchronized(manager.pendingPurchases) {

                for(int i = 0; i < manager.pendingPurchases.size(); ++i) {
                    SkuDetails skuDetailsAll = (SkuDetails)manager.pendingPurchases.get(i);
                    if (!TextUtils.equals( sku, skuDetailsAll.getSku())) {
                        continue;
                    }

                    skuDetailsAll = (SkuDetails)manager.pendingPurchases.get(i);
                    paramsBuilder.setSkuDetails(skuDetailsAll);
                    builder = paramsBuilder.build();
                    break;
                }

            }
        } else if (manager.purchaseHistory.size() > 0) {
            synchronized(manager.purchaseHistory) {

                for(int i = 0; i < manager.purchaseHistory.size(); ++i) {
                    SkuDetails skuDetailsAll = (SkuDetails)manager.purchaseHistory.get(i);
                    if (!TextUtils.equals( sku, skuDetailsAll.getSku())) {
                        continue;
                    }

                    skuDetailsAll = (SkuDetails)manager.purchaseHistory.get(i);
                    paramsBuilder.setSkuDetails(skuDetailsAll);
                    builder = paramsBuilder.build();
                    break;
                }

            }
        }

        // Only the SkuDetails path reaches here, because the ProductDetails path has already
        // returned. Null means no cached match, so the SKU is queried with productType as its
        // type.
        if (builder == null) {
            ArrayList skus = new ArrayList();
            skus.add(sku);
            ArrayList skuList = new ArrayList(skus);
            String type=productType;
            BillingClient client = manager.billingClient;

            SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skuList).build();

            client.querySkuDetailsAsync(params, this::onSkuDetailsResponse);
        } else if (manager.billingClient.launchBillingFlow(manager.activity, builder).getResponseCode() != 0) {
            Intent intent = new Intent(manager.activity.getClass().getName() + "learn.words.learn.english.SEND_PURCHASE_FAIL_INTENT").setPackage("learn.words.learn.english");
            manager.activity.sendBroadcast(intent);
        }

    }

    /**
     * Answer to the query of this SKU's product details: only the first product is used (for a
     * subscription with its first offer's token), and a launch that does not answer 0 sends the
     * failure broadcast; an empty list does nothing.
     */
    public final void onProductDetailsResponse(BillingResult result, List<ProductDetails> list, BillingFlowParams.Builder flowParams) {
        // The response code is only logged; whether to continue depends on the list alone.
        Log.i("BillingManager", "Launching in-app queryPurchases inApp: response " + result.getResponseCode());
        if(!list.isEmpty()) {
            ProductDetails details = list.get(0);
            ArrayList paramsList = new ArrayList<>();
            BillingFlowParams.ProductDetailsParams.Builder detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder();
            detailsParams.setProductDetails(details);
            // An offer token is attached only when the product type is exactly "subs".
            if(TextUtils.equals("subs", details.getProductType())) {
                List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                if(offers != null && !offers.isEmpty()) {
                    String offerToken = offers.get(0).getOfferToken();
                    if(TextUtils.isEmpty(offerToken)) {
                        Log.w("BillingManager", "offerToken can not be empty");
                        return;
                    }

                    detailsParams.setOfferToken(offerToken);
                }
            }

            paramsList.add(detailsParams.build());
            // Replaces any list left on the shared builder with this single product before
            // building.
            flowParams.setProductDetailsParamsList(new ArrayList<>(paramsList));
            if(manager.billingClient.launchBillingFlow(manager.activity, flowParams.build()).getResponseCode() != 0) {
                String action = manager.activity.getClass().getName().concat("learn.words.learn.english.SEND_PURCHASE_FAIL_INTENT");
                Intent intent = (new Intent(action)).setPackage("learn.words.learn.english");
                manager.activity.sendBroadcast(intent);
            }
        }
    }

    /**
     * Answer to the query of this SKU's details: the flow is launched when the first result is this
     * SKU and answers 0; anything else sends the failure broadcast.
     */
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        int responseCode = billingResult.getResponseCode();
        Log.i("BillingManager", "onSkuDetailsResponse: " + responseCode);
        // A null list is treated like an empty one and ends in the broadcast below.
        if (responseCode == 0 && (skuDetailsList != null && skuDetailsList.size() > 0)) {
            SkuDetails sd = skuDetailsList.get(0);
            if (TextUtils.equals(sku, sd.getSku())) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(sd).build();
                if (manager.billingClient.launchBillingFlow(manager.activity, flowParams).getResponseCode() == 0) {
                    return;
                }
            }
        }
        Intent intent = new Intent(manager.activity.getClass().getName()
                .concat("learn.words.learn.english.SEND_PURCHASE_FAIL_INTENT"))
                .setPackage("learn.words.learn.english");
        manager.activity.sendBroadcast(intent);
    }
}
