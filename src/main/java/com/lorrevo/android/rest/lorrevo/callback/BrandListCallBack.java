/*
 * Wraps the result of a Retrofit call for a BrandListResponse in one BrandListEvent tagged with
 * the caller's type string, and posts it on the application's event bus. The constructor stamps
 * the type on the event, so every event this instance posts carries it. Each outcome then sets
 * error type "error_lorrevo" and fills in the body, code or message, depending on whether the
 * reply was 2xx, 400, another status, or a thrown failure.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.BrandListEvent;
import com.lorrevo.android.rest.lorrevo.response.BrandListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandListCallBack implements Callback<BrandListResponse> {
    BrandListEvent event = new BrandListEvent();
    /**
     * Receives only a parsed 400 error body; a 2xx body goes straight onto the event through a
     * local variable.
     */
    BrandListResponse brandListResponse = new BrandListResponse();

    /**
     * The type string is stored and also copied onto the event; apart from the result fields, the
     * event is posted unchanged.
     */
    public BrandListCallBack(String type) {
        this.type = type;
        event.setResponseType(type);
    }

    String type;

    @Override
    public void onFailure(Call<BrandListResponse> call, Throwable t) {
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

    @Override
    public void onResponse(Call<BrandListResponse> call, Response<BrandListResponse> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            BrandListResponse listResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setBrandListResponse(listResponse);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<BrandListResponse> customerResponseJsonAdapter = gson.getAdapter(BrandListResponse.class);

            try {
                if (response.errorBody() != null) {
                    brandListResponse = customerResponseJsonAdapter.fromJson(response.errorBody().string());
                    event.setBrandListResponse(brandListResponse);
                    event.setMessage(brandListResponse.getMessage());
                    event.setErrorCode(brandListResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("cart", "exception " + e.getMessage());
            }
        } else {

            // A status such as 404 posts errorCode "404" and the reason phrase from
            // response.message().
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
