// Stand-in for the make-up engine (com.selverel.mfemakeupkit, a native AR renderer on the camera
// that no registry serves). It keeps the look the screens set, reads the camera through
// CameraFeed (Robolectric's shadow camera in tests) or the photo it is given, hands that frame back
// as the captured picture, reports face detection from the frame, and calls each listener.
// It draws no make-up: the picture "with make-up" is a copy of the frame.
package com.selverel.mfemakeupkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;

import com.selverel.mfemakeupkit.camera.CameraFeed;
import com.selverel.mfemakeupkit.camera.MFEAndroidCameraParameters;
import com.selverel.mfemakeupkit.data.MFEMakeupRenderingParameters;
import com.selverel.mfemakeupkit.data.MFETrackingData;
import com.selverel.mfemakeupkit.effects.MFEMakeupLook;
import com.selverel.mfemakeupkit.video.MFEVideoRecordingError;
import com.selverel.mfemakeupkit.widgets.MFEMakeupView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MFEMakeupEngine {
    public enum Region { US }

    public interface MFEMakeupEngineImageProcessedCallback { void onMFEMakeupFinishedProcessingImage(MFETrackingData data); }
    public interface MFEMakeupEngineDetectionCallback { void onMFEMakeupFinishedDetection(MFETrackingData data); }
    public interface CaptureOutputCompletionHandler { void onCapturedOutput(Bitmap output, Bitmap originalOutput); }
    public interface TakePictureFromCameraCompletionHandler { void onTakePictureFromCameraDone(Bitmap picture, Bitmap pictureWithMakeup, Throwable error); }
    public interface TakePictureCameraParametersCallback { void onTakePictureFromCameraSetCameraParameters(Camera.Parameters params); }
    public interface ApplyMakeupToPhotoCompletionHandler { void onMakeupAppliedToPhoto(Bitmap picture, Bitmap pictureWithMakeup, Throwable error); }
    public interface RecordVideoOutputCompletionHandler {
        void onVideoRecorded(File videoFile, boolean isPhotoFlipped, long recordingStartTimeTicks, long recordingStopTimeTicks, List<MFEVideoRecordingError> errors);
    }
    public interface LoadResourcesCallback { void onResourcesLoaded(); }

    private final Region region;
    private final CameraFeed feed = new CameraFeed();
    private boolean initialized, resourcesLoaded, paused;
    private MFEMakeupView makeupView;
    private MFEAndroidCameraParameters cameraParameters = new MFEAndroidCameraParameters();
    private MFEMakeupRenderingParameters renderingParameters;
    private MFEMakeupLook look;
    private MFEMakeupEngineDetectionCallback detectionCallback;
    private File recordingFile;
    private boolean recordingFlipped;
    private long recordingStart;

    public MFEMakeupEngine(Context context, Region region) {
        this.region = region;
        feed.setFrameListener(new CameraFeed.FrameListener() {
            @Override
            public void onFrame(Bitmap frame) {
                if (makeupView != null) makeupView.setFrame(frame);
                if (detectionCallback != null && !paused) {
                    detectionCallback.onMFEMakeupFinishedDetection(new MFETrackingData(CameraFeed.hasFace(frame)));
                }
            }
        });
    }

    public void initialize() { initialized = true; }

    public boolean isInitialized() { return initialized; }

    public void loadResources(Context context, LoadResourcesCallback callback) {
        resourcesLoaded = true;
        initialized = true;
        if (callback != null) callback.onResourcesLoaded();
    }

    public void release() { feed.stop(); initialized = false; }

    public void attachMakeupView(MFEMakeupView view) {
        makeupView = view;
        if (view != null) view.setFrame(feed.getFrame());
    }

    public void setCameraParameters(Context context, MFEAndroidCameraParameters params) { cameraParameters = params; }

    public void setMakeupRenderingParameters(MFEMakeupRenderingParameters params) { renderingParameters = params; }

    public void setMakeupLook(MFEMakeupLook look) { this.look = look; }

    /** The look last set by the screens. */
    public MFEMakeupLook getMakeupLook() { return look; }

    public Region getRegion() { return region; }

    public CameraFeed getCameraFeed() { return feed; }

    public void onResume(Context context) { paused = false; }

    public void onPause() { paused = true; }

    public void onConfigurationChanged(Context context) { if (makeupView != null) makeupView.invalidate(); }

    public void startRunningWithCamera(Context context) {
        feed.start(cameraParameters == null || cameraParameters.isFrontCamera());
        if (makeupView != null) makeupView.setFrame(feed.getFrame());
    }

    /** Runs on the photo instead of the camera; the callback gets the face found in it. */
    public void startRunningWithPhoto(Bitmap photo, boolean mirrored, Object options, MFEMakeupEngineImageProcessedCallback callback) {
        feed.stop();
        feed.setFrame(photo);
        if (callback != null) callback.onMFEMakeupFinishedProcessingImage(new MFETrackingData(CameraFeed.hasFace(photo)));
    }

    public void setDetectionCallbackForCameraFeed(MFEMakeupEngineDetectionCallback callback) { detectionCallback = callback; }

    private Bitmap copyOfFrame() {
        Bitmap frame = feed.getFrame();
        return frame == null || frame.isRecycled() ? null : frame.copy(Bitmap.Config.ARGB_8888, false);
    }

    public void captureOutputWithCompletionHandler(CaptureOutputCompletionHandler handler) {
        handler.onCapturedOutput(copyOfFrame(), copyOfFrame());
    }

    public void takePictureFromCameraWithCompletionHandler(boolean flip, TakePictureCameraParametersCallback parametersCallback, TakePictureFromCameraCompletionHandler handler) {
        Camera camera = feed.getCamera();
        if (camera != null && parametersCallback != null) {
            Camera.Parameters params = camera.getParameters();
            parametersCallback.onTakePictureFromCameraSetCameraParameters(params);
            camera.setParameters(params);
        }
        Bitmap picture = copyOfFrame();
        Bitmap withMakeup = copyOfFrame();
        // the picture arrives on the engine's own thread, as the camera's picture callback does
        new Thread(() -> {
            if (picture == null) handler.onTakePictureFromCameraDone(null, null, new IllegalStateException("camera is not running"));
            else handler.onTakePictureFromCameraDone(picture, withMakeup, null);
        }).start();
    }

    public void applyMakeupToPhotoInBackground(Bitmap photo, boolean flip, ApplyMakeupToPhotoCompletionHandler handler) {
        Bitmap picture = photo == null ? null : photo.copy(Bitmap.Config.ARGB_8888, false);
        Bitmap withMakeup = photo == null ? null : photo.copy(Bitmap.Config.ARGB_8888, false);
        new Thread(() -> {
            if (picture == null) handler.onMakeupAppliedToPhoto(null, null, new IllegalArgumentException("no photo"));
            else handler.onMakeupAppliedToPhoto(picture, withMakeup, null);
        }).start();
    }

    public void startRecordingOutputToVideoFile(File file, boolean flipped) {
        recordingFile = file;
        recordingFlipped = flipped;
        recordingStart = System.nanoTime();
    }

    public boolean isRecording() { return recordingFile != null; }

    public void stopRecording(RecordVideoOutputCompletionHandler handler) {
        File file = recordingFile;
        recordingFile = null;
        List<MFEVideoRecordingError> errors = new ArrayList<>();
        if (file == null) errors.add(new MFEVideoRecordingError("not recording"));
        if (handler != null) handler.onVideoRecorded(file, recordingFlipped, recordingStart, System.nanoTime(), errors);
    }
}
