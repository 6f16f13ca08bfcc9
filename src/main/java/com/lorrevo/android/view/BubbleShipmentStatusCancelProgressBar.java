/*
 * Shipment status bar built from BubbleShipmentProgressBarItem children, each with an icon and a
 * status label. The type defaults to TYPE_WATSON_DELIVERY, which uses three icons and the
 * shipping_status labels; any other type uses four icons and the shipping_status_pickup labels.
 * The constructor reads max and current from the BubbleProgressBar styleable and builds the steps.
 * setCurrent rebuilds them, while setMax and setType only store values, so they must come before
 * setCurrent to take effect.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

public class BubbleShipmentStatusCancelProgressBar extends LinearLayout {

    public static final String TYPE_WATSON_DELIVERY = "watson_delivery";
    public static final String TYPE_WATSON_PICKUP = "watson_pickup";

    public static final String TYPE_PURCHASE_CARD = "purchase";
    public static final String TYPE_CHECKOUT = "checkout";
    int max, current;
    /**
     * No type attribute is read, so the steps built by the constructor always use this default.
     */
    String type = TYPE_WATSON_DELIVERY;

    Context mContext;
    /**
     * Shares its log tag with BubbleProgressBar, so both bars' debug lines appear under one tag.
     */
    public static final String CLASSTAG = "BubbleProgressBar";
    boolean isCurrent, isDimmed;


    public BubbleShipmentStatusCancelProgressBar(Context context) {
        this(context, null);
    }

    public BubbleShipmentStatusCancelProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleShipmentStatusCancelProgressBar(Context context,
                                    AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_bubble_progress_bar, this);
        ButterKnife.bind(this);

        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.BubbleProgressBar);
        max = ta.getInteger(1, -1);
        current = ta.getInteger(0, -1);
        ta.recycle();
        init();
    }


    public int getImageResource(int bubble, boolean isDimmed) {

        int[] resIdOn;
        int[] resIdOff;
        // Exact, case-sensitive match: every other value, including the pickup, purchase and
        // checkout constants, selects the four-icon set.
        if(type.equals(TYPE_WATSON_DELIVERY)){
            resIdOn = new int[]{R.mipmap.icon_ordered_on, R.mipmap.icon_shipping_on, R.mipmap.icon_checkout3_on};
            resIdOff = new int[]{R.mipmap.icon_ordered_off, R.mipmap.icon_shipping_off, R.mipmap.icon_checkout3_off};

        }else{
            resIdOn = new int[]{R.mipmap.icon_ordered_on, R.mipmap.icon_shipping_on, R.mipmap.icon_readytoship_on, R.mipmap.icon_checkout3_on};
            resIdOff = new int[]{R.mipmap.icon_ordered_off, R.mipmap.icon_shipping_off, R.mipmap.icon_readytoship_off, R.mipmap.icon_checkout3_off};
        }

        // Icons appear only when max matches the chosen set, for example 3 for delivery or 4 for
        // pickup; a pickup bar with max 3 gets 0 for every step.
        if(max == resIdOn.length && max == resIdOff.length) {
            if (isDimmed) {
                return resIdOff[bubble - 1];
            }else {
                return resIdOn[bubble - 1];
            }
        }else {
            return 0;
        }
    }

    public int getMax() {
        return max;
    }

    public String getType() {
        return type;
    }

    public void init() {

        // Local copies are read through the getters and used for the whole loop.
        int max = getMax();
        String type = getType();

        // Transparent background, unlike the white background of BubbleProgressBar.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        setGravity(Gravity.CENTER_VERTICAL);
        removeAllViews();
        for (int i = 1; i <= max; i++) {
            BubbleShipmentProgressBarItem bubbleProgressBarItem = new BubbleShipmentProgressBarItem(mContext);
            // Items read this array at position - 1, so it needs at least max entries.
            String[] texts = mContext.getResources().getStringArray(type.equals(TYPE_WATSON_DELIVERY) ?
                    R.array.shipping_status : R.array.shipping_status_pickup);
            bubbleProgressBarItem.setTexts(texts);
            bubbleProgressBarItem.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // With current 2 of 3, steps 1 and 2 are lit, step 2 is current, and step 3 is dimmed.
            if (current == i){
                isCurrent = true;
            } else {
                isCurrent = false;
            }

            if (current >= i){
                isDimmed = false;
            }else {
                isDimmed = true;
            }
            LogUtil.logDebug(CLASSTAG, "isDimmed:"+ isDimmed);
            LogUtil.logDebug(CLASSTAG, "isCurrent:"+ isCurrent);

            bubbleProgressBarItem.setImageResource(getImageResource(i,isDimmed));
            bubbleProgressBarItem.setIsCurrent(isCurrent);
            bubbleProgressBarItem.setIsDimmed(isDimmed);
            bubbleProgressBarItem.setBubblePosition(i);
            bubbleProgressBarItem.setMax(max);
            bubbleProgressBarItem.init();
            addView(bubbleProgressBarItem);
        }
    }




    /**
     * Rebuilds all steps, so type and max set earlier take effect here.
     */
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
