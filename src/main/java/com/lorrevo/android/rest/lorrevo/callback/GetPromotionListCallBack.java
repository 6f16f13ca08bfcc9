/*
 * Converts the result of a promotion list request into a GetPromotionListEvent posted on the
 * application event bus. On 2xx the body list replaces the field and is attached as promotion
 * data, with success taken from isSuccessful(). On 400 with an error body, that body is parsed as
 * one CMSPromotionDataResponse and appended to the list, and its errorCode and message fill the
 * event. A 400 without a body uses the HTTP code and reason phrase. Any other non-2xx code posts
 * the event with only the error type set.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetPromotionListEvent;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionDataResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPromotionListCallBack implements Callback<ArrayList<CMSPromotionDataResponse>> {
    public static final String CLASSTAG = "GetWishListCallBack";
    GetPromotionListEvent event= new GetPromotionListEvent();
    /**
     * Replaced by the body on success; on a 400 the parsed error entry is appended to whatever
     * this list holds.
     */
    ArrayList<CMSPromotionDataResponse> getPromotionListResponse= new ArrayList<>();
    @Override
    public void onResponse(Call<ArrayList<CMSPromotionDataResponse>> call, Response<ArrayList<CMSPromotionDataResponse>> response) {
        event.setErrorType("error_lorrevo");
        LogUtil.logDebug(CLASSTAG,"suxdsd:"+response.isSuccessful());
        if (response != null && response.isSuccessful()) {
            getPromotionListResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setPromotionData(getPromotionListResponse);
        } else {
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<CMSPromotionDataResponse> adapter = gson.getAdapter(CMSPromotionDataResponse.class);
                if(response.errorBody()!=null){
                try {
                    // Appends instead of replacing, so get(0) below reads the first element of the
                    // current list. On a fresh instance that is the entry just parsed, and
                    // string() can be read only once.
                    getPromotionListResponse.add(adapter.fromJson((response.errorBody().string())));
                    event.setErrorCode(getPromotionListResponse.get(0).getErrorCode());
                    event.setMessage(getPromotionListResponse.get(0).getMessage());
                    event.setPromotionData(getPromotionListResponse);

                } catch (IOException e) {
                    // An IOException is printed only, and the event is still posted below.
                    e.printStackTrace();
                }
                }else {
                    event.setErrorCode(String.valueOf(response.code()));
                    event.setMessage(response.message());
                }
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<ArrayList<CMSPromotionDataResponse>> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is an IOException, so every I/O failure becomes "599" without a
        // message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        }else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
