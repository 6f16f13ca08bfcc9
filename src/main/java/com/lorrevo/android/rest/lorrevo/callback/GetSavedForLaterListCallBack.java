/*
 * Delivers the result of a saved-for-later list request either to a LiveData or, when none was
 * given, as an event on the application bus. The constructor used fixes the route: with a
 * MutableLiveData each outcome fills a SaveForLaterModel posted through postValue, and with the
 * no-argument constructor the same data goes into a GetSavedForLaterListResponseEvent. Both routes
 * map outcomes alike. A 2xx gives success with the entry list, and a 400 gives errorCode and
 * message parsed from the error body. Other codes give the status code and reason phrase, and call
 * failures give "599" for I/O errors or the exception message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.model.SaveForLaterModel;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.GetSavedForLaterListResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSavedForLaterListCallBack implements Callback<ArrayList<Entry>> {
    /**
     * Null after the no-argument constructor, which routes every result to the event bus in both
     * callbacks.
     */
    MutableLiveData<SaveForLaterModel> liveData;
    public static final String CLASSTAG = "GetSavedForLaterListCallBack";
    /**
     * Model and event are created once per instance and mutated in place on each callback, so only
     * the object of the chosen route is ever filled.
     */
    GetSavedForLaterListResponseEvent event = new GetSavedForLaterListResponseEvent();
    ArrayList<Entry> entries = new ArrayList<>();
    SaveForLaterModel saveForLaterModel = new SaveForLaterModel();

    public GetSavedForLaterListCallBack() {
    }

    /**
     * Passing a LiveData here makes it the sole destination for results.
     */
    public GetSavedForLaterListCallBack(MutableLiveData<SaveForLaterModel> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<ArrayList<Entry>> call, Response<ArrayList<Entry>> response) {
        if (liveData != null) {
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
            saveForLaterModel.setErrorType("error_lorrevo");
            if (response != null && response.isSuccessful()) {
                // The body replaces the entries field as is and is handed to the model.
                entries = response.body();
                saveForLaterModel.setSuccess(true);
                saveForLaterModel.setEntries(entries);
            } else {
                if (response.code() == 400) {
                    Gson gson = new Gson();
                    TypeAdapter<ErrorCode> adapter = gson.getAdapter(ErrorCode.class);
                    try {
                        if (response.errorBody() != null) {
                            // string() consumes the error body. A read or parse IOException is
                            // logged, and the model is still posted with only the error type from
                            // this branch.
                            ErrorCode errorCode = adapter.fromJson((response.errorBody().string()));
                            saveForLaterModel.setMessage(errorCode.getMessage());
                            saveForLaterModel.setErrorCode(errorCode.getErrorCode());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.logDebug("saveLaterEvent", "exception " + e.getMessage());
                    }
                } else {
                    // For example, HTTP 500 gives errorCode "500" and the reason phrase as the
                    // message.
                    saveForLaterModel.setErrorCode(String.valueOf(response.code()));
                    saveForLaterModel.setMessage(response.message());
                }
            }
            // postValue hands the value over to the main thread, so this works from whatever
            // thread the callback runs on.
            liveData.postValue(saveForLaterModel);
        } else {
            // Bus route, with the same mapping as above applied to the event instead of the model.
            LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
            event.setErrorType("error_lorrevo");
            if (response != null && response.isSuccessful()) {
                entries = response.body();
                event.setSuccess(true);
                event.setEntries(entries);
            } else {
                if (response.code() == 400) {
                    Gson gson = new Gson();
                    TypeAdapter<ErrorCode> adapter = gson.getAdapter(ErrorCode.class);
                    try {
                        if (response.errorBody() != null) {
                            // The error body can be read once; on IOException the event is posted
                            // without message or code.
                            ErrorCode errorCode = adapter.fromJson((response.errorBody().string()));
                            event.setMessage(errorCode.getMessage());
                            event.setErrorCode(errorCode.getErrorCode());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.logDebug("saveLaterEvent", "exception " + e.getMessage());
                    }
                } else {
                    // Non-400 failures carry the HTTP code as text, for example "404".
                    event.setErrorCode(String.valueOf(response.code()));
                    event.setMessage(response.message());
                }
            }
            MyApplication.getInstance().eventBus.post(event);

        }
    }

    @Override
    public void onFailure(Call<ArrayList<Entry>> call, Throwable t) {
        if (liveData != null) {
            saveForLaterModel.setErrorType("error_lorrevo");
            // SocketTimeoutException extends IOException, so every I/O failure is posted as "599"
            // without a message.
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                saveForLaterModel.setErrorCode("599");
                liveData.postValue(saveForLaterModel);
            } else {
                // Other throwables keep their exception message but get no error code.
                t.printStackTrace();
                saveForLaterModel.setMessage(t.getMessage());
                liveData.postValue(saveForLaterModel);
            }
        } else {
            event.setErrorType("error_lorrevo");
            // Same failure mapping on the bus route.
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
}
