/*
 * Reports the result of removing selected cart products through one of two channels. If a
 * MutableLiveData of BaseStatus was passed to the constructor, the result goes there; otherwise a
 * RemoveSelectedProductFromCartResponseEvent is posted on the application's eventBus. Both
 * callbacks test liveData first, so each instance uses only one channel. In the liveData path the
 * BaseStatus object itself carries the success flag, error code and message. In the event path
 * those fields go on the event, and BaseStatus is only a parsing target. The status object and the
 * event are instance fields kept across calls.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.rest.lorrevo.event.RemoveSelectedProductFromCartResponseEvent;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoveSelectedProductFromCartCallBack implements Callback<BaseStatus> {
    public static final String CLASSTAG = "RemoveSelectedProductFromCartCallBack";
    /**
     * This initial status is published when no body replaces it, for example on failure or on a
     * non-400 error code.
     */
    BaseStatus baseStatus = new BaseStatus();
    RemoveSelectedProductFromCartResponseEvent event = new RemoveSelectedProductFromCartResponseEvent();
    MutableLiveData<BaseStatus> liveData;

    public RemoveSelectedProductFromCartCallBack() {
    }

    public RemoveSelectedProductFromCartCallBack(MutableLiveData<BaseStatus> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<BaseStatus> call, Throwable t) {
        // postValue can be called from any thread and hands the value to the main thread; if
        // several values are posted quickly, only the latest pending one is delivered.
        if (liveData != null) {
            baseStatus.setErrorType("error_lorrevo");
            // Any IOException, timeouts included, is reported as code "599" without a message.
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                baseStatus.setErrorCode("599");
                liveData.postValue(baseStatus);
            } else {
                t.printStackTrace();
                baseStatus.setMessage(t.getMessage());
                liveData.postValue(baseStatus);
            }
        } else {
            event.setErrorType("error_lorrevo");
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                event.setErrorCode("599");
                MyApplication.getInstance().eventBus.post(event);
            } else {
                t.printStackTrace();
                event.setMessage(t.getMessage());
                MyApplication.getInstance().eventBus.post(event);
            }
        }


    }

    @Override
    public void onResponse(Call<BaseStatus> call, Response<BaseStatus> resp) {
        if (liveData != null) {
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + resp.isSuccessful());
            event.setErrorType("error_lorrevo");
            if (resp != null && resp.isSuccessful()) {
                // The server's status object replaces the field and is marked successful, so the
                // published object is the body itself.
                baseStatus = resp.body();
                baseStatus.setSuccess(true);
            } else if (resp.code() == 400) {
                TypeAdapter<BaseStatus> ContentTypeAdapter = new Gson().getAdapter(BaseStatus.class);
                try {
                    if (resp.errorBody() != null) {
                        // On 400 the parsed error body replaces the status entirely, so observers
                        // see its own errorCode and message; a null or unreadable body leaves the
                        // previous status in place.
                        baseStatus = ContentTypeAdapter.fromJson(resp.errorBody().string());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("removeSelectEvent", "exception " + e.getMessage());

                }
            } else {
                // Other statuses write the numeric code as text, along with the reason phrase,
                // onto the existing status object.
                baseStatus.setErrorCode(String.valueOf(resp.code()));
                baseStatus.setMessage(resp.message());
            }
            liveData.postValue(baseStatus);
        } else {
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + resp.isSuccessful());
            event.setErrorType("error_lorrevo");
            if (resp != null && resp.isSuccessful()) {
                // On the event path the body is stored but not attached to the event, so only the
                // success flag is reported.
                baseStatus = resp.body();
                event.setSuccess(true);
            } else if (resp.code() == 400) {
                TypeAdapter<BaseStatus> ContentTypeAdapter = new Gson().getAdapter(BaseStatus.class);
                try {
                    if (resp.errorBody() != null) {
                        baseStatus = ContentTypeAdapter.fromJson(resp.errorBody().string());
                        // The parsed 400 body supplies the message and error code that are copied
                        // onto the event.
                        event.setMessage(baseStatus.getMessage());
                        event.setErrorCode(baseStatus.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("removeSelectEvent", "exception " + e.getMessage());

                }

            } else {
                event.setErrorCode(String.valueOf(resp.code()));
                event.setMessage(resp.message());
            }
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
