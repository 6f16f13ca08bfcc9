// Stand-in for the Insider SDK (analytics, push and recommendations). Nothing leaves the device: events,
// products and user attributes are kept in memory, and recommendation requests answer with no items.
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

    private void record(String what, Object detail) {
        log.add(what + " " + detail);
    }

    public InsiderUser getCurrentUser() {
        return currentUser;
    }

    public InsiderEvent tagEvent(String name) {
        return new InsiderEvent(name);
    }

    public void handleFCMNotification(Context context, RemoteMessage remoteMessage) {
        record("push", remoteMessage == null ? null : remoteMessage.getData());
    }

    public InsiderProduct createNewProduct(String productId, String name, String[] taxonomy, String imageUrl, double price, String currency) {
        return new InsiderProduct(productId, name, taxonomy, imageUrl, price, currency);
    }

    public void itemAddedToCart(InsiderProduct product) {
        record("itemAddedToCart", product.productId);
    }

    public void itemRemovedFromCart(String productId) {
        record("itemRemovedFromCart", productId);
    }

    public void itemPurchased(String saleId, InsiderProduct product) {
        record("itemPurchased " + saleId, product.productId);
    }

    public void visitProductDetailPage(InsiderProduct product) {
        record("visitProductDetailPage", product.productId);
    }

    public void visitListingPage(String[] taxonomy) {
        record("visitListingPage", taxonomy == null ? null : String.join(">", taxonomy));
    }

    public void visitCartPage(InsiderProduct[] products) {
        record("visitCartPage", products == null ? 0 : products.length);
    }

    /** No recommendation service is reachable, so the answer holds no items. */
    public void getSmartRecommendation(int recommendationId, String locale, String currency, RecommendationCallback callback) {
        record("getSmartRecommendation", recommendationId);
        callback.loadRecommendationData(noItems());
    }

    public void getSmartRecommendationWithProduct(InsiderProduct product, int recommendationId, String locale, RecommendationCallback callback) {
        record("getSmartRecommendationWithProduct " + product.productId, recommendationId);
        callback.loadRecommendationData(noItems());
    }

    private static JSONObject noItems() {
        JSONObject response = new JSONObject();
        try {
            response.put("data", new JSONArray());
        } catch (JSONException ignored) {
        }
        return response;
    }
}
