/*
 * Reports the result of a Retrofit call returning a MemberProfile as one ApplyIMemberCardEvent on
 * the application's event bus. Both methods set error type "error_lorrevo" on the event. A 2xx
 * reply marks success and attaches the profile. A 400 reply has its error body parsed as a
 * MemberProfile to supply errorCode and message. Other statuses or thrown failures become a code
 * and a message.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.ApplyIMemberCardEvent;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyIMemberCardCallBack implements Callback<MemberProfile> {
    public static final String CLASSTAG = "ApplyIMemberCardCallBack";
    ApplyIMemberCardEvent event = new ApplyIMemberCardEvent();
    /**
     * Starts as an empty profile and is replaced by the body or the parsed error body before it is
     * set on the event, so the empty instance is never posted.
     */
    MemberProfile memberProfile = new MemberProfile();
    String type;


    @Override
    public void onFailure(Call<MemberProfile> call, Throwable t) {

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

    @Override
    public void onResponse(Call<MemberProfile> call, Response<MemberProfile> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");
        if (response != null && response.isSuccessful()) {
            memberProfile = response.body();
            // Success is set to the literal true rather than copied from isSuccessful; the result
            // is the same because this branch is only reached on a 2xx.
            event.setSuccess(true);
            event.setMemberProfile(memberProfile);

        } else if (response.code() == 400) {

            Gson gson = new Gson();
            TypeAdapter<MemberProfile> memberProfileAdapter = gson.getAdapter(MemberProfile.class);
            try {
                if (response.errorBody() != null) {
                    memberProfile = memberProfileAdapter.fromJson(response.errorBody().string());
                    event.setMemberProfile(memberProfile);
                    event.setErrorCode(memberProfile.getErrorCode());
                    event.setMessage(memberProfile.getMessage());
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("ApplyIMemberCardEvent", "exception " + e.getMessage());
            }

        } else {
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }

        MyApplication.getInstance().eventBus.post(event);
    }
}
