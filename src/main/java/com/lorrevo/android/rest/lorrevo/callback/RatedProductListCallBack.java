package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.RatedProductListResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.RatedProductListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import p.b;
import p.d_2;
import p.r;

/**
 * Posts one RatedProductListResponseEvent to the app event bus per completed call. The error type
 * is "error_lorrevo" even on success.
 */
public class RatedProductListCallBack implements d_2<ArrayList<RatedProductListResponse>> {
    public static final String CLASSTAG = "RatedProductListCallBack";
    RatedProductListResponseEvent event = new RatedProductListResponseEvent();
    /**
     * Reused across calls on this instance: success replaces it with response.a(), and a 400 body
     * is appended to it.
     */
    ArrayList<RatedProductListResponse> ratedProductListResponses = new ArrayList<>();
    @Override
    public void onFailure(b<ArrayList<RatedProductListResponse>> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.postEvent(event);
        } else {

            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.postEvent(event);
        }
    }

    @Override
    public void onResponse(b<ArrayList<RatedProductListResponse>> call, r<ArrayList<RatedProductListResponse>> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.d());
        event.setErrorType("error_lorrevo");
        if (response != null && response.d()) {
            ratedProductListResponses = response.a();
            event.setSuccess(true);
            event.setRatedProductListResponses(ratedProductListResponses);
        } else {
            if (response.b() == 400) {
                TypeAdapter<RatedProductListResponse> errorHandler = new Gson().getAdapter(RatedProductListResponse.class);
                try {
                    if (response.c() != null) {
                        // The single parsed 400 body is wrapped in the list so listeners get the
                        // success list type.
                        ratedProductListResponses.add(errorHandler.fromJson(response.c().i()));
                        event.setRatedProductListResponses(ratedProductListResponses);
                        // Element 0 is the parsed body only when the list was empty before the
                        // add.
                        event.setMessage(ratedProductListResponses.get(0).getMessage());
                        event.setErrorCode(ratedProductListResponses.get(0).getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                }
            } else {
                // Any value other than 400 becomes the error code as text; for example, 404 gives
                // "404".
                event.setErrorCode(String.valueOf(response.b()));
                event.setMessage(response.e());
            }
        }

        MyApplication.getInstance().eventBus.postEvent(event);
    }
}
