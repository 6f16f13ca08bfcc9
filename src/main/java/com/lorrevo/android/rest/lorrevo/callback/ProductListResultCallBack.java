package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ProductListResultEvent;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Posts one ProductListResultEvent to the app event bus per completed call, tagged with the
 * fragmentId given at construction.
 */
public class ProductListResultCallBack implements d_2<ProductListResultResponse> {
    public ProductListResultCallBack(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    ProductListResultEvent event = new ProductListResultEvent();
    ProductListResultResponse productListResultResponse = new ProductListResultResponse();

    int fragmentId;

    @Override
    public void onFailure(b<ProductListResultResponse> call, Throwable t) {
        // onFailure never sets the event id. A failure event carries fragmentId only if an earlier
        // onResponse on this instance set it.
        event.setErrorType("error_lorrevo");
        if (t instanceof IOException || t instanceof SocketTimeoutException ) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.postEvent(event);
        } else {

            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.postEvent(event);
        }
    }

    @Override
    public void onResponse(b<ProductListResultResponse> call, r<ProductListResultResponse> response) {

        event.setErrorType("error_lorrevo");
        event.setEventId(fragmentId);
        if (response != null && response.d()) {
            // This local shadows the field, so only the 400 branch writes the field.
            ProductListResultResponse productListResultResponse = response.a();

            event.setSuccess(response.d());
            event.setResultResponse(productListResultResponse);
        } else {
            // Values other than 400 become the error code; for example, 500 from response.b()
            // gives "500". A 400 with no c() posts with no code or message.
            if (response.b() == 400) {
                TypeAdapter<ProductListResultResponse> errorHandler = new Gson().getAdapter(ProductListResultResponse.class);
                try {
                    if (response.c()!= null) {
                        productListResultResponse = errorHandler.fromJson(response.c().i());
                        event.setResultResponse(productListResultResponse);
                        event.setMessage(productListResultResponse.getMessage());
                        event.setErrorCode(productListResultResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cart", "exception " + e.getMessage());
                }
            } else {
                event.setErrorCode(String.valueOf(response.b()));
                event.setMessage(response.e());
            }
        }

        MyApplication.getInstance().eventBus.postEvent(event);
    }
}
