/*
 * One step of the bubble progress bar: an icon between a left and a right connecting line, with
 * spacer views at the ends of the bar. The parent sets the icon resource, position, max and the
 * current and dimmed flags through the setters. It then calls init, which applies visibility and
 * colors from those values and loads the icon.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lorrevo.android.GlideApp;
import com.lorrevo.vn.android.R;

public class BubbleProgressBarItem extends LinearLayout {
    @BindView(R.id.vLeft)
    View vLeft;
    @BindView(R.id.vRight)
    View vRight;
    @BindView(R.id.leftLine)
    View leftLine;
    @BindView(R.id.rightLine)
    View rightLine;
    @BindView(R.id.imgBubble)
    ImageView imgBubble;
    Context mContext;
    /**
     * bubblePosition is 1-based; max is the step count of the whole bar.
     */
    int resId, max, bubblePosition;
    boolean isCurrent, isDimmed;

    public BubbleProgressBarItem(Context context) {
        this(context, null);
    }

    public BubbleProgressBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressBarItem(Context context,
                                 AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_bubble_progress_bar_item, this);
        ButterKnife.bind(this);
        mContext = context;


    }


    public void init() {
        // Spacers start hidden; only an edge step shows one.
        vLeft.setVisibility(GONE);
        vRight.setVisibility(GONE);

        // The first step has no line to its left and the last has none to its right, so a
        // single-step bar gets both spacers and no lines.
        if (bubblePosition == 1){
         leftLine.setVisibility(GONE);
            vLeft.setVisibility(VISIBLE);
        } else {
            leftLine.setVisibility(VISIBLE);

        }
        if (bubblePosition == max){
            rightLine.setVisibility(GONE);
            vRight.setVisibility(VISIBLE);
        }else {
            rightLine.setVisibility(VISIBLE);
        }

        // A dimmed step draws both lines in the light color. A lit step draws its left line in the
        // main color and its right line in the main color too, unless it is the current step,
        // whose line toward the next step stays light.
        if (isDimmed){
            leftLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.watson_tran_green));
            rightLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.watson_tran_green));
        }else{
            leftLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.watson_main_green));
            if (!isCurrent){
                rightLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.watson_main_green));
            }else {
                rightLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.watson_tran_green));
            }
        }

        // Loads the icon resource with a one-second cross-fade.
        GlideApp.with(mContext).load(resId)
                .transition(new DrawableTransitionOptions()
                        .crossFade(1000))
                .into(imgBubble);
    }

    public void setBubblePosition(int bubblePosition) {
        this.bubblePosition = bubblePosition;
    }

    public void setImageResource(int resId) {
        this.resId = resId;
    }


    public void setIsCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setIsDimmed(boolean isDimmed) {
        this.isDimmed = isDimmed;
    }

    public void setMax(int max) {
        this.max = max;
    }


}
