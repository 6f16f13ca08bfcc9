/*
 * Sizes a surface to the camera's preview proportions within the space the layout allows, and
 * turns taps into focus areas. setCamera requests a new layout so that measuring uses the new
 * camera's preview size. The focusReady flag gates tap-to-focus; it is cleared while an autofocus
 * runs and set again when the autofocus reports back or when setting focus throws.
 */
package com.lorrevo.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import java.util.Collections;

/**
 * The surface the camera draws its preview on. It keeps the camera's preview proportions inside
 * the space it is given, and, once the preview runs (setIsFocusReady(true)), focuses where it is
 * tapped.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView {
    private static final int FOCUS_AREA_SIZE = 300;

    private Camera camera;
    private boolean focusReady;

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        requestLayout();
    }

    public void setIsFocusReady(boolean ready) {
        this.focusReady = ready;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        Camera.Size size = null;
        if (camera != null) {
            try {
                size = camera.getParameters().getPreviewSize();
            } catch (RuntimeException e) {
                size = null;
            }
        }
        if (size != null && size.width > 0 && size.height > 0 && width > 0 && height > 0) {
            // The camera reports its size in landscape; a portrait view shows it turned.
            boolean portrait = height > width;
            // For example, a 1920x1080 preview in a 1080x2000 portrait view gives a ratio of about
            // 1.78. Since 1080 * 1.78 = 1920 is no more than 2000, the height becomes 1920.
            float ratio = portrait ? size.width / (float) size.height : size.height / (float) size.width;
            // Both proportions are height / width; the side that would overflow the space is shortened.
            if (width * ratio <= height) {
                height = Math.round(width * ratio);
            } else {
                width = Math.round(height / ratio);
            }
        }
        setMeasuredDimension(width, height);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && focusReady && camera != null && getWidth() > 0 && getHeight() > 0) {
            // This maps the tap to the camera's -1000..1000 focus coordinates. A tap at x = 540 in
            // a 1080-wide view gives 540/1080 * 2000 - 1000 = 0.
            int x = clamp(Math.round(event.getX() / getWidth() * 2000 - 1000));
            int y = clamp(Math.round(event.getY() / getHeight() * 2000 - 1000));
            // The area is anchored at the tap's top-left corner, not centred on it; clamp keeps
            // its far edge at 1000 or less.
            Rect area = new Rect(x, y, x + FOCUS_AREA_SIZE, y + FOCUS_AREA_SIZE);
            try {
                Camera.Parameters parameters = camera.getParameters();
                // Without focus-area support the camera still autofocuses, just without the tapped
                // area.
                if (parameters.getMaxNumFocusAreas() > 0) {
                    parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                    camera.setParameters(parameters);
                }
                // Further taps are ignored until the autofocus callback arrives; if this block
                // throws, the flag is restored so taps keep working.
                focusReady = false;
                camera.autoFocus((success, cam) -> focusReady = true);
            } catch (RuntimeException e) {
                focusReady = true;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private static int clamp(int coordinate) {
        return Math.max(-1000, Math.min(1000 - FOCUS_AREA_SIZE, coordinate));
    }
}
