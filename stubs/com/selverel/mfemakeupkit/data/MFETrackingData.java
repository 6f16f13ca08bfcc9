// Stand-in for the make-up engine's face tracking result (native AR SDK, not served). The stand-in
// engine fills it from the frame it was given (see MFEMakeupEngine.detectFace).
package com.selverel.mfemakeupkit.data;

public class MFETrackingData {
    private final boolean facePoints;

    public MFETrackingData(boolean facePoints) { this.facePoints = facePoints; }

    public boolean hasFacePoints() { return facePoints; }
}
