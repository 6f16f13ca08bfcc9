/*
 * Converts a Retrofit member-benefit reply into a MemberBenefitEvent posted on the application
 * event bus. A 2xx reply succeeds only if its body's status code lies between 1000 and 1999, and
 * otherwise the status code and sysMessage are reported. Non-2xx replies carry the HTTP code and
 * reason phrase, and thrown failures go through onFailure.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.MemberBenefitEvent;
import com.lorrevo.android.rest.lorrevo.response.MemberBenefitResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberBenefitCallBack implements Callback<MemberBenefitResponse> {

    public static final String CLASSTAG = "MemberBenefitCallBack";

    /**
     * Holds the last 2xx body; a non-2xx reply leaves it as it was.
     */
    MemberBenefitResponse mMemberBenefitResponse = new MemberBenefitResponse();
    MemberBenefitEvent event = new MemberBenefitEvent();

    @Override
    public void onFailure(Call<MemberBenefitResponse> call, Throwable t) {
        event.setErrorType("error_lorrevo");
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
    public void onResponse(Call<MemberBenefitResponse> call, Response<MemberBenefitResponse> response) {
        if (response != null && response.isSuccessful()) {
            mMemberBenefitResponse = response.body();
            event.setMemberBenefitResponse(mMemberBenefitResponse);
            // The error type is set only on the 2xx path here; neither non-2xx replies nor HTTP
            // errors set it in this method.
            event.setErrorType("error_internal");
            // status codes 1000-1999 mean success
            if (mMemberBenefitResponse.getStatus() != null && mMemberBenefitResponse.getStatus().getCode() >= 1000 && mMemberBenefitResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else {
                // For example, status code 2500 with a sysMessage gives error code "2500" and that
                // message; a missing status or sysMessage leaves both unset and success not set.
                if (mMemberBenefitResponse.getStatus() != null && mMemberBenefitResponse.getStatus().getSysMessage() != null) {
                    event.setErrorCode(String.valueOf(mMemberBenefitResponse.getStatus().getCode()));
                    event.setMessage(mMemberBenefitResponse.getStatus().getSysMessage());
                }
            }
        } else {
            // e.g. a 500 reply posts code "500" and its reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
