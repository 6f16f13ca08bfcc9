/*
 * Reports the outcome of a Retrofit call for master brands by store through a
 * MasterBrandByStoreEvent posted on the application event bus. The callback keeps one event and
 * one response object; the handlers write into them and post the event. A 2xx reply is success, a
 * 400 reply is decoded from its error body for message and code, and other statuses or thrown
 * failures carry a code or message only.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.MasterBrandByStoreEvent;
import com.lorrevo.android.rest.lorrevo.response.MasterBrandByStoreResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasterBrandByStoreCallBack implements Callback<MasterBrandByStoreResponse> {

   public static final String CLASSTAG="MasterBrandByStoreCallBack";
    MasterBrandByStoreEvent event = new MasterBrandByStoreEvent();
    /**
     * Replaced by the 2xx body or by the decoded 400 body; otherwise it stays a freshly
     * constructed instance.
     */
    MasterBrandByStoreResponse masterBrandByStoreResponse = new MasterBrandByStoreResponse();

    @Override
    public void onFailure(Call<MasterBrandByStoreResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // I/O failures, timeouts included, set code "599" and return before any message is set.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
            return;
        }
        t.printStackTrace();
        event.setMessage(t.getMessage());
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onResponse(Call<MasterBrandByStoreResponse> call, Response<MasterBrandByStoreResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            masterBrandByStoreResponse = response.body();
            event.setSuccess(true);
            event.setMasterBrandByStoreResponse(masterBrandByStoreResponse);
        } else if(response.code()==400){
            // Retrofit does not convert a 400 body, so Gson decodes errorBody into
            // MasterBrandByStoreResponse to reach the server's message and error code.
            TypeAdapter typeAdapter = new Gson().getAdapter(MasterBrandByStoreResponse.class);
            try {
                if (response.errorBody() != null) {
                    masterBrandByStoreResponse = (MasterBrandByStoreResponse) typeAdapter.fromJson(response.errorBody().string());
                    event.setMasterBrandByStoreResponse(masterBrandByStoreResponse);
                    event.setMessage(masterBrandByStoreResponse.getMessage());
                    event.setErrorCode(masterBrandByStoreResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logWithTag("masterBrandByStoreEvent", "exception " + e.getMessage());
            }
        }else {
            // Any other status, e.g. 502, posts code "502" and the reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
