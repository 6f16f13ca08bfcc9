/*
 * Handles the result of a registration call by filling a RegisterEvent with a MemberProfile, an
 * error code or a message. Failures and responses both stamp the event with the same error type.
 * The fields are then chosen by outcome: an I/O failure, a successful body, a 400 with a JSON
 * error body, or any other HTTP status. The profile and the event live in instance fields and are
 * overwritten, not reset, on each call.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.RegisterEvent;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a registration result as a RegisterEvent through the application's eventBus. Exactly one
 * eventBus.post call runs per onFailure or onResponse.
 */
public class RegisterCallBack implements Callback<MemberProfile> {
    public static final String CLASSTAG = "RegisterCallBack";
    MemberProfile memberProfile = new MemberProfile();
    RegisterEvent event = new RegisterEvent();
    String type;

    public RegisterCallBack() {
    }

    @Override
    public void onFailure(Call<MemberProfile> call, Throwable t) {
        event.setErrorType("error_lorrevo");
        // SocketTimeoutException is itself an IOException, so every I/O failure gets code "599"
        // and no message; only other throwables reach the else branch.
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
    public void onResponse(Call<MemberProfile> call, Response<MemberProfile> resp) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + resp.isSuccessful());
        event.setErrorType("error_lorrevo");
        // A successful response attaches the server's profile as it is, and the error code and
        // message keep whatever values they already had.
        if (resp != null && resp.isSuccessful()) {
            memberProfile = resp.body();
            event.setSuccess(true);
            event.setMemberProfile(memberProfile);
        }
        else if (resp.code() == 400) {
            // On 400 the error body is parsed as a MemberProfile so its errorCode and message can
            // be lifted onto the event; a null body or a read failure leaves those event fields
            // untouched.
            TypeAdapter<MemberProfile> ContentTypeAdapter = new Gson().getAdapter(MemberProfile.class);
            try {
                if (resp.errorBody() != null) {
                    memberProfile = ContentTypeAdapter.fromJson(resp.errorBody().string());
                    event.setMemberProfile(memberProfile);
                    event.setErrorCode(memberProfile.getErrorCode());
                    event.setMessage(memberProfile.getMessage());

                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtil.logDebug("registerEvent", "exception " + e.getMessage());

            }

        } else {
            // For other statuses the numeric code becomes the error code string, so 404 gives
            // "404", paired with the HTTP reason phrase.
            event.setErrorCode(String.valueOf(resp.code()));
            event.setMessage(resp.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
