/*
 * Turns the response to a remove-from-cart request into a RemoveProductFromCartResponseEvent
 * posted on the application's eventBus. On success and on a parseable 400 the event carries a
 * CartResponse. On a 400 it also gets the message and error code read from that error body.
 * Timeouts and other I/O failures share code "599", and other HTTP statuses carry their numeric
 * code and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.RemoveProductFromCartResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoveProductFromCartCallBack implements Callback<CartResponse> {
    public static final String CLASSTAG = "RemoveProductFromCartCallBack";
    /**
     * This field is replaced by the server's cart on success or by the parsed 400 body; otherwise
     * the initial empty instance stays.
     */
    CartResponse cartResponse = new CartResponse();
    RemoveProductFromCartResponseEvent event = new RemoveProductFromCartResponseEvent();

    @Override
    public void onFailure(Call<CartResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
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
    public void onResponse(Call<CartResponse> call, Response<CartResponse> resp) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + resp.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (resp != null && resp.isSuccessful()) {
            cartResponse = resp.body();
            event.setSuccess(true);
            event.setCartResponse(cartResponse);
        }
        else if (resp.code() == 400) {
            // The 400 error body is decoded with Gson into the same CartResponse type used for
            // success, so one class carries both the cart data and the error fields.
            TypeAdapter<CartResponse> ContentTypeAdapter = new Gson().getAdapter(CartResponse.class);
            try {
                if (resp.errorBody() != null) {
                    cartResponse = ContentTypeAdapter.fromJson(resp.errorBody().string());
                    event.setCartResponse(cartResponse);
                    event.setMessage(cartResponse.getMessage());
                    event.setErrorCode(cartResponse.getErrorCode());

                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("removeProductEvent", "exception " + e.getMessage());

            }

        } else {
            // Status codes other than success and 400 skip body parsing entirely.
            event.setErrorCode(String.valueOf(resp.code()));
            event.setMessage(resp.message());
        }
        // The event is posted once after any branch, including a 400 whose error body was absent
        // or unreadable.
        MyApplication.getInstance().eventBus.post(event);
    }
}
