// Stand-in for Google Play Billing's Purchase: read from the purchase's JSON as the store sends it.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final JSONObject json;

    /**
     * The signature is dropped here, unlike Play Billing's Purchase, which keeps it for
     * getSignature().
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        json = new JSONObject(jsonPurchaseInfo);
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids == null) {
            products.add(json.optString("productId"));
        } else {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        }
        return products;
    }

    // 1 = purchased, 2 = pending, 0 = unspecified; the JSON says 0 for purchased, 4 for pending.
    public int getPurchaseState() {
        switch (json.optInt("purchaseState", 1)) {
            case 0: return 1;
            case 4: return 2;
            default: return 0;
        }
    }
}
