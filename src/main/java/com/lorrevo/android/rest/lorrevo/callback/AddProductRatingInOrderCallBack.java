/*
 * Delivers the result of adding a product rating to an order as an
 * AddProductRatingInOrderResponseEvent on the application event bus. On success the event gets the
 * OrderHistoryDetailsResponse body and the success flag. On a 400 it gets the parsed error body
 * plus its message and code, and on other failures the HTTP status and reason. onFailure handles
 * calls that never got a response, using the same event and error type.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.AddProductRatingInOrderResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddProductRatingInOrderCallBack implements Callback<OrderHistoryDetailsResponse> {

    public static final String CLASSTAG = "RatedProductListCallBack";
    /**
     * Shared by both methods and posted once per outcome; reusing the callback would carry earlier
     * fields into the next event.
     */
    AddProductRatingInOrderResponseEvent event = new AddProductRatingInOrderResponseEvent();
    /**
     * Updated to the latest body or parsed 400 body; it starts as an empty instance.
     */
    OrderHistoryDetailsResponse orderHistoryDetailsResponse = new OrderHistoryDetailsResponse();

    @Override
    public void onFailure(Call<OrderHistoryDetailsResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Transport errors are reported with code "599"; other throwables are printed and pass
        // only their message.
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
    public void onResponse(Call<OrderHistoryDetailsResponse> call, Response<OrderHistoryDetailsResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            orderHistoryDetailsResponse = response.body();
            event.setSuccess(true);
            event.setOrderHistoryDetailsResponse(orderHistoryDetailsResponse);
        } else {
            // For a 400 the error body is mapped to the same response type, and that object is
            // attached with its message and code so subscribers see the server's details.
            if(response.code() == 400){
                Gson gson = new Gson();
                TypeAdapter<OrderHistoryDetailsResponse> adapter = gson.getAdapter(OrderHistoryDetailsResponse.class);
                try {
                    if (response.errorBody() != null) {
                        OrderHistoryDetailsResponse error = adapter.fromJson(response.errorBody().string());
                        orderHistoryDetailsResponse = error;
                        event.setOrderHistoryDetailsResponse(orderHistoryDetailsResponse);
                        event.setMessage(orderHistoryDetailsResponse.getMessage());
                        event.setErrorCode(orderHistoryDetailsResponse.getErrorCode());

                    }
                } catch (IOException e) {
                    // Only printed; the event still goes out below with no code or message.
                    e.printStackTrace();
                }
            }else {
                // E.g. a 401 becomes error code "401" and the reason phrase as message.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
