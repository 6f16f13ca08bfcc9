/*
 * Clips the image's drawing to a circle path that onSizeChanged rebuilds on every resize; onDraw
 * sets the clip only around super.onDraw.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image shown in a circle (profile photos, colour swatches): everything outside the largest
 * circle that fits the view is cut away.
 */
public class PureCircleImageView extends AppCompatImageView {
    private final Path clip = new Path();

    public PureCircleImageView(Context context) {
        super(context);
    }

    public PureCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PureCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        // The circle is centred and its radius is half the shorter side, so a 100 by 60 view gets
        // radius 30 at (50, 30).
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to the saved count removes the clip, so drawing done after this method is not
        // cut to the circle.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
