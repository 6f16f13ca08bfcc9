/*
 * Converts a float progress into an int for DecoEffect.draw.
 */
package com.hookedonplay.decoviewlib.animation;

public class ProgressMapper {


    public int mapProgress(float progress) {
        throw null;
    }

}
