/*
 * Receives the outcome of a Retrofit call for an ExtendMobileTokenResponse and reports it as an
 * ExtendMobileTokenEvent on the application event bus. Retrofit invokes one of the two callbacks
 * per call, and each one writes onto the shared event and posts it. A 2xx reply carries its body,
 * a 400 reply carries its error body parsed with Gson, and any other status carries the HTTP code
 * and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ExtendMobileTokenEvent;
import com.lorrevo.android.rest.lorrevo.response.ExtendMobileTokenResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns each reply into one ExtendMobileTokenEvent and hands it to eventBus.post. The event and
 * response fields are reused, so values set by an earlier reply stay on the object unless
 * overwritten.
 */
public class ExtendMobileTokenCallBack implements Callback<ExtendMobileTokenResponse> {

    ExtendMobileTokenEvent event = new ExtendMobileTokenEvent();
    ExtendMobileTokenResponse extendMobileTokenResponse = new ExtendMobileTokenResponse();

    @Override
    public void onFailure(Call<ExtendMobileTokenResponse> call, Throwable e) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is itself an IOException, so every I/O failure, timeout or not,
        // is reported with code "599" and no new message.
        if (e instanceof IOException || e instanceof SocketTimeoutException) {

            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            // Other throwables set only the message, so the error code keeps whatever an earlier
            // reply left on the event.
            e.printStackTrace();
            event.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ExtendMobileTokenResponse> call, Response<ExtendMobileTokenResponse> httpResponse) {
        event.setErrorType("error_lorrevo");
        // isSuccessful holds for codes 200 to 299, and the body is handed over as received.
        if (httpResponse != null && httpResponse.isSuccessful()) {
            ExtendMobileTokenResponse response = httpResponse.body();
            event.setSuccess(httpResponse.isSuccessful());
            event.setExtendMobileTokenResponse(response);
        }
        else if (httpResponse.code() == 400) {

            Gson gson = new Gson();
            TypeAdapter<ExtendMobileTokenResponse> adapter = gson.getAdapter(ExtendMobileTokenResponse.class);

            try {
                if (httpResponse.errorBody() != null) {
                    // The error stream is read once as text and parsed into the same response
                    // type, which also replaces the shared response field; its message and code
                    // are copied onto the event.
                    ExtendMobileTokenResponse response = extendMobileTokenResponse = adapter.fromJson(httpResponse.errorBody().string());
                    event.setExtendMobileTokenResponse(response);
                    event.setMessage(extendMobileTokenResponse.getMessage());
                    event.setErrorCode(extendMobileTokenResponse.getErrorCode());

                }

            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("mobileToken","exception "+e.getMessage());
            }

        } else {

            // For example, a 500 with reason "Internal Server Error" becomes errorCode "500" with
            // that reason as the message.
            event.setErrorCode(String.valueOf(httpResponse.code()));
            event.setMessage(httpResponse.message());

        }
        // Posted on all three branches, including when reading or parsing a 400 body throws.
        MyApplication.getInstance().eventBus.post(event);
    }


}
