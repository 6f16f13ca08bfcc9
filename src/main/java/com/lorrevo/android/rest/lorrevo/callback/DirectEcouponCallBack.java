/*
 * Delivers the result of a direct e-coupon request either through a LiveData or through the
 * application's event bus. Each callback method decides when it runs: if setResponseLiveData was
 * given a non-null value, the ReturnStringResponse itself is filled in and posted to the LiveData.
 * Otherwise a DirectEcouponEvent is filled in and posted on the bus.
 */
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DirectEcouponCallBack implements Callback<ReturnStringResponse> {
    public static final String CLASSTAG = "DirectEcouponCallBack";
    /**
     * Stays null unless setResponseLiveData is called; no constructor sets it.
     */
    private MutableLiveData<ReturnStringResponse> responseLiveData;
    /**
     * Shared by both paths. On the LiveData path it is the value posted; on the event path it
     * holds the parsed error or success body.
     */
    ReturnStringResponse returnStringResponse = new ReturnStringResponse();
    DirectEcouponEvent event = new DirectEcouponEvent();

    public DirectEcouponCallBack() {
    }

    @Override
    public void onFailure(Call<ReturnStringResponse> call, Throwable t) {
        if (responseLiveData != null) {
            returnStringResponse.setErrorType("error_lorrevo");
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                returnStringResponse.setErrorCode("599");
            } else {
                t.printStackTrace();
                returnStringResponse.setMessage(t.getMessage());
            }
            // postValue hands the value to the main thread, so this works from whichever thread
            // the callback runs on. On failure the object carries errorType plus either code "599"
            // or the throwable's message.
            responseLiveData.postValue(returnStringResponse);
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
    public void onResponse(Call<ReturnStringResponse> call, Response<ReturnStringResponse> response) {
        if (responseLiveData != null) {
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful() + "");
            returnStringResponse.setErrorType("error_lorrevo");
            if (response == null || !response.isSuccessful()) {
                // On 400 the JSON text from errorBody().string() is parsed, and that object, carrying the
                // server's code and message, is what gets posted.
                if (response.code() == 400) {
                    TypeAdapter<ReturnStringResponse> jsonAdapter = new Gson().getAdapter(ReturnStringResponse.class);
                    try {
                        if (response.errorBody() != null) {
                            returnStringResponse = jsonAdapter.fromJson(response.errorBody().string());
                            returnStringResponse.setMessage(returnStringResponse.getMessage());
                            returnStringResponse.setErrorCode(returnStringResponse.getErrorCode());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-400 failures keep the held object and stamp it with the HTTP status and
                    // reason phrase, such as "500" and "Internal Server Error".
                    returnStringResponse.setErrorCode(response.code() + "");
                    returnStringResponse.setMessage(response.message());
                }
            } else {
                // A missing body is replaced by a fresh object so setSuccess can be called, and
                // the LiveData still receives a success result.
                returnStringResponse = response.body() != null ? response.body() : new ReturnStringResponse();
                returnStringResponse.setSuccess(true);
            }
            responseLiveData.postValue(returnStringResponse);
        } else {
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful() + "");
            // The event path mirrors the LiveData path but writes code, message and parsed object
            // into the event rather than into the posted response.
            event.setErrorType("error_lorrevo");
            if (response == null || !response.isSuccessful()) {
                if (response.code() == 400) {
                    TypeAdapter<ReturnStringResponse> jsonAdapter = new Gson().getAdapter(ReturnStringResponse.class);
                    try {
                        if (response.errorBody() != null) {
                            returnStringResponse = jsonAdapter.fromJson(response.errorBody().string());
                            event.setReturnStringResponse(returnStringResponse);
                            event.setMessage(returnStringResponse.getMessage());
                            event.setErrorCode(returnStringResponse.getErrorCode());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    event.setErrorCode(response.code() + "");
                    event.setMessage(response.message());
                }
            } else {
                // Unlike the LiveData path, a null body is attached to the event as null while
                // success is still set.
                returnStringResponse = response.body();
                event.setSuccess(true);
                event.setReturnStringResponse(returnStringResponse);
            }
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    /**
     * Must be called before the callback runs for the LiveData path to take effect; passing null
     * restores the event-bus path.
     */
    public void setResponseLiveData(MutableLiveData<ReturnStringResponse> responseLiveData) {
        this.responseLiveData = responseLiveData;
    }
}
