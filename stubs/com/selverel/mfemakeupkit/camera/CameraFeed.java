// Part of the stand-in for the make-up and hair engines (native AR SDKs, not served): the camera
// feed both of them read. It opens android.hardware.Camera (Robolectric's shadow camera in tests),
// turns each preview frame (NV21; its luminance plane) into a Bitmap and hands it to a listener.
// A photo given to the engine replaces the camera frame.
package com.selverel.mfemakeupkit.camera;

import android.graphics.Bitmap;
import android.hardware.Camera;

public class CameraFeed {
    public interface FrameListener { void onFrame(Bitmap frame); }

    private Camera camera;
    private Bitmap frame;
    private FrameListener listener;

    public void setFrameListener(FrameListener listener) { this.listener = listener; }

    /** Opens the front or back camera and starts its preview; the first frame has the preview size. */
    public void start(boolean front) {
        stop();
        int wanted = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) { id = i; break; }
        }
        camera = Camera.open(id);
        if (camera == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int w = size != null && size.width > 0 ? size.width : 640;
        final int h = size != null && size.height > 0 ? size.height : 480;
        frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                if (data == null || data.length < w * h) return;
                int[] px = new int[w * h];
                for (int i = 0; i < px.length; i++) {
                    int y = data[i] & 0xff;
                    px[i] = 0xff000000 | (y << 16) | (y << 8) | y;
                }
                setFrame(Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888));
            }
        });
        camera.startPreview();
    }

    public Camera getCamera() { return camera; }

    public void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** The frame now on screen: the last camera frame, or the photo the engine was given. */
    public Bitmap getFrame() { return frame; }

    public void setFrame(Bitmap bitmap) {
        frame = bitmap;
        if (listener != null && bitmap != null) listener.onFrame(bitmap);
    }

    /** Average colour of the square of half-size r around (fx*width, fy*height). */
    public static int averageColor(Bitmap bmp, float fx, float fy, int r) {
        int cx = (int) (fx * bmp.getWidth()), cy = (int) (fy * bmp.getHeight());
        long sr = 0, sg = 0, sb = 0, n = 0;
        for (int y = Math.max(0, cy - r); y <= Math.min(bmp.getHeight() - 1, cy + r); y++) {
            for (int x = Math.max(0, cx - r); x <= Math.min(bmp.getWidth() - 1, cx + r); x++) {
                int c = bmp.getPixel(x, y);
                sr += (c >> 16) & 0xff; sg += (c >> 8) & 0xff; sb += c & 0xff; n++;
            }
        }
        if (n == 0) return 0xff000000;
        return 0xff000000 | (int) (sr / n) << 16 | (int) (sg / n) << 8 | (int) (sb / n);
    }

    /** Distance between two colours in RGB space (0 for equal colours, about 441 at most). */
    public static float distance(int a, int b) {
        int dr = ((a >> 16) & 0xff) - ((b >> 16) & 0xff);
        int dg = ((a >> 8) & 0xff) - ((b >> 8) & 0xff);
        int db = (a & 0xff) - (b & 0xff);
        return (float) Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /**
     * A frame shows a face when its centre differs clearly from its edges: a blank or uniform
     * frame (no one in front of the camera) has none.
     */
    public static boolean hasFace(Bitmap bmp) {
        if (bmp == null || bmp.getWidth() < 8 || bmp.getHeight() < 8) return false;
        int r = Math.max(1, Math.min(bmp.getWidth(), bmp.getHeight()) / 10);
        int centre = averageColor(bmp, 0.5f, 0.5f, r);
        int edge = averageColor(bmp, 0.05f, 0.05f, r);
        return distance(centre, edge) > 30f;
    }
}
