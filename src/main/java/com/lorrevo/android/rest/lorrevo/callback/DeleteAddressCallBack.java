/*
 * Reports the outcome of an address deletion request, whose reply is a ReturnStringResponse, as a
 * DeleteAddressEvent on the application's event bus. Each branch sets errorType "error_lorrevo"
 * and ends by posting the instance's event. Listeners tell success from failure by the success
 * flag and read the server's code and message from the event.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.DeleteAddressEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteAddressCallBack implements Callback<ReturnStringResponse> {
    public static final String CLASSTAG = "DeleteAddressCallBack";
    /**
     * Shared by both callback methods and not reset between calls, so fields from an earlier
     * outcome remain if the instance is reused.
     */
    DeleteAddressEvent event = new DeleteAddressEvent();


    @Override
    public void onFailure(Call<ReturnStringResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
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
    public void onResponse(Call<ReturnStringResponse> call,
                           Response<ReturnStringResponse> response) {
        event.setErrorType("error_lorrevo");
        if (response == null || !response.isSuccessful()) {
            // On 400 the body text from errorBody().string() is parsed. Its error code and message go into the
            // event with the parsed object.
            if (response.code() == 400) {
                TypeAdapter<ReturnStringResponse> jsonAdapter = new Gson().getAdapter(ReturnStringResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // Parsed into a local rather than a field, so only this event keeps the
                        // error object.
                        ReturnStringResponse response1 = jsonAdapter.fromJson(response.errorBody().string());
                        event.setReturnStringResponse(response1);
                        event.setErrorCode(response1.getErrorCode());
                        event.setMessage(response1.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
                }
            } else {
                event.setErrorCode(response.code() + "");
                event.setMessage(response.message());
            }
        } else {
            ReturnStringResponse entity = response.body();
            // Always true here because this branch is only reached for successful replies; the
            // body may be null and is attached as is.
            event.setSuccess(response.isSuccessful());
            event.setReturnStringResponse(entity);
        }
        MyApplication.getInstance().eventBus.post(event);


    }

}
