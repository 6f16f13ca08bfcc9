/*
 * Receives canvas, draw bounds, progress and colors from DecoEffect.draw; the int colors widen to
 * float here.
 */
package com.hookedonplay.decoviewlib.animation;

import android.graphics.Canvas;
import android.graphics.RectF;

public class EffectRenderer {

    public void render(Canvas canvas, RectF bounds, float progress, float colorFrom, float colorTo) {
        throw null;
    }

}
