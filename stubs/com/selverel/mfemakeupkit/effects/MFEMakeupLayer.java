// Stand-in for the make-up engine's layer (native AR SDK, not served): one product on one face area.
package com.selverel.mfemakeupkit.effects;

public class MFEMakeupLayer {
    private final MFEMakeupProduct product;

    public MFEMakeupLayer(MFEMakeupProduct product) { this.product = product; }

    public MFEMakeupProduct getProduct() { return product; }
}
