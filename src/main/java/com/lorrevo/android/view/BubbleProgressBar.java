/*
 * Horizontal step indicator built from BubbleProgressBarItem children. The constructor reads max,
 * current and type from the BubbleProgressBar styleable attributes and calls init. init lays out
 * one equally weighted item per step, lighting every step up to current and marking current
 * itself. getImageResource picks each step's icon from type and max. The setters only store
 * values, so init must be called again for a change to show.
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

public class BubbleProgressBar extends LinearLayout {

    public static final String TYPE_PURCHASE_CARD = "purchase";
    public static final String TYPE_CHECKOUT = "checkout";
    int max, current;
    String type;
    Context mContext;
    public static final String CLASSTAG = "BubbleProgressBar";
    /**
     * Scratch flags rewritten for each step inside init's loop and handed to that step's item.
     */
    boolean isCurrent, isDimmed;


    public BubbleProgressBar(Context context) {
        this(context, null);
    }

    public BubbleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressBar(Context context,
                             AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_bubble_progress_bar, this);
        ButterKnife.bind(this);

        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.BubbleProgressBar);
        // A missing attribute leaves -1, and a max below 1 makes init add no steps.
        max = ta.getInteger(1, -1);
        current = ta.getInteger(0, -1);
        // Null when the attribute is absent; type must then be set through setType before init
        // builds any step, since getImageResource dereferences it.
        type = ta.getString(2);
        ta.recycle();
        init();
    }


    public int getImageResource(int bubble, boolean isDimmed) {

      int []resIdOn = null;
      int[] resIdOff = null;

        // Both known types map to the same three icons; matching ignores case.
        if (type.equalsIgnoreCase(TYPE_PURCHASE_CARD)) {
           resIdOn = new int[]{R.mipmap.icon_checkout1_on, R.mipmap.icon_checkout5_on, R.mipmap.icon_checkout3_on};
           resIdOff = new int[]{R.mipmap.icon_checkout1_off, R.mipmap.icon_checkout5_off, R.mipmap.icon_checkout3_off};
        } else if (type.equalsIgnoreCase(TYPE_CHECKOUT)) {
           resIdOn = new int[]{R.mipmap.icon_checkout1_on, R.mipmap.icon_checkout5_on, R.mipmap.icon_checkout3_on};
           resIdOff = new int[]{R.mipmap.icon_checkout1_off, R.mipmap.icon_checkout5_off, R.mipmap.icon_checkout3_off};
        }

        if (resIdOn != null || resIdOff != null ) {
            // Icons are returned only when max is exactly 3. Any other count, or an unknown type,
            // gives 0 for every bubble. bubble is 1-based.
            if(max == resIdOn.length && max == resIdOff.length) {
                if (isDimmed) {
                    return resIdOff[bubble - 1];
                }else {
                    return resIdOn[bubble - 1];
                }
            }else {
                return 0;
            }
        }else {
            return 0;
        }


    }

    public void init() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        setGravity(Gravity.CENTER_VERTICAL);
        // Clears earlier steps so that calling init again rebuilds the bar rather than appending
        // to it.
        removeAllViews();
        for (int i = 1; i <= max; i++) {
            BubbleProgressBarItem bubbleProgressBarItem = new BubbleProgressBarItem(mContext);
            bubbleProgressBarItem.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // With max 3 and current 2: step 1 is lit, step 2 is lit and current, step 3 is
            // dimmed.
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

            // Each item gets all its values before its own init, which reads them.
            bubbleProgressBarItem.setImageResource(getImageResource(i, isDimmed));
            bubbleProgressBarItem.setIsCurrent(isCurrent);
            bubbleProgressBarItem.setIsDimmed(isDimmed);
            bubbleProgressBarItem.setBubblePosition(i);
            bubbleProgressBarItem.setMax(max);
            bubbleProgressBarItem.init();
            addView(bubbleProgressBarItem);
        }
    }




    /**
     * Stores only; call init afterwards to rebuild the steps.
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMax(int max) {
        this.max = max;
    }


    public void setType(String type) {
        this.type = type;
    }
}
