// Stand-in for the make-up engine's shade-matching overlay (native AR SDK, not served): a touch on it
// picks the colour of the shown frame at that point and reports it to its shade matcher.
package com.selverel.mfemakeupkit.shadematch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MFEMakeupShadeMatchingView extends View {
    private Drawable cursor;
    MFEMakeupShadeMatcher matcher;

    public MFEMakeupShadeMatchingView(Context context) { super(context); }

    public MFEMakeupShadeMatchingView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCursorViewImageDrawable(Drawable drawable) { cursor = drawable; invalidate(); }

    public Drawable getCursorViewImageDrawable() { return cursor; }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (matcher == null) return super.onTouchEvent(event);
        float fx = getWidth() > 0 ? event.getX() / getWidth() : 0.5f;
        float fy = getHeight() > 0 ? event.getY() / getHeight() : 0.5f;
        matcher.pickAt(Math.max(0f, Math.min(1f, fx)), Math.max(0f, Math.min(1f, fy)));
        return true;
    }
}
