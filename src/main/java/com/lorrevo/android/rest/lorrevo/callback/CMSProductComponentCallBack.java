/*
 * Delivers the result of a Retrofit call for an IwaSingleProductCarousel to subscribers as one
 * CMSProductComponentEvent on the application's event bus. The constructor stores a component code
 * on the event. Exactly one of the two callback methods then fills in the result: a carousel on a
 * 2xx reply, a carousel parsed from the error body on a 400, or an error code and message for
 * other statuses and thrown failures.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.CMSProductComponentEvent;
import com.lorrevo.android.rest.lorrevo.response.IwaSingleProductCarousel;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CMSProductComponentCallBack implements Callback<IwaSingleProductCarousel> {


    CMSProductComponentEvent event = new CMSProductComponentEvent();

    /**
     * Replaced by the response body or by the parsed error body; the empty instance is never
     * posted, because both paths reassign this field before setting it on the event.
     */
    IwaSingleProductCarousel productCarousel = new IwaSingleProductCarousel();


    public CMSProductComponentCallBack(String code) {
       // The code travels with the event, so each posted result names the component it belongs to.
       event.setComponentId(code);
    }


    @Override
    public void onFailure(Call<IwaSingleProductCarousel> call, Throwable t) {
        event.setErrorType("error_lorrevo");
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
    public void onResponse(Call<IwaSingleProductCarousel> call, Response<IwaSingleProductCarousel> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            productCarousel = response.body();
            event.setSuccess(response.isSuccessful());
            event.setProductCarousel(productCarousel);

        } else if (response.code() == 400) {

            Gson gson = new Gson();
            TypeAdapter<IwaSingleProductCarousel> CMSProductresponseJsonAdapter = gson.getAdapter(IwaSingleProductCarousel.class);

            try {

                if (response.errorBody() != null) {
                    productCarousel = CMSProductresponseJsonAdapter.fromJson(response.errorBody().string());

                    event.setProductCarousel(productCarousel);
                    event.setMessage(productCarousel.getMessage());
                    event.setErrorCode(productCarousel.getErrorCode());

                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("CMSProductEvent", "exception " + e.getMessage());
            }

        } else {

            // Any status other than 2xx or 400 reports the numeric status as a string; for
            // example, 502 becomes "502".
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
