// Stand-in for reginald's CustomSwipeRefreshLayout (com.reginald.swiperefresh, not served): a layout
// around one scrolling child. Pulling the child down while it is at its top shows the custom head view
// above it; released past the trigger distance it refreshes (tells the OnRefreshListener) and holds the
// head open until refreshComplete(). The head view is told every state change through
// CustomSwipeRefreshHeadLayout.
package com.reginald.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class CustomSwipeRefreshLayout extends ViewGroup {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_COMPLETE = 3;

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** A head view that follows the refresh state. */
    public interface CustomSwipeRefreshHeadLayout {
        void onStateChange(State currentState, State lastState);
    }

    /** A refresh state: the state number, and how far the head is pulled, 0..1 of the trigger distance. */
    public static class State {
        private final int refreshState;
        private final float percent;

        State(int refreshState, float percent) {
            this.refreshState = refreshState;
            this.percent = percent;
        }

        public float getPercent() {
            return percent;
        }

        public int getRefreshState() {
            return refreshState;
        }
    }

    private final int touchSlop;
    private View headView;
    private View target;
    private OnRefreshListener onRefreshListener;
    private int triggerDistance;
    private int offset;
    private State state = new State(STATE_NORMAL, 0f);
    private float downY;
    private boolean dragging;

    public CustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (100 * getResources().getDisplayMetrics().density);
    }

    public void setCustomHeadview(View view) {
        if (headView != null) {
            removeView(headView);
        }
        headView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Pull distance in dp past which a release refreshes. */
    public void setTriggerDistance(int distanceDp) {
        triggerDistance = (int) (distanceDp * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /** Reports the refresh done and closes the head. */
    public void refreshComplete() {
        if (state.getRefreshState() != STATE_REFRESHING) {
            return;
        }
        // The complete and normal states are both reported within this one call, and the head
        // jumps shut at once, whereas the library scrolls the head back with an animation.
        setState(STATE_COMPLETE);
        moveTo(0);
        setState(STATE_NORMAL);
    }

    private View target() {
        if (target == null || target.getParent() != this) {
            target = null;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != headView) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
        return target;
    }

    private void setState(int newState) {
        State last = state;
        state = new State(newState, triggerDistance == 0 ? 0f : Math.min(1f, (float) offset / triggerDistance));
        if (headView instanceof CustomSwipeRefreshHeadLayout && newState != last.getRefreshState()) {
            ((CustomSwipeRefreshHeadLayout) headView).onStateChange(state, last);
        }
    }

    private void moveTo(int newOffset) {
        offset = Math.max(0, newOffset);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        View content = target();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
        if (headView != null) {
            headView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(offset, triggerDistance), MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = target();
        int top = getPaddingTop() + offset;
        if (content != null) {
            content.layout(getPaddingLeft(), top, getPaddingLeft() + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (headView != null) {
            headView.layout(0, top - headView.getMeasuredHeight(), getMeasuredWidth(), top);
        }
    }

    private boolean canPull() {
        View content = target();
        return isEnabled() && content != null && !content.canScrollVertically(-1) && state.getRefreshState() != STATE_REFRESHING;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    moveTo((int) ((ev.getY() - downY) / 2));
                    setState(offset >= triggerDistance ? STATE_READY : STATE_NORMAL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state.getRefreshState() == STATE_READY) {
                        moveTo(triggerDistance);
                        setState(STATE_REFRESHING);
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    } else {
                        moveTo(0);
                        setState(STATE_NORMAL);
                    }
                }
                return true;
        }
        return false;
    }
}
