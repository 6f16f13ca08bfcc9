package com.lorrevo.android.rest.internal.callback;

import android.graphics.Bitmap;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.event.UploadImageForSearchingEvent;
import com.lorrevo.android.rest.internal.response.UploadImageForSearchingResponse;

import java.io.File;

import p.b;
import p.d_2;
import p.r;

/**
 * Posts an UploadImageForSearchingEvent that holds the uploaded file and bitmap, so listeners
 * receive the source image alongside the result.
 */
public class UploadImageForSearchingCallBack implements d_2<UploadImageForSearchingResponse> {

    UploadImageForSearchingEvent uploadImageForSearchingEvent = new UploadImageForSearchingEvent();

    UploadImageForSearchingResponse uploadImageForSearchingResponse = new UploadImageForSearchingResponse();

    /**
     * File and bitmap are stored before the call, so both failure and response events carry them.
     */
    public UploadImageForSearchingCallBack(File file, Bitmap bitmap) {
        uploadImageForSearchingEvent.setBitmap(bitmap);
        uploadImageForSearchingEvent.setFile(file);
    }

    @Override
    public void onFailure(b<UploadImageForSearchingResponse> call, Throwable t) {
        // Failures set no error type or code. The message is t.toString(), which includes the
        // exception class name.
        uploadImageForSearchingEvent.setMessage(t.toString());
        MyApplication.getInstance().eventBus.postEvent(uploadImageForSearchingEvent);
    }

    @Override
    public void onResponse(b<UploadImageForSearchingResponse> call, r<UploadImageForSearchingResponse> response) {
        if (response != null && response.d()) {
            uploadImageForSearchingResponse = response.a();
            uploadImageForSearchingEvent.setUploadImageForSearchingResponse(uploadImageForSearchingResponse);
            uploadImageForSearchingEvent.setErrorType("error_internal");
            // status codes 1000..1999 mean success
            if (uploadImageForSearchingResponse.getStatus() != null && uploadImageForSearchingResponse.getStatus().getCode() >= 1000 && uploadImageForSearchingResponse.getStatus().getCode() <= 1999) {
                uploadImageForSearchingEvent.setSuccess(true);
            } else {
                if (uploadImageForSearchingResponse.getStatus() != null && uploadImageForSearchingResponse.getStatus().getSysMessage() != null) {
                    uploadImageForSearchingEvent.setErrorCode(String.valueOf(uploadImageForSearchingResponse.getStatus().getCode()));
                    uploadImageForSearchingEvent.setMessage(uploadImageForSearchingResponse.getStatus().getSysMessage());
                }
            }
        } else {
            uploadImageForSearchingEvent.setErrorCode(String.valueOf(response.b()));
            uploadImageForSearchingEvent.setMessage(response.e());
        }
        MyApplication.getInstance().eventBus.postEvent(uploadImageForSearchingEvent);
    }
}
