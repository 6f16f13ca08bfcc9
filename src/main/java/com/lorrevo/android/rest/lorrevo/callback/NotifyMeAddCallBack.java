/*
 * Reports the result of a notify-me add request in one of two ways. If setResponseLiveData has
 * supplied a MutableLiveData, a ReturnStringResponse is posted to it; otherwise a NotifyMeAddEvent
 * is posted on the application event bus. Each callback method checks the LiveData field when it
 * runs, so the setter must be called before the request completes for the LiveData path to be
 * used. In the LiveData path the response object itself carries errorType, success, message and
 * errorCode; in the event path these are copied onto the event instead.
 */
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotifyMeAddCallBack implements Callback<ReturnStringResponse> {
    public static final String CLASSTAG = "NotifyMeAddCallBack";
    /**
     * Starts as an empty response so the failure paths have an object to fill; onResponse replaces
     * it with the server body or the decoded error body.
     */
    ReturnStringResponse returnStringResponse = new ReturnStringResponse();
    NotifyMeAddEvent event = new NotifyMeAddEvent();

    /**
     * Null until setResponseLiveData is called; this null check selects the reporting channel in
     * both methods.
     */
    private MutableLiveData<ReturnStringResponse> responseLiveData;

    @Override
    public void onFailure(Call<ReturnStringResponse> call, Throwable t) {
        if (responseLiveData != null) {
            returnStringResponse.setErrorType("error_lorrevo");
            // I/O failures and timeouts are reported as "599"; other throwables are reported
            // through their message.
            if (t instanceof java.io.IOException || t instanceof SocketTimeoutException) {
                returnStringResponse.setErrorCode("599");
            } else {
                t.printStackTrace();
                returnStringResponse.setMessage(t.getMessage());
            }
            // One post covers both failure branches, so the LiveData always receives a value on
            // failure.
            responseLiveData.postValue(returnStringResponse);
        } else {
            event.setErrorType("error_lorrevo");
            if (t instanceof java.io.IOException || t instanceof SocketTimeoutException) {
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
            LogUtil.logDebug(CLASSTAG,
                    "suxdsd:" + response.isSuccessful());
            returnStringResponse.setErrorType("error_lorrevo");
            if (response != null && response.isSuccessful()) {
                // The field now points at the server's body; the posted object is that body with
                // success set to true.
                returnStringResponse = response.body();
                returnStringResponse.setSuccess(true);
            } else if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<ReturnStringResponse> jsonAdapter = gson.getAdapter(ReturnStringResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // The decoded 400 body replaces the field and is posted with the server's
                        // own message and errorCode. A null error body or a read failure leaves
                        // the previous object in place.
                        returnStringResponse =
                                jsonAdapter.fromJson(response.errorBody().string());
                        returnStringResponse.setMessage(returnStringResponse.getMessage());
                        returnStringResponse.setErrorCode(returnStringResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                }
            } else {
                // Other statuses are written onto whatever object the field currently holds; for
                // example, a 404 gives errorCode "404" and the reason phrase.
                returnStringResponse.setErrorCode(String.valueOf(response.code()));
                returnStringResponse.setMessage(response.message());
            }
            responseLiveData.postValue(returnStringResponse);
        } else {
            LogUtil.logDebug(CLASSTAG,
                    "suxdsd:" + response.isSuccessful());
            event.setErrorType("error_lorrevo");
            if (response != null && response.isSuccessful()) {
                // In the event path the body is stored in the field and also attached to the
                // event, along with success.
                returnStringResponse = response.body();
                event.setSuccess(true);
                event.setReturnStringResponse(returnStringResponse);
            } else if (response.code() == 400) {
                // A 400 error body is decoded as a ReturnStringResponse, and the decoded object,
                // its message and its code are placed on the event.
                Gson gson = new Gson();
                TypeAdapter<ReturnStringResponse> jsonAdapter = gson.getAdapter(ReturnStringResponse.class);
                try {
                    if (response.errorBody() != null) {
                        returnStringResponse =
                                jsonAdapter.fromJson(response.errorBody().string());
                        event.setReturnStringResponse(returnStringResponse);
                        event.setMessage(returnStringResponse.getMessage());
                        event.setErrorCode(returnStringResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                }
            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
            // Posted after every response branch of the event path.
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    /**
     * A non-null value makes all later callbacks report through this LiveData; passing null
     * switches back to the event bus.
     */
    public void setResponseLiveData(MutableLiveData<ReturnStringResponse> responseLiveData){
        this.responseLiveData = responseLiveData;
    }

}
