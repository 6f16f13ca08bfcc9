/*
 * Turns the reply to a product shipping-weight request into a ProductDetailShippingWeightEvent
 * posted on the application's event bus. The constructor creates the event, onResponse attaches
 * the body and sorts it by the body's status code, and onFailure reports calls with no HTTP reply.
 * Every path ends in exactly one post of that same event field, which this class never clears.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.ProductDetailShippingWeightEvent;
import com.lorrevo.android.rest.internal.response.ProductDetailShippingWeightResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ProductDetailShippingWeight CallBack
 * 
 */

public class ProductDetailShippingWeightCallBack implements Callback<ProductDetailShippingWeightResponse> {

    public static final String CLASSTAG = "ProductDetailShippingWeightCallBack";
    /**
     * Assigned in the constructor and reused for every post.
     */
    ProductDetailShippingWeightEvent event;
    /**
     * Holds the last successful body; the initial empty object is never attached to the event.
     */
    ProductDetailShippingWeightResponse productDetailShippingWeightResponse = new ProductDetailShippingWeightResponse();

    public ProductDetailShippingWeightCallBack() {
        event = new ProductDetailShippingWeightEvent();
    }

    @Override
    public void onResponse(Call<ProductDetailShippingWeightResponse> call, Response<ProductDetailShippingWeightResponse> result) {

        if (result != null && result.isSuccessful()) {
            productDetailShippingWeightResponse = result.body();
            event.setProductDetailShippingWeightResponse(productDetailShippingWeightResponse);
            event.setErrorType("error_internal");

            // The success range is 1000 to 1999 inclusive, so 1999 succeeds; a code like 3000 with
            // a sysMessage becomes error code "3000" plus that message, and without a sysMessage
            // the event keeps only the body and error type.
            if (productDetailShippingWeightResponse.getStatus() != null && productDetailShippingWeightResponse.getStatus().getCode() >= 1000 && productDetailShippingWeightResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else if (productDetailShippingWeightResponse.getStatus() != null && productDetailShippingWeightResponse.getStatus().getSysMessage() != null) {
                event.setErrorCode(String.valueOf(productDetailShippingWeightResponse.getStatus().getCode()));
                event.setMessage(productDetailShippingWeightResponse.getStatus().getSysMessage());
            }
        } else {
            // HTTP error reply: a status such as 400 becomes error code "400" with the reason
            // phrase; error type is not set on this path.
            event.setErrorCode(String.valueOf(result.code()));
            event.setMessage(result.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<ProductDetailShippingWeightResponse> call, Throwable e) {
        // Set before branching so both failure kinds carry "error_lorrevo".
        event.setErrorType("error_lorrevo");
        if (e instanceof IOException || e instanceof SocketTimeoutException) {
            // I/O failures post code "599" and no message; other throwables are printed and posted
            // with only their message.
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            e.printStackTrace();
            event.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
