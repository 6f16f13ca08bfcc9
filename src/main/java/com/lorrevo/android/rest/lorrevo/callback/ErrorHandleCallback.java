/*
 * Wraps another Retrofit callback and inspects each response body before passing it on. When the
 * body is a BaseStatus whose status code is 2020 or 7000, the reply is held back. A fresh copy of
 * the call is queued with the wrapped callback in the shared AppState.recallModels list, and a
 * SessionTokenInvalidEvent or MaintenancePageErrorEvent is posted instead. Other replies and all
 * failures go straight to the wrapped callback.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.model.RecallAPIModel;
import com.lorrevo.android.rest.lorrevo.event.MaintenancePageErrorEvent;
import com.lorrevo.android.rest.lorrevo.event.SessionTokenInvalidEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.LogUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrorHandleCallback<T> implements Callback<T> {

    /**
     * The wrapped callback. It receives failures and each response not held back, and is stored
     * with each queued call so a re-run reports to it.
     */
    private Callback mCallback;

    public ErrorHandleCallback(Callback<T> callback) {
        mCallback = callback;
    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtil.logDebug("TESTSession", "ErrorHandleCallback 7");
        // Failures are passed through uninspected; only a response body can carry a status code.
        mCallback.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        LogUtil.logDebug("TESTSession", "ErrorHandleCallback 1");
        // Tracks whether the wrapped callback already got this response, so an exception thrown
        // inside it is not followed by a second delivery from the catch block.
        boolean delivered = false;
        try {
            if (response != null && response.body() != null && response.body() instanceof BaseStatus) {
                LogUtil.logDebug("TESTSession", "ErrorHandleCallback 2");
                BaseStatus status = (BaseStatus) response.body();
                LogUtil.logDebug("TESTSession", "ErrorHandleCallback 3");
                if (status != null && status.getStatus() != null &&
                        status.getStatus().getCode() == 2020) {
                    // Session token invalid: keep a copy of the call so it can be re-run later
                    LogUtil.logDebug("TESTSession", "ErrorHandleCallback 4");
                    if (AppState.recallModels == null) {
                        LogUtil.logDebug("TESTSession", "ErrorHandleCallback 4.1");
                        AppState.recallModels = new ArrayList<>();
                    }
                    LogUtil.logDebug("TESTSession", "ErrorHandleCallback 4.2");
                    // A Retrofit Call can run only once, so clone() makes an unexecuted copy that
                    // can be sent again later. The list is shared static state, created on first
                    // use.
                    AppState.recallModels.add(new RecallAPIModel(call.clone(), mCallback));
                    LogUtil.logDebug("TESTSession", "ErrorHandleCallback 4.3");
                    MyApplication.getInstance().eventBus.post(new SessionTokenInvalidEvent());
                } else if (status != null && status.getStatus() != null &&
                        status.getStatus().getCode() == 7000) {
                    // Maintenance: keep a copy of the call and report the maintenance page
                    LogUtil.logDebug("TESTSession", "ErrorHandleCallback 4.4");
                    if (AppState.recallModels == null) {
                        LogUtil.logDebug("TESTSession", "ErrorHandleCallback 4.5");
                        AppState.recallModels = new ArrayList<>();
                    }
                    LogUtil.logDebug("TESTSession", "ErrorHandleCallback 4.6");
                    AppState.recallModels.add(new RecallAPIModel(call.clone(), mCallback));
                    LogUtil.logDebug("TESTSession", "ErrorHandleCallback 4.7");
                    MaintenancePageErrorEvent event = new MaintenancePageErrorEvent();
                    // The maintenance event takes its message and redirect URL from the same
                    // status object that carried code 7000.
                    event.setMessage(status.status.message);
                    event.setRedirectUrl(status.status.getRedirectUrl());
                    MyApplication.getInstance().eventBus.post(event);
                } else {
                    LogUtil.logDebug("TESTSession", "ErrorHandleCallback 5");
                    delivered = true;
                    mCallback.onResponse(call, response);
                }
            } else {
                LogUtil.logDebug("TESTSession", "ErrorHandleCallback 6");
                delivered = true;
                mCallback.onResponse(call, response);
            }
        } catch (Exception e) {
            LogUtil.logDebug("TESTSession",
                    "TryCatchError:" + e.toString());
            // If the exception came before delivery, for example while queuing the call, the
            // wrapped callback still receives the original response.
            if (!delivered) {
                mCallback.onResponse(call, response);
            }
        }
    }
}
