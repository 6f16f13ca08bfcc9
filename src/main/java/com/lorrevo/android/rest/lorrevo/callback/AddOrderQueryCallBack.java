/*
 * Reports whether an order query was accepted, using an AddOrderQueryResponseEvent posted on the
 * application event bus. The success body is read as raw text rather than a mapped type, so
 * success is decided by string matching. Error bodies for HTTP 400 are mapped to ErrorCode. Every
 * path sets error type "error_lorrevo" and posts the event once.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.AddOrderQueryResponseEvent;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddOrderQueryCallBack implements Callback<ResponseBody> {

    AddOrderQueryResponseEvent event = new AddOrderQueryResponseEvent();
    public static final String CLASSTAG = "AddOrderQueryCallBack";

    public AddOrderQueryCallBack() {
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // "599" marks transport failures; any other throwable is printed and only its message is
        // forwarded.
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
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        event.setErrorType("error_lorrevo");
        LogUtil.logError(CLASSTAG, response.isSuccessful() + " , " + response.toString() + " , " + response.message());
        if (response.isSuccessful()) {
            try {
                boolean isSuccess = false;
                // Double quotes are stripped first so a JSON string body like "success" in quotes
                // compares as plain success.
                String resp = response.body().string().replace("\"", "");
                LogUtil.logDebug(CLASSTAG, "respresp:" + resp);
                // The first test ignores case and the second does not: "SUCCESS" passes, "Success
                // ok" fails, and "order success" passes. Without a match, success stays unset and
                // the event is still posted.
                if (resp.equalsIgnoreCase("success") || resp.contains("success")) {
                    isSuccess = true;
                }
                if (isSuccess) {
                    event.setSuccess(true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // For 400 the body is mapped to ErrorCode for the server's message and code; if there
            // is no body, or reading it fails, neither is set.
            if(response.code() == 400){
                Gson gson = new Gson();
                TypeAdapter<ErrorCode> adapter = gson.getAdapter(ErrorCode.class);
                try {
                    if (response.errorBody() != null) {
                        ErrorCode error = adapter.fromJson(response.errorBody().string());
                        event.setMessage(error.getMessage());
                        event.setErrorCode(error.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("saveLaterEvent", "exception " + e.getMessage());
                }
            }else {
                // Other failing statuses pass through as text, e.g. 403 gives error code "403"
                // with the reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
