/*
 * A self-drawn three-state switch in which the field state drives both the drawing and the
 * listener. Every change goes through setCheckState: the click listener set up in init toggles
 * through it, and setChecked maps a nullable Boolean onto it. onDraw reads state to pick the track
 * colour and the thumb position.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switch with three states: not yet chosen (STATE_NA, the thumb in the middle), on and off. A
 * tap turns it on, or off when it is on. Every change of state, by a tap or from code, is reported
 * to the listener.
 */
public class CustomSwitch extends View {

    public enum STATE {
        STATE_NA,
        STATE_CHECKED,
        STATE_UNCHECKED
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(STATE state);
    }

    private static final int COLOR_ON = Color.rgb(0, 150, 136);
    private static final int COLOR_OFF = Color.rgb(189, 189, 189);
    private static final int COLOR_NA = Color.rgb(224, 224, 224);

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private STATE state = STATE.STATE_NA;
    private OnCheckedChangeListener listener;

    public CustomSwitch(Context context) {
        super(context);
        init();
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        thumbPaint.setColor(Color.WHITE);
        setClickable(true);
        // From STATE_NA a tap goes to STATE_CHECKED, because only STATE_CHECKED maps to
        // STATE_UNCHECKED, so a tap never brings the switch back to STATE_NA.
        setOnClickListener(v -> setCheckState(state == STATE.STATE_CHECKED ? STATE.STATE_UNCHECKED : STATE.STATE_CHECKED));
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public STATE getCheckState() {
        return state;
    }

    public void setCheckState(STATE newState) {
        // A null or unchanged state returns before invalidate and the listener, so setting
        // STATE_CHECKED twice reports only once.
        if (newState == null || newState == state) {
            return;
        }
        state = newState;
        invalidate();
        if (listener != null) {
            listener.onCheckedChange(state);
        }
    }

    /** true turns it on, false off, null back to not chosen. */
    public void setChecked(Boolean checked) {
        setCheckState(checked == null ? STATE.STATE_NA : checked ? STATE.STATE_CHECKED : STATE.STATE_UNCHECKED);
    }

    /**
     * Returns false for both STATE_NA and STATE_UNCHECKED; getCheckState tells them apart.
     */
    public boolean isChecked() {
        return state == STATE.STATE_CHECKED;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 52 by 28 dp, which is 104 by 56 px at density 2; resolveSize keeps that size
        // unless the spec is EXACTLY or a smaller AT_MOST.
        int width = resolveSize(Math.round(52 * density), widthMeasureSpec);
        int height = resolveSize(Math.round(28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the inner height turns the track ends into semicircles and sets the thumb's lane,
        // so h = 56 gives radius 28 and a thumb radius of 22.4.
        float radius = h / 2f;
        track.set(left, top, left + w, top + h);
        trackPaint.setColor(state == STATE.STATE_CHECKED ? COLOR_ON : state == STATE.STATE_UNCHECKED ? COLOR_OFF : COLOR_NA);
        canvas.drawRoundRect(track, radius, radius, trackPaint);
        float cx;
        // With left 0, w 104 and radius 28, the thumb centre is at 76 when checked, 28 when
        // unchecked and 52 when not chosen.
        if (state == STATE.STATE_CHECKED) {
            cx = left + w - radius;
        } else if (state == STATE.STATE_UNCHECKED) {
            cx = left + radius;
        } else {
            cx = left + w / 2f;
        }
        canvas.drawCircle(cx, top + radius, radius * 0.8f, thumbPaint);
    }
}
