/*
 * Holds the whole range and the chosen pair as ints. xOf and valueAt convert between values and x
 * positions on a line inset by one thumb radius at each end; onDraw uses xOf, and onTouchEvent
 * uses valueAt and moveThumb to pass values to the two clamping setters. draggingMin is chosen on
 * ACTION_DOWN and decides which thumb the rest of the gesture moves.
 */
package com.lorrevo.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that pick a range of whole numbers (the price filter). The thumb nearer
 * the touch follows the finger; the new range is reported when the finger lifts. The chosen
 * values always stay inside the range and in order.
 */
public class RangeSeekBar extends View {

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, T minValue, T maxValue);
    }

    private static final int LINE_COLOR = Color.rgb(189, 189, 189);
    private static final int RANGE_COLOR = Color.rgb(0, 150, 136);

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int absoluteMin = 0;
    private int absoluteMax = 100;
    private int selectedMin = 0;
    private int selectedMax = 100;
    private boolean draggingMin;
    private OnRangeSeekBarChangeListener<Integer> listener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The whole range; the chosen values are set to its ends. */
    public void setRangeValues(int min, int max) {
        // Arguments given in the wrong order are put in order, so (500, 100) gives the range
        // 100..500.
        absoluteMin = Math.min(min, max);
        absoluteMax = Math.max(min, max);
        selectedMin = absoluteMin;
        selectedMax = absoluteMax;
        invalidate();
    }

    public Integer getSelectedMinValue() {
        return selectedMin;
    }

    public Integer getSelectedMaxValue() {
        return selectedMax;
    }

    public void setSelectedMinValue(int value) {
        // Clamped between absoluteMin and the current max, so the min thumb never passes the max
        // one: with range 0..100 and max 40, setting 70 gives 40.
        selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(int value) {
        // The mirror of the min setter: clamped between the current min and absoluteMax.
        selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin));
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<Integer> listener) {
        this.listener = listener;
    }

    private float thumbRadius() {
        // 12 dp, which is also the inset at each end of the line, so a thumb at either end stays
        // fully inside the view.
        return 12 * getResources().getDisplayMetrics().density;
    }

    private float xOf(int value) {
        float r = thumbRadius();
        float width = getWidth() - 2 * r;
        // A range of a single value or a view too narrow maps every value to the left inset, which
        // also avoids dividing by zero.
        if (absoluteMax == absoluteMin || width <= 0) {
            return r;
        }
        // Example: width 300 px at density 2 gives r 24 and a usable width of 252; with range
        // 0..100 the value 50 maps to 24 + 126 = 150.
        return r + width * (value - absoluteMin) / (float) (absoluteMax - absoluteMin);
    }

    private int valueAt(float x) {
        float r = thumbRadius();
        float width = getWidth() - 2 * r;
        if (width <= 0) {
            return absoluteMin;
        }
        // Touches beyond the line are clamped to its ends; with the numbers above, x 150 gives a
        // fraction of 0.5 and the value 50, and x 0 gives absoluteMin.
        float fraction = Math.max(0f, Math.min(1f, (x - r) / width));
        return Math.round(absoluteMin + fraction * (absoluteMax - absoluteMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one thumb diameter plus vertical padding; the width is whatever the
        // parent's spec gives.
        int height = resolveSize(Math.round(thumbRadius() * 2 + getPaddingTop() + getPaddingBottom()), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = thumbRadius();
        linePaint.setStrokeWidth(r / 3f);
        linePaint.setColor(LINE_COLOR);
        canvas.drawLine(r, cy, getWidth() - r, cy, linePaint);
        linePaint.setColor(RANGE_COLOR);
        canvas.drawLine(xOf(selectedMin), cy, xOf(selectedMax), cy, linePaint);
        thumbPaint.setColor(RANGE_COLOR);
        canvas.drawCircle(xOf(selectedMin), cy, r, thumbPaint);
        canvas.drawCircle(xOf(selectedMax), cy, r, thumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken and a tie goes to min. When both thumbs share one
                // value, a touch to their right takes max, otherwise the collapsed pair could
                // never be dragged to the right.
                draggingMin = Math.abs(event.getX() - xOf(selectedMin)) <= Math.abs(event.getX() - xOf(selectedMax))
                        && !(selectedMin == selectedMax && event.getX() > xOf(selectedMax));
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag once it has started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
                // The listener is called only here, once per gesture, with the clamped values;
                // ACTION_CANCEL returns without a report and leaves the thumbs where the drag left
                // them.
                moveThumb(value);
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(int value) {
        if (draggingMin) {
            setSelectedMinValue(value);
        } else {
            setSelectedMaxValue(value);
        }
    }
}
