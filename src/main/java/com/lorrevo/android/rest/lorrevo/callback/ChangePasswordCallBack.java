package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ChangePasswordEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Reports a change-password result as a ChangePasswordEvent on the app event bus. One event object
 * serves every outcome of this instance.
 */
public class ChangePasswordCallBack implements d_2<ReturnStringResponse> {
    public static final String CLASSTAG = "ForgotPasswordCallBack";
    ChangePasswordEvent event = new ChangePasswordEvent();
    ReturnStringResponse returnStringResponse = new ReturnStringResponse();

    public ChangePasswordCallBack() {
    }

    @Override
    public void onFailure(b<ReturnStringResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is a subclass of IOException, so every I/O failure, timeouts
        // included, is posted with error code "599" and no message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.postEvent(event);
        } else {
            // Any other throwable supplies only its message. No error code is set.
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.postEvent(event);
        }
    }

    @Override
    public void onResponse(b<ReturnStringResponse> call, r<ReturnStringResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.d() + "");
        event.setErrorType("error_lorrevo");
        if (response == null || !response.d()) {
            // A 400 value from b() means the JSON text from c().i() is parsed, so the event
            // carries the server's own error code and message.
            if (response.b() == 400) {
                TypeAdapter<ReturnStringResponse> jsonAdapter = new Gson().getAdapter(ReturnStringResponse.class);
                try {
                    if (response.c() != null) {
                        returnStringResponse = jsonAdapter.fromJson(response.c().i());
                        event.setReturnStringResponse(returnStringResponse);
                        event.setErrorCode(returnStringResponse.getErrorCode());
                        event.setMessage(returnStringResponse.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Other values of b() become the error code as a string, for example 500 gives
                // "500".
                event.setErrorCode(response.b() + "");
                event.setMessage(response.e());
            }
        } else {
            ReturnStringResponse entity = response.a();
            returnStringResponse = entity;
            // errorType stays "error_lorrevo" even here, so listeners must test the success flag
            // first.
            event.setSuccess(true);
            event.setReturnStringResponse(returnStringResponse);
        }
        // This is posted on every path. If the 400 body is absent or fails to parse, no new code
        // or message is added.
        MyApplication.getInstance().eventBus.postEvent(event);
    }


}
