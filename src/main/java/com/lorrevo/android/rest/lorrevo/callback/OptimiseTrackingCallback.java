package com.lorrevo.android.rest.lorrevo.callback;

import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.utils.LogUtil;

import p.b;
import p.d_2;
import p.r;

/**
 * Fire-and-forget tracking call. Both outcomes are only logged; nothing is posted and the
 * BaseStatus is never read.
 */
public class OptimiseTrackingCallback implements d_2<BaseStatus> {

    private final String CLASSTAG = "OptimiseTrackingCallback";

    @Override
    public void onFailure(b<BaseStatus> call, Throwable t) {
        LogUtil.logDebug(CLASSTAG, "OptimiseTracking API Called 2!");
    }

    @Override
    public void onResponse(b<BaseStatus> call, r<BaseStatus> response) {
        LogUtil.logDebug(CLASSTAG, "OptimiseTracking API Called 1!");
    }
}
