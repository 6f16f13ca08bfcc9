/*
 * A horizontal step indicator for shipment status: the constructor inflates a layout, reads `max`
 * and `current` from attributes and calls `init()`, which rebuilds one
 * `BubbleShipmentStatusProgressBar`-owned child item per step. Each child gets the status labels
 * for the current `type`, an on or off icon from `getImageResource`, and flags saying whether it
 * is the current step or a step not yet reached. `setCurrent` triggers a rebuild, but `setMax` and
 * `setType` only store their value. After changing those, call `setCurrent` or `init()` so the
 * children reflect them.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

public class BubbleShipmentStatusProgressBar extends LinearLayout {

    /**
     * Step count and the 1-based index of the active step. Both default to -1 when the attribute
     * is absent, which makes `init()` build no children.
     */
    int max;
    int current;
    /**
     * Selects both the icon set and the status label array. `TYPE_WATSON_DELIVERY` uses three
     * icons; every other value uses four.
     */
    String type = TYPE_WATSON_DELIVERY;
    Context mContext;
    public static final String TYPE_WATSON_DELIVERY = "watson_delivery";
    public static final String TYPE_WATSON_PICKUP = "watson_pickup";
    public static final String TYPE_CHECKOUT = "checkout";
    public static final String TYPE_PURCHASE_CARD = "purchase";

    /**
     * Scratch values rewritten for each child inside the `init()` loop, not lasting state.
     */
    boolean isCurrent;
    boolean isDimmed;

    public static final String CLASSTAG = "BubbleProgressBar";


    public BubbleShipmentStatusProgressBar(Context context) {
        this(context, null);
    }

    public BubbleShipmentStatusProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleShipmentStatusProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_bubble_progress_bar, this);
        ButterKnife.bind(this);
        mContext = context;
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleProgressBar);
        // Attributes are read by index in `R.styleable.BubbleProgressBar`: index 1 is `max` and
        // index 0 is `current`.
        max = a.getInteger(1, -1);
        current = a.getInteger(0, -1);
        a.recycle();
        init();
    }

    /**
     * Returns the drawable for a 1-based step `position`, so position 2 reads array index 1. A
     * dimmed step gets the off icon and any other step gets the on icon.
     */
    public int getImageResource(int position, boolean isDimmed) {
        int[] img_ons;
        int[] img_offs;

        if (type.equals(TYPE_WATSON_DELIVERY)) {
            img_ons = new int[]{
                    R.mipmap.icon_ordered_on,
                    R.mipmap.icon_shipping_on,
                    R.mipmap.icon_checkout3_on
            };
            img_offs = new int[]{
                    R.mipmap.icon_ordered_off,
                    R.mipmap.icon_shipping_off,
                    R.mipmap.icon_checkout3_off
            };
        } else {
            img_ons = new int[]{
                    R.mipmap.icon_ordered_on,
                    R.mipmap.icon_shipping_on,
                    R.mipmap.icon_readytoship_on,
                    R.mipmap.icon_checkout3_on
            };
            img_offs = new int[]{
                    R.mipmap.icon_ordered_off,
                    R.mipmap.icon_shipping_off,
                    R.mipmap.icon_readytoship_off,
                    R.mipmap.icon_checkout3_off
            };
        }
        // No icon when the step count doesn't match the icon set of this type
        if (max != img_ons.length || max != img_offs.length)
            return 0;


        return isDimmed ? img_offs[position - 1] : img_ons[position - 1];
    }

    public int getMax() {
        return max;
    }

    public String getType() {
        return type;
    }

    public void init() {
        getMax();
        getType();
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        setGravity(Gravity.CENTER_VERTICAL);
        // Clearing first lets `init()` run repeatedly, as `setCurrent` does, without stacking
        // duplicate children.
        removeAllViews();
        for (int i = 1; i <= max; i++) {
            BubbleShipmentProgressBarItem child = new BubbleShipmentProgressBarItem(mContext);
            // Delivery type reads `shipping_status` and any other type reads
            // `shipping_status_pickup`. Each child receives the whole array.
            String[] status = mContext.getResources().getStringArray(type.equals(TYPE_WATSON_DELIVERY) ? R.array.shipping_status : R.array.shipping_status_pickup);
            child.setTexts(status);
            // A weight of 1 on every child splits the width equally among the `max` steps.
            child.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));

            // With `current` = 2 and `max` = 3: step 1 is on, step 2 is on and current, and step 3
            // is dimmed. Steps at or before `current` are never dimmed.
            if (current == i) {
                isCurrent = true;
            } else {
                isCurrent = false;
            }
            if (current >= i) {
                isDimmed = false;
            } else {
                isDimmed = true;
            }
            LogUtil.logDebug(CLASSTAG, "isDimmed:" + isDimmed);

            LogUtil.logDebug(CLASSTAG, "isCurrent:" + isCurrent);
            child.setImageResource(getImageResource(i, isDimmed));
            child.setIsCurrent(isCurrent);
            child.setIsDimmed(isDimmed);
            child.setBubblePosition(i);
            child.setMax(max);
            child.init();
            addView(child);
        }
    }

    public void setCurrent(int current) {
        this.current = current;
        init();
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setType(String type) {
        this.type = type;
    }
}
