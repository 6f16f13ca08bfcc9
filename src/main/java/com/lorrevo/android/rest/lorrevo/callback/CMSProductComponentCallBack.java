package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.CMSProductComponentEvent;
import com.lorrevo.android.rest.lorrevo.response.IwaSingleProductCarousel;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Posts a CMSProductComponentEvent keyed by the component code given at construction.
 */
public class CMSProductComponentCallBack implements d_2<IwaSingleProductCarousel> {


    CMSProductComponentEvent event = new CMSProductComponentEvent();

    IwaSingleProductCarousel productCarousel = new IwaSingleProductCarousel();


    public CMSProductComponentCallBack(String code) {
       // Every event from this instance carries this id, whatever the outcome.
       event.setComponentId(code);
    }


    /**
     * An IOException, including a timeout, posts "599". Other throwables post their message.
     */
    @Override
    public void onFailure(b<IwaSingleProductCarousel> call, Throwable t) {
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

    /**
     * On success or on a parsed 400 body, the productCarousel field is replaced. In every other
     * case it keeps its earlier value.
     */
    @Override
    public void onResponse(b<IwaSingleProductCarousel> call, r<IwaSingleProductCarousel> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.d()) {
            productCarousel = response.a();
            event.setSuccess(response.d());
            event.setProductCarousel(productCarousel);

        } else if (response.b() == 400) {

            Gson gson = new Gson();
            TypeAdapter<IwaSingleProductCarousel> CMSProductresponseJsonAdapter = gson.getAdapter(IwaSingleProductCarousel.class);

            try {

                if (response.c() != null) {
                    productCarousel = CMSProductresponseJsonAdapter.fromJson(response.c().i());

                    event.setProductCarousel(productCarousel);
                    event.setMessage(productCarousel.getMessage());
                    event.setErrorCode(productCarousel.getErrorCode());

                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("CMSProductEvent", "exception " + e.getMessage());
            }

        } else {

            event.setErrorCode(String.valueOf(response.b()));
            event.setMessage(response.e());
        }
        // One post per response, reached from all branches.
        MyApplication.getInstance().eventBus.post(event);
    }
}
