/*
 * Forwards the reply to an SMS verification step of a profile update, parsed as a
 * ReturnStringResponse, as an UpdateProfileSmsVerificationEvent on the application bus. Retrofit
 * invokes one of the two handlers, which fills the callback's single event and posts it. Transport
 * failures become code "599", a 2xx reply attaches its body, a 400 reply attaches its parsed error
 * body with code and message, and other statuses copy the HTTP code and reason text.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.UpdateProfileSmsVerificationEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileSmsVerificationCallBack implements Callback<ReturnStringResponse> {


    /**
     * Log tag for the debug line in onResponse.
     */
    public static final String CLASSTAG = "SmsVerificationCallBack";

    /**
     * Single event object per callback, filled and then posted by whichever handler runs.
     */
    UpdateProfileSmsVerificationEvent event = new UpdateProfileSmsVerificationEvent();
    /**
     * Empty placeholder, replaced by the success body or by the parsed 400 error body.
     */
    ReturnStringResponse returnStringResponse = new ReturnStringResponse();

    @Override
    public void onFailure(Call<ReturnStringResponse> call, Throwable throwable) {
        event.setErrorType("error_lorrevo");
        // I/O errors, socket timeouts included, become code "599" with no message.
        if (throwable instanceof IOException || throwable instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            // Other throwables set only the message, which may be null, and no error code.
            throwable.printStackTrace();
            event.setMessage(throwable.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ReturnStringResponse> call, Response<ReturnStringResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");

        // A 2xx reply attaches the parsed body and marks the event successful.
        if (response != null && response.isSuccessful()) {
            returnStringResponse = response.body();
            event.setSuccess(true);
            event.setReturnStringResponse(returnStringResponse);

        } else if (response.code() == 400) {
            // The 400 error body shares the success JSON shape, so the same class parses it
            // through a new Gson adapter.
            TypeAdapter<ReturnStringResponse> errorAdapter = new Gson().getAdapter(ReturnStringResponse.class);
            try {
                if (response.errorBody() != null) {
                    // Consumes the error body once; the parsed object then supplies the message
                    // and error code below.
                    returnStringResponse = errorAdapter.fromJson(response.errorBody().string());
                    event.setReturnStringResponse(returnStringResponse);
                    event.setMessage(returnStringResponse.getMessage());
                    event.setErrorCode(returnStringResponse.getErrorCode());

                }
            } catch (IOException e) {
                // If reading fails, the exception is logged and the event is posted without code
                // or message.
                e.printStackTrace();
                LogUtil.logDebug("SmsVerificationEvent", "exception " + e.getMessage());
            }
        } else {
            // For example, status 429 gives error code "429" and the HTTP reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        // Posted once for each reply, after whichever branch ran.
        MyApplication.getInstance().eventBus.post(event);
    }

}
