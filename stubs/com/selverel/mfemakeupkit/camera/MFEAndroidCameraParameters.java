// Stand-in for the make-up engine's camera parameters (com.selverel.mfemakeupkit, a native AR SDK
// that no registry serves). Holds which camera the engine opens.
package com.selverel.mfemakeupkit.camera;

public class MFEAndroidCameraParameters {
    private boolean frontCamera = true;

    public boolean isFrontCamera() { return frontCamera; }

    public void setFrontCamera(boolean frontCamera) { this.frontCamera = frontCamera; }
}
