// Stand-in for the make-up engine's EyeLinerLayer (native AR SDK, not served): a product drawn with a preset.
package com.selverel.mfemakeupkit.effects;

public class MFEMakeupEyeLinerLayer extends MFEMakeupLayer {
    public enum Presets { CatEye, CatEyeFull, Natural, NaturalFull, Puppy, PuppyFull, Smoky, SmokyFull, Winged, WingedFull }

    private final Presets preset;

    public MFEMakeupEyeLinerLayer(Presets preset, MFEMakeupProduct product) {
        super(product);
        this.preset = preset;
    }

    public Presets getPreset() { return preset; }
}
