// Stand-in for the make-up engine's product (native AR SDK, not served): the values one layer is
// drawn with.
package com.selverel.mfemakeupkit.effects;

public class MFEMakeupProduct {
    private int color, amount, gloss, glitter, glitterColor, contrastBoost, skinGlow, skinClearing;

    public int getColor() { return color; }
    public void setColor(int v) { color = v; }
    public int getAmount() { return amount; }
    public void setAmount(int v) { amount = v; }
    public int getGloss() { return gloss; }
    public void setGloss(int v) { gloss = v; }
    public int getGlitter() { return glitter; }
    public void setGlitter(int v) { glitter = v; }
    public int getGlitterColor() { return glitterColor; }
    public void setGlitterColor(int v) { glitterColor = v; }
    public int getContrastBoost() { return contrastBoost; }
    public void setContrastBoost(int v) { contrastBoost = v; }
    public int getSkinGlow() { return skinGlow; }
    public void setSkinGlow(int v) { skinGlow = v; }
    public int getSkinClearing() { return skinClearing; }
    public void setSkinClearing(int v) { skinClearing = v; }
}
