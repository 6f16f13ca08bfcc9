/*
 * Receives the result of a payment-verification request and turns it into one event posted on the
 * application's event bus. The callback builds its event object once and keeps it for its
 * lifetime. onFailure fills that event with the error text. onResponse fills it from a 200 body or
 * from a 400 error body parsed with Gson, and on 200 it also tags the event with the type given to
 * the constructor. A response with any other status code still posts the event, carrying only the
 * values the event started with.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.VerifyPaymentEvent;
import com.lorrevo.android.rest.lorrevo.response.VerifyPaymentResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyPaymentCallBack implements Callback<VerifyPaymentResponse> {
    /**
     * Holds the error payload decoded from a 400 response body.
     */
    VerifyPaymentResponse verifyPaymentResponse;
    VerifyPaymentEvent verifyPaymentEvent = new VerifyPaymentEvent();

    int successCode;
    /**
     * Caller-supplied label that is copied onto the event only on a 200 response.
     */
    String type;

    public VerifyPaymentCallBack(String type) {
        this.type = type;
    }

    @Override
    public void onFailure(Call<VerifyPaymentResponse> call, Throwable t) {
        LogUtil.logDebug("VerifyPaymentCallBack", "VerifyPaymentCallBack" +  t.getMessage());
        // The full Throwable string, class name included, becomes the event message, so
        // subscribers can see what kind of failure it was.
        verifyPaymentEvent.setMessage(t.toString());
        MyApplication.getInstance().eventBus.post(verifyPaymentEvent);
    }

    @Override
    public void onResponse(Call<VerifyPaymentResponse> call, Response<VerifyPaymentResponse> response) {

        LogUtil.logDebug("", "response result:" + response.code() + ", " + (response != null));
        LogUtil.logDebug("successCode", "successCode " + successCode);

        if(response != null) {
            switch(response.code()){
                case 200:
                    verifyPaymentEvent.setSuccess(true);

                    verifyPaymentEvent.setSuccessCode(successCode);
                    verifyPaymentEvent.setResponse(response.body());
                    verifyPaymentEvent.setType(type);
                    break;
                case 400:
                    // A 400 response carries its details in errorBody rather than body, so the
                    // error body is decoded with Gson into the same response type.
                    Gson gson = new Gson();
                    TypeAdapter<VerifyPaymentResponse> adapter = gson.getAdapter(VerifyPaymentResponse.class);

                    try {
                        if(response.errorBody()!=null){
                            // An IOException while reading or decoding skips the remaining
                            // setters, and the event is still posted below without the parsed
                            // response or error code.
                            verifyPaymentResponse = adapter.fromJson(response.errorBody().string());
                            verifyPaymentEvent.setResponse(verifyPaymentResponse);
                            verifyPaymentEvent.setErrorCode(verifyPaymentResponse.getErrorCode());
                            LogUtil.logDebug("verifyPaymentEvent", "verifyPaymentEvent" + verifyPaymentResponse.getErrorCode());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.logDebug("exception", "exception " +  e.getMessage());
                    }
                    break;
            }

            // Posted exactly once per non-null response, whatever its status code.
            MyApplication.getInstance().eventBus.post(verifyPaymentEvent);
        }
    }
}
