/*
 * Handles the reply to a coupon-redeem request whose body is a BaseStatus, and posts a
 * RedeemMCouponEvent on the application's event bus. A caller sets type before the request
 * completes, and both callback methods copy it onto the event so subscribers can tell requests
 * apart. onResponse classifies the body by its status code, and onFailure handles calls with no
 * HTTP reply.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.rest.lorrevo.event.RedeemMCouponEvent;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemMCouponCallBack implements Callback<BaseStatus> {

    public static final String CLASSTAG = "StatementCallBack";

    RedeemMCouponEvent event = new RedeemMCouponEvent();
    BaseStatus baseStatus = new BaseStatus();

    /**
     * Copied to the event on every response or failure; null unless setType was called.
     */
    String type;



    @Override
    public void onResponse(Call<BaseStatus> call, Response<BaseStatus> result) {
        // Logs whether the HTTP reply was successful, under the CLASSTAG tag.
        LogUtil.logDebug(CLASSTAG, "suxdsd:"+result.isSuccessful());
        // Error type and type are set before branching, so the HTTP-error path carries them too.
        event.setErrorType("error_internal");
        event.setType(type);
        if (result != null && result.isSuccessful()) {
            baseStatus = result.body();
            event.setResponse(baseStatus);
            event.setErrorType("error_internal");

            // Status 1000–1999 means success, e.g. 1000; outside it a sysMessage supplies the
            // error code and message, e.g. 2200 becomes "2200".
            if (baseStatus.getStatus() != null && baseStatus.getStatus().getCode() >= 1000 && baseStatus.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else if (baseStatus.getStatus() != null && baseStatus.getStatus().getSysMessage() != null) {
                event.setErrorCode(String.valueOf(baseStatus.getStatus().getCode()));
                event.setMessage(baseStatus.getStatus().getSysMessage());
            }
        } else {

            // Non-2xx reply: an HTTP status such as 409 becomes error code "409", with the reason
            // phrase as message.
            event.setErrorCode(String.valueOf(result.code()));
            event.setMessage(result.message());

        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<BaseStatus> call, Throwable e) {
        event.setErrorType("error_lorrevo");
        event.setType(type);
        if (e instanceof IOException || e instanceof SocketTimeoutException) {
            // I/O failures post code "599" under "error_lorrevo".
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            // Other throwables are printed and posted with their message and no code.
            e.printStackTrace();
            event.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }


    public String getType() {
        return type;
    }

    /**
     * Must be called before the response arrives for the event to carry this value.
     */
    public void setType(String type) {
        this.type = type;
    }
}
