/*
 * Converts a Retrofit FAQ-list reply into a ListFaqEvent posted on the application event bus. A
 * 2xx reply is judged by the status object inside its body, not by the HTTP code alone. Any
 * non-2xx reply is reported by its HTTP code and reason phrase, and a thrown failure is reported
 * by onFailure.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ListFaqEvent;
import com.lorrevo.android.rest.lorrevo.response.ListFaqResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListFaqCallBack implements Callback<ListFaqResponse> {
    public static final String CLASSTAG = "ListFaqCallBack";
    ListFaqResponse listFaqResponse = new ListFaqResponse();
    /**
     * One event per callback instance; each handler sets fields on it and then posts it.
     */
    ListFaqEvent event = new ListFaqEvent();

    @Override
    public void onFailure(Call<ListFaqResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Network failures get code "599" without a message; other throwables get their message
        // without a code.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
            return;
        }
        t.printStackTrace();
        event.setMessage(t.getMessage());
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onResponse(Call<ListFaqResponse> call, Response<ListFaqResponse> response) {
        if (response != null && response.isSuccessful()) {
            listFaqResponse = response.body();
            event.setListFaqResponse(listFaqResponse);
            // This replaces error_lorrevo for replies that arrived but whose status is checked
            // below.
            event.setErrorType("error_internal");
            // status codes 1000-1999 mean success
            if (listFaqResponse.getStatus() != null && listFaqResponse.getStatus().getCode() >= 1000 && listFaqResponse.getStatus().getCode() <= 1999) {
                // For example, a status code of 1200 marks success, while 2001 or 999 falls to the
                // else branch.
                event.setSuccess(true);
            } else {
                // When the status or its sysMessage is missing, no code or message is set, so the
                // event is posted without setting success, carrying only the error type and the
                // response.
                if (listFaqResponse.getStatus() != null && listFaqResponse.getStatus().getSysMessage() != null) {
                    event.setErrorCode(String.valueOf(listFaqResponse.getStatus().getCode()));
                    event.setMessage(listFaqResponse.getStatus().getSysMessage());
                }
            }
        } else {
            // This branch sets no error type; e.g. a 404 reply posts code "404" with its reason
            // phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
