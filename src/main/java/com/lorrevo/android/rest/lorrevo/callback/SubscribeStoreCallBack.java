/*
 * Reports the result of a store subscription request to event bus subscribers as a
 * SubscribeStoreEvent carrying a SubscribeStoreRespose. Retrofit hands the callback either a
 * transport failure or an HTTP reply; both paths fill the one event held by the callback and post
 * it. Successful replies attach the body, 400 replies attach the error body parsed into the same
 * response class with its code and message, and other statuses copy the HTTP code and reason
 * phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.SubscribeStoreEvent;
import com.lorrevo.android.rest.lorrevo.response.SubscribeStoreRespose;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscribeStoreCallBack implements Callback<SubscribeStoreRespose> {

    /**
     * Tag used by the debug log at the top of onResponse.
     */
    public static final String CLASSTAG = "RegisterCallBack";


    /**
     * One event per callback instance, mutated by whichever handler runs and then posted.
     */
    SubscribeStoreEvent event = new SubscribeStoreEvent();
    /**
     * Placeholder until a reply arrives; onResponse overwrites it with the parsed success or error
     * body.
     */
    SubscribeStoreRespose subscribeStoreRespose = new SubscribeStoreRespose();
    String type;

    @Override
    public void onFailure(Call<SubscribeStoreRespose> call, Throwable throwable) {
        event.setErrorType("error_lorrevo");
        // I/O errors and timeouts map to code "599" with no message, so screens can show a
        // connectivity error.
        if (throwable instanceof IOException || throwable instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            // Non-I/O failures carry only the throwable's message, which can be null.
            throwable.printStackTrace();
            event.setMessage(throwable.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<SubscribeStoreRespose> call, Response<SubscribeStoreRespose> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");

        // A 2xx status puts the parsed body on the event and marks it successful.
        if (response != null && response.isSuccessful()) {
            subscribeStoreRespose = response.body();
            event.setSuccess(true);
            event.setSubscribeStoreRespose(subscribeStoreRespose);

        } else if (response.code() == 400) {
            // Parses the 400 error body with Gson into the same class used for success, since it
            // carries getErrorCode and getMessage.
            TypeAdapter<SubscribeStoreRespose> errorAdapter = new Gson().getAdapter(SubscribeStoreRespose.class);
            try {
                if (response.errorBody() != null) {
                    subscribeStoreRespose = errorAdapter.fromJson(response.errorBody().string());
                    event.setSubscribeStoreRespose(subscribeStoreRespose);
                    event.setErrorCode(subscribeStoreRespose.getErrorCode());
                    event.setMessage(subscribeStoreRespose.getMessage());

                }
            } catch (IOException e) {
                // On a read failure, the event goes out below without code or message.
                e.printStackTrace();
                LogUtil.logDebug("registerEvent", "exception " + e.getMessage());
            }
        } else {
            // For example, status 500 gives error code "500" and the server's reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
