/*
 * Receives a list of RatedProductListResponse items and reports the outcome as a
 * RatedProductListResponseEvent on the app event bus. On success the body list is handed to the
 * event. On a 400, the parsed error object is added to the stored list, and the code and message
 * come from its first element. Any other status copies the HTTP code and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.RatedProductListResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.RatedProductListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts one RatedProductListResponseEvent to the app event bus per completed call. The error type
 * is "error_lorrevo" even on success.
 */
public class RatedProductListCallBack implements Callback<ArrayList<RatedProductListResponse>> {
    /**
     * Tag for the debug log line in onResponse.
     */
    public static final String CLASSTAG = "RatedProductListCallBack";
    /**
     * The same event object is posted each time, so fields a branch does not set keep earlier
     * values.
     */
    RatedProductListResponseEvent event = new RatedProductListResponseEvent();
    /**
     * Reused across calls on this instance: success replaces it with response.body(), and a 400 body
     * is appended to it.
     */
    ArrayList<RatedProductListResponse> ratedProductListResponses = new ArrayList<>();
    @Override
    public void onFailure(Call<ArrayList<RatedProductListResponse>> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Network failures, timeouts included, give code 599; other throwables give their message.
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
    public void onResponse(Call<ArrayList<RatedProductListResponse>> call, Response<ArrayList<RatedProductListResponse>> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            ratedProductListResponses = response.body();
            // Success is set to true only here; onFailure and the error branches leave the flag as
            // it was.
            event.setSuccess(true);
            event.setRatedProductListResponses(ratedProductListResponses);
        } else {
            if (response.code() == 400) {
                TypeAdapter<RatedProductListResponse> errorHandler = new Gson().getAdapter(RatedProductListResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // The parsed error object is appended, while message and code are read
                        // from element 0; on a fresh instance these are the same object.
                        ratedProductListResponses.add(errorHandler.fromJson(response.errorBody().string()));
                        event.setRatedProductListResponses(ratedProductListResponses);
                        event.setMessage(ratedProductListResponses.get(0).getMessage());
                        event.setErrorCode(ratedProductListResponses.get(0).getErrorCode());
                    }
                } catch (IOException e) {
                    // A read or parse failure posts the event without a code or message from this
                    // response.
                    e.printStackTrace();

                }
            } else {
                // For example, 404 gives code "404" and the response's reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }

        // Every branch of onResponse ends with this one post.
        MyApplication.getInstance().eventBus.post(event);
    }
}
