/*
 * Relays the reply to a store subscribe request, which returns a ReturnStringResponse, to event
 * bus subscribers as a StoreSubscribeReturnStringEvent. The caller sets the public type field
 * before the response arrives, and onResponse copies it onto the event so listeners can tell which
 * action the reply belongs to. Success stores the body, a 400 reply is parsed from its error body
 * into the same response type, and any other status copies the HTTP code and reason.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.StoreSubscribeReturnStringEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreSubscribeReturnStringCallBack implements Callback<ReturnStringResponse> {


    public static final String CLASSTAG = "StoreSubscribeReturnStringCallBack";

    StoreSubscribeReturnStringEvent event = new StoreSubscribeReturnStringEvent();
    ReturnStringResponse returnStringResponse = new ReturnStringResponse();
    /**
     * Caller-assigned tag, read only when onResponse runs; left unassigned, it is 0, and onFailure
     * never copies it onto the event.
     */
    public int type ;

    @Override
    public void onFailure(Call<ReturnStringResponse> call, Throwable throwable) {
        event.setErrorType("error_lorrevo");
        // Any I/O failure, timeouts included, is reported as code "599" with no message and no
        // type copied.
        if (throwable instanceof IOException || throwable instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            throwable.printStackTrace();
            event.setMessage(throwable.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ReturnStringResponse> call, Response<ReturnStringResponse> response) {
        LogUtil.logDebug(CLASSTAG, "response:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        // Set before branching so every reply-based event carries the tag, whatever the status.
        event.setType(type);


        if (response != null && response.isSuccessful()) {
            // Replaces the pre-built empty instance with the parsed body.
            returnStringResponse = response.body();
            event.setSuccess(true);
            event.setReturnStringResponse(returnStringResponse);

        } else if (response.code() == 400) {
            // Error replies use the same JSON shape as success replies, so one response class
            // serves both.
            TypeAdapter<ReturnStringResponse> errorAdapter = new Gson().getAdapter(ReturnStringResponse.class);
            try {
                if (response.errorBody() != null) {
                    // Reading string() consumes the error body; the parsed object supplies the
                    // message and error code below.
                    returnStringResponse = errorAdapter.fromJson(response.errorBody().string());
                    event.setReturnStringResponse(returnStringResponse);
                    event.setMessage(returnStringResponse.getMessage());
                    event.setErrorCode(returnStringResponse.getErrorCode());

                }
            } catch (IOException e) {
                // If reading fails, the event is still posted with type and error type but no code
                // or message.
                e.printStackTrace();
                LogUtil.logDebug("StoreSubscribeEvent", "exception " + e.getMessage());
            }
        } else {
            // For example, status 503 gives error code "503" plus the reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }

        MyApplication.getInstance().eventBus.post(event);
    }
}
