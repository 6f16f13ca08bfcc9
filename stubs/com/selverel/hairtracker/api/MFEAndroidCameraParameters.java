// Stand-in for the hair tracker's camera parameters (com.selverel.hairtracker, native AR SDK, not
// served): which camera the hair view opens.
package com.selverel.hairtracker.api;

public class MFEAndroidCameraParameters {
    private boolean frontCamera = true;

    public boolean isFrontCamera() { return frontCamera; }

    public void setFrontCamera(boolean frontCamera) { this.frontCamera = frontCamera; }
}
