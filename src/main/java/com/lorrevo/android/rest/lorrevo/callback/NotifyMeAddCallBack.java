package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.NotifyMeAddEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Reports adding a notify-me request. If setResponseLiveData gave a non-null value, the
 * ReturnStringResponse itself is posted to it; otherwise a NotifyMeAddEvent goes on the event bus.
 */
public class NotifyMeAddCallBack implements d_2<ReturnStringResponse> {
    public static final String CLASSTAG = "NotifyMeAddCallBack";
    ReturnStringResponse returnStringResponse = new ReturnStringResponse();
    NotifyMeAddEvent event = new NotifyMeAddEvent();

    /**
     * Set only through setResponseLiveData. While it is null, the event bus path is used.
     */
    private MutableLiveData<ReturnStringResponse> responseLiveData;

    @Override
    public void onFailure(b<ReturnStringResponse> call, Throwable t) {
        if (responseLiveData != null) {
            returnStringResponse.setErrorType("error_lorrevo");
            // IOException, timeouts included, maps to "599". Error type and code are written onto
            // the returnStringResponse field before it is posted.
            if (t instanceof java.io.IOException || t instanceof SocketTimeoutException) {
                returnStringResponse.setErrorCode("599");
            } else {
                t.printStackTrace();
                returnStringResponse.setMessage(t.getMessage());
            }
            responseLiveData.postValue(returnStringResponse);
        } else {
            event.setErrorType("error_lorrevo");
            if (t instanceof java.io.IOException || t instanceof SocketTimeoutException) {
                event.setErrorCode("599");
                MyApplication.getInstance().eventBus.postEvent(event);
            } else {
                t.printStackTrace();
                event.setMessage(t.getMessage());
                MyApplication.getInstance().eventBus.postEvent(event);
            }
        }
    }

    @Override
    public void onResponse(b<ReturnStringResponse> call, r<ReturnStringResponse> response) {
        if (responseLiveData != null) {
            LogUtil.logDebug(CLASSTAG,
                    "suxdsd:" + response.d());
            returnStringResponse.setErrorType("error_lorrevo");
            if (response != null && response.d()) {
                // On success the field is replaced by a(), so the posted object is the one from
                // the response, with success set on it. The error type set just above does not
                // carry over.
                returnStringResponse = response.a();
                returnStringResponse.setSuccess(true);
            } else if (response.b() == 400) {
                Gson gson = new Gson();
                TypeAdapter<ReturnStringResponse> jsonAdapter = gson.getAdapter(ReturnStringResponse.class);
                try {
                    if (response.c() != null) {
                        // The parsed 400 body replaces the field, so its message and error code
                        // come from the server.
                        returnStringResponse =
                                jsonAdapter.fromJson(response.c().i());
                        returnStringResponse.setMessage(returnStringResponse.getMessage());
                        returnStringResponse.setErrorCode(returnStringResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                }
            } else {
                returnStringResponse.setErrorCode(String.valueOf(response.b()));
                returnStringResponse.setMessage(response.e());
            }
            responseLiveData.postValue(returnStringResponse);
        } else {
            LogUtil.logDebug(CLASSTAG,
                    "suxdsd:" + response.d());
            event.setErrorType("error_lorrevo");
            // On the event path, the response object is attached to the event rather than posted
            // itself.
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
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                }
            } else {
                event.setErrorCode(String.valueOf(response.b()));
                event.setMessage(response.e());
            }
            MyApplication.getInstance().eventBus.postEvent(event);
        }
    }

    /**
     * Selects the live data path for later callbacks. Passing null returns to the event bus.
     */
    public void setResponseLiveData(MutableLiveData<ReturnStringResponse> responseLiveData){
        this.responseLiveData = responseLiveData;
    }

}
