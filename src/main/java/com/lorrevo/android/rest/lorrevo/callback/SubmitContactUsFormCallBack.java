/*
 * Sends the result of a contact-us form submission, parsed as a ReturnStringResponse, to
 * subscribers as a SubmitContactUsFormEvent. The callback keeps no copy of the reply; each branch
 * reads into a local and writes only to its one event object, which is then posted on the
 * application bus. Success attaches the body, a 400 reply attaches its parsed error body along
 * with the code and message, and any other status passes on the HTTP code and reason.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.SubmitContactUsFormEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitContactUsFormCallBack implements Callback<ReturnStringResponse> {
    public static final String CLASSTAG = "SubmitContactUsFormCallBack";
    /**
     * Each callback owns this one event, and every path writes to it and then posts it.
     */
    SubmitContactUsFormEvent event = new SubmitContactUsFormEvent();

    @Override
    public void onFailure(Call<ReturnStringResponse> call, Throwable throwable) {
        event.setErrorType("error_lorrevo");
        // Covers lost connections and timeouts alike with the code "599"; no message is added in
        // this case.
        if (throwable instanceof IOException || throwable instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            // Other throwables, such as a body conversion error, keep no error code and forward
            // only their message.
            throwable.printStackTrace();
            event.setMessage(throwable.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ReturnStringResponse> call, Response<ReturnStringResponse> response) {
        event.setErrorType("error_lorrevo");

        if (response != null && response.isSuccessful()) {
            ReturnStringResponse returnStringResponse = response.body();
            // isSuccessful is already true here, so this sets the success flag to true.
            event.setSuccess(response.isSuccessful());
            event.setReturnStringResponse(returnStringResponse);
        } else if (response.code() == 400) {
            // A 400 body is expected to have the same JSON shape as a success body and is read
            // with a one-off Gson adapter.
            TypeAdapter<ReturnStringResponse> errorAdapter = new Gson().getAdapter(ReturnStringResponse.class);
            try {
                if (response.errorBody() != null) {
                    // The error body can be consumed only once, so it is parsed a single time and
                    // reused for the three fields below.
                    ReturnStringResponse returnStringResponse = errorAdapter.fromJson(response.errorBody().string());
                    event.setReturnStringResponse(returnStringResponse);
                    event.setErrorCode(returnStringResponse.getErrorCode());
                    event.setMessage(returnStringResponse.getMessage());

                }
            } catch (IOException e) {
                // A read failure leaves code and message unset, but the event is still posted
                // after the branch.
                e.printStackTrace();
                LogUtil.logDebug("SubmitContactUsFormCallBack", "exception " + e.getMessage());
            }
        } else {
            // For example, status 401 gives error code "401" and the HTTP reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }

        // Posted once per reply, whichever branch ran.
        MyApplication.getInstance().eventBus.post(event);
    }
}
