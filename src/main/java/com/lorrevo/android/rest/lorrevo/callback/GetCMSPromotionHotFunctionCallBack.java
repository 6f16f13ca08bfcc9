/*
 * Turns the Retrofit reply for the hot-function promotion list into a CMSPromotionHotFunctionEvent
 * posted on the application event bus. A 2xx reply passes the received list on. A 400 reply with
 * an error body is parsed with Gson into one element appended to the list field, whose first
 * element supplies code and message. A 400 without a body, and every other status, fall back to
 * the HTTP code and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.CMSPromotionHotFunctionEvent;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionHotFunctionResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One CMSPromotionHotFunctionEvent per reply, sent through eventBus.post. The list and event fields
 * are reused across replies on one instance.
 */
public class GetCMSPromotionHotFunctionCallBack implements Callback<ArrayList<CMSPromotionHotFunctionResponse>> {

    public static final String CLASSTAG = "GetCMSPromotionHotFunctionCallBack";

    CMSPromotionHotFunctionEvent event = new CMSPromotionHotFunctionEvent();
    ArrayList<CMSPromotionHotFunctionResponse> getPromotionListResponse = new ArrayList<>();

    @Override
    public void onFailure(Call<ArrayList<CMSPromotionHotFunctionResponse>> call, Throwable e) {
        event.setErrorType("error_lorrevo");
        // Because SocketTimeoutException extends IOException, all I/O failures are reported as
        // code "599" without changing the message.
        if (e instanceof IOException || e instanceof SocketTimeoutException) {

            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            // For other throwables only the message changes, and the error code left by earlier
            // replies remains.
            e.printStackTrace();
            event.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ArrayList<CMSPromotionHotFunctionResponse>> call, Response<ArrayList<CMSPromotionHotFunctionResponse>> httpResponse) {
        event.setErrorType("error_lorrevo");
        LogUtil.logDebug(CLASSTAG, "response:" + httpResponse.isSuccessful());
        if (httpResponse != null && httpResponse.isSuccessful()) {
                // The field is replaced by the body list, so later 400 replies append to this
                // list.
                getPromotionListResponse = httpResponse.body();
                event.setSuccess(httpResponse.isSuccessful());
                event.setCmsPromotionHotFunctionResponse(getPromotionListResponse);

        }
        else if (httpResponse.code() == 400) {

            Gson gson = new Gson();
            TypeAdapter<CMSPromotionHotFunctionResponse> adapter = gson.getAdapter(CMSPromotionHotFunctionResponse.class);

            // The error body is checked before parsing; without one, the HTTP code and reason
            // phrase are used instead.
            if (httpResponse.errorBody() != null) {
                try {

                    CMSPromotionHotFunctionResponse response = adapter.fromJson(httpResponse.errorBody().string());
                    getPromotionListResponse.add(response);
                    // Index 0 is the newly parsed error only when the list was empty before the
                    // append.
                    event.setErrorCode(getPromotionListResponse.get(0).getErrorCode());
                    event.setMessage(getPromotionListResponse.get(0).getMessage());
                    event.setCmsPromotionHotFunctionResponse(getPromotionListResponse);
                } catch (IOException e) {
                    // A read failure is only printed, and the event is posted with the values it
                    // already held.
                    e.printStackTrace();
                }
            } else {
                event.setErrorCode(String.valueOf(httpResponse.code()));
                event.setMessage(httpResponse.message());
            }


        }
        else {
            // Only this branch clears success explicitly; on a 400 reply, success keeps whatever
            // value it had before.
            event.setSuccess(false);
            event.setErrorCode(String.valueOf(httpResponse.code()));
            event.setMessage(httpResponse.message());
        }
        // Reached on every path. When d() is false and b() is not 400, b() and e() serve as code
        // and message.
        MyApplication.getInstance().eventBus.post(event);

    }

}
