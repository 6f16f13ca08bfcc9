// Stand-in for the Insider SDK (analytics, push and recommendations). Nothing leaves the device: events,
// products and user attributes are kept in memory, and recommendations are made from the products the app
// has handed over on this device (product page, bag, cart and purchase events), most recently seen first.
package com.useinsider.insider;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum Insider {
    Instance;

    /** Receives the recommendation answer. */
    public interface RecommendationCallback {
        void loadRecommendationData(JSONObject response);
    }

    /** One tagged event with its parameters; build() records it. */
    public class InsiderEvent {
        final String name;
        final Map<String, Object> parameters = new LinkedHashMap<>();

        InsiderEvent(String name) {
            this.name = name;
        }

        public InsiderEvent addParameterWithString(String key, String value) {
            parameters.put(key, value);
            return this;
        }

        public InsiderEvent addParameterWithInt(String key, int value) {
            parameters.put(key, value);
            return this;
        }

        public InsiderEvent addParameterWithDouble(String key, double value) {
            parameters.put(key, value);
            return this;
        }

        public InsiderEvent addParameterWithBoolean(String key, boolean value) {
            parameters.put(key, value);
            return this;
        }

        public void build() {
            record(name, parameters);
        }
    }

    private final InsiderUser currentUser = new InsiderUser();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** The products handed over, by id, the most recently seen last. */
    private final LinkedHashMap<String, InsiderProduct> seen = new LinkedHashMap<>();

    private void record(String what, Object detail) {
        log.add(what + " " + detail);
    }

    private synchronized void see(InsiderProduct product) {
        seen.remove(product.productId);
        seen.put(product.productId, product);
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(name);
    }

    /**
     * Only logs the message data; the Insider SDK shows the notification that the message carries.
     */
    public void handleFCMNotification(Context context, RemoteMessage remoteMessage) {
        record("push", remoteMessage == null ? null : remoteMessage.getData());
    }

    public InsiderProduct createNewProduct(String productId, String name, String[] taxonomy, String imageUrl, double price, String currency) {
        return new InsiderProduct(productId, name, taxonomy, imageUrl, price, currency);
    }

    public void itemAddedToCart(InsiderProduct product) {
        see(product);
        record("itemAddedToCart", product.productId);
    }

    public void itemRemovedFromCart(String productId) {
        record("itemRemovedFromCart", productId);
    }

    public void itemPurchased(String saleId, InsiderProduct product) {
        see(product);
        record("itemPurchased " + saleId, product.productId);
    }

    public void visitProductDetailPage(InsiderProduct product) {
        see(product);
        record("visitProductDetailPage", product.productId);
    }

    public void visitListingPage(String[] taxonomy) {
        record("visitListingPage", taxonomy == null ? null : String.join(">", taxonomy));
    }

    public void visitCartPage(InsiderProduct[] products) {
        if (products != null) for (InsiderProduct product : products) see(product);
        record("visitCartPage", products == null ? 0 : products.length);
    }

    /** The products seen, most recent first: one campaign stands here for every recommendation id. */
    public void getSmartRecommendation(int recommendationId, String locale, String currency, RecommendationCallback callback) {
        record("getSmartRecommendation", recommendationId);
        // The answer is built from data kept on the device and handed to the callback before this
        // method returns, and locale and currency are ignored; the Insider SDK fetches the
        // campaign from its servers.
        callback.loadRecommendationData(recommend(null));
    }

    /** The products seen that share a taxonomy entry with the given one, itself left out. */
    public void getSmartRecommendationWithProduct(InsiderProduct product, int recommendationId, String locale, RecommendationCallback callback) {
        record("getSmartRecommendationWithProduct " + product.productId, recommendationId);
        callback.loadRecommendationData(recommend(product));
    }

    private synchronized JSONObject recommend(InsiderProduct like) {
        List<InsiderProduct> products = new ArrayList<>(seen.values());
        Collections.reverse(products);
        JSONArray items = new JSONArray();
        JSONObject response = new JSONObject();
        try {
            for (InsiderProduct product : products) {
                if (like != null && (product.productId.equals(like.productId) || !sharesTaxonomy(product, like))) continue;
                items.put(new JSONObject().put("item_id", product.productId));
            }
            response.put("data", items);
        } catch (JSONException ignored) {
        }
        return response;
    }

    private static boolean sharesTaxonomy(InsiderProduct a, InsiderProduct b) {
        if (a.taxonomy == null || b.taxonomy == null) return false;
        for (String entry : a.taxonomy)
            if (entry != null && !entry.isEmpty() && java.util.Arrays.asList(b.taxonomy).contains(entry)) return true;
        return false;
    }
}
