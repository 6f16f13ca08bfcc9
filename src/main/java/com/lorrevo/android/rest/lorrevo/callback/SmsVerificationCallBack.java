/*
 * Reports the reply to an SMS verification request as a SmsVerificationEvent on the application
 * event bus. Whichever callback runs posts the event once. A 2xx reply stores the
 * ReturnStringResponse body and sets success. A 400 with a JSON body is parsed into the same type,
 * and its error code and message are copied onto the event. Other statuses carry the HTTP code and
 * reason phrase, and transport failures carry code 599.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.SmsVerificationEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsVerificationCallBack implements Callback<ReturnStringResponse> {
    public static final String CLASSTAG = "SmsVerificationCallBack";
    SmsVerificationEvent event= new SmsVerificationEvent();
    /**
     * Holds the body from a 2xx or the parsed error from a 400, and is handed to the event either
     * way.
     */
    ReturnStringResponse returnStringResponse= new ReturnStringResponse();

    @Override
    public void onFailure(Call<ReturnStringResponse> call, Throwable t) {

        event.setErrorType("error_lorrevo");
        // Timeouts and other I/O failures post code 599 and no message; any other throwable posts
        // its message and no code.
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
        LogUtil.logDebug(CLASSTAG,"suxdsd:"+response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            returnStringResponse =response.body();
            // Success is set only for a 2xx status; the body's content is not checked.
            event.setSuccess(true);
            event.setReturnStringResponse(returnStringResponse);

        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<ReturnStringResponse> gError = gson.getAdapter(ReturnStringResponse.class);
            ReturnStringResponse errorLogin;
            try {
                //Should happen only in error cases
                if (response.errorBody() != null) {
                    // A 400 with no error body skips this block, so the event is posted without a
                    // code or message.
                    errorLogin = gError.fromJson(response.errorBody().string());
                    returnStringResponse=errorLogin;
                    event.setReturnStringResponse(returnStringResponse);
                    event.setMessage(returnStringResponse.getMessage());
                    event.setErrorCode(returnStringResponse.getErrorCode());
                }

            } catch (IOException e) {
                // If the error body cannot be read, the event is still posted, without error
                // details from this reply.
                e.printStackTrace();
                LogUtil.logDebug("SmsVerificationEvent", "exception " + e.getMessage());
            }

        } else {
            // For example, a 429 reply posts code "429" with the HTTP reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());

        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
