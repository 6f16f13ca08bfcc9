package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.CartTotalUnitCountEvent;
import com.lorrevo.android.rest.lorrevo.response.CartTotalUnitCountResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;

import p.b;
import p.d_2;
import p.r;

/**
 * Posts a CartTotalUnitCountEvent for each response.
 */
public class CartTotalUnitCountCallBack implements d_2<CartTotalUnitCountResponse> {
    public static final String CLASSTAG = "CartTotalUnitCountCallBack";
    CartTotalUnitCountEvent event = new CartTotalUnitCountEvent();
    CartTotalUnitCountResponse cartResponse = new CartTotalUnitCountResponse();

    /**
     * Nothing is posted here, so subscribers receive no event when the call fails.
     */
    @Override
    public void onFailure(b<CartTotalUnitCountResponse> call, Throwable t) {

    }

    /**
     * There is no null check on response, so it must not be null.
     */
    @Override
    public void onResponse(b<CartTotalUnitCountResponse> call, r<CartTotalUnitCountResponse> response) {
        LogUtil.logDebug(CLASSTAG, "isSuccessful:" + response.d());
        event.setErrorType("error_lorrevo");
        // a() is not checked, so a successful event may carry a null response.
        if (response.d()) {
            cartResponse = response.a();
            event.setSuccess(true);
            event.setResponse(cartResponse);
        } else if (response.b() == 400) {
            Gson gson = new Gson();
            TypeAdapter<CartTotalUnitCountResponse> customerResponseJsonAdapter = gson.getAdapter(CartTotalUnitCountResponse.class);
            try {
                if (response.c() != null) {
                    cartResponse = customerResponseJsonAdapter.fromJson(response.c().i());
                    event.setResponse(cartResponse);
                    event.setMessage(cartResponse.getMessage());
                    event.setErrorCode(cartResponse.getErrorCode());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("cartEvent", "exception " + e.getMessage());
            }
        } else {
            event.setErrorCode(String.valueOf(response.b()));
            event.setMessage(response.e());
        }

        MyApplication.getInstance().eventBus.post(event);
    }
}
