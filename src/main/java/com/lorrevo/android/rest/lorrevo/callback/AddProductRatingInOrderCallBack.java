package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.AddProductRatingInOrderResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

public class AddProductRatingInOrderCallBack implements d_2<OrderHistoryDetailsResponse> {

    /**
     * Log lines from this class appear under this tag.
     */
    public static final String CLASSTAG = "RatedProductListCallBack";
    AddProductRatingInOrderResponseEvent event = new AddProductRatingInOrderResponseEvent();
    OrderHistoryDetailsResponse orderHistoryDetailsResponse = new OrderHistoryDetailsResponse();

    @Override
    public void onFailure(b<OrderHistoryDetailsResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Every IOException, timeouts included, reports code 599; other throwables report their
        // message.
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
    public void onResponse(b<OrderHistoryDetailsResponse> call, r<OrderHistoryDetailsResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.d());
        event.setErrorType("error_lorrevo");
        if (response != null && response.d()) {
            orderHistoryDetailsResponse = response.a();
            event.setSuccess(true);
            event.setOrderHistoryDetailsResponse(orderHistoryDetailsResponse);
        } else {
            // On 400 the parsed body is set on the event too, so subscribers can read the full
            // response object along with the message and code.
            if(response.b() == 400){
                Gson gson = new Gson();
                TypeAdapter<OrderHistoryDetailsResponse> adapter = gson.getAdapter(OrderHistoryDetailsResponse.class);
                try {
                    if (response.c() != null) {
                        OrderHistoryDetailsResponse error = adapter.fromJson(response.c().i());
                        orderHistoryDetailsResponse = error;
                        event.setOrderHistoryDetailsResponse(orderHistoryDetailsResponse);
                        event.setMessage(orderHistoryDetailsResponse.getMessage());
                        event.setErrorCode(orderHistoryDetailsResponse.getErrorCode());

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else {
                event.setErrorCode(String.valueOf(response.b()));
                event.setMessage(response.e());
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
