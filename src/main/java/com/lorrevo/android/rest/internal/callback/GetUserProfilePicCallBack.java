/*
 * Turns the reply to a profile-picture request into a GetUserProfilePicResponseEvent posted on the
 * application's event bus. onResponse attaches the body and classifies it by its status code,
 * while onFailure covers calls that got no HTTP reply. Both write to and post the same event
 * field, which this class never clears.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.GetUserProfilePicResponseEvent;
import com.lorrevo.android.rest.internal.response.GetUserProfilePicResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * GetUserProfilePic CallBack
 * 
 */

public class GetUserProfilePicCallBack implements Callback<GetUserProfilePicResponse> {

    /**
     * The only state of the callback, one event per callback object.
     */
    GetUserProfilePicResponseEvent event = new GetUserProfilePicResponseEvent();


    @Override
    public void onResponse(Call<GetUserProfilePicResponse> call, Response<GetUserProfilePicResponse> result) {

        if (result != null && result.isSuccessful()) {
            // Kept in a local; the event holds the reference that subscribers see.
            GetUserProfilePicResponse userProfileResponse = result.body();
            event.setResponse(userProfileResponse);
            event.setErrorType("error_internal");

            // Success when the status code is in 1000–1999, e.g. 1000; a code like 2500 with a
            // sysMessage becomes error code "2500" with that message instead.
            if (userProfileResponse.getStatus() != null && userProfileResponse.getStatus().getCode() >= 1000 && userProfileResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else if (userProfileResponse.getStatus() != null && userProfileResponse.getStatus().getSysMessage() != null) {
                event.setErrorCode(String.valueOf(userProfileResponse.getStatus().getCode()));
                event.setMessage(userProfileResponse.getStatus().getSysMessage());
            }
        } else {
            // An HTTP failure such as 403 yields error code "403" and the reason phrase; error
            // type is not set on this path.
            event.setErrorCode(String.valueOf(result.code()));
            event.setMessage(result.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<GetUserProfilePicResponse> call, Throwable e) {
        event.setErrorType("error_internal");
        // I/O failures post code "999" under "error_internal" with no message; other throwables
        // are printed and posted with their message only.
        if (e instanceof IOException || e instanceof SocketTimeoutException) {
            event.setErrorCode("999");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            e.printStackTrace();
            event.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }


}
