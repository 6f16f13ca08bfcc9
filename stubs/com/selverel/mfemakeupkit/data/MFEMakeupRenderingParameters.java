// Stand-in for the make-up engine's rendering parameters (native AR SDK, not served).
package com.selverel.mfemakeupkit.data;

public class MFEMakeupRenderingParameters {
    public final boolean debug;

    public MFEMakeupRenderingParameters(Boolean debug) { this.debug = debug != null && debug; }
}
