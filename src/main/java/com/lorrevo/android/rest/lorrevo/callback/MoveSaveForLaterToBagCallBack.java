/*
 * Handles the plain-text reply of a request that moves a saved-for-later item to the bag, and
 * reports it in one of two ways. Built with a OneShotLiveData, it fills a SaveForLaterModel and
 * posts it to that LiveData; built with no argument, it fills a MoveSaveForLaterToBagResponseEvent
 * and posts it on the application event bus. Both ways apply the same rules: success only when the
 * body text equals "success" ignoring case, 400 errors decoded from a JSON ErrorCode body, other
 * statuses reported by code, and transport failures reported as "599".
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.OneShotLiveData;
import com.lorrevo.android.model.SaveForLaterModel;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.MoveSaveForLaterToBagResponseEvent;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoveSaveForLaterToBagCallBack implements Callback<ResponseBody> {

    public static final String CLASSTAG = "MoveSaveForLaterToBagCallBack";
    /**
     * Filled and posted only when liveData is null; reused across calls like model.
     */
    MoveSaveForLaterToBagResponseEvent event = new MoveSaveForLaterToBagResponseEvent();
    /**
     * Filled and posted only when liveData is set; the same instance is posted every time, so
     * earlier fields persist unless overwritten.
     */
    SaveForLaterModel model = new SaveForLaterModel();
    /**
     * Stays null with the no-argument constructor; both callback methods check it to choose
     * between LiveData and the event bus.
     */
    OneShotLiveData<SaveForLaterModel> liveData;

    public MoveSaveForLaterToBagCallBack() {
    }

    public MoveSaveForLaterToBagCallBack(OneShotLiveData<SaveForLaterModel> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

        if (liveData != null) {
            model.setErrorType("error_lorrevo");
            // I/O failures and timeouts are reported as "599" with no message; other throwables
            // are reported through their message.
            if (t instanceof java.io.IOException || t instanceof SocketTimeoutException) {
                model.setErrorCode("599");
                // postValue hands the value to the main thread asynchronously, so it can be called
                // from whatever thread runs this callback.
                liveData.postValue(model);
            } else {
                t.printStackTrace();
                model.setMessage(t.getMessage());
                liveData.postValue(model);
            }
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
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (liveData != null) {
            model.setErrorType("error_lorrevo");
            if (response != null && response.isSuccessful()) {
                String resp = null;
                try {
                    // The body is read as text and its double quotes are stripped, so a JSON
                    // string such as "Success" with quotes becomes Success and matches. Any other
                    // text leaves success false, and the model is still posted with only the error
                    // type set.
                    resp = response.body().string().replace("\"", "");
                    LogUtil.logDebug(
                            CLASSTAG,
                            "respresp:" + response.isSuccessful());
                    if (resp.equalsIgnoreCase("success")) {
                        model.setSuccess(true);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


            } else if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<ErrorCode> jsonAdapter = gson.getAdapter(ErrorCode.class);
                try {
                    if (response.errorBody() != null) {
                        ErrorCode errorCode =
                                jsonAdapter.fromJson(response.errorBody().string());
                        model.setMessage(errorCode.getMessage());
                        model.setErrorCode(errorCode.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("ToBagEvent", "exception " + e.getMessage());
                }
            } else {
                // Any other status is reported by its code as text; for example, 500 gives "500",
                // along with the HTTP reason phrase.
                model.setErrorCode(String.valueOf(response.code()));
                model.setMessage(response.message());
            }
            // Posted after every response branch, so the LiveData receives a value for each reply.
            liveData.postValue(model);
        } else {
            event.setErrorType("error_lorrevo");
            // Event-bus counterpart of the branch above, with identical rules, writing to the
            // event instead of the model.
            if (response != null && response.isSuccessful()) {
                String resp = null;
                try {
                    resp = response.body().string().replace("\"", "");
                    LogUtil.logDebug(
                            CLASSTAG,
                            "respresp:" + response.isSuccessful());
                    if (resp.equalsIgnoreCase("success")) {
                        event.setSuccess(true);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


            } else if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<ErrorCode> jsonAdapter = gson.getAdapter(ErrorCode.class);
                try {
                    if (response.errorBody() != null) {
                        ErrorCode errorCode =
                                jsonAdapter.fromJson(response.errorBody().string());
                        event.setMessage(errorCode.getMessage());
                        event.setErrorCode(errorCode.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("ToBagEvent", "exception " + e.getMessage());
                }
            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
            // Posted after every response branch of the event path.
            MyApplication.getInstance().eventBus.post(event);

        }

    }
}
