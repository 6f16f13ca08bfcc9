package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ProductDetailEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Posts one ProductDetailEvent to the app event bus per completed call. The error type is
 * "error_lorrevo" even on success.
 */
public class ProductResultsDetailCallBack implements d_2<Product> {
    ProductDetailEvent event = new ProductDetailEvent();
    Product product = new Product();
    @Override
    public void onFailure(b<Product> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.postEvent(event);
        } else {

            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.postEvent(event);
        }
    }

    @Override
    public void onResponse(b<Product> call, r<Product> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.d()) {
            // This local shadows the field, so only the 400 branch writes the field.
            Product product = response.a();

            event.setSuccess(response.d());
            event.setProduct(product);
        } else {
            if (response.b() == 400) {
                TypeAdapter<Product> errorHandler = new Gson().getAdapter(Product.class);
                try {
                    if (response.c() != null) {
                        // The parsed 400 body reaches listeners as the product, and its own
                        // message and error code are copied onto the event.
                        product = errorHandler.fromJson(response.c().i());
                        event.setProduct(product);
                        event.setMessage(product.getMessage());
                        event.setErrorCode(product.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("productDetail", "exception " + e.getMessage());
                }
            } else {
                event.setErrorCode(String.valueOf(response.b()));
                event.setMessage(response.e());
            }
        }

        MyApplication.getInstance().eventBus.postEvent(event);
    }
}
