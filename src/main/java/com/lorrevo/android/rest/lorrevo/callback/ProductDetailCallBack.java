/*
 * Turns the result of a product-detail Retrofit call, whose body is a Product, into a
 * ProductDetailEvent on the application event bus. Transport failures get code 599 and a 2xx reply
 * carries the product as success. A 400 reply is parsed from its JSON error body into a Product
 * whose message and error code go on the event. Other statuses carry the HTTP code and reason
 * phrase.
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

public class ProductDetailCallBack implements Callback<Product> {
    ProductDetailEvent event = new ProductDetailEvent();
    /**
     * Replaced only on a 400 reply; the success path uses a local.
     */
    Product product = new Product();

    @Override
    public void onFailure(Call<Product> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is an IOException, so any I/O failure gets code 599; other
        // throwables pass their message.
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
            // A local that shadows the field; the body may be null and is passed on as it is.
            Product product = response.body();
            event.setSuccess(response.isSuccessful());
            event.setProduct(product);
        } else {
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<Product> adapter = gson.getAdapter(Product.class);
                try {
                    // Only a non-null error body is parsed; otherwise the event keeps just its
                    // error type.
                    if (response.errorBody() != null) {
                        product = adapter.fromJson(response.errorBody().string());
                        event.setProduct(product);
                        event.setMessage(product.getMessage());
                        event.setErrorCode(product.getErrorCode());
                    }
                } catch (IOException e) {
                    // A read failure is printed and logged, and the event is still posted below.
                    e.printStackTrace();
                    LogUtil.logDebug("productDetail", "exception " + e.getMessage());
                }
            } else {
                // For example, a 404 reply posts code "404" and its reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }

        }

        // Posted once per reply, after whichever branch ran.
        MyApplication.getInstance().eventBus.post(event);
    }
}
