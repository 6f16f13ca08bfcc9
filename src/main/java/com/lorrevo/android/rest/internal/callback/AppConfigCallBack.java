/*
 * Wraps the result of an app-config call in an AppConfigEvent tagged with the QueueIt action
 * passed in, and posts it with postSticky on every path. Success needs only a 2xx response with a
 * non-null body; no status code range is checked here.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.rest.internal.event.AppConfigEvent;
import com.lorrevo.android.rest.internal.response.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppConfigCallBack implements Callback<AppConfig> {
    private static final String CLASSTAG = AppConfigCallBack.class.getName();

    private AppConfigEvent appConfigEvent = new AppConfigEvent();
    private AppConfig appConfig = new AppConfig();

    /**
     * Set once, so every event this callback posts carries the action.
     */
    public AppConfigCallBack(QueueItState.QueueItAction queueItAction) {
        appConfigEvent.setActionType(queueItAction);
    }

    @Override
    public void onFailure(Call<AppConfig> call, Throwable t) {
        // On this path only the message is set; the error type and error code are not.
        appConfigEvent.setMessage(t.getMessage());
        MyApplication.getInstance().eventBus.postSticky(appConfigEvent);
    }

    @Override
    public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
        appConfigEvent.setErrorType("error_internal");
        // A missing body counts as failure even on a 2xx response, so a 204 posts the error code
        // "204".
        if (!response.isSuccessful() || response.body() == null) {
            appConfigEvent.setMessage(response.message());
            appConfigEvent.setErrorCode(String.valueOf(response.code()));
        } else {
            appConfig = response.body();
            appConfigEvent.setAppConfig(appConfig);
            appConfigEvent.setSuccess(true);
        }
        MyApplication.getInstance().eventBus.postSticky(appConfigEvent);
    }
}
