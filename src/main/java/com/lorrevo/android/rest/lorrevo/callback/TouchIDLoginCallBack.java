/*
 * Reports the outcome of a login request, answered with a LoginResponse, to event bus subscribers
 * as a TouchIDLoginEvent. The callback keeps one event and one response field. Whichever Retrofit
 * handler runs fills the event and then posts it. A 2xx reply marks success and attaches the body,
 * a 400 reply attaches the parsed error body with its code and message, and any other status
 * passes on the HTTP code and reason.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.TouchIDLoginEvent;
import com.lorrevo.android.rest.lorrevo.response.LoginResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TouchIDLoginCallBack implements Callback<LoginResponse> {

    public static final String CLASSTAG = "LoginCallBack";


    /**
     * Shared by both handlers; each fills this object and then posts it.
     */
    TouchIDLoginEvent event = new TouchIDLoginEvent();
    /**
     * Starts empty and is replaced by the success body or the parsed 400 error body.
     */
    LoginResponse loginResponse = new LoginResponse();


    @Override
    public void onFailure(Call<LoginResponse> call, Throwable throwable) {

        event.setErrorType("error_lorrevo");
        // Network failures and timeouts get the code "599" and no message, unlike server replies,
        // which carry real statuses.
        if (throwable instanceof IOException || throwable instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            // Other failures keep no error code, and their message, possibly null, is forwarded.
            throwable.printStackTrace();
            event.setMessage(throwable.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");

        // Statuses 200 to 299 pass this test; the parsed login body goes onto the event.
        if (response != null && response.isSuccessful()) {
            loginResponse = response.body();
            event.setSuccess(true);
            event.setLoginResponse(loginResponse);

        } else if (response.code() == 400) {
            // A 400 error body has the same JSON shape as a login reply, so a Gson adapter for
            // LoginResponse reads it.
            TypeAdapter<LoginResponse> errorAdapter = new Gson().getAdapter(LoginResponse.class);
            try {
                if (response.errorBody() != null) {
                    // string() consumes the error body, so it is parsed once, and the result
                    // supplies the fields set below.
                    loginResponse = errorAdapter.fromJson(response.errorBody().string());
                    event.setLoginResponse(loginResponse);
                    event.setMessage(loginResponse.getMessage());
                    event.setErrorCode(loginResponse.getErrorCode());

                }
            } catch (IOException e) {
                // If reading fails, the event is still posted but lacks message and code.
                e.printStackTrace();
                LogUtil.logDebug("loginEvent", "exception " + e.getMessage());
            }
        } else {
            // For example, status 403 gives error code "403" with the reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
