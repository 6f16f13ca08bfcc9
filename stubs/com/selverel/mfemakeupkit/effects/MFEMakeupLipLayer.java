// Stand-in for the make-up engine's lip layer (native AR SDK, not served).
package com.selverel.mfemakeupkit.effects;

public class MFEMakeupLipLayer extends MFEMakeupLayer {
    public MFEMakeupLipLayer(MFEMakeupProduct product) { super(product); }
}
