/*
 * Turns the reply to an FAQ request into an FAQEvent posted on the application's event bus.
 * onResponse stores the response body on the event and classifies it by the body's status code,
 * and onFailure reports calls that produced no HTTP reply. Both methods write to the same event
 * field, so one callback instance always posts one reused event.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.FAQEvent;
import com.lorrevo.android.rest.internal.response.FAQResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * faq 常见问题 CallBack
 * 
 */

public class FAQCallBack implements Callback<FAQResponse> {

    public static final String CLASSTAG = "FAQCallBack";

    /**
     * Shared by both callback methods and never reset here.
     */
    FAQEvent event = new FAQEvent();
    FAQResponse mFAQResponse = new FAQResponse();
    String type;


    @Override
    public void onResponse(Call<FAQResponse> call, Response<FAQResponse> result) {
        // Success is only set from the body path; the HTTP-error branch leaves it untouched.
        if (result != null && result.isSuccessful()) {
            mFAQResponse = result.body();
            event.setFAQResponse(mFAQResponse);
            event.setErrorType("error_internal");


            // Body status 1000–1999 means success, e.g. 1200; other codes with a sysMessage become
            // the error code and message, and other codes without one post the event with only the
            // body and error type set.
            if (mFAQResponse.getStatus() != null && mFAQResponse.getStatus().getCode() >= 1000 && mFAQResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else if (mFAQResponse.getStatus() != null && mFAQResponse.getStatus().getSysMessage() != null) {
                event.setErrorCode(String.valueOf(mFAQResponse.getStatus().getCode()));
                event.setMessage(mFAQResponse.getStatus().getSysMessage());
            }
        } else {
            // Non-2xx reply: an HTTP status such as 500 becomes error code "500" with the reason
            // phrase as message; error type is not set on this path.
            event.setErrorCode(String.valueOf(result.code()));
            event.setMessage(result.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<FAQResponse> call, Throwable e) {
        event.setErrorType("error_lorrevo");
        if (e instanceof IOException || e instanceof SocketTimeoutException) {
            // Network I/O failures are reported as "599" with error type "error_lorrevo".
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            // Other throwables are printed and their message posted, with no error code set.
            e.printStackTrace();
            event.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }


}
