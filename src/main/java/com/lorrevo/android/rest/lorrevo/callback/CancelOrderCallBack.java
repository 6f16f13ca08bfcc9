/*
 * Turns the result of a Retrofit call returning an OrderHistoryResponse into one CancelOrderEvent
 * posted on the application's event bus. Both methods set error type "error_lorrevo" on the event.
 * A 2xx reply posts success with the body. A 400 reply posts the error body parsed as an
 * OrderHistoryResponse, together with its message and errorCode. Other replies or thrown failures
 * post only a code and a message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.CancelOrderEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelOrderCallBack implements Callback<OrderHistoryResponse> {
    public static final String CLASSTAG = "CancelOrderCallBack";
    CancelOrderEvent event = new CancelOrderEvent();
    /**
     * Holds the last parsed body or error body; starts empty.
     */
    OrderHistoryResponse orderHistoryResponse = new OrderHistoryResponse();

    @Override
    public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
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

    @Override
    public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            orderHistoryResponse = response.body();
            // Success is the literal true, which matches isSuccessful inside this branch.
            event.setSuccess(true);
            event.setOrderHistoryResponse(orderHistoryResponse);

        } else if (response.code() == 400) {

            Gson gson = new Gson();
            TypeAdapter<OrderHistoryResponse> customerResponseJsonAdapter = gson.getAdapter(OrderHistoryResponse.class);

            try {
                if (response.errorBody() != null) {
                    orderHistoryResponse = customerResponseJsonAdapter.fromJson(response.errorBody().string());
                    event.setOrderHistoryResponse(orderHistoryResponse);
                    event.setMessage(orderHistoryResponse.getMessage());
                    event.setErrorCode(orderHistoryResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {

            // For example, a 401 posts errorCode "401" and the HTTP reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
