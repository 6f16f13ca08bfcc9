// Stand-in for the make-up engine's EyeshadowLayer (native AR SDK, not served): a product drawn with a preset.
package com.selverel.mfemakeupkit.effects;

public class MFEMakeupEyeshadowLayer extends MFEMakeupLayer {
    public enum Presets { BrowHighlight, Crease, FullLid, Inner, Outer, Lid }

    private final Presets preset;

    public MFEMakeupEyeshadowLayer(Presets preset, MFEMakeupProduct product) {
        super(product);
        this.preset = preset;
    }

    public Presets getPreset() { return preset; }
}
