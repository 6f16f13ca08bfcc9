/*
 * Converts the result of a Retrofit call for an AlternativeCodeResponse into one
 * AlternativeCodeEvent and posts it on the application's event bus. Retrofit invokes one of the
 * two methods per call, and each sets error type "error_lorrevo" on the event before filling it. A
 * 2xx reply carries the body. A 400 reply has its error body parsed into the same type. Any other
 * status or thrown failure is reduced to a code and a message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.AlternativeCodeEvent;
import com.lorrevo.android.rest.lorrevo.response.AlternativeCodeResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlternativeCodeCallBack implements Callback<AlternativeCodeResponse> {

    public static final String CLASSTAG = "PaymentGatewayCallBack";
    AlternativeCodeEvent event = new AlternativeCodeEvent();

    @Override
    public void onFailure(Call<AlternativeCodeResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is itself an IOException, so every network failure gets code
        // "599" and no message.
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
    public void onResponse(Call<AlternativeCodeResponse> call, Response<AlternativeCodeResponse> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            AlternativeCodeResponse alternativeCodeResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setAlternativeCodeResponse(alternativeCodeResponse);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<AlternativeCodeResponse> customerResponseJsonAdapter = gson.getAdapter(AlternativeCodeResponse.class);
            AlternativeCodeResponse alternativeCodeResponse;
            try {
                if (response.errorBody() != null) {
                    alternativeCodeResponse = customerResponseJsonAdapter.fromJson(response.errorBody().string());

                    event.setAlternativeCodeResponse(alternativeCodeResponse);
                    event.setErrorCode(alternativeCodeResponse.getErrorCode());
                    event.setMessage(alternativeCodeResponse.getMessage());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
            }
        } else {
            // For example, a 503 becomes errorCode "503", with the HTTP reason phrase as the
            // message.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
