/*
 * Converts the result of a notify-me removal request into a NotifyMeRemoveEvent, posted once per
 * invocation on the application event bus. A successful reply attaches the ReturnStringResponse
 * body and marks success. A 400 reply decodes its error body as a ReturnStringResponse and copies
 * that body's message and error code. Other statuses carry the HTTP code and reason phrase, and
 * transport failures carry "599" or the exception message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.NotifyMeRemoveEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotifyMeRemoveCallBack implements Callback<ReturnStringResponse> {
    public static final String CLASSTAG = "PurchaseCardSmsResendCallBack";
    /**
     * Holds the most recent success body or decoded error body; it is also attached to the event.
     */
    ReturnStringResponse returnStringResponse = new ReturnStringResponse();
    /**
     * A single event is reused for every call, so fields set earlier persist unless overwritten.
     */
    NotifyMeRemoveEvent event = new NotifyMeRemoveEvent();


    @Override
    public void onFailure(Call<ReturnStringResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // I/O failures, timeouts included, are reported as "599" with no message; other throwables
        // are reported through their message.
        if (t instanceof java.io.IOException || t instanceof SocketTimeoutException) {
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
        LogUtil.logDebug(CLASSTAG,
                "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            returnStringResponse = response.body();
            event.setSuccess(true);
            event.setReturnStringResponse(returnStringResponse);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<ReturnStringResponse> jsonAdapter = gson.getAdapter(ReturnStringResponse.class);
            try {
                if (response.errorBody() != null) {
                    returnStringResponse =
                            jsonAdapter.fromJson(response.errorBody().string());
                    event.setReturnStringResponse(returnStringResponse);
                    event.setMessage(returnStringResponse.getMessage());
                    event.setErrorCode(returnStringResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("notifyRemoveEvent", "exception " + e.getMessage());
            }
        } else {
            // Other statuses are reported as their code in text form; for example, 502 gives "502"
            // with the reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
