/*
 * Turns the reply to a coupon-detail request into an MCouponDetailEvent posted on the
 * application's event bus. The constructor creates the event, onResponse attaches the body and
 * classifies it by the body's status code, and onFailure reports calls that produced no HTTP
 * reply. Both methods write to and post that same event, so one callback instance posts one object
 * however often it runs.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.MCouponDetailEvent;
import com.lorrevo.android.rest.internal.response.MCouponDetailResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MCouponDetailCallBack implements Callback<MCouponDetailResponse> {

    public static final String CLASSTAG = "MCouponDetail";

    /**
     * Created in the constructor; shared by both callback methods.
     */
    MCouponDetailEvent mCouponDetailEvent;
    /**
     * Replaced by the response body on a successful reply; the initial empty instance is never
     * attached to the event.
     */
    MCouponDetailResponse mCouponDetailResponse = new MCouponDetailResponse();

    public MCouponDetailCallBack () {

        mCouponDetailEvent = new MCouponDetailEvent();
    }

    @Override
    public void onResponse(Call<MCouponDetailResponse> call, Response<MCouponDetailResponse> result) {

        if (result != null && result.isSuccessful()) {
            mCouponDetailResponse = result.body();
            mCouponDetailEvent.setmCouponDetailResponse(mCouponDetailResponse);
            mCouponDetailEvent.setErrorType("error_internal");

            // 1000–1999 means success, e.g. 1300; a code outside it with a sysMessage, e.g. 2100,
            // gives error code "2100" and that message; without a sysMessage neither is set.
            if (mCouponDetailResponse.getStatus() != null && mCouponDetailResponse.getStatus().getCode() >= 1000 && mCouponDetailResponse.getStatus().getCode() <= 1999) {
                mCouponDetailEvent.setSuccess(true);
            } else if (mCouponDetailResponse.getStatus() != null && mCouponDetailResponse.getStatus().getSysMessage() != null) {
                mCouponDetailEvent.setErrorCode(String.valueOf(mCouponDetailResponse.getStatus().getCode()));
                mCouponDetailEvent.setMessage(mCouponDetailResponse.getStatus().getSysMessage());
            }
        } else {
            // Non-2xx HTTP reply: a status such as 500 becomes "500", with the reason phrase as
            // message; error type is not set here.
            mCouponDetailEvent.setErrorCode(String.valueOf(result.code()));
            mCouponDetailEvent.setMessage(result.message());
        }
        MyApplication.getInstance().eventBus.post(mCouponDetailEvent);

    }

    @Override
    public void onFailure(Call<MCouponDetailResponse> call, Throwable e) {

        mCouponDetailEvent.setErrorType("error_lorrevo");
        if (e instanceof IOException || e instanceof SocketTimeoutException) {
            // I/O failures post "599" under "error_lorrevo" with no message.
            mCouponDetailEvent.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(mCouponDetailEvent);

        } else {
            // Other throwables are printed and posted with their message and no error code.
            e.printStackTrace();
            mCouponDetailEvent.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.post(mCouponDetailEvent);
        }

    }
}
