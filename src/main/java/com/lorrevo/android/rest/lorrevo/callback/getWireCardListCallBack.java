/*
 * Turns the result of a request for a list of card items into one event posted on the
 * application's event bus. A failure sets a fixed error type plus either code 599 for I/O problems
 * or the exception's message. A 2xx response puts the returned list on the event. A 400 decodes
 * its error body as a single item and reports that item's message and code. Any other status
 * reports the HTTP code and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.model.WireCardItem;
import com.lorrevo.android.rest.lorrevo.event.getWireCardListEvent;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class getWireCardListCallBack implements Callback<ArrayList<WireCardItem>> {
    getWireCardListEvent event = new getWireCardListEvent();
    /**
     * Holds the decoded 400 error item. The list starts empty, so after one add that item sits at
     * index 0.
     */
    ArrayList<WireCardItem> wireCardItem = new ArrayList<>();

    @Override
    public void onFailure(Call<ArrayList<WireCardItem>> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            //Internet fail
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ArrayList<WireCardItem>> call, Response<ArrayList<WireCardItem>> response) {
        event.setErrorType("error_lorrevo");

        if (response != null && response.isSuccessful()) {
            ArrayList<WireCardItem> wireCardItems = response.body();
            event.setSuccess(response.isSuccessful());
            event.setWireCardItems(wireCardItems);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            // The error body is decoded as one item object rather than a list, so the single-item
            // adapter is used and the result is wrapped in the list.
            TypeAdapter<WireCardItem> adapter = gson.getAdapter(WireCardItem.class);
            try {
                if (response.errorBody() != null) {
                    wireCardItem.add(adapter.fromJson(response.errorBody().string()));
                    event.setWireCardItems(wireCardItem);
                    // Index 0 is the item just added, because the list was empty before the add.
                    event.setMessage(wireCardItem.get(0).getMessage());
                    event.setErrorCode(wireCardItem.get(0).getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("wireCardEvent", "exception " + e.getMessage());
            }
        } else {
            // For example, a 500 response sets errorCode to "500" and uses the HTTP reason phrase
            // as the message.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
