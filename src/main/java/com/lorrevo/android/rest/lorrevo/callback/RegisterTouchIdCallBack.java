/*
 * Handles the response to a touch-ID registration. On success it extracts the token, saves it
 * through AppPreferences and reports it in a RegisterTouchIDEvent on the application's eventBus.
 * Error bodies on 400 are read with org.json rather than Gson, and they are copied into the same
 * RegisterTouchIdResponse object that the success path uses. The event, the response object and
 * the token are instance fields that persist between calls.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.RegisterTouchIDEvent;
import com.lorrevo.android.rest.lorrevo.response.RegisterTouchIdResponse;
import com.lorrevo.android.rest.lorrevo.response.TouchIDRegisterResponse;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterTouchIdCallBack implements Callback<TouchIDRegisterResponse> {
    public static final String CLASSTAG = "RegisterTouchIdCallBack";
    RegisterTouchIDEvent event = new RegisterTouchIDEvent();
    RegisterTouchIdResponse registerTouchIdResponse = new RegisterTouchIdResponse();
    /**
     * Holds the most recent token after its quotes are removed, and starts as an empty string.
     */
    String token = "";

    public RegisterTouchIdCallBack() {
    }

    @Override
    public void onFailure(Call<TouchIDRegisterResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Any IOException, timeouts included, is reported as code "599" without a message.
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
    public void onResponse(Call<TouchIDRegisterResponse> call, Response<TouchIDRegisterResponse> resp) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + resp.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (resp != null && resp.isSuccessful()) {
            TouchIDRegisterResponse response = resp.body();
            token = response.getTouchIdToken();
            // Double quotes are stripped from the token before it is stored, so a value such as
            // "\"abc\"" is saved and reported as abc.
            token = token.replace("\"", "");
            // The token is saved before the event is posted, so subscribers can already read it
            // from AppPreferences.
            AppPreferences.setTouchIdToken(token);
            registerTouchIdResponse.setTouchIdToken(token);
            event.setSuccess(true);
            event.setResponse(registerTouchIdResponse);

        }
        else if (resp.code() == 400) {
            try {
                if (resp.errorBody() != null) {
                    // optString returns an empty string for a missing key, so an absent message or
                    // errorCode becomes "" rather than null.
                    JSONObject jo = new JSONObject(resp.errorBody().string());
                    LogUtil.logDebug(CLASSTAG, "jo:" + jo.toString());
                    String className = jo.optString("className");
                    String message = jo.optString("message");
                    String errorCode = jo.optString("errorCode");
                    registerTouchIdResponse.setErrorCode(errorCode);
                    registerTouchIdResponse.setMessage(message);
                    event.setResponse(registerTouchIdResponse);
                    event.setMessage(registerTouchIdResponse.getMessage());
                    event.setErrorCode(registerTouchIdResponse.getErrorCode());
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logDebug(CLASSTAG, "RegisterTouchIDEvent:" + e.getMessage());
            }

        } else {
            event.setErrorCode(String.valueOf(resp.code()));
            event.setMessage(resp.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
