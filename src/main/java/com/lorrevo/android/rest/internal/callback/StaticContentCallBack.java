package com.lorrevo.android.rest.internal.callback;

import androidx.lifecycle.MutableLiveData;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.model.StaticContentModel;
import com.lorrevo.android.rest.internal.event.StaticContentEvent;
import com.lorrevo.android.rest.internal.response.StaticContentResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Posts one StaticContentEvent per completed call on the app event bus. The event is created with
 * the callback, so reusing an instance posts the same object with earlier fields kept.
 */
public class StaticContentCallBack implements d_2<StaticContentResponse> {

    public static final String CLASSTAG = "StaticContentCallBack";
    public static final String STATIC_PAYMENT_AND_DELIVERY_CONTENT = "Payment_and_Delivery";

    private MutableLiveData<StaticContentModel> liveData;
    public static final String STATIC_CONTENT_PRODUCT_DETAIL = "static_content_product_detail";
    StaticContentEvent event = new StaticContentEvent();
    private StaticContentResponse mStaticContentResponse = new StaticContentResponse();
    private String type;
    private int footerTab;

    StaticContentModel model = new StaticContentModel();


    /**
     * This constructor leaves liveData null.
     */
    public StaticContentCallBack() {
    }

    public int getFooterTab() {
        return footerTab;
    }

    public String getType() {
        return type;
    }

    @Override
    public void onFailure(b<StaticContentResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // type is read when the call completes, so setType must run before then. A type that was
        // never set is posted as null.
        event.setType(type);

        // I/O failures post code "599" with no message. Other throwables post their message and no
        // code. Both are tagged "error_lorrevo".
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.postEvent(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.postEvent(event);
        }
    }

    @Override
    public void onResponse(b<StaticContentResponse> call, r<StaticContentResponse> response) {

        event.setType(type);

        if (response != null && response.d()) {
            mStaticContentResponse = response.a();
            event.setStaticContentResponse(mStaticContentResponse);
            event.setErrorType("error_internal");
            // status codes 1000..1999 mean success
            if (mStaticContentResponse.getStatus() != null && mStaticContentResponse.getStatus().getCode() >= 1000 && mStaticContentResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else {
                // Without a sysMessage, a failing status leaves both code and message unset.
                if (mStaticContentResponse.getStatus() != null && mStaticContentResponse.getStatus().getSysMessage() != null) {
                    event.setErrorCode(String.valueOf(mStaticContentResponse.getStatus().getCode()));
                    event.setMessage(mStaticContentResponse.getStatus().getSysMessage());
                }
            }
        } else {
            event.setErrorCode(String.valueOf(response.b()));
            event.setMessage(response.e());
        }
        MyApplication.getInstance().eventBus.postEvent(event);
    }

    public void setFooterTab(int footerTab) {
        this.footerTab = footerTab;
    }

    public void setType(String type) {
        this.type = type;
    }


    public StaticContentCallBack(MutableLiveData<StaticContentModel> liveData) {
        this.liveData = liveData;
    }
}
