/*
 * Converts the result of a districts list request into a DistrictsListEvent posted on the
 * application's event bus. I/O failures get "599", and a 400 error body that parses supplies the
 * server's own code and message. Other failures get the HTTP status and reason phrase, and 2xx
 * replies mark success with the body attached.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.DistrictsListEvent;
import com.lorrevo.android.rest.lorrevo.response.DistrictsListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistrictsListCallBack implements Callback<DistrictsListResponse> {
    DistrictsListEvent event = new DistrictsListEvent();
    /**
     * Null until onResponse assigns the parsed error or the success body.
     */
    DistrictsListResponse districtsListResponse;

    public DistrictsListCallBack() {
    }

    @Override
    public void onFailure(Call<DistrictsListResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Timeouts fall under IOException as well; non-I/O throwables get only a message and no
        // code.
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
    public void onResponse(Call<DistrictsListResponse> call,
                           Response<DistrictsListResponse> response) {
        event.setErrorType("error_lorrevo");
        if (response == null || !response.isSuccessful()) {
            // A 400 body is parsed from errorBody().string(). The event gets the parsed object with its message
            // and error code.
            if (response.code() == 400) {
                TypeAdapter<DistrictsListResponse> jsonAdapter = new Gson().getAdapter(DistrictsListResponse.class);
                try {
                    if (response.errorBody() != null) {
                        districtsListResponse = jsonAdapter.fromJson(response.errorBody().string());
                        event.setResponse(districtsListResponse);
                        event.setMessage(districtsListResponse.getMessage());
                        event.setErrorCode(districtsListResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed read of the error body is only logged, and the event is posted
                    // without the server's code or message.
                    LogUtil.logDebug("cart", "exception " + e.getMessage());
                }
            } else {
                event.setErrorCode(response.code() + "");
                event.setMessage(response.message());
            }
        } else {
            districtsListResponse = response.body();
            // Here isSuccessful() is true, so success is set to true, and the body, which may be
            // null, goes on the event.
            event.setSuccess(response.isSuccessful());
            event.setResponse(districtsListResponse);
        }
        MyApplication.getInstance().eventBus.post(event);

    }
}
