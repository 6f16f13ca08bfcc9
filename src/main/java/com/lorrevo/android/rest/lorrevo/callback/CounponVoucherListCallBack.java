package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.CounponVoucherListEvent;
import com.lorrevo.android.rest.lorrevo.response.CouponVoucherListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;

import p.b;
import p.d_2;
import p.r;

/**
 * Delivers coupon and voucher list results to a MutableLiveData when given one. Otherwise it posts
 * a CounponVoucherListEvent on the app event bus.
 */
public class CounponVoucherListCallBack implements d_2<CouponVoucherListResponse> {
    CounponVoucherListEvent mCounponVoucherListEvent = new CounponVoucherListEvent();
    CouponVoucherListResponse couponVoucherListResponse = new CouponVoucherListResponse();
    /**
     * Only the one-argument constructor sets this. While it is null, every result goes to the
     * event bus.
     */
    private MutableLiveData<CouponVoucherListResponse> liveData;

    public CounponVoucherListCallBack() {
    }

    public CounponVoucherListCallBack(MutableLiveData<CouponVoucherListResponse> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(b<CouponVoucherListResponse> call, Throwable t) {
        LogUtil.logDebug("", "response:onFailure:" + t.toString());
        // On the LiveData path a failure is marked by errorType alone. The throwable's message is
        // not copied.
        if (liveData != null) {
            couponVoucherListResponse.setErrorType("error_lorrevo");
            liveData.setValue(couponVoucherListResponse);
        } else {
            mCounponVoucherListEvent.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.postEvent(mCounponVoucherListEvent);
        }
    }

    @Override
    public void onResponse(b<CouponVoucherListResponse> call, r<CouponVoucherListResponse> response) {
        // setValue must run on the main thread, so with a LiveData this callback has to be invoked
        // there.
        if (liveData != null) {
            // A true d() with a null body is not a success. It falls through and is reported with
            // b() as the error code.
            if (response.d() && response.a() != null) {
                couponVoucherListResponse = response.a();
                couponVoucherListResponse.setSuccess(true);
            } else if (response.b() == 400) {
                TypeAdapter<CouponVoucherListResponse> jsonAdapter = new Gson().getAdapter(CouponVoucherListResponse.class);
                try {
                    if (response.c() != null) {
                        // The parsed 400 body replaces the held object, so observers get the
                        // server's fields with errorType added.
                        couponVoucherListResponse = jsonAdapter.fromJson(response.c().i());
                        couponVoucherListResponse.setErrorType("error_lorrevo");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("CouponVouncher", "exception " + e.getMessage());
                }
            } else {
                couponVoucherListResponse.setErrorType("error_lorrevo");
                couponVoucherListResponse.setErrorCode(response.b() + "");
                couponVoucherListResponse.setMessage(response.e());
            }
            liveData.setValue(couponVoucherListResponse);
        } else {
            // errorType is set before branching, so a successful event also carries it.
            mCounponVoucherListEvent.setErrorType("error_lorrevo");
            if (response == null || !response.d()) {
                if (response.b() == 400) {
                    TypeAdapter<CouponVoucherListResponse> jsonAdapter = new Gson().getAdapter(CouponVoucherListResponse.class);
                    try {
                        if (response.c() != null) {
                            couponVoucherListResponse = jsonAdapter.fromJson(response.c().i());
                            mCounponVoucherListEvent.setResponse(couponVoucherListResponse);
                            mCounponVoucherListEvent.setMessage(couponVoucherListResponse.getMessage());
                            mCounponVoucherListEvent.setErrorCode(couponVoucherListResponse.getErrorCode());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.logDebug("CouponVouncher", "exception " + e.getMessage());
                    }
                } else {
                    mCounponVoucherListEvent.setErrorCode(response.b() + "");
                    mCounponVoucherListEvent.setMessage(response.e());
                }
            } else {
                CouponVoucherListResponse couponVoucher = response.a();
                // With a null body the event is posted without the success flag or data.
                if (couponVoucher != null) {
                    mCounponVoucherListEvent.setSuccess(true);
                    mCounponVoucherListEvent.setDataObject(couponVoucher);
                    mCounponVoucherListEvent.setResponse(couponVoucher);
                }
            }
            MyApplication.getInstance().eventBus.postEvent(mCounponVoucherListEvent);
        }
    }

}
