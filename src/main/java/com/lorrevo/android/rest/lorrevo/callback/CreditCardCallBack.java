/*
 * Reports the result of a credit-card request as a CreditCardEvent posted on the application's
 * event bus. I/O failures become code "599" and a 400 reply is parsed from its error body. Other
 * failures use the HTTP status, and a 2xx reply marks success and attaches the body.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.CreditCardEvent;
import com.lorrevo.android.rest.lorrevo.response.CreditCardResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditCardCallBack implements Callback<CreditCardResponse> {
    public static final String CLASSTAG = "GetCardsCallBack";
    CreditCardEvent event = new CreditCardEvent();
    /**
     * Holds the parsed error object or the success body. It is not initialised, so it stays null
     * until onResponse assigns it.
     */
    CreditCardResponse creditCardResponse;


    public CreditCardCallBack() {
    }

    @Override
    public void onFailure(Call<CreditCardResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // Timeouts are IOExceptions too, so every I/O failure takes this branch and gets "599";
        // the else branch sets only the message.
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
    public void onResponse(Call<CreditCardResponse> call,
                           Response<CreditCardResponse> response) {
        event.setErrorType("error_lorrevo");
        if (response == null || !response.isSuccessful()) {
            // On 400 the JSON text from errorBody().string() is parsed. Its message, error code and whole
            // object are copied into the event.
            if (response.code() == 400) {
                TypeAdapter<CreditCardResponse> jsonAdapter = new Gson().getAdapter(CreditCardResponse.class);
                try {
                    if (response.errorBody() != null) {
                        creditCardResponse = jsonAdapter.fromJson(response.errorBody().string());
                        event.setMessage(creditCardResponse.getMessage());
                        event.setErrorCode(creditCardResponse.getErrorCode());
                        event.setResponse(creditCardResponse);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
                }
            } else {
                // A 404 "Not Found" reply, for example, posts errorCode "404" with message "Not
                // Found".
                event.setErrorCode(response.code() + "");
                event.setMessage(response.message());
            }
        } else {
            creditCardResponse = response.body();
            // isSuccessful() is always true in this branch, so success is set to true, and the
            // body, possibly null, is attached unchanged.
            event.setSuccess(response.isSuccessful());
            event.setResponse(creditCardResponse);
        }
        MyApplication.getInstance().eventBus.post(event);
    }

}
