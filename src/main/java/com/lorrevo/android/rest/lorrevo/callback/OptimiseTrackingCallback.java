/*
 * Logs a debug line when the tracking request completes or fails and does nothing else with the
 * result; "Called 1!" marks any response, whatever its status, and "Called 2!" marks a failure.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.utils.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OptimiseTrackingCallback implements Callback<BaseStatus> {

    private final String CLASSTAG = "OptimiseTrackingCallback";

    @Override
    public void onFailure(Call<BaseStatus> call, Throwable t) {
        LogUtil.logDebug(CLASSTAG, "OptimiseTracking API Called 2!");
    }

    @Override
    public void onResponse(Call<BaseStatus> call, Response<BaseStatus> response) {
        LogUtil.logDebug(CLASSTAG, "OptimiseTracking API Called 1!");
    }
}
