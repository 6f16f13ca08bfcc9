// Stand-in for Mp4Composer's overlay filter (com.daasuu.mp4compose, not served): a subclass draws its
// overlay on a frame's canvas in drawCanvas(canvas); release() releases it when the job ends.
package com.daasuu.mp4compose.filter;

import android.graphics.Canvas;

public abstract class GlOverlayFilter {
    public abstract void drawCanvas(Canvas canvas);

    public void release() {
    }
}
