/*
 * Receives a list of OrderHistoryDetailsResponse items from a rating-list call and reports the
 * outcome as a ProductRatingListResponseEvent. On success the body list goes onto the event. On a
 * 400, the parsed error object is wrapped in the stored list, and the code and message are taken
 * from the list's first element. Other statuses copy the HTTP code and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ProductRatingListResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts one ProductRatingListResponseEvent to the app event bus per completed call. The error type
 * is "error_lorrevo" even on success.
 */
public class ProductRatingListCallBack implements Callback<ArrayList<OrderHistoryDetailsResponse>> {
    public static final String CLASSTAG = "RatedProductListCallBack";
    /**
     * The same event object is posted each time, so fields a branch does not set keep the values
     * from earlier completions.
     */
    ProductRatingListResponseEvent event = new ProductRatingListResponseEvent();
    /**
     * Reused across calls on this instance: success replaces it with response.body(), and a 400 body
     * is appended to it.
     */
    ArrayList<OrderHistoryDetailsResponse> orderHistoryDetailsResponse = new ArrayList<>();
    @Override
    public void onFailure(Call<ArrayList<OrderHistoryDetailsResponse>> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Any IOException, timeouts included, gives code 599 with no message; other throwables
        // give their message with no code.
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
    public void onResponse(Call<ArrayList<OrderHistoryDetailsResponse>> call, Response<ArrayList<OrderHistoryDetailsResponse>> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            orderHistoryDetailsResponse = response.body();
            // Success is set to true only here; onFailure and the error branches leave the flag as
            // it was.
            event.setSuccess(true);
            event.setOrderHistoryDetailsResponses(orderHistoryDetailsResponse);
        } else {
            if (response.code() == 400) {
                TypeAdapter<OrderHistoryDetailsResponse> errorHandler = new Gson().getAdapter(OrderHistoryDetailsResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // The parsed error object is added to the end of the stored list, while
                        // code and message are read from element 0; on a fresh instance these are
                        // the same object.
                        orderHistoryDetailsResponse.add(errorHandler.fromJson(response.errorBody().string()));
                        event.setOrderHistoryDetailsResponses(orderHistoryDetailsResponse);
                        event.setMessage(orderHistoryDetailsResponse.get(0).getMessage());
                        event.setErrorCode(orderHistoryDetailsResponse.get(0).getErrorCode());
                    }
                } catch (IOException e) {
                    // A read or parse failure posts the event without a code or message from this
                    // response.
                    e.printStackTrace();

                }
            } else {
                // For example, 404 gives code "404" together with the response's reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }

        // Each branch of onResponse reaches this one post.
        MyApplication.getInstance().eventBus.post(event);
    }
}
