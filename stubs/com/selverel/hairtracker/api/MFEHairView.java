// Stand-in for the hair tracker's camera view (com.selverel.hairtracker, a native AR renderer that
// no registry serves). It keeps the hair look it is given, reads the camera through CameraFeed
// (Robolectric's shadow camera in tests), hands the frame back on capture and reports recordings.
// It draws no hair colour: the output frame is a copy of the input frame.
package com.selverel.hairtracker.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.selverel.hairtracker.tensorflow.MFERenderer;
import com.selverel.mfemakeupkit.camera.CameraFeed;

import java.io.File;

public class MFEHairView extends View {
    public enum Region { US }

    public interface RecordVideoOutputCompletionHandler {
        void onVideoRecorded(File videoFile, boolean isPhotoFlipped, long recordingStartTimeTicks, long recordingStopTimeTicks);
    }

    private final CameraFeed feed = new CameraFeed();
    private Region region;
    private HairColoringLook look;
    private boolean paused;
    private File recordingFile;
    private boolean recordingFlipped;
    private long recordingStart;

    public MFEHairView(Context context) { this(context, null); }

    public MFEHairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        feed.setFrameListener(frame -> postInvalidate());
    }

    public void init(Region region) { this.region = region; }

    public Region getRegion() { return region; }

    public void setLook(HairColoringLook look) { this.look = look; }

    public HairColoringLook getLook() { return look; }

    public CameraFeed getCameraFeed() { return feed; }

    public void startRunningWithCamera(Context context, MFEAndroidCameraParameters params) {
        feed.start(params == null || params.isFrontCamera());
        postInvalidate();
    }

    public void onPause() { paused = true; }

    public void onResume() { paused = false; }

    public boolean isPaused() { return paused; }

    public void captureFrame(MFERenderer.FrameCaptureCallback callback) {
        Bitmap frame = feed.getFrame();
        if (frame == null || frame.isRecycled()) {
            callback.onError(new IllegalStateException("camera is not running"));
        } else {
            callback.onFrameCaptured(frame.copy(Bitmap.Config.ARGB_8888, false), frame.copy(Bitmap.Config.ARGB_8888, false), frame.getWidth(), frame.getHeight());
        }
    }

    public void captureFrameMaintainAspect(MFERenderer.FrameCaptureCallback callback) { captureFrame(callback); }

    public void startRecordingOutputToVideoFile(File file, boolean flipped) {
        recordingFile = file;
        recordingFlipped = flipped;
        recordingStart = System.nanoTime();
    }

    public void stopRecording(RecordVideoOutputCompletionHandler handler) {
        File file = recordingFile;
        recordingFile = null;
        if (file != null && handler != null) handler.onVideoRecorded(file, recordingFlipped, recordingStart, System.nanoTime());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap frame = feed.getFrame();
        if (frame != null && !frame.isRecycled()) canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
