/*
 * Turns the outcome of a Retrofit request returning ReturnStringResponse into a
 * ChangePasswordEvent posted on the application's event bus. Network-level failures arrive in
 * onFailure and HTTP replies in onResponse. Both methods write into the one event held by the
 * instance, mark it with the error type "error_lorrevo", and finish by posting it so subscribers
 * learn the result.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ChangePasswordEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordCallBack implements Callback<ReturnStringResponse> {
    public static final String CLASSTAG = "ForgotPasswordCallBack";
    /**
     * Created once per callback and changed in place, so reusing an instance carries fields from
     * an earlier call into the next posted event.
     */
    ChangePasswordEvent event = new ChangePasswordEvent();
    ReturnStringResponse returnStringResponse = new ReturnStringResponse();

    public ChangePasswordCallBack() {
    }

    @Override
    public void onFailure(Call<ReturnStringResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is itself an IOException, so any I/O failure, timeouts included,
        // is reported with code "599" and no message. Other throwables leave errorCode unset and
        // pass on their message.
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
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful() + "");
        event.setErrorType("error_lorrevo");
        if (response == null || !response.isSuccessful()) {
            // A 400 value from b() means the JSON text from errorBody().string() is parsed, so the event
            // carries the server's own error code and message.
            if (response.code() == 400) {
                TypeAdapter<ReturnStringResponse> jsonAdapter = new Gson().getAdapter(ReturnStringResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // string() reads and consumes the error body. If that read throws, the
                        // catch below leaves code and message unset, but the event is still
                        // posted.
                        returnStringResponse = jsonAdapter.fromJson(response.errorBody().string());
                        event.setReturnStringResponse(returnStringResponse);
                        event.setErrorCode(returnStringResponse.getErrorCode());
                        event.setMessage(returnStringResponse.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Other failures use the HTTP status and reason phrase; for example, a 503
                // "Service Unavailable" reply yields errorCode "503" with that message.
                event.setErrorCode(response.code() + "");
                event.setMessage(response.message());
            }
        } else {
            ReturnStringResponse entity = response.body();
            returnStringResponse = entity;
            // errorType stays "error_lorrevo" even here, so listeners must test the success flag
            // first.
            event.setSuccess(true);
            event.setReturnStringResponse(returnStringResponse);
        }
        MyApplication.getInstance().eventBus.post(event);
    }


}
