/*
 * Reports the reply to a request for a list of site-level parameters as a
 * SiteLevelParameterListEvent on the application event bus. Whichever callback runs posts the
 * event once. A 2xx reply stores the SiteLevelParametersListResponse body and marks success. A 400
 * with a JSON body is parsed into the same type, so the event holds the error object along with
 * its message and code. Other statuses carry the HTTP code and reason phrase, and transport
 * failures carry 599.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.SiteLevelParameterListEvent;
import com.lorrevo.android.rest.lorrevo.response.SiteLevelParametersListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SiteLevelParametersListCallBack implements Callback<SiteLevelParametersListResponse> {

    SiteLevelParameterListEvent event = new SiteLevelParameterListEvent();
    /**
     * Replaced by the body on a 2xx or by the parsed error on a 400; the event is what receivers
     * read.
     */
    SiteLevelParametersListResponse siteLevelParametersListResponse= new SiteLevelParametersListResponse();


    @Override
    public void onFailure(Call<SiteLevelParametersListResponse> call, Throwable t) {

        event.setErrorType("error_lorrevo");
        // Timeouts and other I/O failures get code 599 with no message; other throwables get their
        // message with no code.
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
    public void onResponse(Call<SiteLevelParametersListResponse> call, Response<SiteLevelParametersListResponse> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            siteLevelParametersListResponse = response.body();
            // isSuccessful is true inside this branch, so this always records success.
            event.setSuccess(response.isSuccessful());
            event.setSiteLevelParametersListResponse(siteLevelParametersListResponse);
        } else if (response.code() == 400) {
            Gson gson = new Gson();
            TypeAdapter<SiteLevelParametersListResponse> gError = gson.getAdapter(SiteLevelParametersListResponse.class);
            SiteLevelParametersListResponse errorLogin;
            try {
                //Should happen only in error cases
                if (response.errorBody() != null) {
                    // A 400 with no error body skips this block, so the event is posted without a
                    // code or message.
                    errorLogin = gError.fromJson(response.errorBody().string());
                    siteLevelParametersListResponse=errorLogin;
                    event.setSiteLevelParametersListResponse(siteLevelParametersListResponse);
                    event.setMessage(siteLevelParametersListResponse.getMessage());
                    event.setErrorCode(siteLevelParametersListResponse.getErrorCode());
                }

            } catch (IOException e) {
                // A failed read of the error body is only logged; the event still goes out,
                // without error details.
                e.printStackTrace();
                LogUtil.logDebug("productDetail", "exception " + e.getMessage());
            }

        } else {
            // For example, a 500 reply posts code "500" and the HTTP reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());

        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
