// Stand-in for the make-up engine's video recording error (native AR SDK, not served).
package com.selverel.mfemakeupkit.video;

public class MFEVideoRecordingError {
    public final String description;

    public MFEVideoRecordingError(String description) { this.description = description; }
}
