package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ForgotPasswordEvent;
import com.lorrevo.android.rest.lorrevo.response.ForgotPasswordResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * One ForgotPasswordEvent per reply, passed to eventBus.b. The event field is reused, so earlier
 * values remain unless this reply overwrites them.
 */
public class ForgotPasswordCallBack implements d_2<ForgotPasswordResponse> {


    public static final String CLASSTAG = "ForgotPasswordCallBack";
    ForgotPasswordEvent event = new ForgotPasswordEvent();
    ForgotPasswordResponse forgotPasswordResponse = new ForgotPasswordResponse();


    @Override
    public void onFailure(b<ForgotPasswordResponse> call, Throwable e) {
        event.setErrorType("error_lorrevo");
        // IOException, including SocketTimeoutException, becomes code 599. Anything else forwards
        // its message without a code.
        if (e instanceof IOException || e instanceof SocketTimeoutException) {

            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.b(event);
        } else {
            e.printStackTrace();
            event.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.b(event);
        }
    }

    @Override
    public void onResponse(b<ForgotPasswordResponse> call, r<ForgotPasswordResponse> httpResponse) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + httpResponse.d());
        // Set before the branch, so a successful event also carries this error type.
        event.setErrorType("error_lorrevo");
        if (httpResponse != null && httpResponse.d()) {
                forgotPasswordResponse = httpResponse.a();
                event.setSuccess(true);
                event.setForgotPasswordResponse(forgotPasswordResponse);
        }
        else if (httpResponse.b() == 400) {

            Gson gson = new Gson();
            TypeAdapter<ForgotPasswordResponse> adapter = gson.getAdapter(ForgotPasswordResponse.class);
            try {
                // With c() null, no code or message is set on this path.
                if (httpResponse.c() != null) {
                    ForgotPasswordResponse response = forgotPasswordResponse = adapter.fromJson(httpResponse.c().i());
                    event.setForgotPasswordResponse(response);
                    event.setErrorCode(forgotPasswordResponse.getErrorCode());
                    event.setMessage(forgotPasswordResponse.getMessage());

                }

            } catch (IOException e) {
                // Only the stack trace is printed here. The event still goes out with just the
                // error type.
                e.printStackTrace();
            }

        } else {

            event.setErrorCode(String.valueOf(httpResponse.b()));
            event.setMessage(httpResponse.e());

        }
        MyApplication.getInstance().eventBus.b(event);

    }

}
