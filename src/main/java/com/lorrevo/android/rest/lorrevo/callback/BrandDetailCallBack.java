/*
 * Feeds the outcome of a Retrofit call for a BrandDetailResponse into one BrandDetailEvent and
 * posts it on the application's event bus. onFailure handles calls that never produced an HTTP
 * reply, and onResponse handles every reply; both set error type "error_lorrevo" first. Successful
 * replies attach the body, and 400 replies attach the error body parsed into the same type. Every
 * other path leaves only a code and a message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.BrandDetailEvent;
import com.lorrevo.android.rest.lorrevo.response.BrandDetailResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandDetailCallBack implements Callback<BrandDetailResponse> {
    /**
     * Used as the log tag when the 400 error body fails to read.
     */
    public static final String CLASSTAG = "AddAddressCallBack";
    BrandDetailEvent event = new BrandDetailEvent();

    @Override
    public void onFailure(Call<BrandDetailResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            // Any other throwable has its stack trace printed and keeps its message, but gets no
            // error code.
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }

    }

    @Override
    public void onResponse(Call<BrandDetailResponse> call, Response<BrandDetailResponse> response) {
        event.setErrorType("error_lorrevo");
        // Stays null unless one of the two branches below fills it.
        BrandDetailResponse brandDetailResponse = null;
        if (response != null && response.isSuccessful()) {
            brandDetailResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setBrandDetailResponse(brandDetailResponse);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<BrandDetailResponse> customerResponseJsonAdapter = gson.getAdapter(BrandDetailResponse.class);

            try {
                if (response.errorBody() != null) {
                    brandDetailResponse = customerResponseJsonAdapter.fromJson(response.errorBody().string());
                    event.setBrandDetailResponse(brandDetailResponse);
                    // Here the code and message come from the server's JSON, not from the HTTP
                    // status.
                    event.setErrorCode(brandDetailResponse.getErrorCode());
                    event.setMessage(brandDetailResponse.getMessage());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
            }
        } else {
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
