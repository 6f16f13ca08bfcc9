/*
 * Turns the result of a delivery-options call into a DeliveryOptionsEvent and posts it on the
 * application event bus. A body status code from 1000 to 1999 marks success. Other statuses, HTTP
 * errors and transport failures fill in the error code and message instead.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.DeliveryOptionsEvent;
import com.lorrevo.android.rest.internal.response.DeliveryOptionsResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryOptionsCallBack implements Callback<DeliveryOptionsResponse> {
    /**
     * Created once for each callback instance and reused by whichever method runs.
     */
    DeliveryOptionsEvent event = new DeliveryOptionsEvent();

    @Override
    public void onFailure(Call<DeliveryOptionsResponse> call, Throwable t) {
        event.setErrorType("error_internal");
        // IOException includes timeouts, and these get code "999" with no message. Other
        // throwables print a stack trace and post their message.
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
    public void onResponse(Call<DeliveryOptionsResponse> call, Response<DeliveryOptionsResponse> response) {
        if (response != null && response.isSuccessful()) {
            DeliveryOptionsResponse deliveryOptionsResponse = response.body();
            event.setDeliveryOptionsResponse(deliveryOptionsResponse);
            event.setErrorType("error_internal");
            // Inclusive range. For example, status 1500 sets success, and status 2100 with a
            // sysMessage gives the error code "2100".
            if (deliveryOptionsResponse.getStatus()!=null && 1000 <= deliveryOptionsResponse.getStatus().getCode() && deliveryOptionsResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else {
                // If the status or its sysMessage is null, the event is posted without a code or
                // message, and success is never set to true.
                if(deliveryOptionsResponse.getStatus()!=null && deliveryOptionsResponse.getStatus().getSysMessage()!=null) {
                    event.setErrorCode(String.valueOf(deliveryOptionsResponse.getStatus().getCode()));
                    event.setMessage(deliveryOptionsResponse.getStatus().getSysMessage());
                }
            }
        } else {
            // For a non-2xx response, the HTTP status code and reason phrase become the error code
            // and message.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
