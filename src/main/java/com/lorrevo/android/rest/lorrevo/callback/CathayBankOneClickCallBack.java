package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.CathayBankOneClickEvent;
import com.lorrevo.android.rest.lorrevo.response.CathayBankOneClickPayResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Posts a CathayBankOneClickEvent tagged with the type given at construction. The only constructor
 * creates the event, so it is never null inside the callbacks.
 */
public class CathayBankOneClickCallBack implements d_2<CathayBankOneClickPayResponse> {
    public static final String CLASSTAG = "CathayBankOneClickCallBack";

    CathayBankOneClickEvent event = null;

    String type;

    public CathayBankOneClickCallBack(String type) {
        event = new CathayBankOneClickEvent();
        this.type = type;
        event.setType(type);
    }

    /**
     * Any IOException, timeouts included, posts "599". Other throwables post their message and set
     * no code.
     */
    @Override
    public void onFailure(b<CathayBankOneClickPayResponse> call, Throwable t) {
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
     * There is a single post at the end of every branch. The error type is set even on success.
     */
    @Override
    public void onResponse(b<CathayBankOneClickPayResponse> call, r<CathayBankOneClickPayResponse> response) {
        event.setErrorType("error_lorrevo");
        // Stays null unless a branch assigns it. A 400 with a null c() posts the event with no
        // response.
        CathayBankOneClickPayResponse cathayBankOneClickPayResponse = null;
        if (response != null && response.d()) {
            cathayBankOneClickPayResponse = response.a();
            event.setSuccess(response.d());
            event.setResponse(cathayBankOneClickPayResponse);
        } else if (response.b() == 400) {
            Gson gson = new Gson();
            TypeAdapter<CathayBankOneClickPayResponse> accountLinkAccountResponseJsonAdapter = gson.getAdapter(CathayBankOneClickPayResponse.class);
            try {
                if (response.c() != null) {
                    cathayBankOneClickPayResponse = accountLinkAccountResponseJsonAdapter.fromJson(response.c().i());
                    event.setResponse(cathayBankOneClickPayResponse);
                    event.setErrorCode(cathayBankOneClickPayResponse.getErrorCode());
                    event.setMessage(cathayBankOneClickPayResponse.getMessage());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("CathayBankOneClickCallBack", "exception " + e.getMessage());
            }
        } else {
            event.setErrorCode(String.valueOf(response.b()));
            event.setMessage(response.e());
        }

        MyApplication.getInstance().eventBus.post(event);
    }
}
