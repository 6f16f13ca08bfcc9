/*
 * Posts a ReferStoreEvent for a call that returns a BaseStatus, with the Stores object given to
 * the constructor attached to it. A successful HTTP exchange is not enough: the event is marked
 * successful only when the body's status code falls in 1000–1999. Any other status code, together
 * with its system message, becomes the error code and message. HTTP failures carry the status and
 * reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.rest.lorrevo.event.ReferStoreEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferStoreCallBack implements Callback<BaseStatus> {
    ReferStoreEvent event;

    /**
     * The store is set once here and stays on the event for every post from this instance.
     */
    public ReferStoreCallBack(Stores store) {
        this.event = new ReferStoreEvent();
        event.setStore(store);
    }

    @Override
    public void onFailure(Call<BaseStatus> call, Throwable t) {
        // This callback uses "error_internal" and code "999", unlike the sibling callbacks'
        // "error_lorrevo" and "599".
        event.setErrorType("error_internal");
        // Any IOException, timeouts included, gets code 999 and no message; other throwables carry
        // their message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {

            event.setErrorCode("999");
            MyApplication.getInstance().eventBus.post(event);
        } else {

            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<BaseStatus> call, Response<BaseStatus> response) {
        if (response != null && response.isSuccessful()) {
            BaseStatus responseMessage = response.body();

            // The whole BaseStatus is attached before the range check, so receivers get it whether
            // or not the code is in range.
            event.setStatus(responseMessage);
            // The error type is set only when response.isSuccessful() is true; the other branch leaves it
            // unset in onResponse.
            event.setErrorType("error_internal");
            // status codes 1000-1999 mean success
            if(responseMessage !=null && responseMessage.getStatus()!=null && responseMessage.getStatus().getCode()>=1000 &&
                    responseMessage.getStatus().getCode()<=1999)
            {
                event.setSuccess(true);
            }
            else if (responseMessage != null && responseMessage.getStatus() != null) {
                // For example, status code 2001 gives error code "2001" with the status's
                // sysMessage; a null body or a null status leaves success, code and message
                // untouched.
                event.setErrorCode(String.valueOf(responseMessage.getStatus().getCode()));
                event.setMessage(responseMessage.getStatus().getSysMessage());
            }
        } else {

            // For example, 500 from response.code() gives error code "500".
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());

        }

        // Posted once at the end of onResponse, whichever branch ran.
        MyApplication.getInstance().eventBus.post(event);
    }
}
