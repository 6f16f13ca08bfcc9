/*
 * Reports the result of a Retrofit call returning an FBAssociationResponse as an
 * FBAssociationEvent posted on the application event bus. Retrofit invokes one of the two
 * callbacks per call, and each one fills the shared event and posts it. A 2xx reply carries its
 * body, a 400 reply carries its error body parsed with Gson, and any other status carries the HTTP
 * code and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.FBAssociationEvent;
import com.lorrevo.android.rest.lorrevo.response.FBAssociationResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds one FBAssociationEvent per reply and hands it to eventBus.post. Both fields live as long as
 * the instance, so a reused callback carries values from earlier replies.
 */
public class FBAssociationCallBack implements Callback<FBAssociationResponse> {


    public static final String CLASSTAG = "FBAssociationCallBack";
    FBAssociationEvent event = new FBAssociationEvent();
    FBAssociationResponse fbAssociationResponse = new FBAssociationResponse();


    @Override
    public void onFailure(Call<FBAssociationResponse> call, Throwable e) {
        event.setErrorType("error_lorrevo");
        // Because SocketTimeoutException extends IOException, every network I/O failure maps to
        // code "599", and the message is left as it was.
        if (e instanceof IOException || e instanceof SocketTimeoutException) {

            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            // Non-I/O throwables set only the message, so the error code keeps whatever an earlier
            // reply left.
            e.printStackTrace();
            event.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<FBAssociationResponse> call, Response<FBAssociationResponse> httpResponse) {
        // Logs whether the status was in the 2xx range before any branch runs.
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + httpResponse.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (httpResponse != null && httpResponse.isSuccessful()) {
                // The body replaces the shared response field, so the instance now holds this
                // reply's object.
                fbAssociationResponse = httpResponse.body();
                event.setSuccess(true);
                event.setFbAssociationResponse(fbAssociationResponse);
        }
        else if (httpResponse.code() == 400) {

            Gson gson = new Gson();
            TypeAdapter<FBAssociationResponse> adapter = gson.getAdapter(FBAssociationResponse.class);
            try {
                if (httpResponse.errorBody() != null) {
                    // The error stream is read once as text and parsed with Gson; its error code
                    // and message are then copied onto the event.
                    FBAssociationResponse response = fbAssociationResponse = adapter.fromJson(httpResponse.errorBody().string());
                    event.setFbAssociationResponse(response);
                    event.setErrorCode(fbAssociationResponse.getErrorCode());
                    event.setMessage(fbAssociationResponse.getMessage());

                }

            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("FBAssociationEvent","exception "+e.getMessage());
            }

        } else {

            // For example, a 401 with reason "Unauthorized" gives errorCode "401" and that reason
            // as the message.
            event.setErrorCode(String.valueOf(httpResponse.code()));
            event.setMessage(httpResponse.message());

        }
        MyApplication.getInstance().eventBus.post(event);

    }

}
