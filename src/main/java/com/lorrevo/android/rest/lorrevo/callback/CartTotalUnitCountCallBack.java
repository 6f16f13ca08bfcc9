/*
 * Reports the result of a Retrofit call for a CartTotalUnitCountResponse as one
 * CartTotalUnitCountEvent on the application's event bus. Each path first sets error type
 * "error_lorrevo". A 2xx reply attaches its body and marks success. A 400 reply attaches its error
 * body parsed into the same type, with that body's code and message. Anything else yields a status
 * code or an exception message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.CartTotalUnitCountEvent;
import com.lorrevo.android.rest.lorrevo.response.CartTotalUnitCountResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartTotalUnitCountCallBack implements Callback<CartTotalUnitCountResponse> {
    public static final String CLASSTAG = "CartTotalUnitCountCallBack";
    CartTotalUnitCountEvent event = new CartTotalUnitCountEvent();
    CartTotalUnitCountResponse cartResponse = new CartTotalUnitCountResponse();

    /**
     * A failed call is posted like the other callbacks do: code 599 for an I/O failure.
     */
    @Override
    public void onFailure(Call<CartTotalUnitCountResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Non-I/O throwables get their message but no code, and no stack trace is printed; the
        // single post below runs for both branches.
        if (t instanceof IOException) {
            event.setErrorCode("599");
        } else {
            event.setMessage(t.getMessage());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onResponse(Call<CartTotalUnitCountResponse> call, Response<CartTotalUnitCountResponse> response) {
        LogUtil.logDebug(CLASSTAG, "isSuccessful:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        // There is no null check on the body, so a 2xx without one posts success with a null
        // response.
        if (response.isSuccessful()) {
            cartResponse = response.body();
            event.setSuccess(true);
            event.setResponse(cartResponse);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<CartTotalUnitCountResponse> customerResponseJsonAdapter = gson.getAdapter(CartTotalUnitCountResponse.class);
            try {
                if (response.errorBody() != null) {
                    cartResponse = customerResponseJsonAdapter.fromJson(response.errorBody().string());
                    event.setResponse(cartResponse);
                    event.setMessage(cartResponse.getMessage());
                    event.setErrorCode(cartResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
            }
        } else {
            // For example, a 500 posts errorCode "500" and the reason phrase from
            // response.message().
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }

        MyApplication.getInstance().eventBus.post(event);
    }
}
