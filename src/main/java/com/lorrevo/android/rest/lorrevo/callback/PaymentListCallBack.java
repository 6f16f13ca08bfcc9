/*
 * Reports the outcome of a payment-list Retrofit call either through a LiveData of
 * PaymentListModel, when built with one, or through a PaymentListEvent on the application event
 * bus when built with the no-argument constructor. Unlike the gateway callbacks, a 2xx reply is
 * not enough for success: the body's status code must fall in 1000 to 1999 inclusive. Otherwise
 * that status code and its system message become the error. Transport failures get code 999, and
 * non-2xx replies carry the HTTP code and reason phrase. Both routes set the response before
 * deciding success, so receivers get the body even when its status is an error.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.model.PaymentListModel;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.rest.lorrevo.event.PaymentListEvent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentListCallBack implements Callback<PaymentListResponse> {
    PaymentListEvent event = new PaymentListEvent();
    /**
     * One model per callback; each LiveData post is this same object carrying whatever fields
     * earlier calls set.
     */
    PaymentListModel model = new PaymentListModel();
    /**
     * Null with the no-argument constructor, which routes both methods to the event bus.
     */
    MutableLiveData<PaymentListModel> liveData;

    public PaymentListCallBack() {}

    public PaymentListCallBack(MutableLiveData<PaymentListModel> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<PaymentListResponse> call, Throwable t) {
        if (liveData != null) {
            model.setErrorType("error_internal");
            // SocketTimeoutException is an IOException, so any I/O failure takes this branch and
            // gets code 999.
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                model.setErrorCode("999");
                liveData.postValue(model);
            } else {
                t.printStackTrace();
                model.setMessage(t.getMessage());
                liveData.postValue(model);
            }
        } else {
            event.setErrorType("error_internal");
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                event.setErrorCode("999");
                MyApplication.getInstance().eventBus.post(event);
            } else {
                t.printStackTrace();
                event.setMessage(t.getMessage());
                MyApplication.getInstance().eventBus.post(event);
            }
        }
    }

    @Override
    public void onResponse(Call<PaymentListResponse> call, Response<PaymentListResponse> response) {
        if (liveData != null) {
            model.setErrorType("error_internal");
            if (response != null && response.isSuccessful()) {
                PaymentListResponse paymentListResponse = response.body();
                model.setResponse(paymentListResponse);
                // Both bounds are inclusive: status 1000, 1500 or 1999 counts as success, while
                // 999 or 2000 does not.
                if (paymentListResponse != null && paymentListResponse.getStatus() != null
                        && paymentListResponse.getStatus().getCode() >= 1000
                        && paymentListResponse.getStatus().getCode() <= 1999) {
                    model.setSuccess(true);
                } else if (paymentListResponse == null || paymentListResponse.getStatus() == null) {
                    model.setErrorCode(String.valueOf(response.code()));
                    model.setMessage(response.message());
                } else {
                    model.setErrorCode(String.valueOf(paymentListResponse.getStatus().getCode()));
                    model.setMessage(paymentListResponse.getStatus().getSysMessage());
                }
            } else {
                // Non-2xx replies, including 400, are not parsed here; only the HTTP code and
                // reason phrase are kept.
                model.setErrorCode(String.valueOf(response.code()));
                model.setMessage(response.message());
            }
            // One LiveData post per reply on this route.
            liveData.postValue(model);
        } else {
            // Event-bus route: the same range test and fallbacks, applied to the event.
            event.setErrorType("error_internal");
            if (response != null && response.isSuccessful()) {
                PaymentListResponse paymentListResponse = response.body();
                event.setResponse(paymentListResponse);
                if (paymentListResponse != null && paymentListResponse.getStatus() != null
                        && paymentListResponse.getStatus().getCode() >= 1000
                        && paymentListResponse.getStatus().getCode() <= 1999) {
                    event.setSuccess(true);
                } else if (paymentListResponse == null || paymentListResponse.getStatus() == null) {
                    event.setErrorCode(String.valueOf(response.code()));
                    event.setMessage(response.message());
                } else {
                    event.setErrorCode(String.valueOf(paymentListResponse.getStatus().getCode()));
                    event.setMessage(paymentListResponse.getStatus().getSysMessage());
                }
            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }

            // One post per reply on this route.
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
