/*
 * Converts the result of a partial return request into a PartialReturnEvent posted on the
 * application event bus. A 2xx attaches the PartialReturnResponse body and sets success. A 400
 * decodes its error body into the same type to obtain the server's message and error code. Other
 * statuses report the HTTP code and reason phrase, and transport failures report "599" or the
 * exception message. A single event object serves both methods and all invocations.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.PartialReturnEvent;
import com.lorrevo.android.rest.lorrevo.response.PartialReturnResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartialReturnCallBack implements Callback<PartialReturnResponse> {
    public static final String CLASSTAG = "PartialReturnCallBack";

    /**
     * Holds the last success body or decoded 400 body.
     */
    PartialReturnResponse partialReturnResponse = new PartialReturnResponse();
    PartialReturnEvent event = new PartialReturnEvent();


    @Override
    public void onFailure(Call<PartialReturnResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // I/O failures, timeouts included, get "599" with no message; other throwables are
        // reported through their message.
        if (t instanceof java.io.IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<PartialReturnResponse> call, Response<PartialReturnResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());

        event.setErrorType("error_lorrevo");

        if (response != null && response.isSuccessful()) {
            partialReturnResponse = response.body();
            event.setSuccess(true);
            event.setPartialReturnResponse(partialReturnResponse);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<PartialReturnResponse> jsonAdapter =
                    gson.getAdapter(PartialReturnResponse.class);
            try {
                if (response.errorBody() != null) {
                    partialReturnResponse =
                            jsonAdapter.fromJson(response.errorBody().string());
                    event.setPartialReturnResponse(partialReturnResponse);
                    event.setMessage(partialReturnResponse.getMessage());
                    event.setErrorCode(partialReturnResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // For example, a 409 becomes errorCode "409" with the reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        // Posted once after whichever branch ran.
        MyApplication.getInstance().eventBus.post(event);
    }
}
