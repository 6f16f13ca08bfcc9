/*
 * Relays the outcome of a Retrofit call that returns a StaticContentResponse as a
 * StaticContentEvent on the application's event bus. Each event is tagged with the type string and
 * footer tab that the caller set before the call completes. Both outcome methods copy those two
 * fields into the event first, then record success, the error code and the message. Success means
 * an HTTP-successful reply whose status code lies in 1000..1999. A second constructor also keeps a
 * LiveData holder, but the outcome methods shown report only through the event bus.
 */
package com.lorrevo.android.rest.internal.callback;

import androidx.lifecycle.MutableLiveData;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.model.StaticContentModel;
import com.lorrevo.android.rest.internal.event.StaticContentEvent;
import com.lorrevo.android.rest.internal.response.StaticContentResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaticContentCallBack implements Callback<StaticContentResponse> {

    public static final String CLASSTAG = "StaticContentCallBack";
    public static final String STATIC_PAYMENT_AND_DELIVERY_CONTENT = "Payment_and_Delivery";

    private MutableLiveData<StaticContentModel> liveData;
    public static final String STATIC_CONTENT_PRODUCT_DETAIL = "static_content_product_detail";
    /**
     * A single event per instance that is mutated in place and then posted. Because nothing resets
     * it, one callback instance should serve one call.
     */
    StaticContentEvent event = new StaticContentEvent();
    private StaticContentResponse mStaticContentResponse = new StaticContentResponse();
    private String type;
    /**
     * Defaults to 0 when setFooterTab is never called, and that 0 is then copied into every posted
     * event.
     */
    private int footerTab;

    StaticContentModel model = new StaticContentModel();


    public StaticContentCallBack() {
    }

    public int getFooterTab() {
        return footerTab;
    }

    public String getType() {
        return type;
    }

    @Override
    public void onFailure(Call<StaticContentResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        event.setType(type);
        event.setFooterTab(footerTab);

        // I/O failures post code "599" with no message. Other throwables post their message and no
        // code. Both are tagged "error_lorrevo".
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
    public void onResponse(Call<StaticContentResponse> call, Response<StaticContentResponse> response) {

        // Copying these before the branch means every posted event, whether success or error,
        // carries the caller's type and tab.
        event.setType(type);
        event.setFooterTab(footerTab);

        if (response != null && response.isSuccessful()) {
            // Replaces the field's initial empty response with the parsed body, which is also
            // attached to the event.
            mStaticContentResponse = response.body();
            event.setStaticContentResponse(mStaticContentResponse);
            event.setErrorType("error_internal");
            // status codes 1000..1999 mean success
            if (mStaticContentResponse.getStatus() != null && mStaticContentResponse.getStatus().getCode() >= 1000 && mStaticContentResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else {
                // The failure details are recorded only when both the status and its sysMessage
                // are present. For example, status 3005 with a message gives errorCode "3005" and
                // that text. Otherwise the event keeps success false and carries no code or
                // message.
                if (mStaticContentResponse.getStatus() != null && mStaticContentResponse.getStatus().getSysMessage() != null) {
                    event.setErrorCode(String.valueOf(mStaticContentResponse.getStatus().getCode()));
                    event.setMessage(mStaticContentResponse.getStatus().getSysMessage());
                }
            }
        } else {
            // For a non-2xx reply the HTTP status, such as "503", and the reason phrase fill the
            // code and message. The error type stays unset on this path.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    /**
     * Must be set before the call completes to reach the event.
     */
    public void setFooterTab(int footerTab) {
        this.footerTab = footerTab;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Only stores the holder. The event, response and model fields are still created by their
     * declarations, as with the no-arg constructor.
     */
    public StaticContentCallBack(MutableLiveData<StaticContentModel> liveData) {
        this.liveData = liveData;
    }
}
