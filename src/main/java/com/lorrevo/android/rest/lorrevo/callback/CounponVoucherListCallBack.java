/*
 * Delivers the result of a coupon and voucher list request in one of two ways, chosen by which
 * constructor built the callback. With a MutableLiveData, the outcome is written into a
 * CouponVoucherListResponse and set on the LiveData. With the no-argument constructor, liveData
 * stays null and the outcome goes into a CounponVoucherListEvent posted on the application's event
 * bus. Both paths parse a 400 error body with Gson and map other failures to the HTTP status code
 * and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.CounponVoucherListEvent;
import com.lorrevo.android.rest.lorrevo.response.CouponVoucherListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CounponVoucherListCallBack implements Callback<CouponVoucherListResponse> {
    CounponVoucherListEvent mCounponVoucherListEvent = new CounponVoucherListEvent();
    CouponVoucherListResponse couponVoucherListResponse = new CouponVoucherListResponse();
    /**
     * Null selects the event-bus path in both callback methods; non-null selects the LiveData
     * path.
     */
    private MutableLiveData<CouponVoucherListResponse> liveData;

    public CounponVoucherListCallBack() {
    }

    public CounponVoucherListCallBack(MutableLiveData<CouponVoucherListResponse> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<CouponVoucherListResponse> call, Throwable t) {
        LogUtil.logDebug("", "response:onFailure:" + t.toString());
        // On the LiveData path a failure only sets errorType on the held response object, with no
        // code or message recorded. The event path instead carries the throwable's message.
        if (liveData != null) {
            couponVoucherListResponse.setErrorType("error_lorrevo");
            // setValue must run on the main thread, which holds when Retrofit delivers callbacks
            // there, as it does by default on Android.
            liveData.setValue(couponVoucherListResponse);
        } else {
            mCounponVoucherListEvent.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(mCounponVoucherListEvent);
        }
    }

    @Override
    public void onResponse(Call<CouponVoucherListResponse> call, Response<CouponVoucherListResponse> response) {
        if (liveData != null) {
            if (response.isSuccessful() && response.body() != null) {
                // The body object replaces the held field, so the success flag is set on the
                // server's object itself.
                couponVoucherListResponse = response.body();
                couponVoucherListResponse.setSuccess(true);
            } else if (response.code() == 400) {
                TypeAdapter<CouponVoucherListResponse> jsonAdapter = new Gson().getAdapter(CouponVoucherListResponse.class);
                try {
                    // If errorBody is null, or reading it throws, the previously held object is
                    // set on the LiveData without being updated for this reply.
                    if (response.errorBody() != null) {
                        couponVoucherListResponse = jsonAdapter.fromJson(response.errorBody().string());
                        couponVoucherListResponse.setErrorType("error_lorrevo");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("CouponVouncher", "exception " + e.getMessage());
                }
            } else {
                // Also reached on a 2xx reply with a null body; a 204, for instance, is reported
                // as errorCode "204" with errorType set.
                couponVoucherListResponse.setErrorType("error_lorrevo");
                couponVoucherListResponse.setErrorCode(response.code() + "");
                couponVoucherListResponse.setMessage(response.message());
            }
            liveData.setValue(couponVoucherListResponse);
        } else {
            mCounponVoucherListEvent.setErrorType("error_lorrevo");
            if (response == null || !response.isSuccessful()) {
                if (response.code() == 400) {
                    TypeAdapter<CouponVoucherListResponse> jsonAdapter = new Gson().getAdapter(CouponVoucherListResponse.class);
                    try {
                        if (response.errorBody() != null) {
                            couponVoucherListResponse = jsonAdapter.fromJson(response.errorBody().string());
                            mCounponVoucherListEvent.setResponse(couponVoucherListResponse);
                            mCounponVoucherListEvent.setMessage(couponVoucherListResponse.getMessage());
                            mCounponVoucherListEvent.setErrorCode(couponVoucherListResponse.getErrorCode());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.logDebug("CouponVouncher", "exception " + e.getMessage());
                    }
                } else {
                    mCounponVoucherListEvent.setErrorCode(response.code() + "");
                    mCounponVoucherListEvent.setMessage(response.message());
                }
            } else {
                CouponVoucherListResponse couponVoucher = response.body();
                // A 2xx reply with no body posts the event without setting success or data.
                if (couponVoucher != null) {
                    mCounponVoucherListEvent.setSuccess(true);
                    mCounponVoucherListEvent.setDataObject(couponVoucher);
                    mCounponVoucherListEvent.setResponse(couponVoucher);
                }
            }
            MyApplication.getInstance().eventBus.post(mCounponVoucherListEvent);
        }
    }

}
