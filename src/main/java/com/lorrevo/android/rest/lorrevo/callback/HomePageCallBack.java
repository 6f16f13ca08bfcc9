/*
 * Turns the result of a Retrofit call for dynamic landing components into a
 * DynamicLandingComponentEvent and posts it on the application's event bus. The constructor
 * creates the one event this callback owns and tags it with a response type. onFailure or
 * onResponse then fills in success or error fields on that same object and posts it, so
 * subscribers learn the outcome only from the posted event.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.DynamicLandingComponentEvent;
import com.lorrevo.android.rest.lorrevo.response.DynamicLandingComponentResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePageCallBack implements Callback<DynamicLandingComponentResponse> {
    /**
     * Tag values a caller can pass to the constructor; the tag is copied onto the event so
     * subscribers that receive the same event type can tell the requests apart.
     */
    public static final String TYPE_HOME = "HomePageCallBack_Home";
    public static final String TYPE_BRAND = "HomePageCallBack_Brand";
    public static final String TYPE_PROMOTION = "HomePageCallBack_Promotion";
    public static final String TYPE_CATEGORY = "HomePageCallBack_Category";

    /**
     * Written only by the 400 branch; the success branch declares a local with the same name, so
     * the body it receives never lands in this field.
     */
    DynamicLandingComponentResponse dynamicLandingComponentResponse;
    DynamicLandingComponentEvent event;

    public HomePageCallBack(String responseType) {
        event = new DynamicLandingComponentEvent();
        event.setResponseType(responseType);
    }

    @Override
    public void onFailure(Call<DynamicLandingComponentResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // For I/O failures, which include timeouts, only the fixed code "599" is set and no
        // message; any other throwable has its stack trace printed and its message copied, with no
        // error code.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
            return;
        }
        t.printStackTrace();
        event.setMessage(t.getMessage());
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onResponse(Call<DynamicLandingComponentResponse> call, Response<DynamicLandingComponentResponse> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {

            DynamicLandingComponentResponse dynamicLandingComponentResponse=response.body();
            event.setSuccess(response.isSuccessful());
            event.setDynamicLandingComponentResponse(dynamicLandingComponentResponse);


        } else if(response.code()==400){
            // Retrofit leaves a 400 reply's JSON undecoded in errorBody, so a Gson adapter for the
            // same response type parses it to read the server's message and error code.
            TypeAdapter typeAdapter = new Gson().getAdapter(DynamicLandingComponentResponse.class);
            try {
                if (response.errorBody() != null) {
                    String error = response.errorBody().string();
                    dynamicLandingComponentResponse = (DynamicLandingComponentResponse) typeAdapter.fromJson(error);
                    event.setDynamicLandingComponentResponse(dynamicLandingComponentResponse);
                    event.setMessage(dynamicLandingComponentResponse.getMessage());
                    event.setErrorCode(dynamicLandingComponentResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("HomePageCallBack", "exception " + e.getMessage());
            }
        }else {
            // Any other status, e.g. 500, gives error code "500" and the HTTP reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
