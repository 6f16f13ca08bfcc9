/*
 * Reports the result of removing a saved credit card as a RemoveCreditCardEvent on the
 * application's eventBus. A success only sets the success flag. A 400 response has its error body
 * parsed as a WireCardItem to get the error code and message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.model.WireCardItem;
import com.lorrevo.android.rest.lorrevo.event.RemoveCreditCardEvent;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoveCreditCardCallBack implements Callback<String> {
    RemoveCreditCardEvent event = new RemoveCreditCardEvent();
    /**
     * Keeps the raw text of the last 400 error body.
     */
    String removeResult;
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Any IOException, timeouts included, yields code "599" with no message.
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
    public void onResponse(Call<String> call, Response<String> resp) {
        event.setErrorType("error_lorrevo");
        // The string body is not placed on the event, so subscribers only learn that the call
        // succeeded.
        if (resp != null && resp.isSuccessful()) {
            String result = resp.body();
            event.setSuccess(resp.isSuccessful());

        }
        else if (resp.code() == 400) {
            // The error body can be read only once, so its text is kept in removeResult before it
            // is parsed.
            TypeAdapter<WireCardItem> ContentTypeAdapter = new Gson().getAdapter(WireCardItem.class);
            try {
                if (resp.errorBody() != null) {
                    removeResult = resp.errorBody().string();
                    WireCardItem error = ContentTypeAdapter.fromJson(removeResult);
                    event.setErrorCode(error.getErrorCode());
                    event.setMessage(error.getMessage());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("RemoveCreditCardEvent", "exception " + e.getMessage());

            }

        } else {
            // Other statuses report the numeric code as a string, together with the HTTP reason
            // phrase.
            event.setErrorCode(String.valueOf(resp.code()));
            event.setMessage(resp.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
