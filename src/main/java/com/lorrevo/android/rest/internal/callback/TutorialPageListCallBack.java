/*
 * Relays the outcome of a Retrofit call that returns a TutorialPageListResponse as a
 * TutorialPageListEvent on the application's event bus. onResponse and onFailure each fill in the
 * single event held by the instance and post it. A reply counts as success when HTTP succeeds and
 * the body's status code lies in 1000..1999. Otherwise the event carries either the status's code
 * and message or the HTTP status and reason.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.TutorialPageListEvent;
import com.lorrevo.android.rest.internal.response.TutorialPageListResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TutorialPageListCallBack implements Callback<TutorialPageListResponse> {

    public static final String    CLASSTAG                       = "TutorialPageListCallBack";
    /**
     * Shared by both outcome methods and never reset, so reusing this callback for another call
     * would leak fields from the earlier result.
     */
    TutorialPageListEvent         event                          = new TutorialPageListEvent();

    /**
     * An empty placeholder until a successful HTTP reply replaces it with response.body().
     */
    TutorialPageListResponse      tutorialPageListResponse       = new TutorialPageListResponse();

    @Override
    public void onFailure(Call<TutorialPageListResponse> call, Throwable t) {
        // Failures are tagged "error_lorrevo" even though responses use "error_internal". I/O
        // errors get code "599".
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException already satisfies the IOException test, so both post "599" with
        // no message. Any other throwable is printed and its message is posted without a code.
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
    public void onResponse(Call<TutorialPageListResponse> call, Response<TutorialPageListResponse> response) {

        if (response != null && response.isSuccessful()) {
            tutorialPageListResponse = response.body();
            // The body is attached before the status check, so subscribers receive it even when
            // the status marks a failure.
            event.setResponse(tutorialPageListResponse);
            event.setErrorType("error_internal");
            // status codes 1000..1999 mean success
            if (tutorialPageListResponse.getStatus() != null && tutorialPageListResponse.getStatus().getCode() >= 1000 && tutorialPageListResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else {
                // Code and message are copied only when a sysMessage exists. A failing status such
                // as 2100 with a null message posts with neither, and success stays false.
                if (tutorialPageListResponse.getStatus() != null && tutorialPageListResponse.getStatus().getSysMessage() != null) {
                    event.setErrorCode(String.valueOf(tutorialPageListResponse.getStatus().getCode()));
                    event.setMessage(tutorialPageListResponse.getStatus().getSysMessage());
                }
            }
        } else {
            // For an HTTP failure such as 401, errorCode becomes "401" and the message becomes the
            // reason phrase. No error type is set here.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
