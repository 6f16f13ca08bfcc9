package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.PartialReturnEvent;
import com.lorrevo.android.rest.lorrevo.response.PartialReturnResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Maps the partial return result to one PartialReturnEvent posted on the app event bus.
 */
public class PartialReturnCallBack implements d_2<PartialReturnResponse> {
    public static final String CLASSTAG = "PartialReturnCallBack";

    PartialReturnResponse partialReturnResponse = new PartialReturnResponse();
    PartialReturnEvent event = new PartialReturnEvent();


    @Override
    public void onFailure(b<PartialReturnResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Any IOException, timeouts included, becomes "599" with no message. Other throwables keep
        // their message.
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
    public void onResponse(b<PartialReturnResponse> call, r<PartialReturnResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.d());

        event.setErrorType("error_lorrevo");

        if (response != null && response.d()) {
            partialReturnResponse = response.a();
            event.setSuccess(true);
            event.setPartialReturnResponse(partialReturnResponse);
        } else if (response.b() == 400) {
            Gson gson = new Gson();
            TypeAdapter<PartialReturnResponse> jsonAdapter =
                    gson.getAdapter(PartialReturnResponse.class);
            try {
                if (response.c() != null) {
                    partialReturnResponse =
                            jsonAdapter.fromJson(response.c().i());
                    event.setPartialReturnResponse(partialReturnResponse);
                    event.setMessage(partialReturnResponse.getMessage());
                    event.setErrorCode(partialReturnResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            event.setErrorCode(String.valueOf(response.b()));
            event.setMessage(response.e());
        }
        MyApplication.getInstance().eventBus.postEvent(event);
    }
}
