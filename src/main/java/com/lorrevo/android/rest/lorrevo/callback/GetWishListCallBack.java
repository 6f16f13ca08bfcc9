/*
 * Handles a wish-list request that returns a list of GetWishListResponse and posts one
 * GetWishListEvent on the application event bus, tagged "error_lorrevo". IO failures get "599",
 * and other throwables pass their message. A 2xx reply puts the list on the event and stores it
 * through WishListHelper.saveWishList. A 400 error body is decoded as one entry and added to the
 * held list; the code and message come from index 0. Other non-2xx codes add nothing beyond the
 * error type.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetWishListEvent;
import com.lorrevo.android.rest.lorrevo.response.GetWishListResponse;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetWishListCallBack implements Callback<ArrayList<GetWishListResponse>> {

    public static final String CLASSTAG = "GetWishListCallBack";
    /**
     * Starts as an empty list from the constructor and is replaced by the body after a 2xx reply.
     */
    ArrayList<GetWishListResponse> getWishListResponse;
    GetWishListEvent event;
    public GetWishListCallBack() {
        getWishListResponse = new ArrayList<>();
        event = new GetWishListEvent();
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
            // Saving happens only for a 2xx reply, after the event already refers to the same
            // list.
            WishListHelper.saveWishList(getWishListResponse);

        } else {
            if (response.code() == 400) {
                TypeAdapter<GetWishListResponse> adapter = new Gson().getAdapter(GetWishListResponse.class);

                try {
                    if (response.errorBody() != null) {
                        // The decoded error object is added to the held list, so the event gets
                        // the same list type as on success.
                        getWishListResponse.add(adapter.fromJson(response.errorBody().string()));
                        // Index 0 is the first entry in the held list, which on a fresh instance
                        // is the error just decoded.
                        event.setErrorCode(getWishListResponse.get(0).getErrorCode());
                        event.setMessage(getWishListResponse.get(0).getMessage());
                        event.setGetWishListResponse(getWishListResponse);
                    } else {
                        // A 400 without an error body falls back to the HTTP code and reason
                        // phrase.
                        event.setErrorCode(String.valueOf(response.code()));
                        event.setMessage(response.message());
                    }

                } catch (IOException e) {
                    // A read or decode failure is only printed; the event still goes out without
                    // code or message.
                    e.printStackTrace();
                }
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
