/*
 * Reports the reply to a request that records the first sign-in date as a
 * SetFirstTimeSignInAppDateEvent on the application event bus. onResponse and onFailure each post
 * the event exactly once. A 2xx reply stores the ReturnStringResponse body and marks success. A
 * 400 with a JSON body is parsed into the same type, and its error code and message are copied.
 * Other statuses use the HTTP code and reason phrase, and transport failures use 599.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.SetFirstTimeSignInAppDateEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetFirstTimeSignInAppDateCallBack implements Callback<ReturnStringResponse> {

    public static final String CLASSTAG = "SetFirstTimeSignInAppDateCallBack";
    SetFirstTimeSignInAppDateEvent event = new SetFirstTimeSignInAppDateEvent();

    @Override
    public void onFailure(Call<ReturnStringResponse> call, Throwable t) {

        event.setErrorType("error_lorrevo");
        // I/O failures, timeouts included, report code 599 without a message; anything else
        // reports its message without a code.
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

        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            ReturnStringResponse setDateResponse = response.body();
            // isSuccessful is already true inside this branch, so success is always set to true
            // here.
            event.setSuccess(response.isSuccessful());
            event.setReturnStringResponse(setDateResponse);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<ReturnStringResponse> gError = gson.getAdapter(ReturnStringResponse.class);
            ReturnStringResponse errorLogin;
            try {
                //Should happen only in error cases
                if (response.errorBody() != null) {
                    errorLogin = gError.fromJson(response.errorBody().string());
                    // The parsed error object replaces the return string response on the event, so
                    // receivers can read it there as well as through the code and message.
                    event.setReturnStringResponse(errorLogin);
                    event.setErrorCode(errorLogin.getErrorCode());
                    event.setMessage(errorLogin.getMessage());
                }

            } catch (IOException e) {
                // If the error body cannot be read, the event is posted with no code or message
                // from this reply.
                e.printStackTrace();
                LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
            }

        } else {
            // For example, a 503 reply posts code "503" with the HTTP reason phrase as its
            // message.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());

        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
