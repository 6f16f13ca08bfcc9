/*
 * Turns the result of a Retrofit forgot-password call into a ForgotPasswordEvent posted on the
 * application event bus. Both callbacks write onto the one shared event before posting it. A 2xx
 * reply carries the body, a 400 reply is parsed from its error body with Gson, and any other
 * status supplies the HTTP code and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ForgotPasswordEvent;
import com.lorrevo.android.rest.lorrevo.response.ForgotPasswordResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One ForgotPasswordEvent per reply, passed to eventBus.post. The event field is reused, so earlier
 * values remain unless this reply overwrites them.
 */
public class ForgotPasswordCallBack implements Callback<ForgotPasswordResponse> {


    public static final String CLASSTAG = "ForgotPasswordCallBack";
    ForgotPasswordEvent event = new ForgotPasswordEvent();
    ForgotPasswordResponse forgotPasswordResponse = new ForgotPasswordResponse();


    @Override
    public void onFailure(Call<ForgotPasswordResponse> call, Throwable e) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is a subclass of IOException, so all I/O failures get code "599"
        // without a message change.
        if (e instanceof IOException || e instanceof SocketTimeoutException) {

            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            // Any other throwable only updates the message; the error code from a previous reply
            // stays.
            e.printStackTrace();
            event.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> httpResponse) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + httpResponse.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (httpResponse != null && httpResponse.isSuccessful()) {
                // The received body also replaces the shared response field.
                forgotPasswordResponse = httpResponse.body();
                event.setSuccess(true);
                event.setForgotPasswordResponse(forgotPasswordResponse);
        }
        else if (httpResponse.code() == 400) {

            Gson gson = new Gson();
            TypeAdapter<ForgotPasswordResponse> adapter = gson.getAdapter(ForgotPasswordResponse.class);
            try {
                if (httpResponse.errorBody() != null) {
                    // The error body text is consumed once and parsed into a
                    // ForgotPasswordResponse, whose code and message go onto the event.
                    ForgotPasswordResponse response = forgotPasswordResponse = adapter.fromJson(httpResponse.errorBody().string());
                    event.setForgotPasswordResponse(response);
                    event.setErrorCode(forgotPasswordResponse.getErrorCode());
                    event.setMessage(forgotPasswordResponse.getMessage());

                }

            } catch (IOException e) {
                // A failed read is only printed, and the event is still posted with whatever it
                // already held.
                e.printStackTrace();
            }

        } else {

            // For example, a 404 with reason "Not Found" yields errorCode "404" and message "Not
            // Found".
            event.setErrorCode(String.valueOf(httpResponse.code()));
            event.setMessage(httpResponse.message());

        }
        MyApplication.getInstance().eventBus.post(event);

    }

}
