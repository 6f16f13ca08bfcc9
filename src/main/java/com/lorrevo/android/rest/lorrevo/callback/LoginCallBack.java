/*
 * Reports a Retrofit login call's outcome by filling this callback's LoginEvent and posting it on
 * the application event bus. A 2xx reply attaches the LoginResponse and marks success. A 400 reply
 * is parsed from its error body into the same type for its message and error code. Other statuses
 * and thrown failures carry only an HTTP or fixed code and a message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.LoginEvent;
import com.lorrevo.android.rest.lorrevo.response.LoginResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallBack implements Callback<LoginResponse> {

    public static final String CLASSTAG = "LoginCallBack";


    LoginEvent event = new LoginEvent();
    /**
     * Holds the latest parsed body, from either the success path or the 400 error body; it starts
     * as a freshly constructed instance.
     */
    LoginResponse loginResponse = new LoginResponse();

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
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
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            loginResponse = response.body();
            event.setSuccess(true);
            event.setLoginResponse(loginResponse);
        } else if(response.code()==400){
            // A Gson adapter is used because Retrofit leaves 400 bodies undecoded in errorBody;
            // string() consumes that body, and the parsed object's message and error code are
            // copied to the event.
            TypeAdapter typeAdapter = new Gson().getAdapter(LoginResponse.class);
            try {
                if (response.errorBody() != null) {
                    loginResponse = (LoginResponse) typeAdapter.fromJson(response.errorBody().string());
                    event.setLoginResponse(loginResponse);
                    event.setMessage(loginResponse.getMessage());
                    event.setErrorCode(loginResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("loginEvent", "exception " + e.getMessage());
            }
        }else {
            // e.g. 401 gives code "401" with the reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
