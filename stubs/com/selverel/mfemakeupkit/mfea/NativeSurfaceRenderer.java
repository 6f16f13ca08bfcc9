// Stand-in for the engine's native GL surface renderer (native AR SDK, not served). There is no
// native code: initialising marks it ready and rendering counts the frames drawn.
package com.selverel.mfemakeupkit.mfea;

import com.selverel.mfemakeupkit.utils.MFEDebugInfo;

public class NativeSurfaceRenderer {
    private boolean initialized;
    private long framesRendered;

    public boolean isInitialized() { return initialized; }

    public void initialize() { initialized = true; }

    public void loadResources() { initialized = true; }

    public void renderSurface(int textureId, float[] vertices, float[] texCoords, MFEDebugInfo debugInfo, long time) {
        framesRendered++;
        if (debugInfo != null) debugInfo.addDetailedDebugInfo("frames rendered", framesRendered);
    }

    public void release() { initialized = false; }
}
