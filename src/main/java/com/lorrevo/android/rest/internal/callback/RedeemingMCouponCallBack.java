/*
 * Turns the reply to a coupon-redeeming request into a RedeemingEvent posted on the application's
 * event bus. onResponse attaches the body and classifies it by the body's status code, and
 * onFailure reports calls that got no HTTP reply. Both methods fill and post the one event held in
 * a field, so fields set by an earlier call on the same instance remain.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.RedeemingEvent;
import com.lorrevo.android.rest.internal.response.RedeemingResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemingMCouponCallBack implements  Callback<RedeemingResponse> {

    public static final String CLASSTAG = "RedeemingCallBack";
    /**
     * Created once per callback; never reset here.
     */
    RedeemingEvent redeemingEvent = new RedeemingEvent();
    /**
     * Null until a successful reply arrives, then holds the last body.
     */
    RedeemingResponse redeemingResponse;

    public RedeemingMCouponCallBack() {
        super();
    }

    @Override
    public void onResponse(Call<RedeemingResponse> call, Response<RedeemingResponse> result) {

        if (result != null && result.isSuccessful()) {
            redeemingResponse = result.body();
            redeemingEvent.setRedeemingResponse(redeemingResponse);
            redeemingEvent.setErrorType("error_internal");

            // 1000–1999 inclusive is success, e.g. 1400; a code outside it with a sysMessage, e.g.
            // 2800, becomes error code "2800" with that message; without a sysMessage only the
            // body and error type are set.
            if (redeemingResponse.getStatus() != null && redeemingResponse.getStatus().getCode() >= 1000 && redeemingResponse.getStatus().getCode() <= 1999) {
                redeemingEvent.setSuccess(true);
            } else if (redeemingResponse.getStatus() != null && redeemingResponse.getStatus().getSysMessage() != null) {
                redeemingEvent.setErrorCode(String.valueOf(redeemingResponse.getStatus().getCode()));
                redeemingEvent.setMessage(redeemingResponse.getStatus().getSysMessage());
            }
        } else {
            // HTTP error: a status such as 500 gives error code "500" and the reason phrase; error
            // type is not set on this path.
            redeemingEvent.setErrorCode(String.valueOf(result.code()));
            redeemingEvent.setMessage(result.message());
        }
        MyApplication.getInstance().eventBus.post(redeemingEvent);
    }

    @Override
    public void onFailure(Call<RedeemingResponse> call, Throwable e) {

        // Applied before branching, so both failure kinds carry "error_lorrevo".
        redeemingEvent.setErrorType("error_lorrevo");
        if (e instanceof IOException || e instanceof SocketTimeoutException) {
            // I/O failures post "599" under "error_lorrevo"; others post the throwable's message.
            redeemingEvent.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(redeemingEvent);

        } else {
            e.printStackTrace();
            redeemingEvent.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.post(redeemingEvent);
        }
    }

}
