// Stand-in for the make-up engine's BlushLayer (native AR SDK, not served): a product drawn with a preset.
package com.selverel.mfemakeupkit.effects;

public class MFEMakeupBlushLayer extends MFEMakeupLayer {
    public enum Presets { Blush, Contour, Highlight }

    private final Presets preset;

    public MFEMakeupBlushLayer(Presets preset, MFEMakeupProduct product) {
        super(product);
        this.preset = preset;
    }

    public Presets getPreset() { return preset; }
}
