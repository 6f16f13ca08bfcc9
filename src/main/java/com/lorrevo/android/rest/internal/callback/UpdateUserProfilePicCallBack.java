package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.UpdateUserProfilePicResponseEvent;
import com.lorrevo.android.rest.internal.response.UpdateUserProfilePicResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Posts one UpdateUserProfilePicResponseEvent per completed upload. The event is created with the
 * callback, so reusing an instance reposts the same object with earlier fields kept.
 */
public class UpdateUserProfilePicCallBack implements d_2<UpdateUserProfilePicResponse> {

    UpdateUserProfilePicResponseEvent event = new UpdateUserProfilePicResponseEvent();

    @Override
    public void onResponse(b<UpdateUserProfilePicResponse> call, r<UpdateUserProfilePicResponse> response) {
        if (response != null && response.d()) {
            UpdateUserProfilePicResponse mUpdateUserProfilePicResponse = response.a();
            // Attached before the status check, so listeners can read the body on failing statuses
            // too.
            event.setResponse(mUpdateUserProfilePicResponse);
            event.setErrorType("error_internal");
            // status codes 1000..1999 mean success
            if (mUpdateUserProfilePicResponse.getStatus() != null && mUpdateUserProfilePicResponse.getStatus().getCode() >= 1000 && mUpdateUserProfilePicResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else {
                // The error code is set only when sysMessage is non-null. Code 3000 with no
                // message posts with no code.
                if (mUpdateUserProfilePicResponse.getStatus() != null && mUpdateUserProfilePicResponse.getStatus().getSysMessage() != null) {
                    event.setErrorCode(String.valueOf(mUpdateUserProfilePicResponse.getStatus().getCode()));
                    event.setMessage(mUpdateUserProfilePicResponse.getStatus().getSysMessage());
                }
            }
        } else {
            event.setErrorCode(String.valueOf(response.b()));
            event.setMessage(response.e());
        }
        MyApplication.getInstance().eventBus.postEvent(event);
    }


    @Override
    public void onFailure(b<UpdateUserProfilePicResponse> call, Throwable t) {
        event.setErrorType("error_internal");
        // I/O failures post "999". Others post the throwable's message. Both are tagged
        // "error_internal".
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
