/*
 * Posts a ConfigEvent for a config-message call. A 2xx response with a body marks success and logs
 * the whole config as JSON. A 2xx response with no body posts the event with only its error type
 * set.
 */
package com.lorrevo.android.rest.internal.callback;

import com.google.gson.Gson;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.ConfigEvent;
import com.lorrevo.android.rest.internal.response.Config;
import com.lorrevo.android.utils.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigCallBack implements Callback<Config> {
    ConfigEvent event = new ConfigEvent();

    @Override
    public void onFailure(Call<Config> call, Throwable t) {
        // Only the throwable's message is recorded; no error type or code is set on failure.
        event.setMessage(t.getMessage());
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onResponse(Call<Config> call, Response<Config> response) {
        event.setErrorType("error_internal");
        if (response != null && response.isSuccessful()) {
            Config config = response.body();
            if (config != null) {
                // The full response is serialized through Gson just to build the log line.
                Gson gson = new Gson();
                LogUtil.log(gson.toJson(config));
                event.setConfig(config);
                event.setSuccess(true);
            }
        } else {
            // For a non-2xx response, the reason phrase and the HTTP status code are recorded.
            event.setMessage(response.message());
            event.setErrorCode(String.valueOf(response.code()));
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
