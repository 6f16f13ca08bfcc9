/*
 * Turns the result of a Retrofit request for merged brand landing data into a
 * MergedBrandLandingEvent posted on the application event bus. The constructor stamps the event
 * with a caller-supplied type. onResponse or onFailure then fill that same event with one of three
 * things: the parsed body, a server error decoded from a 400 body, or an HTTP or transport error
 * code. Each branch of both methods ends in one post.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.MergedBrandLandingEvent;
import com.lorrevo.android.rest.lorrevo.response.MergedBrandLandingResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MergedBrandLandingCallback implements Callback<MergedBrandLandingResponse> {

    /**
     * One event object is reused for every invocation, so fields set by an earlier call stay set
     * unless a later path overwrites them.
     */
    MergedBrandLandingEvent event = new MergedBrandLandingEvent();
    /**
     * Holds the most recently decoded 400 error body; only the 400 branch of onResponse replaces
     * it.
     */
    MergedBrandLandingResponse mergedBrandLandingResponse = new MergedBrandLandingResponse();

    String type;

    public MergedBrandLandingCallback(String type) {
        this.type = type;
        // Tags the event with the caller's type so a subscriber can tell which request this result
        // answers.
        event.setResponseType(type);
    }

    @Override
    public void onFailure(Call<MergedBrandLandingResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // I/O failures, socket timeouts included, are reported with error code "599" and no
        // message; any other throwable is reported with its message instead.
        if (t instanceof java.io.IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<MergedBrandLandingResponse> call, Response<MergedBrandLandingResponse>
            response) {
        event.setErrorType("error_lorrevo");
        LogUtil.logWithTag("MergedBrandLandingCallBack", "MergedBrandLandingCallBack : isSuccess?  " +
        response.isSuccessful() + "   response != null?" + (response != null ? "true" : "false"));
        // On a 2xx the body is attached and success is set to true; the body itself is passed on
        // even if null.
        if (response != null && response.isSuccessful() ) {
            LogUtil.logWithTag("MergedBrandLandingCallBack", "MergedBrandLandingCallBack : ");
            MergedBrandLandingResponse brandLandingResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setMergedBrandLandingResponse(brandLandingResponse);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<MergedBrandLandingResponse> jsonAdapter = gson.getAdapter(MergedBrandLandingResponse.class);
            try {
                if (response.errorBody() != null) {
                    mergedBrandLandingResponse =
                            jsonAdapter.fromJson(response.errorBody().string());
                    event.setMergedBrandLandingResponse(mergedBrandLandingResponse);
                    event.setMessage(mergedBrandLandingResponse.getMessage());
                    event.setErrorCode(mergedBrandLandingResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("cart", "exception " + e.getMessage());
            }
        } else {
            // Any other status becomes its numeric code as text with the HTTP reason phrase; for
            // example, a 503 gives errorCode "503".
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        // Posted after whichever branch ran, so subscribers get an event for every response,
        // successful or not.
        MyApplication.getInstance().eventBus.post(event);
    }
}
