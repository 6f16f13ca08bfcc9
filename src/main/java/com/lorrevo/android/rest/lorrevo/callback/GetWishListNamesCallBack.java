/*
 * Handles a request for wish-list names that returns a list of GetWishListResponse, and posts one
 * GetWishListNamesEvent on the application event bus tagged "error_lorrevo". IO failures get
 * "599", and other throwables pass their message. A 2xx list goes on the event with success true
 * and is not saved anywhere. A 400 error body is decoded as one entry appended to the held list,
 * and its code and message are read from index 0. Other non-2xx codes add only the error type.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetWishListNamesEvent;
import com.lorrevo.android.rest.lorrevo.response.GetWishListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWishListNamesCallBack implements Callback<ArrayList<GetWishListResponse>> {

    public static final String CLASSTAG = "GetWishListCallBack";
    /**
     * Empty list from the constructor, replaced by the body after a 2xx reply and appended to on a
     * 400.
     */
    ArrayList<GetWishListResponse> getWishListResponse;
    GetWishListNamesEvent event;
    /**
     * The event and list are created once, so each request needs a new callback instance.
     */
    public GetWishListNamesCallBack() {
        getWishListResponse = new ArrayList<>();
        event = new GetWishListNamesEvent();
    }

    @Override
    public void onFailure(Call<ArrayList<GetWishListResponse>> call, Throwable t) {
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
    public void onResponse(Call<ArrayList<GetWishListResponse>> call, Response<ArrayList<GetWishListResponse>> response) {
        event.setErrorType("error_lorrevo");
        LogUtil.logDebug(CLASSTAG, "suxdsd:"+response.isSuccessful());
        if (response != null && response.isSuccessful()) {
            getWishListResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setGetWishListResponse(getWishListResponse);
        } else {
            if (response.code() == 400) {
                TypeAdapter<GetWishListResponse> adapter = new Gson().getAdapter(GetWishListResponse.class);

                try {
                    if (response.errorBody() != null) {
                        // Wrapping the decoded error in the held list gives the event the same
                        // list type as on success.
                        getWishListResponse.add(adapter.fromJson(response.errorBody().string()));
                        // Index 0 is the first entry in the held list; on a fresh instance it is
                        // the error just added.
                        event.setErrorCode(getWishListResponse.get(0).getErrorCode());
                        event.setMessage(getWishListResponse.get(0).getMessage());
                        event.setGetWishListResponse(getWishListResponse);
                    } else {
                        // A 400 without an error body passes the HTTP code and reason phrase
                        // instead.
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
