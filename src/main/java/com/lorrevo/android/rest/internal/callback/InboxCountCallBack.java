/*
 * Converts the reply to an inbox-count request into an InboxCountResponseEvent posted on the
 * application's event bus. onResponse attaches the body and classifies it by the body's status
 * code, and onFailure handles calls that got no HTTP reply. The event is a field, so every post
 * from one callback instance is the same object.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.InboxCountResponseEvent;
import com.lorrevo.android.rest.internal.response.InboxCountResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxCountCallBack implements Callback<InboxCountResponse> {

    InboxCountResponseEvent event = new InboxCountResponseEvent();

    @Override
    public void onResponse(Call<InboxCountResponse> call, Response<InboxCountResponse> result) {

        // A reply can arrive with a non-2xx HTTP status; such replies go to the else branch rather
        // than being read as a body.
        if (result != null && result.isSuccessful()) {
            InboxCountResponse inboxCountResponse = result.body();
            event.setResponse(inboxCountResponse);
            event.setErrorType("error_internal");

            // 1000–1999 inclusive means success, e.g. code 1050 sets success; a failing code
            // without a sysMessage leaves the event with only the body and error type.
            if (inboxCountResponse.getStatus() != null && inboxCountResponse.getStatus().getCode() >= 1000 && inboxCountResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else if (inboxCountResponse.getStatus() != null && inboxCountResponse.getStatus().getSysMessage() != null) {
                event.setErrorCode(String.valueOf(inboxCountResponse.getStatus().getCode()));
                event.setMessage(inboxCountResponse.getStatus().getSysMessage());
            }
        } else {
            // Non-2xx: an HTTP status such as 502 becomes error code "502", with the reason phrase
            // as message.
            event.setErrorCode(String.valueOf(result.code()));
            event.setMessage(result.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<InboxCountResponse> call, Throwable e) {
        event.setErrorType("error_internal");
        // I/O failures get code "999" and no message; others are printed and posted with their
        // message.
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
