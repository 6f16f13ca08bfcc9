/*
 * Turns the Retrofit result of a coupon request into one GetMCouponEvent posted on the application
 * event bus. On HTTP success the event is filled from the parsed body's nested status. On HTTP 400
 * it is filled from a Gson-parsed error body, and on other codes from the status line. onFailure
 * marks I/O failures with code "599". The public tap and type fields are copied onto the event
 * only on HTTP success, so callers set them before the call completes.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.response.GetMCouponResponse;
import com.lorrevo.android.rest.lorrevo.event.GetMCouponEvent;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMCouponCallBack implements Callback<GetMCouponResponse> {
    public static final String CLASSTAG = "StatementCallBack";
    /**
     * The event and the response holder are created once per instance and mutated in place, so
     * each outcome on this instance fills and posts the same event object.
     */
    GetMCouponEvent event = new GetMCouponEvent();
    public String tap;
    public String type;
    GetMCouponResponse getMCouponResponse = new GetMCouponResponse();

    @Override
    public void onResponse(Call<GetMCouponResponse> call, Response<GetMCouponResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        // Set before branching so every posted event carries this error type, successful or not.
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            getMCouponResponse = response.body();
            event.setViewPagerTab(tap);
            event.setCouponType(type);
            // status codes 1000..1999 mean success
            if (getMCouponResponse != null && getMCouponResponse.getStatus().getCode() >= 1000 &&
                    getMCouponResponse.getStatus().getCode() <= 1999) {
                // Success is not set here for codes outside the range. For example, a body status
                // of 2001 gives errorCode "2001" without the success flag.
                event.setSuccess(true);
            }
            if (getMCouponResponse != null) {
                // Copied even for success codes, so a status of 1000 still yields errorCode "1000"
                // alongside success.
                event.setErrorCode(String.valueOf(getMCouponResponse.getStatus().getCode()));
                event.setMessage(getMCouponResponse.getStatus().getSysMessage());
            }
            event.setGetMCouponResponse(getMCouponResponse);
        } else {
            // A 400 body is read with the same GetMCouponResponse mapping, but its top-level
            // errorCode and message are used instead of the nested status.
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<GetMCouponResponse> adapter = gson.getAdapter(GetMCouponResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // string() consumes the error body stream. A read or parse IOException is
                        // logged, and the event is still posted without these details.
                        getMCouponResponse = adapter.fromJson((response.errorBody().string()));
                        event.setGetMCouponResponse(getMCouponResponse);
                        event.setErrorCode(getMCouponResponse.getErrorCode());
                        event.setMessage(getMCouponResponse.getMessage());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("MCouponEvent", "exception " + e.getMessage());
                }
            }else {
                // Any other non-2xx code, such as 500, gives errorCode "500" and the HTTP reason
                // phrase as the message.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }

        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<GetMCouponResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is a subclass of IOException, so the first test already covers
        // it. Every I/O failure is posted as "599" with no message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        }else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
