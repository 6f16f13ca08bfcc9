/*
 * Reports the result of a server time request, tagged with an ecid, either through a
 * OneShotLiveData or on the application event bus. Every outcome is written into one
 * ServerTimeResponse, which is then set on both a GetServerTimeModel and a GetServerTimeEvent. The
 * model is posted when liveData is non-null, and the event otherwise. On 2xx the response holder
 * is replaced by the body and success is set. A 400 is parsed as ErrorCode, other codes use the
 * HTTP code and reason phrase, and call failures set "599" for I/O errors or the exception
 * message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.OneShotLiveData;
import com.lorrevo.android.model.GetServerTimeModel;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.event.GetServerTimeEvent;
import com.lorrevo.android.rest.lorrevo.response.ServerTimeResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetServerTimeResponseCallBack implements Callback<ServerTimeResponse> {
    GetServerTimeModel model = new GetServerTimeModel();
    /**
     * The single holder for results. Both the model and the event point at it, whichever way the
     * result is delivered.
     */
    ServerTimeResponse serverTimeResponse = new ServerTimeResponse();
    OneShotLiveData<GetServerTimeModel> liveData;
    GetServerTimeEvent event = new GetServerTimeEvent();
    public static final String CLASSTAG = "GetServerTimeResponseCallBack";

    /**
     * The ecid is copied onto both objects so that whichever one is delivered carries it. A null
     * liveData routes results to the bus.
     */
    public GetServerTimeResponseCallBack(OneShotLiveData<GetServerTimeModel> liveData, String ecid) {
        this.liveData = liveData;
        event.setEcid(ecid);
        model.setEcid(ecid);
    }

    @Override
    public void onResponse(Call<ServerTimeResponse> call, Response<ServerTimeResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        // This tags the initial holder. On success the holder is replaced by the body, which is
        // why the tag is set again on the new object.
        serverTimeResponse.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            serverTimeResponse = response.body();
            serverTimeResponse.setErrorType("error_lorrevo");
            model.setSuccess(true);
            model.setResponse(serverTimeResponse);

            event.setSuccess(true);
            event.setResponse(serverTimeResponse);
        } else {
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<ErrorCode> adapter = gson.getAdapter(ErrorCode.class);
                try {
                    if (response.errorBody() != null) {
                        // string() consumes the error body. An IOException is logged, and the
                        // holder is still attached with only its error type.
                        ErrorCode errorCode = adapter.fromJson((response.errorBody().string()));
                        serverTimeResponse.setMessage(errorCode.getMessage());
                        serverTimeResponse.setErrorCode(errorCode.getErrorCode());
                    }
                } catch (IOException e) {

                    e.printStackTrace();
                    LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
                }
            } else {
                // For example, HTTP 503 gives errorCode "503" and the reason phrase as the
                // message.
                serverTimeResponse.setErrorCode(String.valueOf(response.code()));
                serverTimeResponse.setMessage(response.message());
            }
            // Error branches never set success, so receivers tell outcomes apart by the holder's
            // code and message.
            model.setResponse(serverTimeResponse);
            event.setResponse(serverTimeResponse);
        }

        // Exactly one destination is used, and liveData takes precedence over the bus.
        if (liveData != null) {
            liveData.postValue(model);

        } else {
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onFailure(Call<ServerTimeResponse> call, Throwable t) {
        serverTimeResponse.setErrorType("error_lorrevo");
        // Timeouts are IOExceptions, so every I/O failure becomes "599" with no message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            serverTimeResponse.setErrorCode("599");
        } else {
            t.printStackTrace();
            serverTimeResponse.setMessage(t.getMessage());
        }
        // Both objects get the same holder before routing, mirroring onResponse.
        model.setResponse(serverTimeResponse);
        event.setResponse(serverTimeResponse);
        if (liveData != null) {
            liveData.postValue(model);

        } else {
            MyApplication.getInstance().eventBus.post(event);
        }
    }

}
