package com.lorrevo.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The store details panel over the map. Dragged up it opens fully, dragged down it shrinks to its
 * first child (the store's name row); on release it settles in the nearer of the two. It is never
 * taller than MAX_HEIGHT_FRACTION of the screen area it sits in.
 */
public class StoreLocatorSlidingLayout extends LinearLayout {
    private static final float MAX_HEIGHT_FRACTION = 0.6f;
    private static final long SETTLE_MILLIS = 200;

    private final int touchSlop;
    private float downY;
    private float downTranslation;
    private boolean dragging;

    public StoreLocatorSlidingLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOrientation(VERTICAL);
    }

    public StoreLocatorSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOrientation(VERTICAL);
    }

    /** How far down the panel sits when minimized: all but its first child is below the edge. */
    private float minimizedTranslation() {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        int peek = header != null ? header.getHeight() : 0;
        return Math.max(0, getHeight() - peek);
    }

    public void minimize() {
        animate().translationY(minimizedTranslation()).setDuration(SETTLE_MILLIS).start();
    }

    private void maximize() {
        animate().translationY(0).setDuration(SETTLE_MILLIS).start();
    }

    /** Keeps the panel within the largest height allowed after its content changed. */
    public void checkIfMax() {
        if (!(getParent() instanceof View)) {
            return;
        }
        int max = Math.round(((View) getParent()).getHeight() * MAX_HEIGHT_FRACTION);
        if (max <= 0) {
            return;
        }
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams params = getLayoutParams();
        int wanted = getMeasuredHeight() > max ? max : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (params != null && params.height != wanted) {
            params.height = wanted;
            setLayoutParams(params);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downTranslation = getTranslationY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getRawY() - downY) > touchSlop) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downTranslation = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float translation = downTranslation + event.getRawY() - downY;
                setTranslationY(Math.max(0, Math.min(minimizedTranslation(), translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (getTranslationY() > minimizedTranslation() / 2f) {
                    minimize();
                } else {
                    maximize();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
