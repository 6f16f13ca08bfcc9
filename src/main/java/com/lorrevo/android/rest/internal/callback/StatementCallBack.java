package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.StatementEvent;
import com.lorrevo.android.rest.internal.response.StatementResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Posts one StatementEvent per completed call. type is copied in at completion, so setType must
 * run before the call finishes.
 */
public class StatementCallBack implements d_2<StatementResponse> {

    public static final String  CLASSTAG                                    = "StatementCallBack";
    StatementEvent event = new StatementEvent();

    StatementResponse mStatementResponse = new StatementResponse();
    String type;

    public String getType() {
        return type;
    }

    @Override
    public void onFailure(b<StatementResponse> call, Throwable t) {
        // Failures are tagged "error_lorrevo" and I/O errors get code "599", unlike the response
        // path, which uses "error_internal".
        event.setErrorType("error_lorrevo");
        event.setType(type);
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
        }
        MyApplication.getInstance().eventBus.postEvent(event);
    }

    @Override
    public void onResponse(b<StatementResponse> call, r<StatementResponse> response) {
        event.setType(type);
        if (response != null && response.d()) {
            mStatementResponse = response.a();
            event.setStatementResponse(mStatementResponse);
            event.setErrorType("error_internal");
            // status codes 1000..1999 mean success
            if (mStatementResponse.getStatus() != null && mStatementResponse.getStatus().getCode() >= 1000 && mStatementResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else {
                // A failing status without a sysMessage sets neither code nor message, so the
                // event posts with success false and no error code. Code 2000 with a message gives
                // error code "2000".
                if (mStatementResponse.getStatus() != null && mStatementResponse.getStatus().getSysMessage() != null) {
                    event.setErrorCode(String.valueOf(mStatementResponse.getStatus().getCode()));
                    event.setMessage(mStatementResponse.getStatus().getSysMessage());
                }
            }
        } else {
            event.setErrorCode(String.valueOf(response.b()));
            event.setMessage(response.e());
        }
        MyApplication.getInstance().eventBus.postEvent(event);
    }

    public void setType(String type) {
        this.type = type;
    }

}
