/*
 * Base for an animated effect drawn inside a rectangle on a Canvas. draw checks the enabled flag
 * and the bounds, then refreshes the cached bounds through updateBounds. Effect events go to an
 * optional EffectRenderer with progress and both colors, while other events pass through
 * validateEvent and an optional ProgressMapper, with position and index read from the shared
 * EffectState.
 */
package com.hookedonplay.decoviewlib.animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.hookedonplay.decoviewlib.event.EventType;

public abstract class DecoEffect {

    protected EventType event;
    protected float progress;
    protected RectF drawBounds;

    protected int colorFrom;
    protected int colorTo;

    protected EffectState state;
    protected Paint paint;

    protected EffectRenderer renderer;
    private ProgressMapper listener;

    /**
     * Compared with RectF.equals, which checks the edges, so a new rectangle with the same edges
     * does not count as a change.
     */
    protected RectF lastBounds;

    /**
     * When false, computeBounds returns null and draw returns true before the bounds are checked
     * at all.
     */
    private boolean enabled;

    public RectF computeBounds(Canvas canvas, RectF bounds, float rotation) {

        if (!enabled) {
            return null;
        }

        if (bounds == null || bounds.isEmpty()) {
            throw new IllegalArgumentException("Drawing bounds can not be null or empty");
        }

        state.getMarker();
        throw null;
    }

    public EffectState getState() {
        return state;
    }

    public boolean isEnabled() {
        return enabled;
    }

    protected void validateEvent() {

        EventType current = event;
        // Move, effect and color change events take this branch; only show and hide skip it.
        if (current != EventType.EVENT_HIDE && current != EventType.EVENT_SHOW) {
            state.getX();
            throw null;
        }
        state.getX();
        throw null;
    }

    public boolean draw(Canvas canvas, RectF bounds) {

        // Animation is disabled so do not draw
        if (!enabled) {
            return true;
        }

        if (bounds == null || bounds.isEmpty()) {
            throw new IllegalArgumentException("Drawing bounds can not be null or empty");
        }

        // Runs before the event split so both paths see the current drawBounds.
        updateBounds(bounds);

        if (event == EventType.EVENT_EFFECT) {

            if (renderer != null) {
                renderer.render(canvas, drawBounds, progress, colorFrom, colorTo);
                throw null;
            } else {
                // An effect event with no renderer reports true and draws nothing.
                return true;
            }
        } else {

            validateEvent();

            if (listener != null) {
                listener.mapProgress(progress);
                throw null;
            }

            paint.getColor();
            getState().getIndex();
            throw null;
        }
    }

    protected void updateBounds(RectF bounds) {

        if (lastBounds == null || !lastBounds.equals(bounds)) {
            // Both are copies, so later edits to the caller's rectangle or to drawBounds cannot
            // affect the next comparison.
            lastBounds = new RectF(bounds);
            drawBounds = new RectF(bounds);

            state.getPosition();
            throw null;
        }
    }

    public float getProgress() {
        state.getY();
        throw null;
    }


}
