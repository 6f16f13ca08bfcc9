/*
 * Handles the Retrofit reply for branch banks looked up by bank code and posts the outcome as a
 * GetBranchBanksByBankCodeEvent on the application event bus. A 2xx reply hands over the received
 * list. A 400 reply has its error body parsed with Gson into a single element, which is appended
 * to the list field; that list is published with the first element's code and message. Other
 * statuses carry the HTTP code and reason phrase, and failures of the call itself become code
 * "599" or a message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetBranchBanksByBankCodeEvent;
import com.lorrevo.android.rest.lorrevo.response.GetBranchBanksByBankCodeResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One GetBranchBanksByBankCodeEvent per reply, sent through eventBus.post. The list and event fields
 * persist between calls on the same instance.
 */
public class GetBranchBanksByBankCodeCallBack implements Callback<ArrayList<GetBranchBanksByBankCodeResponse>> {


    public static final String CLASSTAG = "GetBranchBanks";
    GetBranchBanksByBankCodeEvent event = new GetBranchBanksByBankCodeEvent();
    ArrayList<GetBranchBanksByBankCodeResponse> getBranchBanksByBankCodeResponse = new ArrayList<>();


    @Override
    public void onFailure(Call<ArrayList<GetBranchBanksByBankCodeResponse>> call, Throwable e) {

        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is an IOException, so every I/O failure gets code "599" and keeps
        // the earlier message.
        if (e instanceof IOException || e instanceof SocketTimeoutException) {

            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            // Other throwables set only the message, and the previous error code stays on the
            // event.
            e.printStackTrace();
            event.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ArrayList<GetBranchBanksByBankCodeResponse>> call, Response<ArrayList<GetBranchBanksByBankCodeResponse>> httpResponse) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + httpResponse.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (httpResponse != null && httpResponse.isSuccessful()) {
                // The field now refers to the received list itself.
                getBranchBanksByBankCodeResponse = httpResponse.body();
                event.setSuccess(true);
                event.setGetBranchBanksByBankCodeResponse(getBranchBanksByBankCodeResponse);
        }
        else if (httpResponse.code() == 400) {

            Gson gson = new Gson();
            TypeAdapter<GetBranchBanksByBankCodeResponse> adapter = gson.getAdapter(GetBranchBanksByBankCodeResponse.class);

            try {
                if (httpResponse.errorBody() != null) {
                    // The error body is read once as text and parsed as one element, not as a
                    // list.
                    GetBranchBanksByBankCodeResponse response = adapter.fromJson(httpResponse.errorBody().string());

                    getBranchBanksByBankCodeResponse.add(response);
                    event.setGetBranchBanksByBankCodeResponse(getBranchBanksByBankCodeResponse);
                    // Code and message come from index 0, which is the parsed error only when the
                    // list was empty before the append.
                    event.setMessage(getBranchBanksByBankCodeResponse.get(0).getMessage());
                    event.setErrorCode(getBranchBanksByBankCodeResponse.get(0).getErrorCode());
                }

            } catch (IOException e) {
                // On a read failure nothing is appended, and the event keeps its earlier list,
                // code and message.
                e.printStackTrace();
            }

        } else {

            // For example, a 404 with reason "Not Found" yields errorCode "404" and message "Not
            // Found".
            event.setErrorCode(String.valueOf(httpResponse.code()));
            event.setMessage(httpResponse.message());

        }
        MyApplication.getInstance().eventBus.post(event);

    }

}
