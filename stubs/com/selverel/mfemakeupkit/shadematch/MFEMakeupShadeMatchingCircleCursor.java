// Stand-in for the make-up engine's shade-matching cursor (native AR SDK, not served): a ring in the
// picked colour, larger while pressed.
package com.selverel.mfemakeupkit.shadematch;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class MFEMakeupShadeMatchingCircleCursor {
    private static GradientDrawable circle(int size, int color, int strokeColor, int strokeWidth) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setSize(size, size);
        d.setColor(color);
        d.setStroke(strokeWidth, strokeColor);
        return d;
    }

    public static Drawable getDrawable(int size, int color, int strokeColor, int strokeWidth,
                                       int pressedSize, int pressedColor, int pressedStrokeColor, int pressedStrokeWidth) {
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_pressed}, circle(pressedSize, pressedColor, pressedStrokeColor, pressedStrokeWidth));
        d.addState(new int[]{}, circle(size, color, strokeColor, strokeWidth));
        return d;
    }
}
