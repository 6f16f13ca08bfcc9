/*
 * Static helpers that send app events through the Facebook AppEventsLogger, creating a new logger
 * for each call. They also turn a product or a cart into a JSON array of id and quantity objects
 * for event parameters, with the product code's prefix stripped.
 */
package com.lorrevo.android.utils;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.lorrevo.android.model.FacebookDataModel;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.rest.lorrevo.response.Product;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class FacebookLogUtils {

    public static void logEvent(Context context, String eventName, Bundle parameters){
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        logger.logEvent(eventName, parameters);
    }

    public static void logEventWithValue(Context context, String eventName, Bundle parameters, double valueToSum){
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        logger.logEvent(eventName, valueToSum, parameters);
    }

    public static void logPurchase(Context context, Double amount, Bundle parameters){
        // amount is unboxed here, so it must not be null; the BigDecimal holds the double's exact
        // binary value.
        BigDecimal bigDecimalValue = new BigDecimal(amount);
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        // Every purchase is reported in Vietnamese dong.
        logger.logPurchase(bigDecimalValue, Currency.getInstance("VND"), parameters);

    }

    public static String removeBpPrefix(String code){
        // Removes every occurrence, not only a leading one: "BP_123" gives "123".
        code = code.replace("BP_","");
        return code;
    }

    public static String toFacebookContentJson(Product product, int qty){

        List<FacebookDataModel> data = new ArrayList<>();
        String id = removeBpPrefix(product.getCode());

        data.add(new FacebookDataModel(id, qty));

        return new Gson().toJson(data);
    }

    public static String cartToFacebookContentJson(CartResponse cart){

        List<FacebookDataModel> data = new ArrayList<>();

        // One object per cart entry, in cart order; a cart with no entries serializes to "[]".
        for(int i=0; i<cart.getEntries().size();i++){
            String id = removeBpPrefix(cart.getEntries().get(i).getProduct().getCode());
            int qty =  cart.getEntries().get(i).getQuantity();
            data.add(new FacebookDataModel(id, qty));
        }

        return new Gson().toJson(data);
    }
}
