// Stand-in for the hair tracker's colour blend effects (native AR SDK, not served).
package com.selverel.hairtracker.api;

public final class HairColoringBlendEffect {
    public static final HairColoringBlendEffect full = new HairColoringBlendEffect(0, "full");
    public static final HairColoringBlendEffect ombre = new HairColoringBlendEffect(1, "ombre");
    public static final HairColoringBlendEffect sombre = new HairColoringBlendEffect(2, "sombre");
    public static final HairColoringBlendEffect grownOut = new HairColoringBlendEffect(3, "grownOut");

    public final int id;
    public final String name;

    private HairColoringBlendEffect(int id, String name) { this.id = id; this.name = name; }

    /** The effect with this id; an unknown id gives full colouring. */
    public static HairColoringBlendEffect getEffect(int id) {
        switch (id) {
            case 1: return ombre;
            case 2: return sombre;
            case 3: return grownOut;
            default: return full;
        }
    }

    @Override
    public String toString() { return name; }
}
