/*
 * Handles the reply of a request whose body is an AppConfig and posts it as a
 * FriendGetFriendTemplateResponseEvent on the application's event bus. onResponse attaches the
 * body and sorts it by the body's status code, and onFailure reports calls with no HTTP reply.
 * Both methods fill the same event field and post it once per call.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.FriendGetFriendTemplateResponseEvent;
import com.lorrevo.android.rest.internal.response.AppConfig;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendGetFriendTemplateCallBack implements Callback<AppConfig> {


    /**
     * Reused for every post from this callback; nothing here resets it.
     */
    FriendGetFriendTemplateResponseEvent event = new FriendGetFriendTemplateResponseEvent();
    AppConfig friendGetFriendResponse = new AppConfig();


    @Override
    public void onResponse(Call<AppConfig> call, Response<AppConfig> result) {

        if (result != null && result.isSuccessful()) {
            friendGetFriendResponse = result.body();
            event.setFriendGetFriendResponse(friendGetFriendResponse);
            event.setErrorType("error_internal");

            // Codes 1000 to 1999 inclusive mean success, so 1999 succeeds and 2000 does not; a
            // failing code with a sysMessage becomes the error code and message.
            if (friendGetFriendResponse.getStatus() != null && friendGetFriendResponse.getStatus().getCode() >= 1000 && friendGetFriendResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else if (friendGetFriendResponse.getStatus() != null && friendGetFriendResponse.getStatus().getSysMessage() != null) {
                event.setErrorCode(String.valueOf(friendGetFriendResponse.getStatus().getCode()));
                event.setMessage(friendGetFriendResponse.getStatus().getSysMessage());
            }
        } else {
            // Non-2xx HTTP reply: a status such as 401 becomes error code "401", with the reason
            // phrase as message.
            event.setErrorCode(String.valueOf(result.code()));
            event.setMessage(result.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void onFailure(Call<AppConfig> call, Throwable e) {
        // Error type "error_lorrevo" is set for both kinds of failure before branching.
        event.setErrorType("error_lorrevo");
        if (e instanceof IOException || e instanceof SocketTimeoutException) {
            // I/O failures carry code "599" and no message; other throwables are printed and only
            // their message is set. The single post below covers both branches.
            event.setErrorCode("599");
        } else {
            e.printStackTrace();
            event.setMessage(e.getMessage());
        }
        MyApplication.getInstance().eventBus.post(event);
    }


}
