/*
 * Turns the result of a payment-gateway Retrofit call into one PaymentGatewayAndroidPayEvent and
 * posts it on the application event bus, so subscribers learn the outcome without holding the
 * call. Retrofit invokes onFailure for transport errors and onResponse for any HTTP reply, and
 * each call reaches one of the two. Both methods first tag the event with the same error type. A
 * 400 reply has its error body parsed with Gson for the server's code and message, while other
 * non-2xx replies carry the HTTP status and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.PaymentGatewayAndroidPayEvent;
import com.lorrevo.android.rest.lorrevo.response.PaymentGatewayAndroidPayResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentGatewayAndroidPayCallBack implements Callback<PaymentGatewayAndroidPayResponse> {
    /**
     * Created once per callback instance, so every post hands subscribers this same object with
     * whatever fields earlier calls set.
     */
    PaymentGatewayAndroidPayEvent event = new PaymentGatewayAndroidPayEvent();
    public static final String CLASSTAG = "PaymentGatewayAndroidPayCallBack";

    @Override
    public void onFailure(Call<PaymentGatewayAndroidPayResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is itself an IOException, so the first test already covers it;
        // any I/O failure gets the fixed code 599 and no message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            // Any other throwable, such as a conversion error, leaves the error code unset and
            // passes its own message instead.
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }

    }

    @Override
    public void onResponse(Call<PaymentGatewayAndroidPayResponse> call, Response<PaymentGatewayAndroidPayResponse> response) {
        event.setErrorType("error_lorrevo");
        // isSuccessful is true for HTTP 200 to 299; the body may still be null and is passed on as
        // it is.
        if (response != null && response.isSuccessful()) {
            PaymentGatewayAndroidPayResponse paymentGatewayAndroidPayResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setPaymentGatewayAndroidPayResponse(paymentGatewayAndroidPayResponse);
        } else {

            // Only a 400 is read as a JSON error body. A 400 carrying an error code and message
            // yields those values, while a 404 yields code "404" and the reason phrase.
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<PaymentGatewayAndroidPayResponse> adapter = gson.getAdapter(PaymentGatewayAndroidPayResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // string() reads and consumes the error body, so it can be read only once.
                        PaymentGatewayAndroidPayResponse errorResponse = adapter.fromJson(response.errorBody().string());
                        event.setPaymentGatewayAndroidPayResponse(errorResponse);
                        event.setErrorCode(errorResponse.getErrorCode());
                        event.setMessage(errorResponse.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
                }
            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }

        }

        // Posted after whichever branch ran has filled the event.
        MyApplication.getInstance().eventBus.post(event);
    }


}
