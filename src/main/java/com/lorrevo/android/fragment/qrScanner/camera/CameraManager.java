package com.lorrevo.android.fragment.qrScanner.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * Owns the one back camera (Camera1) used by the barcode scanner: opens it on a preview surface,
 * hands single preview frames to a decode handler, switches the torch and gives the framing rect
 * the viewfinder draws and the decoder crops to. init must run before get/getInstance.
 */
public final class CameraManager {

    private static CameraManager instance;

    private final Context context;
    /** The scanner area; the framing rect is a centred square inside it. */
    private FrameLayout container;
    private Camera camera;
    private boolean previewing;
    private Rect framingRect;
    private Rect framingRectInPreview;
    private int previewWidth;
    private int previewHeight;
    private Handler previewHandler;
    private int previewMessage;

    /** Sends one preview frame to the waiting handler as (what, width, height, data). */
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            Handler handler = previewHandler;
            if (handler != null) {
                handler.obtainMessage(previewMessage, previewWidth, previewHeight, data).sendToTarget();
                previewHandler = null;
            }
        }
    };

    private CameraManager(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
    }

    /** Creates the manager once; a later call only points it at the new scanner area. */
    public static void init(Context context, FrameLayout container) {
        if (instance == null) {
            instance = new CameraManager(context, container);
        } else {
            instance.container = container;
            instance.framingRect = null;
            instance.framingRectInPreview = null;
        }
    }

    public static CameraManager get() {
        return instance;
    }

    public static CameraManager getInstance() {
        return instance;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /** Opens the camera and shows its preview on the holder's surface. */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
        }
        camera.setPreviewDisplay(holder);
        camera.setDisplayOrientation(90);
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size != null) {
            previewWidth = size.width;
            previewHeight = size.height;
        }
        framingRectInPreview = null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewHandler = null;
            previewing = false;
        }
    }

    /** The next preview frame goes to handler as message what. */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public synchronized boolean isFlashOn() {
        if (camera == null) {
            return false;
        }
        return Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
    }

    public synchronized void toggleFlash() {
        setTorch(!isFlashOn());
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // A camera with no flash or torch mode rejects it; the torch stays as it was.
        }
    }

    /** A centred square of 5/8 of the scanner area's shorter side, in view coordinates. */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            int width = container != null ? container.getWidth() : 0;
            int height = container != null ? container.getHeight() : 0;
            if (width == 0 || height == 0) {
                width = context.getResources().getDisplayMetrics().widthPixels;
                height = context.getResources().getDisplayMetrics().heightPixels;
            }
            int side = Math.min(width, height) * 5 / 8;
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /**
     * The framing rect in pixels of a preview frame turned upright (the preview is landscape and is
     * shown turned by 90 degrees, and the decoder turns each frame the same way).
     */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect frame = getFramingRect();
            int viewWidth = container != null && container.getWidth() > 0 ? container.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
            int viewHeight = container != null && container.getHeight() > 0 ? container.getHeight() : context.getResources().getDisplayMetrics().heightPixels;
            if (previewWidth == 0 || previewHeight == 0) {
                framingRectInPreview = new Rect(frame);
            } else {
                framingRectInPreview = new Rect(
                        frame.left * previewHeight / viewWidth,
                        frame.top * previewWidth / viewHeight,
                        frame.right * previewHeight / viewWidth,
                        frame.bottom * previewWidth / viewHeight);
            }
        }
        return framingRectInPreview;
    }

    /**
     * The part of an upright frame (width x height) inside the framing rect, or the whole frame if
     * the rect falls outside it.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect.left < 0 || rect.top < 0 || rect.right > width || rect.bottom > height || rect.isEmpty()) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }
}
