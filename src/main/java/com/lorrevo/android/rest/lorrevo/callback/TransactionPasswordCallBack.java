/*
 * Reports the reply to a transaction password request, parsed as a TransactionPasswordResponse, as
 * a TransactionPasswordEvent on the application bus. The tag passed to the second constructor is
 * stored on the event at construction, so it rides along on every post, failures included. After
 * the event is built, a 2xx reply attaches the body, a 400 reply attaches the parsed error body
 * with its code and message, and other statuses pass on the HTTP code and reason.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.TransactionPasswordEvent;
import com.lorrevo.android.rest.lorrevo.response.TransactionPasswordResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionPasswordCallBack implements Callback<TransactionPasswordResponse> {
    public static final String CLASSTAG = "TransactionPasswordCallBack";
    /**
     * Created in each constructor, and then changed by whichever handler Retrofit invokes before
     * it is posted.
     */
    TransactionPasswordEvent event;

    /**
     * Leaves the event's type unset, so subscribers get whatever default the event class holds.
     */
    public TransactionPasswordCallBack() {
        event = new TransactionPasswordEvent();
    }

    /**
     * Stores authPass as the event type right away, so both onFailure and onResponse post it
     * without setting it again.
     */
    public TransactionPasswordCallBack(String authPass) {
        event = new TransactionPasswordEvent();
        event.setType(authPass);
    }

    @Override
    public void onFailure(Call<TransactionPasswordResponse> call, Throwable throwable) {
        event.setErrorType("error_lorrevo");
        // Both plain I/O errors and timeouts give code "599" with no message; the constructor's
        // type is still on the event.
        if (throwable instanceof IOException || throwable instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            // Other throwables forward only their message, which may be null, with no error code.
            throwable.printStackTrace();
            event.setMessage(throwable.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<TransactionPasswordResponse> call, Response<TransactionPasswordResponse> response) {
        event.setErrorType("error_lorrevo");
        // A 2xx status attaches the parsed body, and the success flag copies isSuccessful, which
        // is true here.
        if (response != null && response.isSuccessful()) {
            TransactionPasswordResponse transactionPasswordResponse1 = response.body();
            event.setSuccess(response.isSuccessful());
            event.setResponse(transactionPasswordResponse1);

        } else if (response.code() == 400) {
            // A 400 error body uses the same JSON shape as a normal reply and is read with a fresh
            // Gson adapter.
            TypeAdapter<TransactionPasswordResponse> errorAdapter = new Gson().getAdapter(TransactionPasswordResponse.class);
            try {
                if (response.errorBody() != null) {
                    // The error body stream is consumed here, so it is parsed only once and reused
                    // for the fields below.
                    TransactionPasswordResponse transactionPasswordResponse = errorAdapter.fromJson(response.errorBody().string());
                    event.setResponse(transactionPasswordResponse);
                    event.setErrorCode(transactionPasswordResponse.getErrorCode());
                    event.setMessage(transactionPasswordResponse.getMessage());

                }
            } catch (IOException e) {
                // A read failure leaves code and message unset, and the event is still posted
                // afterwards.
                e.printStackTrace();
                LogUtil.logDebug("TransactionPasswordCallBack", "exception " + e.getMessage());
            }
        } else {
            // For example, status 409 gives error code "409" and the reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
        // Logged after posting, so it runs after any synchronous subscribers have handled the
        // event.
        LogUtil.logDebug("TransactionPasswordCallBack", "TransactionPasswordResponseTransactionPasswordResponseTransactionPasswordResponse:");

    }

}
