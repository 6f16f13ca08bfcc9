/*
 * Posts the result of a profile update request, answered with a ProfileResponse, as an
 * UpdateProfileEvent on the application event bus. The callback keeps one event and the last
 * parsed response. Retrofit invokes one handler, which fills that event and posts it. A 2xx reply
 * marks success and attaches the body, a 400 reply attaches the parsed error body and copies its
 * error code and message, and other statuses forward the HTTP code and reason phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.UpdateProfileEvent;
import com.lorrevo.android.rest.lorrevo.response.ProfileResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileCallBack implements Callback<ProfileResponse> {

    /**
     * Tag for the debug log written when a reply arrives.
     */
    public static final String CLASSTAG = "LoginCallBack";


    /**
     * One event per callback; whichever handler runs fills and posts it.
     */
    UpdateProfileEvent event = new UpdateProfileEvent();
    /**
     * Empty until onResponse replaces it with the parsed success or error body.
     */
    ProfileResponse profileResponse = new ProfileResponse();


    @Override
    public void onFailure(Call<ProfileResponse> call, Throwable throwable) {
        event.setErrorType("error_lorrevo");
        // Timeouts and other I/O failures share the code "599" and carry no message.
        if (throwable instanceof IOException || throwable instanceof SocketTimeoutException) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);

        } else {
            // Any other failure forwards only the throwable's message and leaves the code unset.
            throwable.printStackTrace();
            event.setMessage(throwable.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
        LogUtil.logDebug(CLASSTAG, "suxdsd:" + response.isSuccessful());
        event.setErrorType("error_lorrevo");

        // For statuses 200 to 299, the parsed profile reply is stored and attached.
        if (response != null && response.isSuccessful()) {
            profileResponse = response.body();
            event.setSuccess(true);
            event.setProfileResponse(profileResponse);

        } else if (response.code() == 400) {
            // A 400 error body is read into ProfileResponse itself, which exposes getErrorCode and
            // getMessage.
            TypeAdapter<ProfileResponse> errorAdapter = new Gson().getAdapter(ProfileResponse.class);
            try {
                if (response.errorBody() != null) {
                    // Reading string() consumes the body, so the result is kept in the field and
                    // reused below.
                    profileResponse = errorAdapter.fromJson(response.errorBody().string());
                    event.setProfileResponse(profileResponse);
                    event.setErrorCode(profileResponse.getErrorCode());
                    event.setMessage(profileResponse.getMessage());

                }
            } catch (IOException e) {
                // On a read failure, the event is posted below without code or message.
                e.printStackTrace();
                LogUtil.logDebug("updateProfileEvent", "exception " + e.getMessage());
            }
        } else {
            // For example, status 502 gives error code "502" along with the reason phrase.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
