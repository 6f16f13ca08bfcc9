package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.PurchaseCardSmsResendEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Posts one PurchaseCardSmsResendEvent to the app event bus per completed call. The error type is
 * "error_lorrevo" even on success.
 */
public class PurchaseCardSmsResendCallBack implements d_2<ReturnStringResponse> {
    public static final String CLASSTAG = "PurchaseCardSmsResendCallBack";
    PurchaseCardSmsResendEvent event = new PurchaseCardSmsResendEvent();
    ReturnStringResponse returnStringResponse = new ReturnStringResponse();
    @Override
    public void onFailure(b<ReturnStringResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // IO failures get code "599". Other throwables carry only their message.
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
    public void onResponse(b<ReturnStringResponse> call, r<ReturnStringResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.d());
        event.setErrorType("error_lorrevo");
        if (response != null && response.d()) {
            returnStringResponse = response.a();
            event.setSuccess(true);
            event.setReturnStringResponse(returnStringResponse);
        } else {
            if (response.b() == 400) {
                TypeAdapter<ReturnStringResponse> errorHandler = new Gson().getAdapter(ReturnStringResponse.class);
                try {
                    if (response.c() != null) {
                        // The parsed 400 body replaces the field and is passed on with its own
                        // message and code. A 400 with no c() posts with neither.
                        returnStringResponse = errorHandler.fromJson(response.c().i());
                        event.setReturnStringResponse(returnStringResponse);
                        event.setMessage(returnStringResponse.getMessage());
                        event.setErrorCode(returnStringResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    // A parse failure is printed and logged, and the event still posts without
                    // code or message.
                    e.printStackTrace();
                    LogUtil.logDebug("purchaseCardEvent", "exception " + e.getMessage());
                }
            } else {
                event.setErrorCode(String.valueOf(response.b()));
                event.setMessage(response.e());
            }
        }

        MyApplication.getInstance().eventBus.postEvent(event);
    }
}
