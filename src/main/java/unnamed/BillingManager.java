package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import learn.english.words.activity.BaseActivity;
import learn.english.words.billing.PrimeProActivity;

import org.json.JSONObject;

public final class BillingManager {

   public boolean subscriptionsSupported;
   public final ArrayList purchases = new ArrayList();
   public final ArrayList productDetails;
   public final ArrayList subscriptionDetails;
   public final ArrayList purchaseHistory;
   public final ArrayList pendingPurchases;
   public final BaseActivity activity;
   public final ListCallback callback;
   public final PlayBillingClient billingClient;


   public BillingManager(BaseActivity activity, ListCallback callback) {
      new ArrayList();
      this.productDetails = new ArrayList();
      this.subscriptionDetails = new ArrayList();
      this.purchaseHistory = new ArrayList();
      this.pendingPurchases = new ArrayList();
      Log.d("BillingManager", "Creating Billing client.");
      this.activity = activity;
      this.callback = callback;
      ClientConfig config = new ClientConfig(5);
      this.billingClient = new PlayBillingClient(config, activity, this);
      Log.d("BillingManager", "Starting setup.");
      this.startServiceConnection(new BillingTask(this, 0));
   }

   public static void handleQueryResult(BillingManager manager, ObjectPoolBase result, List list) {
      if(manager.billingClient != null) {
         if(result.responseCode == 0) {
            Log.d("BillingManager", "Query inventory was successful.");
            manager.onPurchasesUpdated(result, list);
            return;
         }
      }

      StringBuilder message = new StringBuilder("Billing client was null or result code (");
      int responseCode = result.responseCode;
      message.append(responseCode);
      message.append(") was bad - quitting");
      Log.w("BillingManager", message.toString());
   }

   public final boolean areProductDetailsSupported() {
      int responseCode = this.billingClient.isFeatureSupported("fff").responseCode;
      if(responseCode != 0) {
         StringBuilder message = new StringBuilder("areProductsDetailsSupported() got an error response: ");
         message.append(responseCode);
         Log.w("BillingManager", message.toString());
      }

      return responseCode == 0;
   }

   public final boolean areSubscriptionsSupported() {
      int responseCode = this.billingClient.isFeatureSupported("subscriptions").responseCode;
      if(responseCode != 0) {
         StringBuilder message = new StringBuilder("areSubscriptionsSupported() got an error response: ");
         message.append(responseCode);
         Log.w("BillingManager", message.toString());
      }

      return responseCode == 0;
   }

