/*
 * Converts the result of an order history request into an OrderHistoryResponseEvent posted on the
 * application event bus. A 2xx attaches the body and marks success. A 400 decodes its error body
 * as an OrderHistoryResponse to obtain the server's message and error code. Other statuses report
 * the HTTP code and reason phrase, and transport failures report "599" or the exception message.
 * One event object is shared by both methods and all invocations.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.OrderHistoryResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryCallBack implements Callback<OrderHistoryResponse> {
    public static final String CLASSTAG = "OrderHistoryCallBack";
    /**
     * Holds the last success body or decoded 400 body; it is replaced on each of those paths.
     */
    OrderHistoryResponse orderHistoryResponse = new OrderHistoryResponse();

    OrderHistoryResponseEvent event = new OrderHistoryResponseEvent();

    @Override
    public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {

        event.setErrorType("error_lorrevo");


        // I/O failures and timeouts are reported as "599" with no message; any other throwable is
        // reported through its message.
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
    public void onResponse(
            Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());

        event.setErrorType("error_lorrevo");

        // On success the body is attached as is, along with success set to true.
        if (response != null && response.isSuccessful()) {
            orderHistoryResponse = response.body();
            event.setSuccess(true);
            event.setOrderHistoryResponse(orderHistoryResponse);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<OrderHistoryResponse> jsonAdapter =
                    gson.getAdapter(OrderHistoryResponse.class);
            try {
                if (response.errorBody() != null) {
                    orderHistoryResponse =
                            jsonAdapter.fromJson(response.errorBody().string());
                    event.setOrderHistoryResponse(orderHistoryResponse);
                    event.setMessage(orderHistoryResponse.getMessage());
                    event.setErrorCode(orderHistoryResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // For example, a 401 becomes errorCode "401" with the server's reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        // Posted after every response branch.
        MyApplication.getInstance().eventBus.post(event);
    }
}
