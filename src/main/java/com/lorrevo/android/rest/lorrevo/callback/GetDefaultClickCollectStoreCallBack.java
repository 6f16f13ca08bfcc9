/*
 * Delivers the Retrofit result of a default click-and-collect store request through one of two
 * channels. When the constructor receives live data, it sets a StoreListModel on that live data.
 * Otherwise, it posts a GetDefaultClickCollectStoreEvent on the application event bus. The two
 * channels differ in what counts as success. The live-data path also requires a non-empty store
 * list. The event path accepts any successful status and passes the whole StoreListResponse along.
 * A 400 has its error body parsed for a code and message, other statuses report their code and
 * reason phrase, and I/O failures are marked 599.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.model.StoreListModel;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.GetDefaultClickCollectStoreEvent;
import com.lorrevo.android.rest.lorrevo.response.StoreListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetDefaultClickCollectStoreCallBack implements Callback<StoreListResponse> {
    /**
     * Chooses the channel: non-null means results go to this live data, null means they go to the
     * event bus.
     */
    MutableLiveData<StoreListModel> liveData;
    /**
     * One model per callback instance, reused for every result it reports.
     */
    private StoreListModel model = new StoreListModel();
    GetDefaultClickCollectStoreEvent event= new GetDefaultClickCollectStoreEvent();
    StoreListResponse storeListResponse = new StoreListResponse();

    public GetDefaultClickCollectStoreCallBack(MutableLiveData<StoreListModel> liveData){
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<StoreListResponse> call, Throwable t) {
        if(liveData != null) {
            model.setErrorType("error_lorrevo");
            if (t instanceof IOException || t instanceof SocketTimeoutException) {
                model.setErrorCode("599");
            } else {
                t.printStackTrace();
                model.setMessage(t.getMessage());
            }
            // setValue delivers synchronously and must run on the main thread, where Retrofit's
            // Android callbacks arrive by default.
            liveData.setValue(model);
        } else{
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
        if (liveData != null) {
            model.setErrorType("error_lorrevo");
            // Success here needs a body with at least one store. Example: a 200 reply with an
            // empty store list fails this test, is not 400, and so reaches the last branch with
            // error code "200".
            if (response.isSuccessful() && response.body() != null && response.body().getStores().size() > 0) {
                model.setSuccess(true);
                model.setStoreList(response.body().getStores());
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
                    e.printStackTrace();
                    LogUtil.logDebug("GetDefaultClickCollectStoreCallBack", "exception " + e.getMessage());
                }
            } else {
                // Also reached by successful replies that had no body or no stores, as described
                // above.
                model.setErrorCode(String.valueOf(response.code()));
                model.setMessage(response.message());
            }
            // The model is published on every response path, whichever branch ran.
            liveData.setValue(model);
        }else{
            event.setErrorType("error_lorrevo");
            // Unlike the live-data path, any successful status counts, even with an empty or null
            // store list.
            if (response != null && response.isSuccessful()) {
                storeListResponse = response.body();
                event.setSuccess(response.isSuccessful());
                event.setStoreListResponse(storeListResponse);

            } else if (response.code() == 400) {
                Gson g = new Gson();
                TypeAdapter adapter = g.getAdapter(StoreListResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // The 400 error body is parsed as a full StoreListResponse, which then
                        // supplies the message and error code and is also attached to the event.
                        storeListResponse = (StoreListResponse) adapter.fromJson(response.errorBody().string());
                        event.setStoreListResponse(storeListResponse);
                        event.setMessage(storeListResponse.getMessage());
                        event.setErrorCode(storeListResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("productDetail", "exception " + e.getMessage());
                }
            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
            // The event is posted once per response after any branch, including when the error
            // body was absent.
            MyApplication.getInstance().eventBus.post(event);
        }
    }

}
