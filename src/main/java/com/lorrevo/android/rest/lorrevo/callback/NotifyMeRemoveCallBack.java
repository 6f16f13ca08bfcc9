package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.NotifyMeRemoveEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Reports removing a notify-me request as one NotifyMeRemoveEvent on the event bus.
 */
public class NotifyMeRemoveCallBack implements d_2<ReturnStringResponse> {
    public static final String CLASSTAG = "PurchaseCardSmsResendCallBack";
    ReturnStringResponse returnStringResponse = new ReturnStringResponse();
    NotifyMeRemoveEvent event = new NotifyMeRemoveEvent();


    @Override
    public void onFailure(b<ReturnStringResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // IOException, timeouts included, gets "599" and no message. Other throwables keep their
        // message.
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
    public void onResponse(b<ReturnStringResponse> call, r<ReturnStringResponse> response) {
        LogUtil.logDebug(CLASSTAG,
                "suxdsd:" + response.d());
        event.setErrorType("error_lorrevo");
        if (response != null && response.d()) {
            returnStringResponse = response.a();
            event.setSuccess(true);
            event.setReturnStringResponse(returnStringResponse);
        } else if (response.b() == 400) {
            Gson gson = new Gson();
            TypeAdapter<ReturnStringResponse> jsonAdapter = gson.getAdapter(ReturnStringResponse.class);
            try {
                if (response.c() != null) {
                    returnStringResponse =
                            jsonAdapter.fromJson(response.c().i());
                    event.setReturnStringResponse(returnStringResponse);
                    event.setMessage(returnStringResponse.getMessage());
                    event.setErrorCode(returnStringResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("notifyRemoveEvent", "exception " + e.getMessage());
            }
        } else {
            event.setErrorCode(String.valueOf(response.b()));
            event.setMessage(response.e());
        }
        MyApplication.getInstance().eventBus.postEvent(event);
    }
}
