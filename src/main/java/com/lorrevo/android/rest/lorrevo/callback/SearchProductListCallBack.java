/*
 * Reports a product search reply, which arrives as a JSON list of SearchProductResponse, as a
 * SearchProductListEvent on the application event bus. Every reply also stores the request's term
 * query parameter as the event keyword, so a receiver can match the result to its search. A 2xx
 * reply sets success and the list. A 400 with a body is parsed as a single SearchProductResponse,
 * whose error code and message are copied onto the event. Other failures carry the HTTP code and
 * reason phrase, and a transport failure carries code 599.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.SearchProductListEvent;
import com.lorrevo.android.rest.lorrevo.response.SearchProductResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchProductListCallBack implements Callback<ArrayList<SearchProductResponse>> {

    public static final String CLASSTAG = "SearchProductCallBack";
    SearchProductListEvent event = new SearchProductListEvent();
    /**
     * Starts empty. A 2xx reply replaces it with the response body, and a 400 appends the parsed
     * error object to it.
     */
    ArrayList<SearchProductResponse> searchProductResponse= new ArrayList<>();


    @Override
    public void onFailure(Call<ArrayList<SearchProductResponse>> call, Throwable t) {

        event.setErrorType("error_lorrevo");
        // Timeouts and other I/O failures post code 599 with no message; any other throwable posts
        // its message with no code.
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
    public void onResponse(Call<ArrayList<SearchProductResponse>> call, Response<ArrayList<SearchProductResponse>> response) {
        LogUtil.logDebug(CLASSTAG, "ProductSearch response:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        // Taken from the request URL, so it is null when the call had no term parameter.
        event.setKeyword(call.request().url().queryParameter("term"));
        if (response != null && response.isSuccessful()) {
            searchProductResponse = response.body();
            event.setSuccess(true);
            event.setSearchProductResponse(searchProductResponse);

        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<SearchProductResponse> gError = gson.getAdapter(SearchProductResponse.class);
            SearchProductResponse errorLogin;
            //Should happen only in error cases
            if (response.errorBody() != null) {
                try {
                    errorLogin = gError.fromJson(response.errorBody().string());
                    // Index 0 is read right after the append; on a fresh callback the list is
                    // empty before this point, so index 0 is the entry just parsed.
                    searchProductResponse.add(errorLogin);
                    event.setErrorCode(searchProductResponse.get(0).getErrorCode());
                    event.setMessage(searchProductResponse.get(0).getMessage());
                    event.setSearchProductResponse(searchProductResponse);
                } catch (IOException e) {
                    // A read failure posts the event without any code or message from this reply.
                    e.printStackTrace();
                }
            } else {
                // A 400 with no error body falls back to the HTTP code and reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }

        } else {
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        // Posted on every path. A failure other than 400 carries the status code and message.
        MyApplication.getInstance().eventBus.post(event);
    }
}
