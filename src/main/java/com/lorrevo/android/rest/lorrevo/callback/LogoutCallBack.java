/*
 * Reports a Retrofit logout call's outcome through a LogoutEvent posted on the application event
 * bus. The error type is set first on every path so subscribers see it whatever happens next. A
 * 2xx reply attaches the body as success, a 400 reply's error body is parsed for the server's
 * message and code, and anything else carries the HTTP code or the throwable's message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.LogoutEvent;
import com.lorrevo.android.rest.lorrevo.response.LogoutResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutCallBack implements Callback<LogoutResponse> {
    public static final String CLASSTAG = "LogoutCallBack";
    /**
     * Receives the 2xx body or the parsed 400 body; starts as a freshly constructed instance.
     */
    LogoutResponse logoutResponse = new LogoutResponse();
    LogoutEvent event = new LogoutEvent();

    @Override
    public void onFailure(Call<LogoutResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
            return;
        }
        t.printStackTrace();
        event.setMessage(t.getMessage());
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
        event.setErrorType("error_lorrevo");
        // For a 2xx reply success is set and the body attached; error code and message are left
        // unset.
        if (response != null && response.isSuccessful()) {
            logoutResponse = response.body();
            event.setSuccess(true);
            event.setLogoutResponse(logoutResponse);
        } else if(response.code()==400){
            // The 400 error body is read once with string() and decoded with Gson into
            // LogoutResponse, the same type a 2xx reply uses.
            TypeAdapter typeAdapter = new Gson().getAdapter(LogoutResponse.class);
            try {
                if (response.errorBody() != null) {
                    logoutResponse = (LogoutResponse) typeAdapter.fromJson(response.errorBody().string());
                    event.setLogoutResponse(logoutResponse);
                    event.setMessage(logoutResponse.getMessage());
                    event.setErrorCode(logoutResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("loginEvent", "exception " + e.getMessage());
            }
        }else {
            // e.g. a 503 reply gives code "503" and its reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
