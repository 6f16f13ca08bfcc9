/*
 * Converts the outcome of a merged product detail request into a MergedProductDetailEvent on the
 * application event bus. onFailure fills and posts the event directly. onResponse instead submits
 * all of its handling, including the blocking read of an error body and the post, as a task to
 * TaskExecutor. The event is created once in the constructor and reused by every call.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.MergedProductDetailEvent;
import com.lorrevo.android.rest.lorrevo.response.MergedProductDetailResponse;
import com.lorrevo.android.threading.TaskExecutor;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MergedProductDetailCallback implements Callback<MergedProductDetailResponse> {
    private MergedProductDetailEvent event;

    public MergedProductDetailCallback() {
        event = new MergedProductDetailEvent();
    }

    @Override
    public void onFailure(Call<MergedProductDetailResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Only socket timeouts get code "599"; any other failure, including other I/O errors, is
        // reported through its message with no code set.
        if (t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onResponse(Call<MergedProductDetailResponse> call,
                           Response<MergedProductDetailResponse> response) {
        // Everything below runs inside the submitted task, not in the callback itself, so the
        // event is posted from that task rather than from the thread that delivered the response.
        TaskExecutor.getInstance().submit(() -> {
            event.setErrorType("error_lorrevo");
            // Success requires a non-null body. A 2xx with no body falls through to the final else
            // and is reported by status; for example, a 204 gives errorCode "204".
            if (response.isSuccessful() && response.body() != null) {
                event.setSuccess(true);
                event.setDetailResponse(response.body());
            } else if (response.code() == 400) {
                // A 400 with a body is decoded as a MergedProductDetailResponse carrying the
                // server's message and errorCode. A 400 without a body is reported as code "400"
                // with the reason phrase.
                Gson gson = new Gson();
                TypeAdapter<MergedProductDetailResponse> jsonAdapter = gson.getAdapter(MergedProductDetailResponse.class);
                if (response.errorBody() != null) {
                    try {
                        MergedProductDetailResponse errorResponse = jsonAdapter.fromJson(response.errorBody().string());
                        event.setDetailResponse(errorResponse);
                        event.setMessage(errorResponse.getMessage());
                        event.setErrorCode(errorResponse.getErrorCode());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    event.setErrorCode(String.valueOf(response.code()));
                    event.setMessage(response.message());
                }
            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
            MyApplication.getInstance().eventBus.post(event);
        });
    }
}
