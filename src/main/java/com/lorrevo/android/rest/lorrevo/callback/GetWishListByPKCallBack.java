/*
 * Handles a single wish-list lookup and posts one GetWishListByPKEvent on the application event
 * bus, tagged "error_lorrevo". IO failures are marked "599", and other throwables pass their
 * message. A 2xx body goes on the event with success true. A 400 error body is decoded into the
 * same GetWishListResponse type, with its code and message copied to the event. Other non-2xx
 * codes add nothing beyond the error type.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetWishListByPKEvent;
import com.lorrevo.android.rest.lorrevo.response.GetWishListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWishListByPKCallBack implements Callback<GetWishListResponse> {

    /**
     * Holds the last body handled, either the 2xx result or the decoded 400 error.
     */
    GetWishListResponse getWishListResponse;
    GetWishListByPKEvent event;
    public static final String CLASSTAG = "GetWishListByPKCallBack";


    /**
     * The event is made once here; every callback method of this instance fills and posts that
     * same object.
     */
    public GetWishListByPKCallBack() {
        event = new GetWishListByPKEvent();
    }

    @Override
    public void onFailure(Call<GetWishListResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        if ((t instanceof IOException) || (t instanceof SocketTimeoutException)) {
            event.setErrorCode("599");
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onResponse(Call<GetWishListResponse> call, Response<GetWishListResponse> response) {
        event.setErrorType("error_lorrevo");
        // The success flag is read from response before the null check on the next line.
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        if (response != null && response.isSuccessful()) {
            getWishListResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setGetWishListResponse(getWishListResponse);
        } else {
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<GetWishListResponse> adapter = gson.getAdapter(GetWishListResponse.class);

                try {
                    if (response.errorBody() != null) {
                        // The error JSON shares the success schema, so the event also receives the
                        // decoded object.
                        getWishListResponse = adapter.fromJson(response.errorBody().string());
                        event.setErrorCode(getWishListResponse.getErrorCode());
                        event.setMessage(getWishListResponse.getMessage());
                        event.setGetWishListResponse(getWishListResponse);
                    } else {
                        // A 400 without an error body falls back to the HTTP code and reason
                        // phrase.
                        event.setErrorCode(String.valueOf(response.code()));
                        event.setMessage(response.message());
                    }

                } catch (IOException e) {
                    // A read or decode failure is only printed; the event is still posted without
                    // code or message.
                    e.printStackTrace();
                }
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
