/*
 * Converts the result of an order history details request into an OrderHistoryDetailsResponseEvent
 * on the application event bus. The constructor copies a caller-supplied type string onto the
 * event, so a subscriber can tell which caller a result belongs to when several requests of this
 * kind are in flight. The response and failure handling then follows the same pattern: a body on
 * success, a decoded error body on 400, the status code otherwise, and "599" for I/O failures.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.OrderHistoryDetailsResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryDetailsCallBack implements Callback<OrderHistoryDetailsResponse> {
    public static final String CLASSTAG = "OrderHistoryDetailsCallBack";
    /**
     * Named type strings kept with this callback; the constructor copies whatever string it
     * receives onto the event unchanged.
     */
    public static final String GO_TO_ORDER_DETAIL = "go_to_order_detail";
    public static final String GO_TO_ORDER_REVIEW = "go_to_order_review";
    public static final String GO_TO_REORDER = "go_to_reorder";
    public static final String GO_TO_INQUERY = "go_to_inquery";

    /**
     * Holds the last success body or decoded 400 body.
     */
    OrderHistoryDetailsResponse orderHistoryDetailsResponse = new OrderHistoryDetailsResponse();

    /**
     * The event is created once; its type is set in the constructor and kept for every post.
     */
    OrderHistoryDetailsResponseEvent event = new OrderHistoryDetailsResponseEvent();

    public OrderHistoryDetailsCallBack(String type) {
        event.setType(type);
    }

    @Override
    public void onFailure(Call<OrderHistoryDetailsResponse> call, Throwable t) {

        event.setErrorType("error_lorrevo");

        // I/O failures and timeouts are reported as "599" with no message; other throwables are
        // reported through their message.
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
    public void onResponse(Call<OrderHistoryDetailsResponse> call, Response<OrderHistoryDetailsResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());

        event.setErrorType("error_lorrevo");

        // On a 2xx the body is attached and success is set to true; the type set at construction
        // goes out with it.
        if (response != null && response.isSuccessful()) {
            orderHistoryDetailsResponse = response.body();
            event.setSuccess(true);
            event.setOrderHistoryDetailsResponse(orderHistoryDetailsResponse);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<OrderHistoryDetailsResponse> jsonAdapter =
                    gson.getAdapter(OrderHistoryDetailsResponse.class);
            try {
                if (response.errorBody() != null) {
                    orderHistoryDetailsResponse =
                            jsonAdapter.fromJson(response.errorBody().string());
                    event.setOrderHistoryDetailsResponse(orderHistoryDetailsResponse);
                    event.setMessage(orderHistoryDetailsResponse.getMessage());
                    event.setErrorCode(orderHistoryDetailsResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // For example, a 500 gives errorCode "500" plus the reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        // Posted after every response branch.
        MyApplication.getInstance().eventBus.post(event);
    }
}
