/*
 * Turns the outcome of a Retrofit call that returns a BaseStatus into one
 * RegisterPushResponseEvent, posted on the application's event bus. The constructor creates the
 * event and stamps it with the login flag. Then onResponse or onFailure fills in the success flag,
 * error code and message, and posts that same object. A reply counts as success only when HTTP
 * succeeds and the body's status code lies in 1000..1999.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.rest.internal.event.RegisterPushResponseEvent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPushResponseCallBack implements Callback<BaseStatus> {

    /**
     * One event per callback instance. Fields are only ever set, never cleared, so reusing the
     * instance for a second call would carry over values from the first.
     */
    RegisterPushResponseEvent event;
    boolean                   isLogin;

    public RegisterPushResponseCallBack(boolean isLogin) {
        event = new RegisterPushResponseEvent();
        this.isLogin = isLogin;
        event.setLogin(isLogin);
    }

    @Override
    public void onResponse(Call<BaseStatus> call, Response<BaseStatus> response) {
        BaseStatus mBaseStatus;
        if (response != null && response.isSuccessful()) {
            mBaseStatus = response.body();
            event.setResponse(mBaseStatus);
            // The error type is set even when the status later proves successful, so subscribers
            // must read the success flag rather than the error type.
            event.setErrorType("error_internal");
            // status codes 1000..1999 mean success
            if (mBaseStatus != null && mBaseStatus.getStatus() != null && mBaseStatus.getStatus().getCode() >= 1000 && mBaseStatus.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else if (mBaseStatus != null && mBaseStatus.getStatus() != null) {
                event.setErrorCode(String.valueOf(mBaseStatus.getStatus().getCode()));
                event.setMessage(mBaseStatus.getStatus().getSysMessage());
            }
        } else {
            // A non-2xx reply uses the HTTP status, for example "500", and its reason phrase. No
            // error type is set on this path.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<BaseStatus> call, Throwable t) {
        event.setErrorType("error_internal");
        // SocketTimeoutException is a subclass of IOException, so the first test alone decides.
        // I/O errors post code "999" with no message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("999");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
