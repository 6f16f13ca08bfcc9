/*
 * Keeps the notify-me product list in a static cache backed by Hawk. The setter writes to both,
 * and reads prefer the cache and fall back to storage.
 */
package com.lorrevo.android.utils;

import com.lorrevo.android.rest.lorrevo.response.Product;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class NotifyMeStore {
    private static ArrayList<Product> notifyMeProducts;

    public static void setNotifyMeProducts(ArrayList<Product> products) {
        // Null is replaced by an empty list, so this path never puts null into the cache or
        // storage.
        if (products == null) {
            products = new ArrayList<>();
        }
        notifyMeProducts = products;
        Hawk.put("notify_me", products);
    }

    public static ArrayList<Product> getNotifyMeProducts() {
        // only logged-in user can use notify me
        if (!AppPreferences.isLoggedIn()) {
            // Logged-out users always get an empty list, whatever is cached or stored.
            return new ArrayList<>();
        }

        if (notifyMeProducts != null) {
            return notifyMeProducts;
        }

        // get data from pref storage
        return (ArrayList<Product>) Hawk.get("notify_me");
    }

    public static boolean containsProduct(Product notifyMeProduct) {
        ArrayList<Product> notifyMeProducts = getNotifyMeProducts();
        if (notifyMeProducts != null && notifyMeProducts.size() > 0 && notifyMeProduct != null && notifyMeProduct.getCode() != null) {
            for (Product processingProduct : notifyMeProducts) {
                // Codes are compared after normalizing both sides. The result is false for a null
                // product or code, or for an empty list.
                if (CodeNormalizer.normalize(notifyMeProduct.getCode()).equals(CodeNormalizer.normalize(processingProduct.getCode()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
