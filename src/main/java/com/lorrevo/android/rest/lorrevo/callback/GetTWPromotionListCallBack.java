/*
 * Handles the reply to a promotion-list request by filling one GetTWPromotionListEvent and posting
 * it on the application event bus, with the error type "error_lorrevo" on every path. IO failures
 * are marked "599", and other throwables pass their message. A 2xx body goes on the event with
 * success true. A 400 error body is decoded into the same response type, and its code and message
 * are copied to the event. Other non-2xx codes add nothing beyond the error type.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetTWPromotionListEvent;
import com.lorrevo.android.rest.lorrevo.response.TWCMSPromotionDataResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTWPromotionListCallBack implements Callback<TWCMSPromotionDataResponse> {

    public static final String CLASSTAG = "GetTWPromotionListCallBack";

    /**
     * Holds the 2xx body or the decoded 400 error body, whichever was handled last.
     */
    TWCMSPromotionDataResponse getTWPromotionListResponse;
    GetTWPromotionListEvent event;

    /**
     * Creates the one event this instance fills and posts, so each request needs its own callback.
     */
    public GetTWPromotionListCallBack() {
        event = new GetTWPromotionListEvent();
    }

    @Override
    public void onFailure(Call<TWCMSPromotionDataResponse> call, Throwable t) {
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
    public void onResponse(Call<TWCMSPromotionDataResponse> call, Response<TWCMSPromotionDataResponse> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            getTWPromotionListResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setTwcmsPromotionDataResponse(getTWPromotionListResponse);
        } else {
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<TWCMSPromotionDataResponse> adapter = gson.getAdapter(TWCMSPromotionDataResponse.class);

                try {
                    if (response.errorBody() != null) {
                        // The error JSON is decoded with the same schema as a normal reply, so the
                        // event also carries that object.
                        getTWPromotionListResponse = adapter.fromJson(response.errorBody().string());
                        event.setTwcmsPromotionDataResponse(getTWPromotionListResponse);
                        event.setErrorCode(getTWPromotionListResponse.getErrorCode());
                        event.setMessage(getTWPromotionListResponse.getMessage());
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
