package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.BrandListEvent;
import com.lorrevo.android.rest.lorrevo.response.BrandListResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Posts a BrandListEvent tagged with the type given at construction. Every event from this
 * callback carries that type.
 */
public class BrandListCallBack implements d_2<BrandListResponse> {
    BrandListEvent event = new BrandListEvent();
    BrandListResponse brandListResponse = new BrandListResponse();

    public BrandListCallBack(String type) {
        this.type = type;
        // The tag is set once here and is not changed by either callback method.
        event.setResponseType(type);
    }

    String type;

    /**
     * Any IOException posts "599". Anything else posts its message only.
     */
    @Override
    public void onFailure(b<BrandListResponse> call, Throwable t) {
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
     * When d() is true, a local variable is used and the brandListResponse field is left
     * untouched. Only the 400 branch replaces the field.
     */
    @Override
    public void onResponse(b<BrandListResponse> call, r<BrandListResponse> response) {
        event.setErrorType("error_lorrevo");
        if (response != null && response.d()) {
            BrandListResponse listResponse = response.a();
            event.setSuccess(response.d());
            event.setBrandListResponse(listResponse);
        } else if (response.b() == 400) {
            Gson gson = new Gson();
            TypeAdapter<BrandListResponse> customerResponseJsonAdapter = gson.getAdapter(BrandListResponse.class);

            try {
                if (response.c() != null) {
                    brandListResponse = customerResponseJsonAdapter.fromJson(response.c().i());
                    event.setBrandListResponse(brandListResponse);
                    event.setMessage(brandListResponse.getMessage());
                    event.setErrorCode(brandListResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("cart", "exception " + e.getMessage());
            }
        } else {

            event.setErrorCode(String.valueOf(response.b()));
            event.setMessage(response.e());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
