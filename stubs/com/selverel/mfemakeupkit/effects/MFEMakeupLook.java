// Stand-in for the make-up engine's look (native AR SDK, not served): the layers set on the engine.
package com.selverel.mfemakeupkit.effects;

import java.util.ArrayList;

public class MFEMakeupLook {
    private MFEMakeupLipLayer lipLayer;
    private MFEMakeupLayer lipLinerLayer, browLayer, foundationLayer;
    private final ArrayList<MFEMakeupBlushLayer> blushLayers = new ArrayList<>();
    private final ArrayList<MFEMakeupEyeLinerLayer> eyeLinerLayers = new ArrayList<>();
    private final ArrayList<MFEMakeupEyeshadowLayer> eyeShadowLayers = new ArrayList<>();
    private final ArrayList<MFEMakeupMascaraLayer> mascaraLayers = new ArrayList<>();
    private float skinGlowAmount, skinClearingAmount;

    public MFEMakeupLipLayer getLipLayer() { return lipLayer; }
    public void setLipLayer(MFEMakeupLipLayer v) { lipLayer = v; }
    public MFEMakeupLayer getLipLinerLayer() { return lipLinerLayer; }
    public void setLipLinerLayer(MFEMakeupLayer v) { lipLinerLayer = v; }
    public MFEMakeupLayer getBrowLayer() { return browLayer; }
    public void setBrowLayer(MFEMakeupLayer v) { browLayer = v; }
    public MFEMakeupLayer getFoundationLayer() { return foundationLayer; }
    public void setFoundationLayer(MFEMakeupLayer v) { foundationLayer = v; }
    public ArrayList<MFEMakeupBlushLayer> getBlushLayers() { return blushLayers; }
    public ArrayList<MFEMakeupEyeLinerLayer> getEyeLinerLayers() { return eyeLinerLayers; }
    public ArrayList<MFEMakeupEyeshadowLayer> getEyeShadowLayers() { return eyeShadowLayers; }
    public ArrayList<MFEMakeupMascaraLayer> getMascaraLayers() { return mascaraLayers; }
    public float getSkinGlowAmount() { return skinGlowAmount; }
    public void setSkinGlowAmount(float v) { skinGlowAmount = v; }
    public float getSkinClearingAmount() { return skinClearingAmount; }
    public void setSkinClearingAmount(float v) { skinClearingAmount = v; }
}
