/*
 * Posts a ContactUsEvent for a contact-us call, stamped with the type string the caller stored on
 * this callback. Success needs a 2xx response and a status code from 1000 to 1999. Otherwise the
 * event carries the server's code and sysMessage, the HTTP code and reason, or for transport
 * failures the code "599".
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.ContactUsEvent;
import com.lorrevo.android.rest.internal.response.ContactUsResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsCallBack implements Callback<ContactUsResponse> {
    ContactUsEvent event = new ContactUsEvent();
    /**
     * Replaced by the parsed body on each successful HTTP response.
     */
    ContactUsResponse mContactUsResponse = new ContactUsResponse();
    public static final String CLASSTAG = ContactUsCallBack.class.getSimpleName();
    /**
     * Copied onto the event by both onFailure and onResponse, so setType must be called before the
     * call completes, or the event's type is null.
     */
    String type;
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }


    @Override
    public void onFailure(Call<ContactUsResponse> call, Throwable t) {
        // Transport failures use "error_lorrevo" and code "599", unlike the response path's
        // "error_internal".
        event.setErrorType("error_lorrevo");
        event.setType(type);
        // Any IOException, timeouts included, gets code "599" and no message. Other throwables
        // post their message instead.
        if(t instanceof IOException || t instanceof SocketTimeoutException){
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
        // Logs only whether the HTTP response was a 2xx.
        LogUtil.logDebug(CLASSTAG, "suxdsd:"+ response.isSuccessful());
        event.setErrorType("error_internal");
        event.setType(type);
        if (response.isSuccessful()) {
            mContactUsResponse = response.body();
            event.setContactUsResponse(mContactUsResponse);
            event.setErrorType("error_internal");
            // Inclusive range: 1000 through 1999 sets success.
            if (mContactUsResponse.getStatus()!=null && 1000 <= mContactUsResponse.getStatus().getCode() && mContactUsResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else {
                // If the status or its sysMessage is null, no code or message is set.
                if(mContactUsResponse.getStatus()!=null && mContactUsResponse.getStatus().getSysMessage()!=null) {
                    event.setErrorCode(String.valueOf(mContactUsResponse.getStatus().getCode()));
                    event.setMessage(mContactUsResponse.getStatus().getSysMessage());
                }
            }
        } else {
            // Non-2xx: the HTTP status code and reason phrase become the error code and message.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

}
