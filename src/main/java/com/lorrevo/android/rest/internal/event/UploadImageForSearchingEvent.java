/*
 * Bundles an image search upload result with the Bitmap and File that go with it, so receivers get
 * the response and its image in one BaseEvent. Each of the three fields is set separately and
 * stays null until its setter runs.
 */
package com.lorrevo.android.rest.internal.event;

import android.graphics.Bitmap;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.UploadImageForSearchingResponse;

import java.io.File;

public class UploadImageForSearchingEvent extends BaseEvent {

    UploadImageForSearchingResponse  uploadImageForSearchingResponse;
    /**
     * The event holds a reference to this Bitmap, not a copy, so any change to the Bitmap
     * elsewhere is visible to receivers.
     */
    Bitmap bitmap;
    /**
     * This is kept alongside the bitmap, and nothing here checks that the two show the same image.
     */
    File file;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public File getFile() {
        return file;
    }

    public UploadImageForSearchingResponse getUploadImageForSearchingResponse() {
        return uploadImageForSearchingResponse;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setUploadImageForSearchingResponse(UploadImageForSearchingResponse uploadImageForSearchingResponse) {
        this.uploadImageForSearchingResponse = uploadImageForSearchingResponse;
    }
}
