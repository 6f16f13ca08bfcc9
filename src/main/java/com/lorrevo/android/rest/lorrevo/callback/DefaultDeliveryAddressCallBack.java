/*
 * Maps the result of a default delivery address request onto a DefaultDeliveryAddressEvent and
 * posts it on the application's event bus. The class declares no constructor, so the default one
 * is used. It keeps one event and one response object, which each callback method overwrites
 * before posting.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.DefaultDeliveryAddressEvent;
import com.lorrevo.android.rest.lorrevo.response.DefaultDeliveryAddressResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DefaultDeliveryAddressCallBack implements Callback<DefaultDeliveryAddressResponse> {
    public static final String CLASSTAG = "DefaultDeliveryAddressCallBack";
    /**
     * Starts as an empty instance and is replaced by the parsed error body or the success body;
     * the event receives it only in those two cases.
     */
    DefaultDeliveryAddressResponse defaultDeliveryAddressResponse = new DefaultDeliveryAddressResponse();
    DefaultDeliveryAddressEvent event = new DefaultDeliveryAddressEvent();


    @Override
    public void onFailure(Call<DefaultDeliveryAddressResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // A timeout is an IOException subtype, so it is covered by the same "599" code; errors
        // outside I/O carry only the throwable's message.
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
    public void onResponse(Call<DefaultDeliveryAddressResponse> call, Response<DefaultDeliveryAddressResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful() + "");
        event.setErrorType("error_lorrevo");
        if (response == null || !response.isSuccessful()) {
            // A 400 body is parsed from errorBody().string() with Gson. Its message and error code are
            // forwarded alongside the whole object.
            if (response.code() == 400) {
                TypeAdapter<DefaultDeliveryAddressResponse> jsonAdapter = new Gson().getAdapter(DefaultDeliveryAddressResponse.class);
                try {
                    if (response.errorBody() != null) {
                        defaultDeliveryAddressResponse = jsonAdapter.fromJson(response.errorBody().string());
                        event.setDefaultDeliveryAddressResponse(defaultDeliveryAddressResponse);
                        event.setMessage(defaultDeliveryAddressResponse.getMessage());
                        event.setErrorCode(defaultDeliveryAddressResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    // A failed read of the error body is only logged. The event still goes out
                    // with errorType set but no code or message from the server.
                    e.printStackTrace();
                    LogUtil.logDebug("dfDeliveryAddressEvent", "exception " + e.getMessage());
                }
            } else {
                // For statuses other than 400 nothing is parsed; a 401 reply, for example, gives
                // errorCode "401" and the reply's reason phrase as message.
                event.setErrorCode(response.code() + "");
                event.setMessage(response.message());
            }
        } else {
            defaultDeliveryAddressResponse = response.body();
            // errorType remains "error_lorrevo" on success, so consumers should check success
            // before the error fields.
            event.setSuccess(true);
            event.setDefaultDeliveryAddressResponse(defaultDeliveryAddressResponse);
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
