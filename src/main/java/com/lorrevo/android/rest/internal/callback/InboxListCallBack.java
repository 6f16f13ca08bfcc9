/*
 * Turns the reply to an inbox-list request into an InboxListResponseEvent posted on the
 * application's event bus. onResponse attaches the body and classifies it by the body's status
 * code, and onFailure reports calls with no HTTP reply. Both methods set fields on one shared
 * event and post it; nothing resets it between calls.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.InboxListResponseEvent;
import com.lorrevo.android.rest.internal.response.InboxListResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxListCallBack implements Callback<InboxListResponse> {

    InboxListResponseEvent event = new InboxListResponseEvent();

    @Override
    public void onResponse(Call<InboxListResponse> call, Response<InboxListResponse> result) {

        if (result != null && result.isSuccessful()) {
            InboxListResponse response = result.body();
            event.setResponse(response);
            event.setErrorType("error_internal");

            // Status 1000–1999 is success; outside that range a sysMessage, if present, is copied
            // as the message along with its code, e.g. 4001 becomes "4001".
            if (response.getStatus() != null && response.getStatus().getCode() >= 1000 && response.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else if (response.getStatus() != null && response.getStatus().getSysMessage() != null) {
                event.setErrorCode(String.valueOf(response.getStatus().getCode()));
                event.setMessage(response.getStatus().getSysMessage());
            }
        } else {
            // HTTP error path: e.g. status 404 gives error code "404" and the reason phrase; error
            // type stays whatever it was.
            event.setErrorCode(String.valueOf(result.code()));
            event.setMessage(result.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<InboxListResponse> call, Throwable e) {
        event.setErrorType("error_internal");
        // I/O problems become code "999" with no message under "error_internal"; other throwables
        // are printed, then posted with their message.
        if (e instanceof IOException || e instanceof SocketTimeoutException) {
            event.setErrorCode("999");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            e.printStackTrace();
            event.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
