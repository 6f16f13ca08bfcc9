/*
 * Reports the outcome of removing a save-for-later entry as a RemoveSaveForLaterResponseEvent
 * posted on the application's eventBus. The success body is a raw ResponseBody, and its text is
 * checked for a literal success marker. Error bodies on 400 are parsed into ErrorCode to get a
 * message and code.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.RemoveSaveForLaterResponseEvent;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoveSaveForLaterCallBack implements Callback<ResponseBody> {
    public static final String CLASSTAG = "RemoveSaveForLaterCallBack";
    RemoveSaveForLaterResponseEvent event = new RemoveSaveForLaterResponseEvent();

    public RemoveSaveForLaterCallBack() {
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Any IOException, timeouts included, is reported as code "599" with no message.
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
            String result;
            try {
                // Double quotes are removed from the body text before it is compared, so a JSON
                // string "\"Success\"" becomes Success and matches when case is ignored.
                result = resp.body().string().replace("\"", "");
                LogUtil.logDebug(CLASSTAG, "respresp:" + resp.isSuccessful());
                // A successful HTTP status with any other text leaves success unset, and the event
                // is still posted.
                if(result.equalsIgnoreCase("success")){
                    event.setSuccess(true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else if (resp.code() == 400) {
            // Only the message and error code are taken from the parsed error body, and the event
            // gets no response object.
            TypeAdapter<ErrorCode> ContentTypeAdapter = new Gson().getAdapter(ErrorCode.class);
            try {
                if (resp.errorBody() != null) {
                    ErrorCode error = ContentTypeAdapter.fromJson(resp.errorBody().string());
                    event.setMessage(error.getMessage());
                    event.setErrorCode(error.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("reomveLaterEvent", "exception " + e.getMessage());

            }

        } else {
            event.setErrorCode(String.valueOf(resp.code()));
            event.setMessage(resp.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
