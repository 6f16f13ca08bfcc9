/*
 * Relays the outcome of a Retrofit profile-picture update that returns an
 * UpdateUserProfilePicResponse as an UpdateUserProfilePicResponseEvent on the application's event
 * bus. Both outcome methods fill in the instance's single event and post it once. Success requires
 * an HTTP-successful reply whose status code lies in 1000..1999. Failures carry the status code
 * and sysMessage, the HTTP code and reason, or, for thrown errors, "999" or the exception message.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.UpdateUserProfilePicResponseEvent;
import com.lorrevo.android.rest.internal.response.UpdateUserProfilePicResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateUserProfilePicCallBack implements Callback<UpdateUserProfilePicResponse> {

    /**
     * Built with the callback and never reset, so each instance should handle only one call.
     */
    UpdateUserProfilePicResponseEvent event = new UpdateUserProfilePicResponseEvent();

    @Override
    public void onResponse(Call<UpdateUserProfilePicResponse> call, Response<UpdateUserProfilePicResponse> response) {
        if (response != null && response.isSuccessful()) {
            UpdateUserProfilePicResponse mUpdateUserProfilePicResponse = response.body();
            // The body is attached before the status check, so subscribers get it on both success
            // and status failure.
            event.setResponse(mUpdateUserProfilePicResponse);
            event.setErrorType("error_internal");
            // status codes 1000..1999 mean success
            if (mUpdateUserProfilePicResponse.getStatus() != null && mUpdateUserProfilePicResponse.getStatus().getCode() >= 1000 && mUpdateUserProfilePicResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else {
                // Code and message are recorded only if a sysMessage is present. For example,
                // status 2500 with a message gives errorCode "2500"; without one, only
                // success=false tells subscribers of the failure.
                if (mUpdateUserProfilePicResponse.getStatus() != null && mUpdateUserProfilePicResponse.getStatus().getSysMessage() != null) {
                    event.setErrorCode(String.valueOf(mUpdateUserProfilePicResponse.getStatus().getCode()));
                    event.setMessage(mUpdateUserProfilePicResponse.getStatus().getSysMessage());
                }
            }
        } else {
            // An HTTP error such as 413 gives errorCode "413" and the reason phrase. The error
            // type is not set on this path.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }


    @Override
    public void onFailure(Call<UpdateUserProfilePicResponse> call, Throwable t) {
        event.setErrorType("error_internal");
        // Timeouts are IOExceptions, so both get "999" with no message. Other throwables are
        // printed and their message is posted.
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
