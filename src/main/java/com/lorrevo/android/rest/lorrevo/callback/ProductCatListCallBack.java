/*
 * Turns the result of a product-category list Retrofit call into a ProductCatListEvent on the
 * application event bus, stamped with a type string given at construction. The three TYPE_
 * constants are values a caller can pass, so subscribers to the one event class can tell which
 * request a result belongs to. Transport failures get code 599 and a 2xx reply carries the body as
 * success. A 400 reply is parsed from its JSON error body, and other statuses carry the HTTP code
 * and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ProductCatListEvent;
import com.lorrevo.android.rest.lorrevo.response.ProductCatListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductCatListCallBack implements Callback<ProductCatListResponse> {
    ProductCatListEvent event = new ProductCatListEvent();
    /**
     * Replaced only by a parsed 400 error body; the success path uses a local instead.
     */
    ProductCatListResponse productCatListResponse = new ProductCatListResponse();
    public static final String TYPE_ADVERTISEMENT = "type_advertisement";
    public static final String TYPE_PRODUCT_CAT = "type_product_cat";
    public static final String TYPE_NORMAL = "type_normal";

    /**
     * The type is set once here and stays on the event for every post from this instance.
     */
    public ProductCatListCallBack(String type) {
        this.event.setType(type);
    }

    @Override
    public void onFailure(Call<ProductCatListResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is an IOException, so any I/O failure gets code 599 and no
        // message.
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
    public void onResponse(Call<ProductCatListResponse> call, Response<ProductCatListResponse> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            // A local that shadows the field, so a 2xx reply leaves the field as it was.
            ProductCatListResponse productCatListResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setResponse(productCatListResponse);
        } else {
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<ProductCatListResponse> adapter = gson.getAdapter(ProductCatListResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // string() consumes the error body; the parsed message and error code go
                        // onto the event.
                        productCatListResponse = adapter.fromJson(response.errorBody().string());
                        event.setResponse(productCatListResponse);
                        event.setMessage(productCatListResponse.getMessage());
                        event.setErrorCode(productCatListResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("productCatEvnet", "exception " + e.getMessage());
                }
            } else {
                // For example, a 500 reply posts code "500" and its reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }

        }

        // Posted once per reply, after whichever branch ran.
        MyApplication.getInstance().eventBus.post(event);
    }


}
