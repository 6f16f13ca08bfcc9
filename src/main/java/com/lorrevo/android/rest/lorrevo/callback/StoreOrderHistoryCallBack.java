/*
 * Turns the outcome of a store order history request into a StoreOrderHistoryResponseEvent and
 * posts it on the application's event bus. Retrofit calls onFailure or onResponse for the request,
 * and each stamps the event with the "error_lorrevo" error type before filling it. A 2xx reply
 * carries the order list, a 400 reply is parsed from its error body as an ErrorCode, and any other
 * status copies the HTTP code and reason text.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.StoreOrderHistoryResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryStoreOrderResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreOrderHistoryCallBack implements Callback<ArrayList<OrderHistoryStoreOrderResponse>> {

    public static final String CLASSTAG = "OrderHistoryDetailsCallBack";


    /**
     * One event per callback instance, and every path changes and posts this same object, so
     * subscribers receive one shared instance per callback.
     */
    StoreOrderHistoryResponseEvent event = new StoreOrderHistoryResponseEvent();
    /**
     * Starts as an empty list and is replaced, not appended to, by the body of a successful reply.
     */
    ArrayList<OrderHistoryStoreOrderResponse> orderHistoryDetailsResponses = new ArrayList<OrderHistoryStoreOrderResponse>();

    @Override
    public void onFailure(Call<ArrayList<OrderHistoryStoreOrderResponse>> call, Throwable throwable) {
        event.setErrorType("error_lorrevo");
        // Network-level failures, socket timeouts included, get the code "599" with no message, so
        // subscribers can tell them apart from real HTTP statuses; the success flag is not set
        // here.
        if (throwable instanceof IOException || throwable instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            // Any other throwable sets no error code, and its message, which may be null, becomes
            // the event message.
            throwable.printStackTrace();
            event.setMessage(throwable.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ArrayList<OrderHistoryStoreOrderResponse>> orderHistoryDetailsCall, Response<ArrayList<OrderHistoryStoreOrderResponse>> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");

        // isSuccessful holds for statuses 200 to 299, so a 200 with a JSON array lands here with
        // the parsed list.
        if (response != null && response.isSuccessful()) {
            orderHistoryDetailsResponses = response.body();
            event.setSuccess(true);
            event.setOrderHistoryStoreOrderResponse(orderHistoryDetailsResponses);

        } else if (response.code() == 400) {
            // A 400 reply holds a JSON error object, which a fresh Gson adapter reads as ErrorCode
            // to get its message and code.
            TypeAdapter<ErrorCode> errorAdapter = new Gson().getAdapter(ErrorCode.class);
            try {
                if (response.errorBody() != null) {
                    // string() consumes the error body, so it can be read only once; if it throws
                    // IOException, the event is still posted below without message or code.
                    ErrorCode errorResponse = errorAdapter.fromJson(response.errorBody().string());
                    event.setMessage(errorResponse.getMessage());
                    event.setErrorCode(errorResponse.getErrorCode());

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // For example, a 500 reply gives error code "500" and the server's reason phrase as
            // the message.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

}
