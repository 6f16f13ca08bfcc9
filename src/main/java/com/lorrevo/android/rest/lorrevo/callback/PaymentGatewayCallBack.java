/*
 * Delivers the result of a payment-gateway Retrofit call either to a LiveData, when one was set,
 * or else as a PaymentGatewayEvent on the application event bus. Each callback method makes this
 * choice by checking the liveData field. setPaymentGatewayResponseLiveData must therefore run
 * before the call completes for the LiveData route to be taken. Both routes classify results the
 * same way: transport failures get code 599, 2xx replies carry the body with the success flag, 400
 * replies are parsed from the JSON error body, and other statuses carry the HTTP code and reason
 * phrase. The LiveData route reports through PaymentGatewayResponse objects themselves rather than
 * an event wrapper.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.PaymentGatewayEvent;
import com.lorrevo.android.rest.lorrevo.response.PaymentGatewayResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentGatewayCallBack implements Callback<PaymentGatewayResponse> {
    PaymentGatewayEvent event = new PaymentGatewayEvent();
    /**
     * Starting object for the LiveData route. Failures and non-400 error replies write into it,
     * while success and 400 replies replace it with a new object.
     */
    PaymentGatewayResponse paymentGatewayResponse = new PaymentGatewayResponse();
    public static final String CLASSTAG = "PaymentGatewayCallBack";
    /**
     * Null unless the setter is called; null selects the event-bus route in both callback methods.
     */
    MutableLiveData<PaymentGatewayResponse> liveData;

    /**
     * Must run before the call is enqueued, or the reply goes to the event bus instead.
     */
    public void setPaymentGatewayResponseLiveData(MutableLiveData<PaymentGatewayResponse> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<PaymentGatewayResponse> call, Throwable t) {
        if (liveData != null) {
            paymentGatewayResponse.setErrorType("error_lorrevo");
            // SocketTimeoutException is an IOException, so this is in effect a test for any I/O
            // failure.
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                paymentGatewayResponse.setErrorCode("599");
                // postValue hands the value to the main thread, so it may be called from
                // Retrofit's callback thread. If several posts land before the main thread runs,
                // observers see only the last one.
                liveData.postValue(paymentGatewayResponse);
            } else {
                t.printStackTrace();
                paymentGatewayResponse.setMessage(t.getMessage());
                liveData.postValue(paymentGatewayResponse);
            }
        } else {
            event.setErrorType("error_lorrevo");
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                event.setErrorCode("599");
                MyApplication.getInstance().eventBus.post(event);
            } else {
                t.printStackTrace();
                event.setMessage(t.getMessage());
                MyApplication.getInstance().eventBus.post(event);
            }
        }
    }

    @Override
    public void onResponse(Call<PaymentGatewayResponse> call, Response<PaymentGatewayResponse> response) {
        if (liveData != null) {
            paymentGatewayResponse.setErrorType("error_lorrevo");
            if (response != null && response.isSuccessful()) {
                // The body object itself becomes the posted value; the next line calls a setter on
                // it, so a non-null body is assumed.
                paymentGatewayResponse = response.body();
                paymentGatewayResponse.setSuccess(response.isSuccessful());
            } else {
                if (response.code() == 400) {
                    Gson gson = new Gson();
                    TypeAdapter<PaymentGatewayResponse> adapter = gson.getAdapter(PaymentGatewayResponse.class);
                    try {
                        if (response.errorBody() != null) {
                            // The parsed error replaces the field, so the error type set above is
                            // not on it and has to be set again on the new object.
                            paymentGatewayResponse = adapter.fromJson(response.errorBody().string());
                            paymentGatewayResponse.setErrorType("error_lorrevo");
                            paymentGatewayResponse.setErrorCode(paymentGatewayResponse.getErrorCode());
                            paymentGatewayResponse.setMessage(paymentGatewayResponse.getMessage());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
                    }
                } else {
                    // For example, a 500 reply posts code "500" and its reason phrase on the
                    // object held from before.
                    paymentGatewayResponse.setErrorCode(String.valueOf(response.code()));
                    paymentGatewayResponse.setMessage(response.message());
                }

            }
            // One LiveData post per reply on this route, whichever branch ran.
            liveData.postValue(paymentGatewayResponse);
        } else {
            // Event-bus route: same classification as above, but results are wrapped in the event
            // and the response field is left untouched.
            event.setErrorType("error_lorrevo");
            if (response != null && response.isSuccessful()) {
                // A local that shadows the field, so the field keeps its earlier value on this
                // route.
                PaymentGatewayResponse paymentGatewayResponse = response.body();
                event.setSuccess(response.isSuccessful());
                event.setPaymentGatewayResponse(paymentGatewayResponse);
            } else {

                if (response.code() == 400) {
                    Gson gson = new Gson();
                    TypeAdapter<PaymentGatewayResponse> adapter = gson.getAdapter(PaymentGatewayResponse.class);
                    try {
                        if (response.errorBody() != null) {
                            PaymentGatewayResponse errorResponse = adapter.fromJson(response.errorBody().string());
                            event.setPaymentGatewayResponse(errorResponse);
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

            // One post per reply, after whichever branch filled the event.
            MyApplication.getInstance().eventBus.post(event);
        }
    }


}
