// Stand-in for the make-up engine's preview view (native AR SDK, not served): it shows the frame
// the engine holds, and whether the "before" (no make-up) picture is shown.
package com.selverel.mfemakeupkit.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class MFEMakeupView extends View {
    private boolean showBefore;
    private Bitmap frame;

    public MFEMakeupView(Context context) { super(context); }

    public MFEMakeupView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setShowBefore(boolean showBefore) { this.showBefore = showBefore; invalidate(); }

    public boolean isShowBefore() { return showBefore; }

    public void setFrame(Bitmap frame) { this.frame = frame; postInvalidate(); }

    public Bitmap getFrame() { return frame; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame != null && !frame.isRecycled()) canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
