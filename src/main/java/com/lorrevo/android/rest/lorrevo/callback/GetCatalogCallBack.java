/*
 * Receives the Retrofit result of a catalog list request and reports it as a single
 * GetMoreCatalogEvent on the application event bus. A success carries the returned list. A 400
 * carries its error body, parsed as a CatalogResponse and wrapped in a list. Any other status, or
 * a thrown failure, carries a code or message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetMoreCatalogEvent;
import com.lorrevo.android.rest.lorrevo.response.CatalogResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCatalogCallBack implements Callback<ArrayList<CatalogResponse>> {

    public static final String CLASSTAG = "GetCatalogCallBack";
    GetMoreCatalogEvent event = new GetMoreCatalogEvent();
    /**
     * Holds the record parsed from a 400 error body; successful results bypass it and go straight
     * from the body to the event.
     */
    ArrayList<CatalogResponse> responses = new ArrayList<>();

    @Override
    public void onFailure(Call<ArrayList<CatalogResponse>> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Every IOException, including a timeout, is reported as 599; other throwables supply only
        // their message.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ArrayList<CatalogResponse>> call, Response<ArrayList<CatalogResponse>> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            ArrayList<CatalogResponse> catalogResponse = response.body();
            event.setSuccess(response.isSuccessful());
            event.setResponses(catalogResponse);

        } else if (response.code() == 400) {
            Gson g = new Gson();
            TypeAdapter adapter = g.getAdapter(CatalogResponse.class);
            try {
                if (response.errorBody() != null) {
                    // The error body stream is read once here; the parsed record is added to the
                    // list, and element 0 then supplies the code and message.
                    responses.add((CatalogResponse) adapter.fromJson(response.errorBody().string()));
                    event.setResponses(responses);
                    event.setErrorCode(responses.get(0).getErrorCode());
                    event.setMessage(responses.get(0).getMessage());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
            }
        } else {
            // Example: a 502 reply gives error code "502" and the reason phrase as message.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        // Posted after every branch, including a 400 with no readable error body, where only the
        // error type has been set.
        MyApplication.getInstance().eventBus.post(event);

    }
}
