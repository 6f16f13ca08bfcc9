/*
 * Converts the result of a product-review submission into one WriteProductReviewEvent posted on
 * the application's event bus. Every path first sets a fixed error type. A thrown failure gives
 * code 599 for I/O problems, or the exception's message otherwise. A 2xx response stores the body
 * and marks the event as successful, and a 400 decodes its error body with Gson to get the message
 * and code. Any other status stores the HTTP code and reason phrase. Each path posts the event
 * exactly once.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.WriteProductReviewEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WriteProductReviewCallBack implements Callback<ReturnStringResponse> {
    WriteProductReviewEvent event = new WriteProductReviewEvent();
    /**
     * Starts as an empty instance and is replaced by the decoded 400 body.
     */
    ReturnStringResponse returnStringResponse = new ReturnStringResponse();

    @Override
    public void onFailure(Call<ReturnStringResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // IOException includes socket timeouts, so any network or timeout failure becomes code 599
        // with no message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            //Internet fail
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
            ReturnStringResponse writeProductReviewEvent = response.body();
            event.setSuccess(response.isSuccessful());
            event.setReturnStringResponse(writeProductReviewEvent);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<ReturnStringResponse> adapter = gson.getAdapter(ReturnStringResponse.class);
            try {
                if (response.errorBody() != null) {
                    // If reading or decoding throws an IOException, it is logged and the event is
                    // posted without a response, message or code.
                    returnStringResponse = adapter.fromJson(response.errorBody().string());
                    event.setReturnStringResponse(returnStringResponse);
                    event.setMessage(returnStringResponse.getMessage());
                    event.setErrorCode(returnStringResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("WriteProductReviewEvent", "exception " + e.getMessage());
            }
        } else {
            // For example, a 503 response sets errorCode to "503" and uses the HTTP reason phrase
            // as the message.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
