/*
 * Reports the reply to a request for a list of states as a StateListEvent on the application event
 * bus. Whichever callback runs posts the event once. A 2xx reply sets success and passes the body
 * list straight to the event. A 400 with a JSON body is parsed as a single StateResponse, appended
 * to a list, and its message and error code are copied. Other statuses carry the HTTP code and
 * reason phrase, and transport failures carry 599.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.StateListEvent;
import com.lorrevo.android.rest.lorrevo.response.StateResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StateListCallBack implements Callback<ArrayList<StateResponse>> {

    public static final String CLASSTAG = "StateListCallBack";
    StateListEvent event = new StateListEvent();
    /**
     * Used only on a 400, to wrap the parsed error object so the event still receives a list.
     */
    ArrayList<StateResponse> stateResponses= new ArrayList<>();

    @Override
    public void onFailure(Call<ArrayList<StateResponse>> call, Throwable t) {

        event.setErrorType("error_lorrevo");
        // I/O failures, timeouts included, report code 599 and no message; other throwables report
        // their message and no code.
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
    public void onResponse(Call<ArrayList<StateResponse>> call, Response<ArrayList<StateResponse>> response) {
        LogUtil.logDebug(CLASSTAG, "isSuccessful:"+response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            // The body list goes to the event directly and is not stored in the field above.
            ArrayList<StateResponse> responses = response.body();
            event.setSuccess(true);
            event.setResponses(responses);


        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<StateResponse> gError = gson.getAdapter(StateResponse.class);
            StateResponse errorLogin;
            try {
                //Should happen only in error cases
                if (response.errorBody() != null) {
                    errorLogin = gError.fromJson(response.errorBody().string());
                    // Index 0 is read after the append; on a fresh callback the list is empty
                    // before this point, so index 0 is the error just parsed.
                    stateResponses.add(errorLogin);
                    event.setResponses(stateResponses);
                    event.setMessage(stateResponses.get(0).getMessage());
                    event.setErrorCode(stateResponses.get(0).getErrorCode());
                }

            } catch (IOException e) {
                // A failed read posts the event without a code or message from this reply.
                e.printStackTrace();
            }

        } else {
            // For example, a 502 reply posts code "502" with the HTTP reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());

        }
        MyApplication.getInstance().eventBus.post(event);

    }
}
