/*
 * Delivers the outcome of a refund request to the app event bus as a RefundEvent. On success it
 * carries the RefundResponse body. On a 400 it carries the server's parsed error object with its
 * code and message. For other statuses it carries the HTTP code and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.RefundEvent;
import com.lorrevo.android.rest.lorrevo.response.RefundResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts one RefundEvent to the app event bus per completed call. The error type is "error_lorrevo"
 * even on success.
 */
public class RefundCallBack implements Callback<RefundResponse> {
    public static final String CLASSTAG = "RefundCallBack";
    /**
     * Reused across completions, so fields a branch leaves unset keep their values from earlier
     * ones.
     */
    RefundEvent event = new RefundEvent();
    /**
     * Replaced by the success body or the parsed 400 body; the event is given whichever was
     * assigned last.
     */
    RefundResponse refundResponse = new RefundResponse();
    @Override
    public void onFailure(Call<RefundResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Any IOException, timeouts included, maps to 599 with no message; other throwables carry
        // their message.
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
    public void onResponse(Call<RefundResponse> call, Response<RefundResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            refundResponse = response.body();
            // The only place success becomes true; error branches do not reset it.
            event.setSuccess(true);
            event.setRefundResponse(refundResponse);
        } else {
            if (response.code() == 400) {
                TypeAdapter<RefundResponse> errorHandler = new Gson().getAdapter(RefundResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // The 400 error body is parsed with the RefundResponse type, so the
                        // server's code and message come from its fields.
                        refundResponse = errorHandler.fromJson(response.errorBody().string());
                        event.setRefundResponse(refundResponse);
                        event.setErrorCode(refundResponse.getErrorCode());
                        event.setMessage(refundResponse.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The event is still posted below, without a code or message from this
                    // response.
                    LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
                }
            } else {
                // For example, 500 gives code "500" and the response's reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }

        // Each branch of onResponse reaches this single post.
        MyApplication.getInstance().eventBus.post(event);
    }
}
