package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.DirectEcouponEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Reports direct e-coupon results either to a MutableLiveData, when one has been set, or as a
 * DirectEcouponEvent on the app event bus.
 */
public class DirectEcouponCallBack implements d_2<ReturnStringResponse> {
    public static final String CLASSTAG = "DirectEcouponCallBack";
    /**
     * Set only through setResponseLiveData. It must be set before a result arrives, or that result
     * goes to the event bus.
     */
    private MutableLiveData<ReturnStringResponse> responseLiveData;
    /**
     * Shared by both paths and replaced by any parsed or received body. A later failure then marks
     * whatever object was last held.
     */
    ReturnStringResponse returnStringResponse = new ReturnStringResponse();
    DirectEcouponEvent event = new DirectEcouponEvent();

    public DirectEcouponCallBack() {
    }

    @Override
    public void onFailure(b<ReturnStringResponse> call, Throwable t) {
        if (responseLiveData != null) {
            returnStringResponse.setErrorType("error_lorrevo");
            // SocketTimeoutException is an IOException, so I/O failures carry code "599" and no
            // message.
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                returnStringResponse.setErrorCode("599");
            } else {
                t.printStackTrace();
                returnStringResponse.setMessage(t.getMessage());
            }
            // postValue may be called from any thread. If several values are posted before the
            // main thread runs, observers see only the last.
            responseLiveData.postValue(returnStringResponse);
        } else {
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
    }

    @Override
    public void onResponse(b<ReturnStringResponse> call, r<ReturnStringResponse> response) {
        if (responseLiveData != null) {
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.d() + "");
            returnStringResponse.setErrorType("error_lorrevo");
            if (response == null || !response.d()) {
                // On 400 the JSON text from c().i() is parsed, and that object, carrying the
                // server's code and message, is what gets posted.
                if (response.b() == 400) {
                    TypeAdapter<ReturnStringResponse> jsonAdapter = new Gson().getAdapter(ReturnStringResponse.class);
                    try {
                        if (response.c() != null) {
                            returnStringResponse = jsonAdapter.fromJson(response.c().i());
                            returnStringResponse.setMessage(returnStringResponse.getMessage());
                            returnStringResponse.setErrorCode(returnStringResponse.getErrorCode());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Other values of b() become the error code as text, with e() as the message.
                    returnStringResponse.setErrorCode(response.b() + "");
                    returnStringResponse.setMessage(response.e());
                }
            } else {
                returnStringResponse = response.a();
                // The body from a() itself is flagged and posted, not a copy.
                returnStringResponse.setSuccess(true);
            }
            responseLiveData.postValue(returnStringResponse);
        } else {
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.d() + "");
            event.setErrorType("error_lorrevo");
            // Event path: the same branching, but results are copied into the reused event
            // instead.
            if (response == null || !response.d()) {
                if (response.b() == 400) {
                    TypeAdapter<ReturnStringResponse> jsonAdapter = new Gson().getAdapter(ReturnStringResponse.class);
                    try {
                        if (response.c() != null) {
                            returnStringResponse = jsonAdapter.fromJson(response.c().i());
                            event.setReturnStringResponse(returnStringResponse);
                            event.setMessage(returnStringResponse.getMessage());
                            event.setErrorCode(returnStringResponse.getErrorCode());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    event.setErrorCode(response.b() + "");
                    event.setMessage(response.e());
                }
            } else {
                returnStringResponse = response.a();
                event.setSuccess(true);
                event.setReturnStringResponse(returnStringResponse);
            }
            // Posted on every event-path branch, including an absent or unparsable 400 body.
            MyApplication.getInstance().eventBus.postEvent(event);
        }
    }

    public void setResponseLiveData(MutableLiveData<ReturnStringResponse> responseLiveData) {
        this.responseLiveData = responseLiveData;
    }
}
