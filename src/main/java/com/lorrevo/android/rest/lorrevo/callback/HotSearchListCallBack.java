/*
 * Reports the outcome of a Retrofit call for the hot-search list by filling this callback's
 * HotSearchListEvent and posting it on the application event bus. A thrown failure, a 2xx reply, a
 * 400 reply whose error body is parsed, and any other status are all reported by posting that same
 * event object.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.HotSearchListEvent;
import com.lorrevo.android.rest.lorrevo.response.HotSearchListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotSearchListCallBack implements Callback<HotSearchListResponse> {
    HotSearchListEvent event = new HotSearchListEvent();
    /**
     * Starts as a freshly constructed instance and is replaced only when a 400 error body is
     * parsed; the success path uses a local with the same name.
     */
    HotSearchListResponse hotSearchListResponse = new HotSearchListResponse();
    
    @Override
    public void onFailure(Call<HotSearchListResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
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
    public void onResponse(Call<HotSearchListResponse> call, final Response<HotSearchListResponse> response) {
            event.setErrorType("error_lorrevo");
            // For a 2xx reply the body is attached as is; error code and message are not touched.
            if (response != null && (response.isSuccessful())) {

                HotSearchListResponse hotSearchListResponse=response.body();
                event.setSuccess(response.isSuccessful());
                event.setHotSearchListResponse(hotSearchListResponse);

            }else if(response.code()==400){
                    // A 400 reply reaches errorBody instead of body; parsing it with a Gson
                    // adapter for the same type exposes the server's error code and message.
                    TypeAdapter typeAdapter = new Gson().getAdapter(HotSearchListResponse.class);
                    try {
                        if (response.errorBody() != null) {
                            // string() consumes the error body, so it is read once into a local
                            // before parsing.
                            String error = response.errorBody().string();
                            hotSearchListResponse = (HotSearchListResponse) typeAdapter.fromJson(error);
                            event.setHotSearchListResponse(hotSearchListResponse);
                            event.setErrorCode(hotSearchListResponse.getErrorCode());
                            event.setMessage(hotSearchListResponse.getMessage());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtil.logDebug("hotSearch", "exception " + e.getMessage());
                    }
            }else {
                // Other statuses, e.g. 403, become the code string "403" plus the HTTP reason
                // phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        MyApplication.getInstance().eventBus.post(event);
    }
}
