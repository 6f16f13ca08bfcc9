/*
 * Delivers the result of a regions-and-districts list request to one of two places. If a
 * OneShotLiveData was passed to the constructor, the result goes there; otherwise a
 * RegionsDistrictsListEvent is posted on the application's eventBus. Both callbacks test liveData
 * first, so one instance reports through only one channel. Network failures, successful bodies,
 * 400 responses with a JSON error body and other HTTP codes each fill a different set of fields.
 * The response object and the event are instance fields, so values written by an earlier callback
 * on the same instance stay in place if the instance is reused.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.OneShotLiveData;
import com.lorrevo.android.rest.lorrevo.event.RegionsDistrictsListEvent;
import com.lorrevo.android.rest.lorrevo.response.RegionsDistrictsListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionsDistrictsListCallBack implements Callback<RegionsDistrictsListResponse> {

    /**
     * This event is reused for every post from this instance, and it is only filled in and posted
     * when liveData is null.
     */
    private RegionsDistrictsListEvent event = new RegionsDistrictsListEvent();
    private OneShotLiveData<RegionsDistrictsListResponse> liveData;
    /**
     * This default result is published when no body replaces it, for example on failure, on a 400
     * whose body is absent or unreadable, or on a non-400 error code.
     */
    private RegionsDistrictsListResponse regionsDistrictsListResponse = new RegionsDistrictsListResponse();

    public RegionsDistrictsListCallBack() {
    }

    public RegionsDistrictsListCallBack(OneShotLiveData<RegionsDistrictsListResponse> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<RegionsDistrictsListResponse> call, Throwable t) {
        // setValue must run on the main thread, so this path relies on Retrofit delivering the
        // callback there.
        if (liveData != null) {
            regionsDistrictsListResponse.setErrorType("error_lorrevo");
            // A timeout is reported as code "599" with no message, while any other throwable
            // carries its own message instead.
            if (t instanceof SocketTimeoutException) {
                regionsDistrictsListResponse.setErrorCode("599");
            } else {
                t.printStackTrace();
                regionsDistrictsListResponse.setMessage(t.getMessage());
            }
            liveData.setValue(regionsDistrictsListResponse);
        } else {
            event.setErrorType("error_lorrevo");
            if (t instanceof SocketTimeoutException) {
                event.setErrorCode("599");
                MyApplication.getInstance().eventBus.post(event);
            } else {
                t.printStackTrace();
                event.setMessage(t.getMessage());
                MyApplication.getInstance().eventBus.post(event);
            }
        }
    }

    @Override
    public void onResponse(Call<RegionsDistrictsListResponse> call, Response<RegionsDistrictsListResponse> response) {
        if (liveData != null) {
            if (response.isSuccessful()) {
                // The successful body replaces the default object, so the error type and success
                // flag are written onto the server's object rather than the field's initial one.
                regionsDistrictsListResponse = response.body();
                regionsDistrictsListResponse.setErrorType("error_lorrevo");
                regionsDistrictsListResponse.setSuccess(response.isSuccessful());
            } else if (response.code() == 400) {
                // On 400 the error body is parsed with Gson as the same response type; if
                // errorBody is null or reading fails, the previous object is published unchanged.
                TypeAdapter<RegionsDistrictsListResponse> ContentTypeAdapter = new Gson().getAdapter(RegionsDistrictsListResponse.class);
                try {
                    if (response.errorBody() != null) {
                        regionsDistrictsListResponse = ContentTypeAdapter.fromJson(response.errorBody().string());
                        regionsDistrictsListResponse.setErrorType("error_lorrevo");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cart", "exception " + e.getMessage());

                }

            } else {
                // Other status codes keep the existing object and record the numeric code as text,
                // so 500 becomes "500", together with the HTTP reason message.
                regionsDistrictsListResponse.setErrorCode(String.valueOf(response.code()));
                regionsDistrictsListResponse.setMessage(response.message());
            }
            liveData.setValue(regionsDistrictsListResponse);
        } else {
            // The error type is set before branching, so even a successful event carries it.
            event.setErrorType("error_lorrevo");
            if (response.isSuccessful()) {
                regionsDistrictsListResponse = response.body();
                event.setSuccess(response.isSuccessful());
                event.setResponse(regionsDistrictsListResponse);
            }
            else if (response.code() == 400) {
                TypeAdapter<RegionsDistrictsListResponse> ContentTypeAdapter = new Gson().getAdapter(RegionsDistrictsListResponse.class);
                try {
                    if (response.errorBody() != null) {
                        regionsDistrictsListResponse = ContentTypeAdapter.fromJson(response.errorBody().string());
                        event.setResponse(regionsDistrictsListResponse);
                        // Besides attaching the whole parsed body, the message and error code are
                        // copied onto the event itself.
                        event.setMessage(regionsDistrictsListResponse.getMessage());
                        event.setErrorCode(regionsDistrictsListResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug("cart", "exception " + e.getMessage());

                }

            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
            // The event is posted after whichever branch ran, including a 400 whose body could not
            // be read.
            MyApplication.getInstance().eventBus.post(event);
        }
    }
}
