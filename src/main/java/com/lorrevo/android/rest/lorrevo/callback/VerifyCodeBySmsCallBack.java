/*
 * Handles the reply to an SMS code check, whose body is parsed as a ForgotPasswordResponse, and
 * posts it as a VerifySmsEvent on the application event bus. The callback keeps one event and the
 * last parsed response, and whichever Retrofit handler runs fills that event and posts it. A 2xx
 * reply attaches the body, a 400 reply attaches the parsed error body with its code and message,
 * and other statuses copy the HTTP code and reason.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.VerifySmsEvent;
import com.lorrevo.android.rest.lorrevo.response.ForgotPasswordResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyCodeBySmsCallBack implements Callback<ForgotPasswordResponse> {

    public static final String CLASSTAG = "ForgotPasswordCallBack";


    /**
     * Reused by both handlers; each path changes and then posts this one object.
     */
    VerifySmsEvent event = new VerifySmsEvent();
    /**
     * Starts empty; onResponse replaces it with the parsed success body or 400 error body.
     */
    ForgotPasswordResponse forgotPasswordResponse = new ForgotPasswordResponse();

    @Override
    public void onFailure(Call<ForgotPasswordResponse> call, Throwable throwable) {
        event.setErrorType("error_lorrevo");
        // Connection failures and timeouts are reported as code "599" with no message.
        if (throwable instanceof IOException || throwable instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            // Non-I/O failures forward their message, possibly null, and set no code.
            throwable.printStackTrace();
            event.setMessage(throwable.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");

        // Statuses 200 to 299 store the parsed body and set the success flag.
        if (response != null && response.isSuccessful()) {
            forgotPasswordResponse = response.body();
            event.setSuccess(true);
            event.setForgotPasswordResponse(forgotPasswordResponse);

        } else if (response.code() == 400) {
            // Error replies share the success JSON shape, so a ForgotPasswordResponse adapter
            // reads the 400 body.
            TypeAdapter<ForgotPasswordResponse> errorAdapter = new Gson().getAdapter(ForgotPasswordResponse.class);
            try {
                if (response.errorBody() != null) {
                    // string() consumes the error body; the parsed object supplies the code and
                    // message set next.
                    forgotPasswordResponse = errorAdapter.fromJson(response.errorBody().string());
                    event.setForgotPasswordResponse(forgotPasswordResponse);
                    event.setErrorCode(forgotPasswordResponse.getErrorCode());
                    event.setMessage(forgotPasswordResponse.getMessage());

                }
            } catch (IOException e) {
                // Unlike its sibling callbacks, this catch only prints the trace, and the event is
                // still posted without code or message.
                e.printStackTrace();
            }
        } else {
            // For example, status 500 gives error code "500" with the server's reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
