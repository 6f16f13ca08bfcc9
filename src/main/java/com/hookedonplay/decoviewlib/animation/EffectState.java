/*
 * State that DecoEffect reads for an effect's index, position, x and y coordinates, marker and
 * visibility, held in its state field.
 */
package com.hookedonplay.decoviewlib.animation;

import android.graphics.PointF;

public class EffectState {

    public int getIndex() {
        throw null;
    }

    public PointF getPosition() {
        throw null;
    }

    public float getX() {
        throw null;
    }

    public float getY() {
        throw null;
    }

    public EffectMarker getMarker() {
        throw null;
    }

    public boolean isVisible() {
        throw null;
    }
}
