package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.DeleteAddressEvent;
import com.lorrevo.android.rest.lorrevo.response.ReturnStringResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import p.b;
import p.d_2;
import p.r;

/**
 * Reports address-deletion results as a DeleteAddressEvent on the app event bus. One event object
 * serves every outcome.
 */
public class DeleteAddressCallBack implements d_2<ReturnStringResponse> {
    public static final String CLASSTAG = "DeleteAddressCallBack";
    DeleteAddressEvent event = new DeleteAddressEvent();


    @Override
    public void onFailure(b<ReturnStringResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is a subclass of IOException, so both are posted with code "599"
        // and no message.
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
    public void onResponse(b<ReturnStringResponse> call,
                           r<ReturnStringResponse> response) {
        event.setErrorType("error_lorrevo");
        if (response == null || !response.d()) {
            // On 400 the body text from c().i() is parsed. Its error code and message go into the
            // event with the parsed object.
            if (response.b() == 400) {
                TypeAdapter<ReturnStringResponse> jsonAdapter = new Gson().getAdapter(ReturnStringResponse.class);
                try {
                    if (response.c() != null) {
                        ReturnStringResponse response1 = jsonAdapter.fromJson(response.c().i());
                        event.setReturnStringResponse(response1);
                        event.setErrorCode(response1.getErrorCode());
                        event.setMessage(response1.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtil.logDebug(CLASSTAG, "exception " + e.getMessage());
                }
            } else {
                // Other values of b() are stored as the code in string form, with e() as the
                // message.
                event.setErrorCode(response.b() + "");
                event.setMessage(response.e());
            }
        } else {
            ReturnStringResponse entity = response.a();
            // d() is true in this branch, so success is always set to true.
            event.setSuccess(response.d());
            event.setReturnStringResponse(entity);
        }
        // Posted on every path. An absent or unparsable 400 body leaves the code and message
        // unchanged.
        MyApplication.getInstance().eventBus.postEvent(event);


    }

}
