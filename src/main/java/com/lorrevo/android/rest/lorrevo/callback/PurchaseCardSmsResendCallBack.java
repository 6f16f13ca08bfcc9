/*
 * Reports the result of a call returning a ReturnStringResponse as a PurchaseCardSmsResendEvent on
 * the app event bus. Success carries the body. A 400 whose error body parses carries that object
 * plus its message and code. Other failures carry the HTTP status and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.PurchaseCardSmsResendEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts one PurchaseCardSmsResendEvent to the app event bus per completed call. The error type is
 * "error_lorrevo" even on success.
 */
public class PurchaseCardSmsResendCallBack implements Callback<ReturnStringResponse> {
    public static final String CLASSTAG = "PurchaseCardSmsResendCallBack";
    /**
     * Reused across completions, so fields not set by a branch keep their values from an earlier
     * one.
     */
    PurchaseCardSmsResendEvent event = new PurchaseCardSmsResendEvent();
    /**
     * Replaced by the success body or the parsed 400 body; whichever was assigned last is what the
     * event carries.
     */
    ReturnStringResponse returnStringResponse = new ReturnStringResponse();
    @Override
    public void onFailure(Call<ReturnStringResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Any IOException, timeouts included, maps to 599 with no message; other throwables give
        // their message.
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
    public void onResponse(Call<ReturnStringResponse> call, Response<ReturnStringResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            returnStringResponse = response.body();
            // The only place success becomes true; failure branches leave the flag unchanged.
            event.setSuccess(true);
            event.setReturnStringResponse(returnStringResponse);
        } else {
            if (response.code() == 400) {
                TypeAdapter<ReturnStringResponse> errorHandler = new Gson().getAdapter(ReturnStringResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // The 400 error body is parsed with the success type, so the server's
                        // message and code come from its fields.
                        returnStringResponse = errorHandler.fromJson(response.errorBody().string());
                        event.setReturnStringResponse(returnStringResponse);
                        event.setMessage(returnStringResponse.getMessage());
                        event.setErrorCode(returnStringResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The event is still posted below, without code or message from this response.
                    LogUtil.logDebug("purchaseCardEvent", "exception " + e.getMessage());
                }
            } else {
                // For example, 500 gives code "500" and the response's reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }

        // Each branch of onResponse reaches this single post.
        MyApplication.getInstance().eventBus.post(event);
    }
}
