// Stand-in for the make-up engine's MascaraLayer (native AR SDK, not served): a product drawn with a preset.
package com.selverel.mfemakeupkit.effects;

public class MFEMakeupMascaraLayer extends MFEMakeupLayer {
    public enum Presets { Doll, Natural, Length, Volume, Lower }

    private final Presets preset;

    public MFEMakeupMascaraLayer(Presets preset, MFEMakeupProduct product) {
        super(product);
        this.preset = preset;
    }

    public Presets getPreset() { return preset; }
}
