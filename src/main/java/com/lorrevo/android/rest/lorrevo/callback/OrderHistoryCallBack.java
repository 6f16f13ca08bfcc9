package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.OrderHistoryResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Maps the order history result to one OrderHistoryResponseEvent posted on the app event bus.
 */
public class OrderHistoryCallBack implements d_2<OrderHistoryResponse> {
    public static final String CLASSTAG = "OrderHistoryCallBack";
    OrderHistoryResponse orderHistoryResponse = new OrderHistoryResponse();

    OrderHistoryResponseEvent event = new OrderHistoryResponseEvent();

    @Override
    public void onFailure(b<OrderHistoryResponse> call, Throwable t) {

        event.setErrorType("error_lorrevo");


        // Any IOException, including a timeout, becomes code "599" with no message.
        if (t instanceof java.io.IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.postEvent(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.postEvent(event);
        }
    }

    @Override
    public void onResponse(
            b<OrderHistoryResponse> call, r<OrderHistoryResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.d());

        event.setErrorType("error_lorrevo");

        if (response != null && response.d()) {
            orderHistoryResponse = response.a();
            event.setSuccess(true);
            event.setOrderHistoryResponse(orderHistoryResponse);
        } else if (response.b() == 400) {
            Gson gson = new Gson();
            TypeAdapter<OrderHistoryResponse> jsonAdapter =
                    gson.getAdapter(OrderHistoryResponse.class);
            try {
                if (response.c() != null) {
                    orderHistoryResponse =
                            jsonAdapter.fromJson(response.c().i());
                    event.setOrderHistoryResponse(orderHistoryResponse);
                    event.setMessage(orderHistoryResponse.getMessage());
                    event.setErrorCode(orderHistoryResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            event.setErrorCode(String.valueOf(response.b()));
            event.setMessage(response.e());
        }
        MyApplication.getInstance().eventBus.postEvent(event);
    }
}
