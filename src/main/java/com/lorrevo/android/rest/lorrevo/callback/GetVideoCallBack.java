/*
 * Handles a video-list request and posts one GetMoreVideoEvent on the application event bus for
 * each outcome. IO failures set the code "599", and other throwables set their message. A 2xx
 * reply hands the decoded list to the event with success true. A 400 reply has its error body
 * decoded as one VideoResponse, which is added to this instance's own list; that list goes on the
 * event along with the entry's code and message. Other codes pass the HTTP status and reason
 * phrase.
 */
package com.lorrevo.android.rest.lorrevo.callback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.event.GetMoreVideoEvent;
import com.lorrevo.android.rest.lorrevo.response.VideoResponse;
import com.lorrevo.android.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers the video list as a GetMoreVideoEvent on the application event bus, with the error type
 * "error_lorrevo" on every path.
 */
public class GetVideoCallBack implements Callback<ArrayList<VideoResponse>> {
    GetMoreVideoEvent event = new GetMoreVideoEvent();
    /**
     * Collects decoded 400 error bodies; it starts empty and each 400 reply handled by this
     * instance adds one entry.
     */
    ArrayList<VideoResponse> responses =new ArrayList<>();
    public static final String CLASSTAG = "GetVideoCallBack";

    public GetVideoCallBack() {
    }

    @Override
    public void onFailure(Call<ArrayList<VideoResponse>> call, Throwable t) {
        event.setErrorType("error_lorrevo");

        if ((t instanceof IOException) || (t instanceof SocketTimeoutException)) {
            event.setErrorCode("599");
            MyApplication.getInstance().eventBus.post(event);
        } else {
            t.printStackTrace();
            event.setMessage(t.getMessage());
            MyApplication.getInstance().eventBus.post(event);
        }
    }

    @Override
    public void onResponse(Call<ArrayList<VideoResponse>> call, Response<ArrayList<VideoResponse>> response) {
        event.setErrorType("error_lorrevo");

        if (response != null&&response.isSuccessful())
        {
            // The body list is passed on as received and is not copied into responses.
            ArrayList<VideoResponse> list = response.body();
            event.setSuccess(response.isSuccessful());
            event.setResponses(list);
        } else {
            if (response.code() == 400) {
                TypeAdapter<VideoResponse> adapter = new Gson().getAdapter(VideoResponse.class);

                try {
                    if (response.errorBody() != null) {
                        // The single decoded error object is added to a list, so the event gets
                        // the same list type as on success.
                        responses.add(adapter.fromJson(response.errorBody().string()));
                        event.setResponses(responses);
                        // Index 0 is the first entry this instance ever added; on a fresh instance
                        // that is the object just decoded.
                        event.setErrorCode(responses.get(0).getErrorCode());
                        event.setMessage(responses.get(0).getMessage());
                    }

                } catch (IOException e) {
                    // A read or decode failure is logged and printed; the event is then posted
                    // without code or message.
                    e.printStackTrace();
                    LogUtil.logDebug(CLASSTAG, "exception " +e.getMessage());
                }
            } else {
                // Any non-2xx code other than 400 is passed as its number in text, e.g. 500
                // becomes "500".
                event.setErrorCode(String.valueOf(response.code()));
                event.setMessage(response.message());
            }
        }
        MyApplication.getInstance().eventBus.post(event);
    }
}
