package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ProfileEvent;
import com.lorrevo.android.rest.lorrevo.response.ProfileResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Posts one ProfileEvent to the app event bus per completed call. The error type is
 * "error_lorrevo" even on success.
 */
public class ProfileCallBack implements d_2<ProfileResponse> {
    public static final String CLASSTAG = "LoginCallBack";
    ProfileEvent event = new ProfileEvent();
    ProfileResponse profileResponse = new ProfileResponse();
    @Override
    public void onFailure(b<ProfileResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.postEvent(event);
        } else {

            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.postEvent(event);
        }
    }

    @Override
    public void onResponse(b<ProfileResponse> call, r<ProfileResponse> response) {
        LogUtil.logDebug(CLASSTAG, "ProfileCallBack:" + response.d());
        event.setErrorType("error_lorrevo");
        if (response != null && response.d()) {
            // Success replaces the field, and a later 400 on this instance overwrites it again.
            profileResponse = response.a();
            event.setSuccess(true);
            event.setProfileResponse(profileResponse);
        } else {
            if (response.b() == 400) {
                TypeAdapter<ProfileResponse> errorHandler = new Gson().getAdapter(ProfileResponse.class);
                try {
                    if (response.c() != null) {
                        // The parsed 400 body is passed on as the profile response, with its own
                        // code and message copied onto the event.
                        profileResponse = errorHandler.fromJson(response.c().i());
                        event.setProfileResponse(profileResponse);
                        event.setErrorCode(profileResponse.getErrorCode());
                        event.setMessage(profileResponse.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("profileEvent", "exception " + e.getMessage());
                }
            } else {
                // Any value other than 400 becomes the error code as text; for example, 503 gives
                // "503".
                event.setErrorCode(String.valueOf(response.b()));
                event.setMessage(response.e());
            }
        }

        MyApplication.getInstance().eventBus.postEvent(event);
    }
}
