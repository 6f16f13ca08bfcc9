/*
 * Delivers the result of a request for a list of Stores as a GetStoreSubscribeListEvent on the
 * application event bus. Transport failures, successful replies and error replies all fill one
 * event object held by the callback, which is posted at the end of each path. A 400 error body is
 * parsed as a single Stores object, which is wrapped in a list so it travels in the same field as
 * a normal result.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetStoreSubscribeListEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreSubscribeListCallBack implements Callback<ArrayList<Stores>> {

    public static final String CLASSTAG = "StoreSubscribeListCallBack";


    GetStoreSubscribeListEvent event = new GetStoreSubscribeListEvent();
    /**
     * Collects parsed 400 error bodies; the error branch appends to it and then reads element 0.
     */
    ArrayList<Stores> responses = new ArrayList<Stores>();

    @Override
    public void onFailure(Call<ArrayList<Stores>> call, Throwable throwable) {
        event.setErrorType("error_lorrevo");
        // Connection and timeout failures map to code "599" with no message.
        if (throwable instanceof IOException || throwable instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            throwable.printStackTrace();
            event.setMessage(throwable.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ArrayList<Stores>> call, Response<ArrayList<Stores>> response) {
        event.setErrorType("error_lorrevo");

        if (response != null && response.isSuccessful()) {
            ArrayList<Stores> responses1 = response.body();
            // Copies isSuccessful, which is always true inside this branch.
            event.setSuccess(response.isSuccessful());
            event.setResponses(responses1);

        } else if (response.code() == 400) {
            // The error body has the same shape as a list item, so Stores itself carries
            // getMessage and getErrorCode.
            TypeAdapter<Stores> errorAdapter = new Gson().getAdapter(Stores.class);
            try {
                if (response.errorBody() != null) {
                    // On a fresh callback the list then holds exactly the parsed error, so element
                    // 0 below is that error.
                    responses.add(errorAdapter.fromJson(response.errorBody().string()));
                    event.setResponses(responses);
                    event.setMessage(responses.get(0).getMessage());
                    event.setErrorCode(responses.get(0).getErrorCode());

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Any non-400 error, such as 404, passes on its numeric code as text and its reason
            // phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
