/*
 * Reports the outcome of an SMS resend request as a ResendSmsEvent posted on the application's
 * eventBus. On success the body text is stored as the event's result. A 400 takes its error code
 * and message from a Gson-parsed error body, and I/O failures share code "599". The single event
 * instance is reused across calls, so fields from an earlier call on the same callback are not
 * cleared.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.ResendSmsEvent;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResendSmsCallBack implements Callback<ResponseBody> {
    ResendSmsEvent event = new ResendSmsEvent();
    public static final String CLASSTAG = "RegisterCallBack";

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is a subtype of IOException, so both checks select the same
        // failures; other throwables supply their message instead of a code.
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
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> resp) {
        event.setErrorType("error_lorrevo");
        if (resp != null && resp.isSuccessful()) {
            // Success is set whether or not a body is present. The result is the body's
            // text content, read from the body stream here.
            event.setSuccess(true);
            if(resp.body() != null){
                try {
                    // string() reads and closes the body, so its text can be taken only once; if
                    // the read fails, the result stays unset while success stays true.
                    event.setResult(resp.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("resendSmsEvent", "exception " + e.getMessage());
                }
            }
        }
        else if (resp.code() == 400) {
            // The error body is parsed as BaseStatus and then used through the ErrorCode type,
            // which compiles only because BaseStatus is assignable to ErrorCode.
            TypeAdapter<BaseStatus> ContentTypeAdapter = new Gson().getAdapter(BaseStatus.class);
            try {
                if (resp.errorBody() != null) {
                    ErrorCode error = ContentTypeAdapter.fromJson(resp.errorBody().string());
                    event.setErrorCode(error.getErrorCode());
                    event.setMessage(error.getMessage());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("resendSmsEvent", "exception " + e.getMessage());

            }

        } else {
            // Other statuses report the numeric code as text, so 503 becomes "503", together with
            // the HTTP reason phrase.
            event.setErrorCode(String.valueOf(resp.code()));
            event.setMessage(resp.message());
        }
        // The event is posted after every response branch, including a 400 with no readable error
        // body.
        MyApplication.getInstance().eventBus.post(event);
    }
}
