/*
 * Relays the outcome of an image upload for searching as an UploadImageForSearchingEvent on the
 * application's event bus. The constructor attaches the uploaded file and bitmap to the event, so
 * subscribers can match the result to the image that produced it. onResponse marks success for an
 * HTTP-successful reply whose status code lies in 1000..1999, and otherwise records the status or
 * HTTP error. onFailure records only the throwable's text, with no error type or code.
 */
package com.lorrevo.android.rest.internal.callback;

import android.graphics.Bitmap;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.UploadImageForSearchingEvent;
import com.lorrevo.android.rest.internal.response.UploadImageForSearchingResponse;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadImageForSearchingCallBack implements Callback<UploadImageForSearchingResponse> {

    /**
     * The single event per instance. It already holds the file and bitmap before any outcome
     * method adds result fields.
     */
    UploadImageForSearchingEvent uploadImageForSearchingEvent = new UploadImageForSearchingEvent();

    /**
     * An empty placeholder that a successful HTTP reply replaces with the parsed body.
     */
    UploadImageForSearchingResponse uploadImageForSearchingResponse = new UploadImageForSearchingResponse();

    public UploadImageForSearchingCallBack(File file, Bitmap bitmap) {
        uploadImageForSearchingEvent.setBitmap(bitmap);
        uploadImageForSearchingEvent.setFile(file);
    }

    @Override
    public void onFailure(Call<UploadImageForSearchingResponse> call, Throwable t) {
        // Every throwable, whether I/O or not, is reported the same way here. toString() gives the
        // class name plus the message, and no error type or code is set.
        uploadImageForSearchingEvent.setMessage(t.toString());
        MyApplication.getInstance().eventBus.post(uploadImageForSearchingEvent);
    }

    @Override
    public void onResponse(Call<UploadImageForSearchingResponse> call, Response<UploadImageForSearchingResponse> response) {
        if (response != null && response.isSuccessful()) {
            uploadImageForSearchingResponse = response.body();
            uploadImageForSearchingEvent.setUploadImageForSearchingResponse(uploadImageForSearchingResponse);
            uploadImageForSearchingEvent.setErrorType("error_internal");
            // status codes 1000..1999 mean success
            if (uploadImageForSearchingResponse.getStatus() != null && uploadImageForSearchingResponse.getStatus().getCode() >= 1000 && uploadImageForSearchingResponse.getStatus().getCode() <= 1999) {
                uploadImageForSearchingEvent.setSuccess(true);
            } else {
                // A failing status carries its code and message only if a sysMessage exists. For
                // example, status 2002 with a message gives errorCode "2002".
                if (uploadImageForSearchingResponse.getStatus() != null && uploadImageForSearchingResponse.getStatus().getSysMessage() != null) {
                    uploadImageForSearchingEvent.setErrorCode(String.valueOf(uploadImageForSearchingResponse.getStatus().getCode()));
                    uploadImageForSearchingEvent.setMessage(uploadImageForSearchingResponse.getStatus().getSysMessage());
                }
            }
        } else {
            // For a non-2xx reply such as 500, errorCode becomes "500" and the message becomes the
            // reason phrase. No error type is set on this path.
            uploadImageForSearchingEvent.setErrorCode(String.valueOf(response.code()));
            uploadImageForSearchingEvent.setMessage(response.message());
        }
        MyApplication.getInstance().eventBus.post(uploadImageForSearchingEvent);
    }
}