   public final void onPurchasesUpdated(ObjectPoolBase result, List list) {
      int responseCode = result.responseCode;
      if(responseCode == 0) {
         ArrayList purchases = this.purchases;
         if(list != null) {
            for(Purchase purchase : (List<Purchase>)list) {
               String originalJson = purchase.a;
               JSONObject json = purchase.c;
               String signature = purchase.b;

               boolean valid;
               try {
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

               // a raw purchaseState of 4 maps to 2, any other to 1; only state 1 gets acknowledged
               int state = json.optInt("purchaseState", 1) != 4 ? 1 : 2;
               if(state == 1 && !json.optBoolean("acknowledged", true)) {
                  String token = json.optString("token", json.optString("purchaseToken"));
                  if(token == null) {
                     ArgumentErrors.raise("Purchase token must be set");
                     return;
                  }

                  AcknowledgeParams params = new AcknowledgeParams(1);
                  params.purchaseToken = token;
                  PlayBillingClient client = this.billingClient;
                  if(client != null) {
                     ResponseListener listener = new ResponseListener(7);
                     if(!client.isReady()) {
                        client.logEvent(BillingLogEvents.create(2, 3, BillingResults.SERVICE_DISCONNECTED));
                     } else if(TextUtils.isEmpty(params.purchaseToken)) {
                        BillingLog.warn("BillingClient", "Please provide a valid purchase token.");
                        client.logEvent(BillingLogEvents.create(26, 3, BillingResults.INVALID_PURCHASE_TOKEN));
                     } else if(!client.acknowledgeSupported) {
                        client.logEvent(BillingLogEvents.create(27, 3, BillingResults.FEATURE_NOT_SUPPORTED));
                     } else if(client.executeAsync(new AcknowledgeCall(client, params, listener), 30000L, new AcknowledgeTimeout(client, listener), client.getHandler()) == null) {
                        client.logEvent(BillingLogEvents.create(25, 3, client.getTimeoutResult()));
                     }
                  }
               }

               StringBuilder message = new StringBuilder("Got a verified purchase: ");
               message.append(purchase);
               Log.d("BillingManager", message.toString());
               purchases.add(purchase);
            }
         }

         this.callback.onListLoaded(purchases);
         return;
      }

      if(responseCode == 7) {
         BaseActivity activity = this.activity;
         if(activity != null) {
            if(TextUtils.equals(PrimeProActivity.lastPurchaseMessage, "learn_english_word_prime")) {
               IntentKeys.unlockLifetime(activity);
               return;
            }

            if(TextUtils.equals(PrimeProActivity.lastPurchaseMessage, "learn_english_word_prime_monthly") || TextUtils.equals(PrimeProActivity.lastPurchaseMessage, "learn_english_word_prime_yearly")) {
               IntentKeys.setSubscribed(activity, true);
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
      PlayBillingClient client = this.billingClient;
      SetupListener listener = new SetupListener(10, this, runnable, false);
      if(client.isReady()) {
         BillingLog.debug("BillingClient", "Service connection is valid. No need to re-initialize.");
         client.logInfo(BillingLogEvents.createInfo(6));
         listener.onSetupFinished(BillingResults.OK);
         return;
      }

      int state = client.connectionState;
      int errorCode = 1;
      if(state == 1) {
         BillingLog.warn("BillingClient", "Client is already in the process of connecting to billing service.");
         ObjectPoolBase connecting = BillingResults.ALREADY_CONNECTING;
         client.logEvent(BillingLogEvents.create(37, 6, connecting));
         listener.onSetupFinished(connecting);
         return;
      }

      if(client.connectionState == 3) {
         BillingLog.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
         ObjectPoolBase disconnected = BillingResults.SERVICE_DISCONNECTED;
         client.logEvent(BillingLogEvents.create(38, 6, disconnected));
         listener.onSetupFinished(disconnected);
         return;
      }

      client.connectionState = 1;
      BillingLog.debug("BillingClient", "Starting in-app billing setup.");
      client.serviceConnection = new BillingServiceConnection(client, listener);
      Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
      intent.setPackage("com.android.vending");
      List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
      if(services != null && !services.isEmpty()) {
         ServiceInfo serviceInfo = services.get(0).serviceInfo;
         if(serviceInfo != null) {
            String packageName = serviceInfo.packageName;
            String className = serviceInfo.name;
            if("com.android.vending".equals(packageName) && className != null) {
               ComponentName component = new ComponentName(packageName, className);
               Intent bindIntent = new Intent(intent);
               bindIntent.setComponent(component);
               bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
               if(client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                  BillingLog.debug("BillingClient", "Service was bonded successfully.");
                  return;
               }

               BillingLog.warn("BillingClient", "Connection to Billing service is blocked.");
               errorCode = 39;
            } else {
               BillingLog.warn("BillingClient", "The device doesn't have valid Play Store.");
               errorCode = 40;
            }
         }
      } else {
         errorCode = 41;
      }

      client.connectionState = 0;
      BillingLog.debug("BillingClient", "Billing service unavailable on device.");
      ObjectPoolBase unavailable = BillingResults.BILLING_UNAVAILABLE;
      client.logEvent(BillingLogEvents.create(errorCode, 6, unavailable));
      listener.onSetupFinished(unavailable);
   }
}
