/*
 * Reports a Retrofit member-activation call's outcome through a MemberActivateEvent posted on the
 * application event bus. A 2xx reply attaches its body and marks success. A 400 reply is decoded
 * from its error body and, besides message and error code, also passes its class name to the
 * event. Thrown failures and other statuses carry a code or message only.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.MemberActivateEvent;
import com.lorrevo.android.rest.lorrevo.response.MemberActivateResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberActivateCallBack implements Callback<MemberActivateResponse> {

    public static final String CLASSTAG = "MemberActivateCallBack";


    MemberActivateEvent event = new MemberActivateEvent();
    /**
     * Written only on the 400 path; the 2xx body goes straight to the event without being stored
     * here.
     */
    MemberActivateResponse memberActivateResponse = new MemberActivateResponse();

    @Override
    public void onFailure(Call<MemberActivateResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // I/O failures, timeouts included, set code "599" and post with no message.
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
    public void onResponse(Call<MemberActivateResponse> call, Response<MemberActivateResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            event.setMemberActivateResponse(response.body());
            event.setSuccess(true);
        } else if(response.code()==400){
            // A 400 body is left in errorBody by Retrofit, so Gson decodes it into
            // MemberActivateResponse, the same type as a 2xx reply.
            TypeAdapter typeAdapter = new Gson().getAdapter(MemberActivateResponse.class);
            try {
                if (response.errorBody() != null) {
                    memberActivateResponse = (MemberActivateResponse) typeAdapter.fromJson(response.errorBody().string());
                    event.setMemberActivateResponse(memberActivateResponse);
                    event.setErrorCode(memberActivateResponse.getErrorCode());
                    event.setMessage(memberActivateResponse.getMessage());
                    // Unlike the other fields, the class name is set only on this 400 path.
                    event.setClassName(memberActivateResponse.getClassName());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("MemberActivateEvent", "exception " + e.getMessage());
            }
        }else {
            // e.g. 409 gives code "409" and the reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
