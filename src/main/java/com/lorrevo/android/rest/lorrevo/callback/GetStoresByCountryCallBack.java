/*
 * Handles the reply to a stores-by-country request and ends by posting one GetStoresByCountryEvent
 * on the application event bus. A network failure of IOException type, timeouts included, is
 * marked with the error code "599". Any other throwable passes its message instead. A 2xx reply
 * puts the body on the event with success true. A 400 reply has its error body decoded as a Stores
 * object, whose message and error code go on the event. Any other code passes the HTTP status and
 * reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetStoresByCountryEvent;
import com.lorrevo.android.rest.lorrevo.response.GetStoresByCountryResponse;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the stores-by-country reply into a GetStoresByCountryEvent on the application event bus.
 * Every path tags the event with the error type "error_lorrevo".
 */
public class GetStoresByCountryCallBack implements Callback<GetStoresByCountryResponse> {

    /**
     * One event object per callback instance; whichever callback method runs fills fields on it
     * and posts it, so each request needs its own instance.
     */
    GetStoresByCountryEvent event = new GetStoresByCountryEvent();
    /**
     * Starts as an empty response object and is replaced by the body after a 2xx reply; the 400
     * branch works on whatever it holds at that moment.
     */
    GetStoresByCountryResponse getStoresByCountryResponse = new GetStoresByCountryResponse();

    public GetStoresByCountryCallBack() {}

    @Override
    public void onFailure(Call<GetStoresByCountryResponse> call, Throwable t) {

        event.setErrorType("error_lorrevo");

        if ((t instanceof IOException) || (t instanceof SocketTimeoutException)) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<GetStoresByCountryResponse> call, Response<GetStoresByCountryResponse> response) {
        event.setErrorType("error_lorrevo");

        if (response != null && response.isSuccessful()) {
            getStoresByCountryResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setGetStoresByCountryResponse(getStoresByCountryResponse);
        } else {
            // Only a 400 has its error body parsed; every other non-2xx code goes to the else
            // branch with the plain status.
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<Stores> adapter = gson.getAdapter(Stores.class);

                try {
                    if (response.errorBody() != null) {
                        Stores errorStores = adapter.fromJson(response.errorBody().string());
                        if (getStoresByCountryResponse != null && getStoresByCountryResponse.getStores() != null) {
                            // Every existing slot of the held store list is overwritten with the
                            // same decoded error object, e.g. a list of three stores becomes three
                            // references to errorStores; the list keeps its size.
                            for (int i = 0; getStoresByCountryResponse.getStores().size() > i; i++) {
                                getStoresByCountryResponse.getStores().set(i, errorStores);
                            }
                            event.setGetStoresByCountryResponse(getStoresByCountryResponse);
                        }

                        // Message and code come from the decoded error body even when the held
                        // response has no store list.
                        event.setMessage(errorStores.getMessage());
                        event.setErrorCode(errorStores.getErrorCode());
                    }

                } catch (IOException e) {
                    // A failure while reading or decoding the error body is only logged; the event
                    // is still posted below without code or message.
                    e.printStackTrace();
                    LogUtil.logDebug("StoreByDistanceEvent", "exception " + e.getMessage());
                }
            } else {
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
