package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.MergedBrandLandingEvent;
import com.lorrevo.android.rest.lorrevo.response.MergedBrandLandingResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Turns the merged brand landing result into one MergedBrandLandingEvent on the app event bus.
 * Success and failure both end in a single post.
 */
public class MergedBrandLandingCallback implements d_2<MergedBrandLandingResponse> {

    /**
     * There is one event per callback instance. The type passed to the constructor is stamped on
     * it so subscribers can tell which request it answers.
     */
    MergedBrandLandingEvent event = new MergedBrandLandingEvent();
    MergedBrandLandingResponse mergedBrandLandingResponse = new MergedBrandLandingResponse();

    String type;

    public MergedBrandLandingCallback(String type) {
        this.type = type;
        event.setResponseType(type);
    }

    @Override
    public void onFailure(b<MergedBrandLandingResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is itself an IOException, so any I/O failure gets the fixed code
        // "599" and no message. Other throwables carry their message instead.
        if (t instanceof java.io.IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.postEvent(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.postEvent(event);
        }
    }

    @Override
    public void onResponse(b<MergedBrandLandingResponse> call, r<MergedBrandLandingResponse>
            response) {
        event.setErrorType("error_lorrevo");
        LogUtil.logWithTag("MergedBrandLandingCallBack", "MergedBrandLandingCallBack : isSuccess?  " +
        response.d() + "   response != null?" + (response != null ? "true" : "false"));
        if (response != null && response.d() ) {
            LogUtil.logWithTag("MergedBrandLandingCallBack", "MergedBrandLandingCallBack : ");
            MergedBrandLandingResponse brandLandingResponse = response.a();
            event.setSuccess(response.d());
            event.setMergedBrandLandingResponse(brandLandingResponse);
        } else if (response.b() == 400) {
            Gson gson = new Gson();
            TypeAdapter<MergedBrandLandingResponse> jsonAdapter = gson.getAdapter(MergedBrandLandingResponse.class);
            try {
                if (response.c() != null) {
                    mergedBrandLandingResponse =
                            jsonAdapter.fromJson(response.c().i());
                    event.setMergedBrandLandingResponse(mergedBrandLandingResponse);
                    event.setMessage(mergedBrandLandingResponse.getMessage());
                    event.setErrorCode(mergedBrandLandingResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("cart", "exception " + e.getMessage());
            }
        } else {
            event.setErrorCode(String.valueOf(response.b()));
            event.setMessage(response.e());
        }
        // All three branches reach this single post.
        MyApplication.getInstance().eventBus.postEvent(event);
    }
}
