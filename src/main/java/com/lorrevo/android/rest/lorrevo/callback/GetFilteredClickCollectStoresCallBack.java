/*
 * Delivers the Retrofit result of a filtered click-and-collect store search through one of two
 * channels. When the constructor receives live data, it sets a StoreListModel on that live data.
 * Otherwise, it posts a GetFilteredClickCollectStoresEvent on the application event bus. Both
 * channels treat any successful status as success. A 400 has its error body parsed for a server
 * code and message, and other statuses report their HTTP code and reason phrase. On failure, the
 * two channels decide differently which exceptions get the code 599.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.model.StoreListModel;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.GetFilteredClickCollectStoresEvent;
import com.lorrevo.android.rest.lorrevo.response.StoreListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetFilteredClickCollectStoresCallBack implements Callback<StoreListResponse> {

    private static final String CLASSTAG = "GetFilteredClickCollectStoresCallBack";
    /**
     * When null, every result goes to the event bus instead.
     */
    private MutableLiveData<StoreListModel> liveData;
    private StoreListModel model = new StoreListModel();
    GetFilteredClickCollectStoresEvent event= new GetFilteredClickCollectStoresEvent();
    StoreListResponse storeListResponse = new StoreListResponse();

    public GetFilteredClickCollectStoresCallBack(MutableLiveData<StoreListModel> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<StoreListResponse> call, Throwable t) {
        if (liveData != null) {
            model.setErrorType("error_lorrevo");
            // Only a SocketTimeoutException gets 599 here; any other IOException takes the else
            // branch and passes its message on.
            if (t instanceof SocketTimeoutException) {
                model.setErrorCode("599");
            } else {
                t.printStackTrace();
                model.setMessage(t.getMessage());
            }
            // postValue schedules delivery on the main thread, while onResponse below uses
            // setValue directly.
            liveData.postValue(model);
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
    public void onResponse(Call<StoreListResponse> call, Response<StoreListResponse> response) {
        if (liveData != null){
            model.setErrorType("error_lorrevo");
            // A successful status is enough; if the body is null, the store list on the model is
            // left as it was.
            if (response != null && response.isSuccessful()) {
                model.setSuccess(true);
                if (response.body() != null) {
                    model.setStoreList(response.body().getStores());
                }
            } else if (response.code() == 400) {
                Gson g = new Gson();
                TypeAdapter adapter = g.getAdapter(StoreListResponse.class);
                try {
                    if (response.errorBody() != null) {

                        ErrorCode errorCode = (ErrorCode) adapter.fromJson(response.errorBody().string());
                        model.setErrorCode(errorCode.getErrorCode());
                        model.setMessage(errorCode.getMessage());
                    }
                } catch (IOException e) {
                    LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
                }
            } else {
                // Example: a 401 reply sets error code "401" and the HTTP reason phrase as
                // message.
                model.setErrorCode(String.valueOf(response.code()));
                model.setMessage(response.message());
            }
            // setValue delivers immediately and needs the main thread, where Retrofit's Android
            // callbacks arrive by default.
            liveData.setValue(model);
        }else {
            event.setErrorType("error_lorrevo");
            // On this path the whole StoreListResponse is attached to the event, even when it
            // holds no stores.
            if (response != null && response.isSuccessful()) {
                storeListResponse = response.body();
                event.setSuccess(response.isSuccessful());
                event.setStoreListResponse(storeListResponse);

            } else if (response.code() == 400) {
                Gson g = new Gson();
                TypeAdapter adapter = g.getAdapter(StoreListResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // The error body is read once and parsed as a StoreListResponse, whose
                        // message and error code are copied onto the event.
                        storeListResponse = (StoreListResponse) adapter.fromJson(response.errorBody().string());
                        event.setStoreListResponse(storeListResponse);
                        event.setMessage(storeListResponse.getMessage());
                        event.setErrorCode(storeListResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    LogUtil.logDebug("storeListEvent", "exception " + e.getMessage());
                }
            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
            // Posted after every branch, so subscribers receive exactly one event per response.
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
