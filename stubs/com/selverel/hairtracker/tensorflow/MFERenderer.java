// Stand-in for the hair tracker's renderer (native AR SDK, not served): only its frame capture
// callback is used by the app.
package com.selverel.hairtracker.tensorflow;

import android.graphics.Bitmap;

public class MFERenderer {
    public interface FrameCaptureCallback {
        void onError(Exception e);

        void onFrameCaptured(Bitmap inputFrame, Bitmap outputFrame, int frameWidth, int frameHeight);
    }
}
