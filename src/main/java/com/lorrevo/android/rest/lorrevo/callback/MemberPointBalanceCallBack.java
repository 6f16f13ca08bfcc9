/*
 * Reports a Retrofit member-point-balance call's outcome by filling this callback's
 * MemberPointBalanceEvent and posting it on the application event bus. The error type is set first
 * on every path. A 2xx reply attaches the body as success. A 400 reply's error body is decoded
 * into the same type for message and error code. Other statuses and thrown failures carry a code
 * or a message only.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.MemberPointBalanceEvent;
import com.lorrevo.android.rest.lorrevo.response.MemberPointBalanceResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberPointBalanceCallBack implements Callback<MemberPointBalanceResponse> {

    /**
     * The one event this callback posts; each handler writes some of its fields before posting.
     */
    MemberPointBalanceEvent memberPointBalanceEvent = new MemberPointBalanceEvent();
    /**
     * Replaced by the 2xx body or the decoded 400 body; otherwise it stays a freshly constructed
     * instance.
     */
    MemberPointBalanceResponse memberPointBalanceResponse = new MemberPointBalanceResponse();

    @Override
    public void onFailure(Call<MemberPointBalanceResponse> call, Throwable t) {
        memberPointBalanceEvent.setErrorType("error_lorrevo");
        // I/O failures, timeouts included, get the fixed code "599" and no message; other
        // throwables get their message and no code.
        if (t instanceof IOException || t instanceof SocketTimeoutException) {
            memberPointBalanceEvent.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(memberPointBalanceEvent);
            return;
        }
        t.printStackTrace();
        memberPointBalanceEvent.setMessage(t.getMessage());
        MyApplication.getInstance().eventBus.post(memberPointBalanceEvent);
    }

    @Override
    public void onResponse(Call<MemberPointBalanceResponse> call, Response<MemberPointBalanceResponse> response) {
        memberPointBalanceEvent.setErrorType("error_lorrevo");
        // Only a 2xx reply sets success; its body is attached without checking any status inside
        // it.
        if (response != null && response.isSuccessful()) {

            memberPointBalanceResponse=response.body();
            memberPointBalanceEvent.setSuccess(true);
            memberPointBalanceEvent.setMemberPointBalanceResponse(memberPointBalanceResponse);
        } else if(response.code()==400){
            // Retrofit leaves a 400 body undecoded in errorBody, so a Gson adapter reads it once
            // and decodes it into MemberPointBalanceResponse.
            TypeAdapter typeAdapter = new Gson().getAdapter(MemberPointBalanceResponse.class);
            try {
                if (response.errorBody() != null) {
                    memberPointBalanceResponse = (MemberPointBalanceResponse) typeAdapter.fromJson(response.errorBody().string());
                    memberPointBalanceEvent.setMemberPointBalanceResponse(memberPointBalanceResponse);
                    memberPointBalanceEvent.setMessage(memberPointBalanceResponse.getMessage());
                    memberPointBalanceEvent.setErrorCode(memberPointBalanceResponse.getErrorCode());
                }
            } catch (IOException e) {
                // A read or parse IOException is only logged, so the event is posted with just the
                // error type.
                e.printStackTrace();
                LogUtil.logDebug("memberPoint", "exception " + e.getMessage());
            }
        }else {
            // Other statuses, e.g. 401, post code "401" and the HTTP reason phrase.
            memberPointBalanceEvent.setErrorCode(String.valueOf(response.code()));
            memberPointBalanceEvent.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(memberPointBalanceEvent);
    }
}
