/*
 * Reports the reply to a session token request as a SessionTokenEvent on the application event
 * bus. Each event is tagged with the type string a caller sets through setType. setType has to be
 * called before the request finishes, because both callbacks copy type into the event when they
 * run. A 2xx reply counts as success only when its status code lies between 1000 and 1999
 * inclusive; otherwise the status code and system message become the error.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.SessionTokenEvent;
import com.lorrevo.android.rest.lorrevo.response.SessionTokenResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionTokenCallBack implements Callback<SessionTokenResponse> {

    public static final String CLASSTAG = "SessionTokenCallBack";
    SessionTokenEvent event = new SessionTokenEvent();
    SessionTokenResponse mSessionTokenResponse = new SessionTokenResponse();
    /**
     * A tag passed through to the event unchanged, so receivers can tell requests apart; it is
     * null unless set.
     */
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onFailure(Call<SessionTokenResponse> call, Throwable t) {

        event.setErrorType("error_lorrevo");
        event.setType(type);
        // Timeouts and other I/O failures post code 599 with no message; other throwables post
        // their message with no code.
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
    public void onResponse(Call<SessionTokenResponse> call, Response<SessionTokenResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        // Replies use "error_internal", while transport failures in onFailure use "error_lorrevo".
        event.setErrorType("error_internal");
        event.setType(type);
        if (response != null && response.isSuccessful()) {
            mSessionTokenResponse = response.body();
            event.setSessionTokenResponse(mSessionTokenResponse);
            event.setErrorType("error_internal");
            // For example, status code 1500 sets success, while 2001 with a system message posts
            // error code "2001". A status with no system message, or no status at all, posts
            // neither success nor an error code.
            if (mSessionTokenResponse.getStatus() != null && mSessionTokenResponse.getStatus().getCode() >= 1000
                    && mSessionTokenResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else if (mSessionTokenResponse.getStatus() != null && mSessionTokenResponse.getStatus().getSysMessage() != null) {
                event.setErrorCode(String.valueOf(mSessionTokenResponse.getStatus().getCode()));
                event.setMessage(mSessionTokenResponse.getStatus().getSysMessage());
            }
        } else {
            // Every non-2xx reply, 400 included, carries the HTTP code and reason phrase; the
            // error body is never read here.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
