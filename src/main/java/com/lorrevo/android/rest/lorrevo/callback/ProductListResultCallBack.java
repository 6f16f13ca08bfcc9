/*
 * Turns the outcome of a product-list call into a ProductListResultEvent on the app event bus. The
 * event is tagged with the fragmentId given at construction, so the listening screen can pick out
 * its own result. Both callbacks first set the error type and the id, then fill in success, code,
 * message or the parsed response, and post the same event object.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ProductListResultEvent;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListResultCallBack implements Callback<ProductListResultResponse> {
    /**
     * fragmentId is the only per-instance input, and it is copied onto every event this instance
     * posts.
     */
    public ProductListResultCallBack(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    /**
     * One event instance is reused, so fields set by an earlier completion stay unless a branch
     * overwrites them.
     */
    ProductListResultEvent event = new ProductListResultEvent();
    /**
     * Holds the last parsed 400 body; the success branch uses its own local variable instead.
     */
    ProductListResultResponse productListResultResponse = new ProductListResultResponse();

    int fragmentId;

    @Override
    public void onFailure(Call<ProductListResultResponse> call, Throwable t) {
        // A failure event always carries fragmentId and is marked unsuccessful.
        event.setErrorType("error_lorrevo");
        event.setEventId(fragmentId);
        event.setSuccess(false);
        // Network failures (any IOException, timeouts included) get code 599 and no message; other
        // throwables get their message and no code.
        if (t instanceof IOException || t instanceof SocketTimeoutException ) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {

            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ProductListResultResponse> call, Response<ProductListResultResponse> response) {

        event.setErrorType("error_lorrevo");
        event.setEventId(fragmentId);
        if (response != null && response.isSuccessful()) {
            // This local shadows the field, so a success never changes the stored 400 body.
            ProductListResultResponse productListResultResponse = response.body();

            event.setSuccess(response.isSuccessful());
            event.setResultResponse(productListResultResponse);
        } else {
            // Values other than 400 become the error code; for example, 500 from response.code()
            // gives "500". A 400 with no c() posts with no code or message.
            if (response.code() == 400) {
                TypeAdapter<ProductListResultResponse> errorHandler = new Gson().getAdapter(ProductListResultResponse.class);
                try {
                    if (response.errorBody()!= null) {
                        // The 400 error body is parsed with the success type, so the server's
                        // message and code come from its fields.
                        productListResultResponse = errorHandler.fromJson(response.errorBody().string());
                        event.setResultResponse(productListResultResponse);
                        event.setMessage(productListResultResponse.getMessage());
                        event.setErrorCode(productListResultResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // After a read or parse error the event is still posted below, with no code or
                    // message from this response.
                    LogUtil.logDebug("cart", "exception " + e.getMessage());
                }
            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }

        // Every branch of onResponse ends here, including the caught parse error.
        MyApplication.getInstance().eventBus.post(event);
    }
}
