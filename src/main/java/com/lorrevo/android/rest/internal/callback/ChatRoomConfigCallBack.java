/*
 * Turns the result of a chat-room config call into a ChatRoomConfigEvent and posts it on the
 * application event bus. A 2xx response whose status code is between 1000 and 1999 marks success.
 * Otherwise the server's code and sysMessage, or the HTTP code and reason, go into the event.
 */
package com.lorrevo.android.rest.internal.callback;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.ChatRoomConfigEvent;
import com.lorrevo.android.rest.internal.response.ChatRoomConfigResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatRoomConfigCallBack implements Callback<ChatRoomConfigResponse> {
    public static final String CLASSTAG = ChatRoomConfigCallBack.class.getSimpleName();
    /**
     * One event for each callback, filled in place by whichever method runs.
     */
    ChatRoomConfigEvent event = new ChatRoomConfigEvent();
    /**
     * Starts as an empty response and is replaced by the parsed body on each successful HTTP
     * response.
     */
    ChatRoomConfigResponse chatRoomConfigResponse = new ChatRoomConfigResponse();

    @Override
    public void onFailure(Call<ChatRoomConfigResponse> call, Throwable t) {
        // Transport failures are tagged "error_lorrevo" with code "599", while the response path
        // below uses "error_internal".
        event.setErrorType("error_lorrevo");
        // Any IOException, timeouts included, gets code "599" and no message. Other throwables
        // print a stack trace and post their message.
        if(t instanceof IOException || t instanceof SocketTimeoutException){
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }


    }

    @Override
    public void onResponse(Call<ChatRoomConfigResponse> call, Response<ChatRoomConfigResponse> response) {
        if (response != null && response.isSuccessful()) {
            chatRoomConfigResponse = response.body();
            event.setResponse(chatRoomConfigResponse);
            event.setErrorType("error_internal");
            // Inclusive range: 1000 through 1999 sets success, and anything else falls to the
            // error branch.
            if (chatRoomConfigResponse.getStatus()!=null && 1000 <= chatRoomConfigResponse.getStatus().getCode() && chatRoomConfigResponse.getStatus().getCode() <= 1999) {
                event.setSuccess(true);
            } else {
                // With a null status or sysMessage, neither the code nor the message is set.
                if(chatRoomConfigResponse.getStatus()!=null && chatRoomConfigResponse.getStatus().getSysMessage()!=null) {
                    event.setErrorCode(String.valueOf(chatRoomConfigResponse.getStatus().getCode()));
                    event.setMessage(chatRoomConfigResponse.getStatus().getSysMessage());
                }
            }
        } else {
            // For a non-2xx response, the HTTP status code and reason phrase become the error code
            // and message.
            event.setErrorCode(String.valueOf(response.code()));
            event.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
