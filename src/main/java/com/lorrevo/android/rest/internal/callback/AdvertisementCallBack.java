/*
 * Turns the result of an advertisement-list call into one AdvertisementResponseEvent and posts it
 * on the application event bus, from either onFailure or onResponse. A server status code from
 * 1000 to 1999 marks success. Other statuses, HTTP errors and transport failures fill in the error
 * code and message instead.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.AdvertisementResponseEvent;
import com.lorrevo.android.rest.internal.response.AdvertisementResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvertisementCallBack implements Callback<AdvertisementResponse> {

    /**
     * Created once for each callback instance and filled in place, so subscribers receive this
     * same object.
     */
    AdvertisementResponseEvent event = new AdvertisementResponseEvent();

    @Override
    public void onFailure(Call<AdvertisementResponse> call, Throwable t) {
        event.setErrorType("error_internal");
        // Any IOException, timeouts included, is reported with code "999" and no message. Other
        // throwables carry their message but no code.
        if(t instanceof IOException || t instanceof SocketTimeoutException){
            event.setErrorCode("999");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<AdvertisementResponse> call, Response<AdvertisementResponse> response) {
        if (response != null && response.isSuccessful()) {
            AdvertisementResponse advertisementResponse = response.body();
            event.setResponse(advertisementResponse);
            event.setErrorType("error_internal");
            // The range is inclusive: status 1000 or 1999 succeeds, and 2000 does not.
            if (advertisementResponse != null && advertisementResponse.getStatus()!=null && 1000 <= advertisementResponse.getStatus().getCode() && advertisementResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else {
                // If the status or its sysMessage is missing, the event is posted with neither
                // code nor message, and success is never set to true.
                if(advertisementResponse != null && advertisementResponse.getStatus()!=null && advertisementResponse.getStatus().getSysMessage()!=null) {
                    event.setErrorCode(String.valueOf(advertisementResponse.getStatus().getCode()));
                    event.setMessage(advertisementResponse.getStatus().getSysMessage());
                }
            }
        } else {
            // HTTP-level failure: for example, a 404 gives the error code "404", with the reason
            // phrase as the message.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

}
