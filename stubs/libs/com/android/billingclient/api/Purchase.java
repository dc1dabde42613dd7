/*
 * Stand-in for Google Play Billing Library (com.android.billingclient:billing), not served by any registry here:
 * a purchase as Play reports it, read from its JSON (the stand-in client makes one only for a product a test
 * listed in BillingClient.OWNED_PRODUCTS_FOR_TESTS).
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    /**
     * Not a library method: the raw purchaseState 0 it writes reads back through getPurchaseState
     * as PURCHASED, isAcknowledged gives true, getProducts gives the one id, and the signature is
     * empty.
     */
    static Purchase owned(String productId) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", productId);
            json.put("productIds", new JSONArray().put(productId));
            json.put("purchaseState", 0);
            json.put("acknowledged", true);
            json.put("purchaseToken", "test-token-" + productId);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    /** A raw purchaseState of 4 is PENDING, any other PURCHASED. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) != 4 ? PurchaseState.PURCHASED : PurchaseState.PENDING;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public List<String> getProducts() {
        return getSkus();
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (json.has("productId")) {
            ids.add(json.optString("productId"));
        }
        return ids;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
