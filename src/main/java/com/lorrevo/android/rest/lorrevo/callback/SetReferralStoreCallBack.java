/*
 * Reports the reply to a set-referral-store request as a SetReferralStoreEvent on the application
 * event bus, posting it exactly once from whichever callback runs. A 2xx reply stores the
 * ReturnStringResponse body and marks success. A 400 with a JSON error body is parsed into the
 * same type, which supplies the error code and message. Any other status carries the HTTP code and
 * reason phrase, and a transport failure carries 599.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.SetReferralStoreEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetReferralStoreCallBack implements Callback<ReturnStringResponse> {

    public static final String CLASSTAG = "SetFirstTimeSignInAppDateCallBack";
    /**
     * Created once per callback and never cleared, so a reused instance would post values left by
     * an earlier call.
     */
    SetReferralStoreEvent event = new SetReferralStoreEvent();

    @Override
    public void onFailure(Call<ReturnStringResponse> call, Throwable t) {

        event.setErrorType("error_lorrevo");
        // I/O failures, timeouts included, give code 599 and no message; other throwables give
        // their message and no code.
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
            ReturnStringResponse setStoreResponse = response.body();
            // isSuccessful is already known to be true inside this branch, so this always records
            // success.
            event.setSuccess(response.isSuccessful());
            event.setReturnStringResponse(setStoreResponse);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<ReturnStringResponse> gError = gson.getAdapter(ReturnStringResponse.class);
            ReturnStringResponse error;
            try {
                //Should happen only in error cases
                if (response.errorBody() != null) {
                    // The error object is stored on the event too, so receivers have the full
                    // parsed reply along with its code and message.
                    error = gError.fromJson(response.errorBody().string());
                    event.setReturnStringResponse(error);
                    event.setErrorCode(error.getErrorCode());
                    event.setMessage(error.getMessage());
                }

            } catch (IOException e) {
                // If the error body cannot be read, the event goes out without any code or message
                // from this reply.
                e.printStackTrace();
                LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
            }

        } else {
            // For example, a 401 reply posts code "401" together with the HTTP reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());

        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
