// Stand-in for the hair tracker's hair colour swatch (native AR SDK, not served): one colour, or
// several colours with weights and a spread.
package com.selverel.hairtracker.api;

public class MFEHairColorHistogram {
    public final int[] colors;
    public final float[] weights;
    public final float spread;

    public MFEHairColorHistogram(int r, int g, int b) {
        this(new int[]{0xff000000 | (r & 0xff) << 16 | (g & 0xff) << 8 | (b & 0xff)}, new float[]{1f}, 0f);
    }

    public MFEHairColorHistogram(int[] colors, float[] weights, float spread) {
        this.colors = colors != null ? colors : new int[0];
        this.weights = weights != null ? weights : new float[0];
        this.spread = spread;
    }
}
