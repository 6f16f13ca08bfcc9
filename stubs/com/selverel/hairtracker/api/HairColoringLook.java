// Stand-in for the hair tracker's hair colour look (native AR SDK, not served): what the hair view
// colours the hair with.
package com.selverel.hairtracker.api;

public class HairColoringLook {
    private MFEHairColorHistogram swatch;
    private float hairColorIntensity = 1f, shineIntensity, skinSmoothingAmount;
    private HairColoringBlendEffect blendEffect = HairColoringBlendEffect.full;

    public MFEHairColorHistogram getSwatch() { return swatch; }
    public void setSwatch(MFEHairColorHistogram v) { swatch = v; }
    public float getHairColorIntensity() { return hairColorIntensity; }
    public void setHairColorIntensity(float v) { hairColorIntensity = v; }
    public float getShineIntensity() { return shineIntensity; }
    public void setShineIntensity(float v) { shineIntensity = v; }
    public float getSkinSmoothingAmount() { return skinSmoothingAmount; }
    public void setSkinSmoothingAmount(float v) { skinSmoothingAmount = v; }
    public HairColoringBlendEffect getBlendEffect() { return blendEffect; }
    public void setBlendEffect(HairColoringBlendEffect v) { blendEffect = v; }
}
