/*
 * Receives the result of a device-ID request and turns it into one DeviceIDEvent posted on the
 * application's event bus. onResponse classifies an HTTP reply by the body's status code, and
 * onFailure handles a call that produced no reply. Both methods fill in and post the same event
 * field, and nothing here clears it, so values set by an earlier call on this instance stay on it.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.DeviceIDEvent;
import com.lorrevo.android.rest.internal.response.DeviceIDResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * deviceID callback
 * 
 */

public class DeviceIDCallBack implements Callback<DeviceIDResponse> {

    /**
     * Created once per callback and reused by both methods; subscribers receive this same instance
     * each time.
     */
    DeviceIDEvent event = new DeviceIDEvent();
    DeviceIDResponse deviceIDResponse;

    @Override
    public void onResponse(Call<DeviceIDResponse> call, Response<DeviceIDResponse> result) {
        // Error type is set before the branch so the HTTP-error path also carries it.
        event.setErrorType("error_internal");
        if (result != null && result.isSuccessful()) {
            deviceIDResponse = result.body();
            event.setErrorType("error_internal");
            event.setResponse(deviceIDResponse);
            // Body status codes 1000 through 1999 count as success; for example 1500 sets success,
            // while 3001 falls through to the branches below.
            if (deviceIDResponse.getStatus() != null && deviceIDResponse.getStatus().getCode() >= 1000 && deviceIDResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else if (deviceIDResponse.getStatus() != null && deviceIDResponse.getStatus().getCode() == 2062) {
                // Code 2062 is also reported as success, although it lies outside the 1000–1999
                // range.
                event.setSuccess(true);
            } else if (deviceIDResponse.getStatus() != null && deviceIDResponse.getStatus().getSysMessage() != null
                    ) {
                // A failing body status with a sysMessage becomes the error, e.g. code 3001 gives
                // error code "3001"; without a sysMessage the event gets no code or message.
                event.setErrorCode(String.valueOf(deviceIDResponse.getStatus().getCode()));
                event.setMessage(deviceIDResponse.getStatus().getSysMessage());
            }
        } else {
            // Non-2xx HTTP reply: the HTTP status, e.g. 404, becomes error code "404" and the
            // reason phrase becomes the message.
            event.setErrorCode(String.valueOf(result.code()));
            event.setMessage(result.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<DeviceIDResponse> call, Throwable e) {
        event.setErrorType("error_internal");
        // I/O failures get the fixed code "999" and no message; any other throwable is printed and
        // its message posted with no code.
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
