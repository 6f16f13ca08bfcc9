/*
 * Converts the reply to a force-update request into a ForceUpdateResponseEvent posted on the
 * application's event bus. onResponse attaches the body and classifies it by its status code,
 * while onFailure sets only the throwable's message on the same event before posting it.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ForceUpdateResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.ForceUpdateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * force to udpate  callback
 * 
 */

public class ForceUpdateResponseCallBack implements Callback<ForceUpdateResponse> {

    /**
     * One event per callback instance, filled in by whichever method runs and then posted.
     */
    ForceUpdateResponseEvent event = new ForceUpdateResponseEvent();
    ForceUpdateResponse forceUpdateResponse = new ForceUpdateResponse();


    @Override
    public void onResponse(Call<ForceUpdateResponse> call, Response<ForceUpdateResponse> result) {

       
        if (result != null && result.isSuccessful()) {
            forceUpdateResponse = result.body();
            event.setForceUpdateResponse(forceUpdateResponse);
            event.setErrorType("error_internal");

            // Status 1000–1999, e.g. 1001, marks success; otherwise a non-null sysMessage supplies
            // the error code and message.
            if (forceUpdateResponse.getStatus() != null && forceUpdateResponse.getStatus().getCode() >= 1000 && forceUpdateResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else if (forceUpdateResponse.getStatus() != null && forceUpdateResponse.getStatus().getSysMessage() != null) {
                event.setErrorCode(String.valueOf(forceUpdateResponse.getStatus().getCode()));
                event.setMessage(forceUpdateResponse.getStatus().getSysMessage());
            }
        } else {
            // HTTP error: a status such as 503 becomes error code "503", with the reason phrase as
            // message.
            event.setErrorCode(String.valueOf(result.code()));
            event.setMessage(result.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<ForceUpdateResponse> call,  Throwable e) {
        // Unlike the other paths, no error type or code is set here; the message may be null if
        // the throwable has none.
        event.setMessage(e.getMessage());
        MyApplication.getInstance().eventBus.post(event);
    }


}
