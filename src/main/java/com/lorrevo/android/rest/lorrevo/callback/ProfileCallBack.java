/*
 * Delivers the outcome of a profile request to the app event bus as a ProfileEvent. On success it
 * carries the ProfileResponse. On a 400 it carries the server's parsed error object with its code
 * and message. Otherwise it carries the HTTP status and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ProfileEvent;
import com.lorrevo.android.rest.lorrevo.response.ProfileResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts one ProfileEvent to the app event bus per completed call. The error type is
 * "error_lorrevo" even on success.
 */
public class ProfileCallBack implements Callback<ProfileResponse> {
    /**
     * Tag for the debug log line in onResponse.
     */
    public static final String CLASSTAG = "LoginCallBack";
    /**
     * The same event object is posted on every completion, so fields a branch skips keep earlier
     * values.
     */
    ProfileEvent event = new ProfileEvent();
    /**
     * Replaced by the success body or by a parsed 400 body; the event is given whichever was
     * assigned last.
     */
    ProfileResponse profileResponse = new ProfileResponse();
    @Override
    public void onFailure(Call<ProfileResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Network failures, timeouts included, get code 599; other throwables get their message.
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
    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
        LogUtil.logDebug(CLASSTAG, "ProfileCallBack:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            profileResponse = response.body();
            // Success is set only here; error branches do not reset it.
            event.setSuccess(true);
            event.setProfileResponse(profileResponse);
        } else {
            if (response.code() == 400) {
                TypeAdapter<ProfileResponse> errorHandler = new Gson().getAdapter(ProfileResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // The 400 error body is parsed with the ProfileResponse type, so the
                        // server's code and message come from its fields.
                        profileResponse = errorHandler.fromJson(response.errorBody().string());
                        event.setProfileResponse(profileResponse);
                        event.setErrorCode(profileResponse.getErrorCode());
                        event.setMessage(profileResponse.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // After a read or parse error, the event is still posted below without a new
                    // code or message.
                    LogUtil.logDebug("profileEvent", "exception " + e.getMessage());
                }
            } else {
                // For example, 401 gives code "401" and the reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }

        MyApplication.getInstance().eventBus.post(event);
    }
}
