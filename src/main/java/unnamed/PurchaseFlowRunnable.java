package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collection;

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
        // The SKU is recorded as the last purchase message when the runnable is built, before run
        // is called.
        PrimeProActivity.lastPurchaseMessage=sku;
    }

    @Override
    public final void run() {
        // Always false, so the log always reports no SKU replacement.
        boolean replaceSkusProrationMode = false;

        Log.d("BillingManager", "Launching in-app purchase flow. Replace old SKU? " + replaceSkusProrationMode);
        KeyboardHelper paramsBuilder =
                new KeyboardHelper(6, false);


        paramsBuilder.updateParams = new UpdateOptions(6);
        int index;
        PurchaseFlowParams builder = null;

        // When product details are supported, the cached product lists are used. Otherwise
        // SkuDetails come from pendingPurchases or purchaseHistoryList.
        if (manager.areProductDetailsSupported()) {


            // With cached details, a missing SKU or a failed launch broadcasts the failure intent
            // and nothing is queried again.
            if (!manager.productDetailsList.isEmpty() || !manager.subscriptionDetailsList.isEmpty()) {
                // Only the exact type "inapp" searches the product list. Every other type searches
                // the subscriptions.
                if (TextUtils.equals(productType, "inapp")) {

                    for(index = 0; index < manager.productDetailsList.size(); ++index) {
                        Sentence details = (Sentence)manager.productDetailsList.get(index);
                        Log.i("BillingManager", "Launching run: "+details.productId);
                        if (TextUtils.equals(sku, details.productId)) {
                            ArrayList productDetailsParamsList = new ArrayList();
                            DispatchHelper productDetailsParamsBuilder = new DispatchHelper(9, false);
                            productDetailsParamsBuilder.setProductDetails(details);
                            Log.i("BillingManager", "Launching run: build "+details);

                            productDetailsParamsList.add(productDetailsParamsBuilder.build());
                            paramsBuilder.productDetailsParams = new ArrayList(productDetailsParamsList);
                            builder = paramsBuilder.build();
                            break;
                        }
                    }
                } else {

                    for(index = 0; index < manager.subscriptionDetailsList.size(); ++index) {
                        Sentence details = (Sentence)manager.subscriptionDetailsList.get(index);
                        Log.i("BillingManager", "Launching run: "+details.productId);

                        if (TextUtils.equals(sku, details.productId)) {
                            ArrayList productDetailsParamsList = new ArrayList();
                            DispatchHelper productDetailsParamsBuilder = new DispatchHelper(9, false);
                            productDetailsParamsBuilder.setProductDetails(details);
                            Collection offerDetail = details.offerDetails;
                            // Only the first offer's token is used. An empty token aborts with no
                            // failure broadcast.
                            if (offerDetail != null && !offerDetail.isEmpty()) {
                                String offerToken = ((Offer)details.offerDetails.get(0)).token;
                                if (TextUtils.isEmpty(offerToken)) {

                                    Logger.reportIllegalArgument("offerToken can not be empty");
                                    return;
                                }

                                productDetailsParamsBuilder.secondary = offerToken;
                            }

                            Log.i("BillingManager", "Launching run: build "+details);
                            productDetailsParamsList.add(productDetailsParamsBuilder.build());
                            paramsBuilder.productDetailsParams = new ArrayList(productDetailsParamsList);
                            builder = paramsBuilder.build();
                            break;
                        }
                    }
                }

                // Response code 0 means the flow launched. Anything else, including no matching
                // SKU, falls through to the failure broadcast.
                if (builder!=null && manager.billingClient.launchBillingFlow(manager.activity, builder).responseCode== 0) {
                    return;
                }
                // The action is the activity class name with the suffix appended, and delivery is
                // limited to this package.
                Intent intent = new Intent(manager.activity.getClass().getName() + "learn.words.learn.english.SEND_PURCHASE_FAIL_INTENT").setPackage("learn.words.learn.english");
                manager.activity.sendBroadcast(intent);
                return;
            } else {

                Log.i("BillingManager", "PurchaseFlowRunnable no ProductDetails");
                // With no cached details, this SKU alone is queried and the callback receives the
                // prepared paramsBuilder. Every type other than "inapp" is queried as "subs".
                ArrayList productList = new ArrayList();
                CssDeclaration paramsBuilder1 = new CssDeclaration(1);
                paramsBuilder1.productType = TextUtils.equals("inapp", productType) ? "inapp" : "subs";
                paramsBuilder1.productId =  sku;
                productList.add(paramsBuilder1.build());
                BillingRequestBuilder paramsBuilder2 = new BillingRequestBuilder();
                paramsBuilder2.setProductList(productList);
                BillingRequestBuilder params = new BillingRequestBuilder(paramsBuilder2);
                manager.billingClient.queryProductDetailsAsync(params, new DispatchHelper(11, this, paramsBuilder, false));
                return;
            }
        } else if (manager.pendingPurchases.size() > 0) {
            // The scan runs while holding the list's lock, and the first matching SKU wins.
            synchronized(manager.pendingPurchases) {

                for(int i = 0; i < manager.pendingPurchases.size(); ++i) {
                    SkuDetails skuDetailsAll = (SkuDetails)manager.pendingPurchases.get(i);
                    if (!TextUtils.equals( sku, skuDetailsAll.b())) {
                        continue;
                    }

                    skuDetailsAll = (SkuDetails)manager.pendingPurchases.get(i);
                    ArrayList detailsList = new ArrayList();
                    detailsList.add(skuDetailsAll);
                    paramsBuilder.skuDetails = detailsList;
                    builder = paramsBuilder.build();
                    break;
                }

            }
        } else if (manager.purchaseHistoryList.size() > 0) {
            synchronized(manager.purchaseHistoryList) {

                for(int i = 0; i < manager.purchaseHistoryList.size(); ++i) {
                    SkuDetails skuDetailsAll = (SkuDetails)manager.purchaseHistoryList.get(i);
                    if (!TextUtils.equals( sku, skuDetailsAll.b())) {
                        continue;
                    }

                    skuDetailsAll = (SkuDetails)manager.purchaseHistoryList.get(i);
                    ArrayList detailsList = new ArrayList();
                    detailsList.add(skuDetailsAll);
                    paramsBuilder.skuDetails = detailsList;
                    builder = paramsBuilder.build();
                    break;
                }

            }
        }

        // With no match in the legacy lists, the SKU is queried asynchronously with the raw
        // productType and the callback receives this runnable.
        if (builder == null) {
            ArrayList skus = new ArrayList();
            skus.add(sku);
            ArrayList skuList = new ArrayList(skus);
            String type=productType;
            PlayBillingClient client = manager.billingClient;

            TaggedHolder params = new TaggedHolder(10, false);
            params.primary = type;
            params.secondary = skuList;

            client.querySkuDetailsAsync(params, new AnimatorHolder(this, 14));
        } else if (manager.billingClient.launchBillingFlow(manager.activity, builder).responseCode != 0) {
            Intent intent = new Intent(manager.activity.getClass().getName() + "learn.words.learn.english.SEND_PURCHASE_FAIL_INTENT").setPackage("learn.words.learn.english");
            manager.activity.sendBroadcast(intent);
        }

    }
}
