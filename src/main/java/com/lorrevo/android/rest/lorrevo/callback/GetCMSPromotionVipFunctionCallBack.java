/*
 * Turns the Retrofit reply for the VIP-function promotion list into a CMSPromotionVipFunctionEvent
 * on the application event bus. Success passes the received list through. A 400 reply with an
 * error body is parsed with Gson into one element that is appended to the list field, and the
 * first element supplies code and message. A 400 without an error body, and any other status, use
 * the HTTP code and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.CMSPromotionVipFunctionEvent;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionVipFunctionResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One CMSPromotionVipFunctionEvent per reply, passed to eventBus.post. The list and event fields
 * persist between replies on the same instance.
 */
public class GetCMSPromotionVipFunctionCallBack implements Callback<ArrayList<CMSPromotionVipFunctionResponse>> {

    public static final String CLASSTAG = "GetCMSPromotionVipFunctionCallBack";

    CMSPromotionVipFunctionEvent event = new CMSPromotionVipFunctionEvent();
    ArrayList<CMSPromotionVipFunctionResponse> getPromotionListResponse = new ArrayList<>();

    @Override
    public void onFailure(Call<ArrayList<CMSPromotionVipFunctionResponse>> call, Throwable e) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is an IOException, so every I/O failure gets code "599" while the
        // message stays as it was.
        if (e instanceof IOException || e instanceof SocketTimeoutException) {

            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            // Non-I/O throwables change only the message, and the code set by an earlier reply
            // stays.
            e.printStackTrace();
            event.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ArrayList<CMSPromotionVipFunctionResponse>> call, Response<ArrayList<CMSPromotionVipFunctionResponse>> httpResponse) {
        event.setErrorType("error_lorrevo");
        LogUtil.logDebug(CLASSTAG, "response:" + httpResponse.isSuccessful());
        if (httpResponse != null && httpResponse.isSuccessful()) {
                // The field is replaced by the body list, which any later 400 replies on this
                // instance append to.
                getPromotionListResponse = httpResponse.body();
                event.setSuccess(httpResponse.isSuccessful());
                event.setCmsPromotionVipFunctionResponse(getPromotionListResponse);
        }
        else if (httpResponse.code() == 400) {

            Gson gson = new Gson();
            TypeAdapter<CMSPromotionVipFunctionResponse> adapter = gson.getAdapter(CMSPromotionVipFunctionResponse.class);

            // Without an error body, the HTTP code and reason phrase are reported instead of a
            // parsed element.
            if (httpResponse.errorBody() != null) {
                try {

                    CMSPromotionVipFunctionResponse response = adapter.fromJson(httpResponse.errorBody().string());
                    getPromotionListResponse.add(response);
                    // Index 0 holds the new error only if the list was empty before the append.
                    event.setErrorCode(getPromotionListResponse.get(0).getErrorCode());
                    event.setMessage(getPromotionListResponse.get(0).getMessage());
                    event.setCmsPromotionVipFunctionResponse(getPromotionListResponse);
                } catch (IOException e) {
                    // On a read failure the event keeps its previous code, message and list.
                    e.printStackTrace();
                }
            } else {
                event.setErrorCode(String.valueOf(httpResponse.code()));
                event.setMessage(httpResponse.message());
            }


        }
        else {
            // Success is not set on any non-2xx path, so it keeps the value an earlier reply left.
            event.setErrorCode(String.valueOf(httpResponse.code()));
            event.setMessage(httpResponse.message());
        }
        // Runs for every outcome. When d() is false and b() is not 400, b() becomes the code and
        // e() the message.
        MyApplication.getInstance().eventBus.post(event);

    }

}
