/*
 * Posts the result of an inbox-status update call, which returns a BaseStatus, as an
 * UpdateInboxStatusResponseEvent on the application's event bus. The constructor stamps the
 * requested status string onto the event so subscribers can tell which change was reported. Unlike
 * similar callbacks, a successful status also records its code. A failing status records only the
 * message.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.rest.internal.event.UpdateInboxStatusResponseEvent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateInboxStatusResponseCallBack implements Callback<BaseStatus> {

    /**
     * Created in the constructor and reused by whichever outcome method runs.
     */
    UpdateInboxStatusResponseEvent event;

    public UpdateInboxStatusResponseCallBack(String status) {
        event = new UpdateInboxStatusResponseEvent();
        event.setStatus(status);
    }

    @Override
    public void onResponse(Call<BaseStatus> call, Response<BaseStatus> response) {
        BaseStatus mBaseStatus;
        if (response != null && response.isSuccessful()) {
            mBaseStatus = response.body();
            event.setResponse(mBaseStatus);
            event.setErrorType("error_internal");
            // status codes 1000..1999 mean success
            if (mBaseStatus != null && mBaseStatus.getStatus() != null && mBaseStatus.getStatus().getCode() >= 1000 && mBaseStatus.getStatus().getCode() <= 1999) {
                // A code in 1000..1999, for example 1000, sets errorCode "1000" alongside the
                // success flag.
                event.setErrorCode(String.valueOf(mBaseStatus.getStatus().getCode()));
                event.setSuccess(true);
            } else if (mBaseStatus != null && mBaseStatus.getStatus() != null) {
                event.setMessage(mBaseStatus.getStatus().getSysMessage());
            }
        } else {
            // A non-2xx reply records the HTTP code and reason phrase without an error type.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }


    @Override
    public void onFailure(Call<BaseStatus> call, Throwable t) {
        event.setErrorType("error_internal");
        // The IOException test also covers timeouts. These post "999", while other throwables post
        // their message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("999");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
