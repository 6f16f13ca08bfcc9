/*
 * Maps a single-product detail call onto a ProductDetailEvent and posts it. The event carries the
 * product body on success, or the server's parsed 400 error object with its message and code.
 * Other failures carry the HTTP status and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ProductDetailEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts one ProductDetailEvent to the app event bus per completed call. The error type is
 * "error_lorrevo" even on success.
 */
public class ProductResultsDetailCallBack implements Callback<Product> {
    /**
     * The same event object is reused across completions, so unset fields keep earlier values.
     */
    ProductDetailEvent event = new ProductDetailEvent();
    /**
     * Holds the parsed 400 body; the success branch declares its own local, so this field is
     * written only on a 400.
     */
    Product product = new Product();
    @Override
    public void onFailure(Call<Product> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Network failures, timeouts included, get code 599; other throwables get their message
        // instead.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {

            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<Product> call, Response<Product> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            // The body goes straight onto the event and the field is left untouched.
            Product product = response.body();

            event.setSuccess(response.isSuccessful());
            event.setProduct(product);
        } else {
            if (response.code() == 400) {
                TypeAdapter<Product> errorHandler = new Gson().getAdapter(Product.class);
                try {
                    if (response.errorBody() != null) {
                        // The 400 error body is parsed with the Product type, so the server's code
                        // and message are read from its fields.
                        product = errorHandler.fromJson(response.errorBody().string());
                        event.setProduct(product);
                        event.setMessage(product.getMessage());
                        event.setErrorCode(product.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // After logging, the event is still posted below without this response's code
                    // or message.
                    LogUtil.logDebug("productDetail", "exception " + e.getMessage());
                }
            } else {
                // For example, 503 gives code "503" and the reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }

        MyApplication.getInstance().eventBus.post(event);
    }
}
