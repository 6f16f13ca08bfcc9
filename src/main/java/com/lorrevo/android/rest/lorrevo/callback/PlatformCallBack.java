/*
 * Turns the result of a platform Retrofit call into a PlatformEvent posted on the application
 * event bus. onFailure covers transport problems, giving code 599 for any I/O error and the
 * throwable's message otherwise; onResponse covers every HTTP reply. A 2xx reply marks success and
 * carries the body, and a 400 reply is parsed from its JSON error body. Other statuses carry the
 * HTTP code and reason phrase. The event is held for the life of the callback, so fields set by an
 * earlier call stay set.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.PlatformEvent;
import com.lorrevo.android.rest.lorrevo.response.PlatformResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlatformCallBack implements Callback<PlatformResponse> {
    /**
     * Shared by both methods and posted as the same object each time.
     */
    PlatformEvent event = new PlatformEvent();
    PlatformResponse platformResponse = new PlatformResponse();
    public static final String CLASSTAG = "PlatformCallBack";

    @Override
    public void onFailure(Call<PlatformResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is an IOException, so any I/O failure gets code 599 and no
        // message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }

    }

    @Override
    public void onResponse(Call<PlatformResponse> call, Response<PlatformResponse> response) {
        // Logs only whether the status was 2xx, before the event is built.
        LogUtil.logDebug(CLASSTAG, "suxdsd:" +response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            platformResponse = response.body();
            event.setSuccess(true);
            event.setPlatformResponse(platformResponse);
        } else {
            // Only a 400 gets its body parsed; the parsed object replaces the field and supplies
            // the message and code.
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<PlatformResponse> adapter = gson.getAdapter(PlatformResponse.class);
                try {
                    if (response.errorBody() != null) {
                        platformResponse = adapter.fromJson(response.errorBody().string());
                        event.setPlatformResponse(platformResponse);
                        event.setMessage(platformResponse.getMessage());
                        event.setErrorCode(platformResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }

        }

        // Posted after whichever branch ran.
        MyApplication.getInstance().eventBus.post(event);
    }
}
