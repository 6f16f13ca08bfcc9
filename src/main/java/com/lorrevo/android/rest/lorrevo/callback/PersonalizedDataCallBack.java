/*
 * Turns the result of a personalised-data Retrofit call into a PersonalizeDataEvent on the
 * application event bus. On success it also passes the returned wish-list product codes to
 * Selverel.updateWishList. Transport failures get code 599 and a 2xx reply marks success and
 * carries the body. A 400 reply is parsed from its JSON error body for the server's code and
 * message, and other statuses carry the HTTP code and reason phrase. The event and the response
 * field live as long as the callback, and the field is replaced by the body or by the parsed
 * error.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.PersonalizeDataEvent;
import com.lorrevo.android.rest.lorrevo.response.PersonalizedDataResponse;
import com.lorrevo.android.utils.LogUtil;

import app.resources2.Selverel;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalizedDataCallBack implements Callback<PersonalizedDataResponse> {
    PersonalizeDataEvent event = new PersonalizeDataEvent();
    PersonalizedDataResponse personalizedDataResponse = new PersonalizedDataResponse();
    public static final String CLASSTAG = "PersonalizedDataCallBack";

    @Override
    public void onFailure(Call<PersonalizedDataResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is an IOException, so this covers every I/O failure with code
        // 599; other throwables pass their message instead.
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
    public void onResponse(Call<PersonalizedDataResponse> call, Response<PersonalizedDataResponse> response) {
        LogUtil.logDebug(CLASSTAG, "PersonalizedDataResponse:" +response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            // The body replaces the field and is dereferenced two lines down for its wish-list
            // codes, so a non-null body is assumed.
            personalizedDataResponse = response.body();
            event.setSuccess(true);
            event.setPersonalizedDataResponse(personalizedDataResponse);
            // hand the wish list product codes on
            Selverel.updateWishList(personalizedDataResponse.getWishListProductCodes());
        } else {
            if (response.code() == 400) {
                Gson gson = new Gson();
                TypeAdapter<PersonalizedDataResponse> adapter = gson.getAdapter(PersonalizedDataResponse.class);
                try {
                    if (response.errorBody() != null) {
                        // string() consumes the error body; parsing it into the response type
                        // supplies the server's message and error code.
                        personalizedDataResponse = adapter.fromJson(response.errorBody().string());
                        event.setPersonalizedDataResponse(personalizedDataResponse);
                        event.setMessage(personalizedDataResponse.getMessage());
                        event.setErrorCode(personalizedDataResponse.getErrorCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // For example, a 503 reply posts code "503" and its reason phrase.
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }

        }

        // Posted once per reply, after whichever branch filled the event.
        MyApplication.getInstance().eventBus.post(event);
    }
}
