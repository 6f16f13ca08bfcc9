/*
 * Fetches the outcome of the promotions request and posts it as an AllPromotionEvent on the
 * application event bus. HTTP success alone is not enough here: the body's own status code must
 * lie between 1000 and 1999 for the event to be marked successful. Body-level errors use error
 * type "error_internal", while transport failures use "error_lorrevo".
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.AllPromotionEvent;
import com.lorrevo.android.rest.lorrevo.response.AllPromotionResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllPromotionCallBack implements Callback<AllPromotionResponse> {
    public static final String CLASSTAG = "AllPromotionCallBack";
    AllPromotionResponse allPromotionResponse = new AllPromotionResponse();
    AllPromotionEvent event = new AllPromotionEvent();

    @Override
    public void onFailure(Call<AllPromotionResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Transport failures get "599"; other throwables are printed and forward only their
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
    public void onResponse(Call<AllPromotionResponse> call, Response<AllPromotionResponse> response) {
        if (response != null && response.isSuccessful()) {
            AllPromotionResponse promotionResponse = response.body();
            allPromotionResponse = promotionResponse;
            event.setAllPromotionResponse(promotionResponse);
            // The body is attached and the error type set before the status check, so even a
            // rejected body reaches subscribers.
            event.setErrorType("error_internal");
            // Inclusive range: 1000 and 1999 succeed, 2000 does not.
            if (allPromotionResponse.getStatus() != null &&
                    allPromotionResponse.getStatus().getCode() >= 1000 &&
                    allPromotionResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else {
                // A failing code is reported only with a system message: status 2001 with a
                // message yields error code "2001"; with no status or no message, the event goes
                // out with neither success nor an error code.
                if (allPromotionResponse.getStatus() != null && allPromotionResponse.getStatus().getSysMessage() != null) {
                    event.setErrorCode(String.valueOf(allPromotionResponse.getStatus().getCode()));
                    event.setMessage(allPromotionResponse.getStatus().getSysMessage());
                }
            }
        } else {
            // HTTP failures set the status and reason but no error type in this method.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
