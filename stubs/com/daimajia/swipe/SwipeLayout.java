// Stand-in for daimajia's SwipeLayout (com.daimajia.swipe; the served 1.2.0 needs the pre-AndroidX
// support library, which is kept out). A FrameLayout whose last child is the surface and whose first
// child is the bottom view behind it: dragging the surface sideways (ViewDragHelper) uncovers the
// bottom view, and a release opens or closes it. Listeners hear start-open, open, start-close, close,
// every move and the release. The surface slides left to uncover a bottom view laid at the end, right
// for one laid at the start (its layout_gravity).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum Status {
        Middle, Open, Close
    }

    /** Swipe events: start open, open, start close, close, every move and the hand release. */
    public interface SwipeListener {
        default void onStartOpen(SwipeLayout layout) {
        }

        default void onOpen(SwipeLayout layout) {
        }

        default void onStartClose(SwipeLayout layout) {
        }

        default void onClose(SwipeLayout layout) {
        }

        default void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
        }

        default void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
        }
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private boolean swipeEnabled = true;
    /** Horizontal offset of the surface from its resting place. */
    private int offset;
    private Status lastStatus = Status.Close;
    private boolean notifyMoves = true;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, dragCallback);
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View bottom() {
        // Only the first child ever serves as the bottom view in this stub, so a row opens toward
        // one side only; the library matches bottom views to drag edges by their layout gravity
        // and can hold one per edge.
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    /** True when the bottom view sits at the start, so the surface slides right to open. */
    private boolean opensRight() {
        View bottom = bottom();
        if (bottom == null) {
            return false;
        }
        int gravity = ((LayoutParams) bottom.getLayoutParams()).gravity;
        int absolute = Gravity.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    private int openOffset() {
        View bottom = bottom();
        int width = bottom == null ? 0 : bottom.getWidth();
        return opensRight() ? width : -width;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeAllSwipeListener() {
        listeners.clear();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public Status getOpenStatus() {
        int open = openOffset();
        if (offset == 0) {
            return Status.Close;
        }
        return offset == open ? Status.Open : Status.Middle;
    }

    public void open() {
        open(true, true);
    }

    public void open(boolean smooth, boolean notify) {
        moveSurface(openOffset(), smooth, notify);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth, boolean notify) {
        moveSurface(0, smooth, notify);
    }

    private void moveSurface(int newOffset, boolean smooth, boolean notify) {
        View surface = surface();
        if (surface == null) {
            return;
        }
        notifyMoves = notify;
        int restLeft = surface.getLeft() - offset;
        if (smooth && isLaidOut() && dragHelper.smoothSlideViewTo(surface, restLeft + newOffset, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        surface.offsetLeftAndRight(newOffset - offset);
        offset = newOffset;
        dispatchMove();
        notifyMoves = true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            notifyMoves = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = surface();
        // Keeps an open row open across layouts; the open offset follows the bottom view's width.
        if (lastStatus == Status.Open) {
            offset = openOffset();
        }
        if (surface != null && offset != 0) {
            surface.offsetLeftAndRight(offset);
        }
    }

    private void dispatchMove() {
        Status status = getOpenStatus();
        if (!notifyMoves) {
            lastStatus = status;
            return;
        }
        List<SwipeListener> current = new ArrayList<>(listeners);
        if (lastStatus != Status.Middle && status != lastStatus) {
            for (SwipeListener listener : current) {
                if (lastStatus == Status.Close) {
                    listener.onStartOpen(this);
                } else {
                    listener.onStartClose(this);
                }
            }
        }
        View surface = surface();
        for (SwipeListener listener : current) {
            listener.onUpdate(this, offset, surface == null ? 0 : surface.getTop() - getPaddingTop());
        }
        if (status != lastStatus && status != Status.Middle) {
            for (SwipeListener listener : current) {
                if (status == Status.Open) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
        }
        lastStatus = status;
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return swipeEnabled && child == surface() && bottom() != null;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            View bottom = bottom();
            return bottom == null ? 0 : bottom.getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int rest = child.getLeft() - offset;
            int open = openOffset();
            int min = Math.min(0, open);
            int max = Math.max(0, open);
            return rest + Math.max(min, Math.min(max, left - rest));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The vertical position never changes in this stub, so a row cannot be dragged up or
            // down, unlike the library, whose top and bottom drag edges let the surface move
            // vertically.
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            offset += dx;
            dispatchMove();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onHandRelease(SwipeLayout.this, xvel, yvel);
            }
            int open = openOffset();
            boolean towardOpen = open < 0 ? xvel < 0 : xvel > 0;
            boolean pastHalf = Math.abs(offset) > Math.abs(open) / 2;
            if (Math.abs(xvel) > dragHelper.getMinVelocity() ? towardOpen : pastHalf) {
                open();
            } else {
                close();
            }
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        if (intercept && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        if (dragHelper.getViewDragState() != ViewDragHelper.STATE_DRAGGING) {
            super.onTouchEvent(ev);
        }
        return true;
    }
}
