package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.CMSPromotionVipFunctionEvent;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionVipFunctionResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import p.b;
import p.d_2;
import p.r;

/**
 * One CMSPromotionVipFunctionEvent per reply, passed to eventBus.b. The list and event fields
 * persist between replies on the same instance.
 */
public class GetCMSPromotionVipFunctionCallBack implements d_2<ArrayList<CMSPromotionVipFunctionResponse>> {

    public static final String CLASSTAG = "GetCMSPromotionVipFunctionCallBack";

    CMSPromotionVipFunctionEvent event = new CMSPromotionVipFunctionEvent();
    ArrayList<CMSPromotionVipFunctionResponse> getPromotionListResponse = new ArrayList<>();

    @Override
    public void onFailure(b<ArrayList<CMSPromotionVipFunctionResponse>> call, Throwable e) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is an IOException, so both give code 599. Other errors give only
        // the message.
        if (e instanceof IOException || e instanceof SocketTimeoutException) {

            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.b(event);
        } else {
            e.printStackTrace();
            event.setMessage(e.getMessage());
            MyApplication.getInstance().eventBus.b(event);
        }
    }

    @Override
    public void onResponse(b<ArrayList<CMSPromotionVipFunctionResponse>> call, r<ArrayList<CMSPromotionVipFunctionResponse>> httpResponse) {
        event.setErrorType("error_lorrevo");
        LogUtil.logDebug(CLASSTAG, "response:" + httpResponse.d());
        if (httpResponse != null && httpResponse.d()) {
                getPromotionListResponse = httpResponse.a();
                event.setSuccess(httpResponse.d());
                event.setCmsPromotionVipFunctionResponse(getPromotionListResponse);
        }
        else if (httpResponse.b() == 400) {

            Gson gson = new Gson();
            TypeAdapter<CMSPromotionVipFunctionResponse> adapter = gson.getAdapter(CMSPromotionVipFunctionResponse.class);

            if (httpResponse.c() != null) {
                try {

                    CMSPromotionVipFunctionResponse response = adapter.fromJson(httpResponse.c().i());
                    // Added to the reused list. Element 0 is this object only when the list was
                    // empty before.
                    getPromotionListResponse.add(response);
                    event.setErrorCode(getPromotionListResponse.get(0).getErrorCode());
                    event.setMessage(getPromotionListResponse.get(0).getMessage());
                    event.setCmsPromotionVipFunctionResponse(getPromotionListResponse);
                } catch (IOException e) {
                    // If parsing fails, the event goes out carrying only the error type.
                    e.printStackTrace();
                }
            } else {
                // Without c(), b() becomes the code and e() the message.
                event.setErrorCode(String.valueOf(httpResponse.b()));
                event.setMessage(httpResponse.e());
            }


        }
        // Runs for every outcome. When d() is false and b() is not 400, only the error type is
        // set.
        MyApplication.getInstance().eventBus.b(event);

    }

}
