package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.rest.internal.event.UpdateInboxStatusResponseEvent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

public class UpdateInboxStatusResponseCallBack implements d_2<BaseStatus> {

    UpdateInboxStatusResponseEvent event;

    /**
     * The requested status is stored on the event at construction and is posted with every
     * outcome.
     */
    public UpdateInboxStatusResponseCallBack(String status) {
        event = new UpdateInboxStatusResponseEvent();
        event.setStatus(status);
    }

    @Override
    public void onResponse(b<BaseStatus> call, r<BaseStatus> response) {
        BaseStatus mBaseStatus;
        if (response != null && response.d()) {
            mBaseStatus = response.a();
            event.setResponse(mBaseStatus);
            event.setErrorType("error_internal");
            // status codes 1000..1999 mean success
            if (mBaseStatus != null && mBaseStatus.getStatus() != null && mBaseStatus.getStatus().getCode() >= 1000 && mBaseStatus.getStatus().getCode() <= 1999) {
                event.setErrorCode(String.valueOf(mBaseStatus.getStatus().getCode()));
                event.setSuccess(true);
            } else if (mBaseStatus != null && mBaseStatus.getStatus() != null) {
                event.setMessage(mBaseStatus.getStatus().getSysMessage());
            }
        } else {
            event.setErrorCode(String.valueOf(response.b()));
            event.setMessage(response.e());
        }
        MyApplication.getInstance().eventBus.postEvent(event);
    }


    @Override
    public void onFailure(b<BaseStatus> call, Throwable t) {
        event.setErrorType("error_internal");
        // I/O failures post code "999" with no message. Other throwables post their message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("999");
            MyApplication.getInstance().eventBus.postEvent(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.postEvent(event);
        }
    }
}
