/*
 * Wraps the Play Billing client. It connects on construction, checks each purchase's signature,
 * acknowledges purchased items, collects them in purchases and hands the list to the ListCallback.
 * Purchase results arrive through onPurchasesUpdated, either straight from the client (this object
 * is its listener) or forwarded by handleQueryResult after a successful query.
 * startServiceConnection runs a deferred task only once the connection succeeds, and it tracks
 * readiness in billingReady. An already-owned response becomes local premium state, based on the
 * product ID that PrimeProActivity last recorded.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import learn.english.words.activity.BaseActivity;
import learn.english.words.billing.PrimeProActivity;

public final class BillingManager implements PurchasesUpdatedListener {

   public boolean subscriptionsSupported;
   /** Set once the billing service connection is set up; purchases wait for it. */
   public boolean billingReady;
   /**
    * Holds verified purchases. onPurchasesUpdated only appends, so entries from earlier updates
    * stay, and the whole list goes to the callback each time.
    */
   public final ArrayList purchases = new ArrayList();
   public final ArrayList productDetails;
   public final ArrayList subscriptionDetails;
   public final ArrayList purchaseHistory;
   public final ArrayList pendingPurchases;
   public final BaseActivity activity;
   public final ListCallback callback;
   public final BillingClient billingClient;


   public BillingManager(BaseActivity activity, ListCallback callback) {
      new ArrayList();
      this.productDetails = new ArrayList();
      this.subscriptionDetails = new ArrayList();
      this.purchaseHistory = new ArrayList();
      this.pendingPurchases = new ArrayList();
      Log.d("BillingManager", "Creating Billing client.");
      this.activity = activity;
      this.callback = callback;
      // The client must exist before startServiceConnection, which uses it at once. Registering
      // this object as the listener routes every purchase result to onPurchasesUpdated.
      this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
      Log.d("BillingManager", "Starting setup.");
      // The setup task runs only if the connection succeeds.
      this.startServiceConnection(new BillingTask(this, 0));
   }

   /**
    * A static entry for query results. A success with a client present goes through the same
    * verification path as a live purchase update. Anything else is only logged, so no callback
    * fires.
    */
   public static void handleQueryResult(BillingManager manager, BillingResult result, List list) {
      if(manager.billingClient != null) {
         if(result.getResponseCode() == 0) {
            Log.d("BillingManager", "Query inventory was successful.");
            manager.onPurchasesUpdated(result, list);
            return;
         }
      }

      StringBuilder message = new StringBuilder("Billing client was null or result code (");
      int responseCode = result.getResponseCode();
      message.append(responseCode);
      message.append(") was bad - quitting");
      Log.w("BillingManager", message.toString());
   }

   /**
    * Returns true only for response code 0 (OK). Any other code is logged and reads as
    * unsupported.
    */
   public final boolean areProductDetailsSupported() {
      int responseCode = this.billingClient.isFeatureSupported("fff").getResponseCode();
      if(responseCode != 0) {
         StringBuilder message = new StringBuilder("areProductsDetailsSupported() got an error response: ");
         message.append(responseCode);
         Log.w("BillingManager", message.toString());
      }

      return responseCode == 0;
   }

   /**
    * Follows the same rule as the check above, for the subscriptions feature.
    */
   public final boolean areSubscriptionsSupported() {
      int responseCode = this.billingClient.isFeatureSupported("subscriptions").getResponseCode();
      if(responseCode != 0) {
         StringBuilder message = new StringBuilder("areSubscriptionsSupported() got an error response: ");
         message.append(responseCode);
         Log.w("BillingManager", message.toString());
      }

      return responseCode == 0;
   }

   @Override
   public final void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
      int responseCode = result.getResponseCode();
      // Code 0 is OK. A null list still reaches the callback, carrying the purchases already held.
      if(responseCode == 0) {
         ArrayList purchases = this.purchases;
         if(list != null) {
            for(Purchase purchase : (List<Purchase>)list) {
               String originalJson = purchase.getOriginalJson();
               String signature = purchase.getSignature();

               boolean valid;
               try {
                  // A check that throws counts as invalid, so the purchase is skipped just like
                  // one with a bad signature.
                  valid = PurchaseSecurity.verifyPurchase(originalJson, signature);
               } catch (IOException e) {
                  StringBuilder message = new StringBuilder("Got an exception trying to validate a purchase: ");
                  message.append(e);
                  Log.e("BillingManager", message.toString());
                  valid = false;
               }

               if(!valid) {
                  StringBuilder message = new StringBuilder("Got a purchase: ");
                  message.append(purchase);
                  message.append("; but signature is bad. Skipping...");
                  Log.i("BillingManager", message.toString());
                  continue;
               }

               // only a purchased (not pending) purchase gets acknowledged
               int state = purchase.getPurchaseState();
               if(state == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                  String token = purchase.getPurchaseToken();
                  AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                  BillingClient client = this.billingClient;
                  if(client != null) {
                     // Acknowledgement runs asynchronously and its result is only logged. The
                     // purchase is added below whether or not the acknowledgement succeeds.
                     client.acknowledgePurchase(params, billingResult -> Log.d("BillingManager", "Acknowledge purchase: " + billingResult.getResponseCode()));
                  }
               }

               StringBuilder message = new StringBuilder("Got a verified purchase: ");
               message.append(purchase);
               Log.d("BillingManager", message.toString());
               // A pending purchase with a good signature is added here too, only without
               // acknowledgement.
               purchases.add(purchase);
            }
         }

         this.callback.onListLoaded(purchases);
         return;
      }

      // Code 7 means the item is already owned. Premium state is then granted from the product ID
      // that the purchase screen last stored: the one-time ID calls markLifetimePurchase, and
      // either subscription ID sets the subscribed flag. With no activity, or with any other ID,
      // nothing happens.
      if(responseCode == 7) {
         BaseActivity activity = this.activity;
         if(activity != null) {
            if(TextUtils.equals(PrimeProActivity.lastPurchaseMessage, "learn_english_word_prime")) {
               PremiumStore.markLifetimePurchase(activity);
               return;
            }

            if(TextUtils.equals(PrimeProActivity.lastPurchaseMessage, "learn_english_word_prime_monthly") || TextUtils.equals(PrimeProActivity.lastPurchaseMessage, "learn_english_word_prime_yearly")) {
               PremiumStore.setSubscribed(activity, true);
               return;
            }
         }
      } else if(responseCode != 8) {
         if(responseCode == 1) {
            Log.i("BillingManager", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
            return;
         }

         StringBuilder message = new StringBuilder("onPurchasesUpdated() got unknown resultCode: ");
         message.append(responseCode);
         message.append(" ");
         message.append(PrimeProActivity.lastPurchaseMessage);
         Log.w("BillingManager", message.toString());
      }

   }

   public final void startServiceConnection(Runnable runnable) {
      BillingClient client = this.billingClient;
      // Only response code 0 marks the client connected and runs the pending task; a purchase
      // that cannot connect is reported as failed.
      client.startConnection(new BillingClientStateListener() {
         @Override
         public void onBillingSetupFinished(BillingResult result) {
            int responseCode = result.getResponseCode();
            Log.d("BillingManager", "Setup finished. Response code: " + responseCode);
            if(responseCode == 0) {
               billingReady = true;
               runnable.run();
            } else if(runnable instanceof PurchaseFlowRunnable) {
               Log.d("BillingManager", "onBillingSetupFinished: ");
               if(activity != null) {
                  // The action is the activity's class name followed by a fixed suffix. The intent
                  // is limited to the app's own package, so only a receiver in that package
                  // registered for this exact action gets it.
                  Intent intent = new Intent(activity.getClass().getName().concat("learn.words.learn.english.SEND_PURCHASE_FAIL_INTENT"));
                  intent.setPackage("learn.words.learn.english");
                  activity.sendBroadcast(intent);
               }
            }
         }

         @Override
         public void onBillingServiceDisconnected() {
            // A lost connection only clears the flag. A later task needs another
            // startServiceConnection call to run.
            billingReady = false;
         }
      });
   }
}
