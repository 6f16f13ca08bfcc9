/*
 * Receives the result of a Retrofit request for a list of card records and turns every outcome
 * into a single GetCardsEvent posted on the application's event bus. A success carries the body
 * list. A 400 carries its error body, parsed as a GetCardsResponse. Any other status, or a thrown
 * failure, carries a status code or message instead.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetCardsEvent;
import com.lorrevo.android.rest.lorrevo.response.GetCardsResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCardsCallBack implements Callback<ArrayList<GetCardsResponse>> {

    public static final String CLASSTAG = "GetCardsCallBack";
    /**
     * Created once per callback instance and filled in by whichever callback method Retrofit
     * invokes, so values set by an earlier call on the same instance remain set.
     */
    GetCardsEvent event = new GetCardsEvent();
    ArrayList<GetCardsResponse> getCardsResponses = new ArrayList<>();
    @Override
    public void onFailure(Call<ArrayList<GetCardsResponse>> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is itself an IOException, so every network or timeout failure
        // gets the code 599 with no message; other throwables pass on only their message.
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
    public void onResponse(Call<ArrayList<GetCardsResponse>> call, Response<ArrayList<GetCardsResponse>> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            getCardsResponses = response.body();
            event.setSuccess(response.isSuccessful());
            event.setResponses(getCardsResponses);
        } else if (response.code() == 400) {
            Gson g = new Gson();
            TypeAdapter adapter = g.getAdapter(GetCardsResponse.class);
            try {
                if (response.errorBody() != null) {
                    // errorBody().string() consumes the body stream, so it is read exactly once
                    // here; the parsed record is appended to the list and the first element
                    // supplies the code and message.
                    getCardsResponses.add((GetCardsResponse) adapter.fromJson(response.errorBody().string()));
                    event.setErrorCode(getCardsResponses.get(0).getErrorCode());
                    event.setMessage(getCardsResponses.get(0).getMessage());
                    event.setResponses(getCardsResponses);
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
            }
        } else {
            // Example: a 503 reply gives error code "503" and the HTTP reason phrase as the
            // message.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        // Posted on every response path, including a 400 whose error body is absent or unreadable;
        // then only the error type is set.
        MyApplication.getInstance().eventBus.post(event);

    }
}
