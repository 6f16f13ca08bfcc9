// Stand-in for Mp4Composer's overlay filter (com.daasuu.mp4compose, not served; R8 name e.b): a
// subclass draws its overlay on a frame's canvas in a(canvas); c() releases it when the job ends.
package com.daasuu.mp4compose.e;

import android.graphics.Canvas;

public abstract class b {
    public abstract void a(Canvas canvas);

    public void c() {
    }
}
