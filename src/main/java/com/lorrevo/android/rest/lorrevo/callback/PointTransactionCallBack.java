/*
 * Turns the result of a point-transaction Retrofit call into a PointTransactionEvent on the
 * application event bus. Transport failures get code 599, and a 2xx reply marks success and
 * carries the body. A 400 reply's JSON error body is parsed with Gson as a PaymentGatewayResponse,
 * not the point-transaction type. Only that object's error code and message reach the event, and
 * the event's response is set from the field as it stands. Other statuses carry the HTTP code and
 * reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.PointTransactionEvent;
import com.lorrevo.android.rest.lorrevo.response.PaymentGatewayResponse;
import com.lorrevo.android.rest.lorrevo.response.PointTransactionResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointTransactionCallBack implements Callback<PointTransactionResponse> {
    /**
     * Starts as an empty object and is replaced by the body on a 2xx reply.
     */
    PointTransactionResponse pointTransactionResponse = new PointTransactionResponse();
    PointTransactionEvent event = new PointTransactionEvent();
    public static final String CLASSTAG = "PointTransactionCallBack";

    @Override
    public void onFailure(Call<PointTransactionResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is an IOException, so any I/O failure gets code 599; other
        // throwables pass their message.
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
    public void onResponse(Call<PointTransactionResponse> call, Response<PointTransactionResponse> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            // The body, possibly null, replaces the field and is handed to the event.
            pointTransactionResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setPointTransactionResponse(pointTransactionResponse);
        } else {
            if (response.code() == 400) {
                Gson gson = new Gson();
                // The error body is read with the payment-gateway response type, so only fields
                // that type declares are picked up from it.
                TypeAdapter<PaymentGatewayResponse> adapter = gson.getAdapter(PaymentGatewayResponse.class);
                try {
                    if (response.errorBody() != null) {
                        PaymentGatewayResponse errorResponse = adapter.fromJson(response.errorBody().string());
                        event.setPointTransactionResponse(pointTransactionResponse);
                        event.setErrorCode(errorResponse.getErrorCode());
                        event.setMessage(errorResponse.getMessage());
                    }
                } catch (IOException e) {
                    // A read failure leaves only the error type set on the posted event.
                    e.printStackTrace();
                    LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
                }
            } else {
                // Example: a 401 reply posts code "401" and its reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }

        }

        // Posted once per reply, after whichever branch ran.
        MyApplication.getInstance().eventBus.post(event);
    }
}
