/*
 * Turns the result of an app-icon call into an AppIconResponseEvent and posts it on the
 * application event bus. A body status code from 1000 to 1999 marks success. Otherwise the server
 * status, the HTTP code and reason, or the transport failure fills in the error fields.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.AppIconResponseEvent;
import com.lorrevo.android.rest.internal.response.AppIconResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppIconCallBack implements Callback<AppIconResponse> {

    /**
     * A single event for each callback instance, filled in place before it is posted.
     */
    AppIconResponseEvent event = new AppIconResponseEvent();

    @Override
    public void onFailure(Call<AppIconResponse> call, Throwable t) {
        event.setErrorType("error_internal");

        // IOException covers timeouts as well, and these get code "999" with no message. Any other
        // throwable has its stack trace printed and its message posted.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("999");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<AppIconResponse> call, Response<AppIconResponse> response) {
        if (response != null && response.isSuccessful()) {
            AppIconResponse appIconResponse = response.body();
            event.setAppIconResponse(appIconResponse);
            event.setErrorType("error_internal");

            // Inclusive range. For example, code 1200 sets success, and code 3001 with a
            // sysMessage gives the error code "3001".
            if (appIconResponse.getStatus() != null && 1000 <= appIconResponse.getStatus().getCode() && appIconResponse
                  .getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else {
                // If the status or its sysMessage is null, the event is posted without a code or
                // message, and success stays unset.
                if (appIconResponse.getStatus() != null && appIconResponse.getStatus().getSysMessage() != null) {
                    event.setErrorCode(String.valueOf(appIconResponse.getStatus().getCode()));
                    event.setMessage(appIconResponse.getStatus().getSysMessage());
                }
            }
        } else {
            // A non-2xx HTTP status is reported by its numeric code and reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

}
