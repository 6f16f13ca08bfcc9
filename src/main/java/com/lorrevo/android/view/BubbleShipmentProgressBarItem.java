/*
 * One step of the shipment status bar. Like the plain bubble item, it draws an icon between two
 * connecting lines with edge spacers, and it adds a status label row with its own pair of side
 * lines. The parent sets icon, position, max, flags and the label array, then calls init. init
 * applies visibility, line colors and label text, and loads the icon.
 */
package com.lorrevo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lorrevo.android.GlideApp;
import com.lorrevo.vn.android.R;

public class BubbleShipmentProgressBarItem extends LinearLayout {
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
    @BindView(R.id.ll_text)
    LinearLayout ll_text;
    @BindView(R.id.tvLeftLine)
    View tvLeftLine;
    @BindView(R.id.tvRightLine)
    View tvRightLine;
    @BindView(R.id.tv_status)
    TextView tv_status;
    Context mContext;
    /**
     * bubblePosition is 1-based; max is the number of steps in the bar.
     */
    int resId, max, bubblePosition;
    boolean isCurrent, isDimmed;
    /**
     * Labels are indexed by bubblePosition - 1, so a non-null array needs at least max entries.
     */
    String[] texts;

    public BubbleShipmentProgressBarItem(Context context) {
        this(context, null);
    }

    public BubbleShipmentProgressBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleShipmentProgressBarItem(Context context,
                                 AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_bubble_shippment_progress_bar_item, this);
        ButterKnife.bind(this);
        mContext = context;


    }


    public void init() {
        vLeft.setVisibility(GONE);
        vRight.setVisibility(GONE);

        if (bubblePosition == 1){
            // Edge lines are made INVISIBLE rather than GONE, so they still take up their space in
            // the layout.
            leftLine.setVisibility(INVISIBLE);
            vLeft.setVisibility(VISIBLE);
            // The label's side lines follow the same edge rule as the bubble lines but are never
            // recolored.
            tvLeftLine.setVisibility(INVISIBLE);
        } else {
            leftLine.setVisibility(VISIBLE);
            tvLeftLine.setVisibility(VISIBLE);

        }
        if (bubblePosition == max){
            tvRightLine.setVisibility(INVISIBLE);
            rightLine.setVisibility(INVISIBLE);
            vRight.setVisibility(VISIBLE);
        }else {
            tvRightLine.setVisibility(VISIBLE);
            rightLine.setVisibility(VISIBLE);
        }

        // Same coloring as the plain item: dimmed steps get two light lines, and the current step
        // keeps its right line light.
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
        // Without texts, the whole label row is removed from the layout.
        if (texts != null) {
            ll_text.setVisibility(VISIBLE);

            tv_status.setText(texts[bubblePosition - 1]);
        }else {
            ll_text.setVisibility(GONE);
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

    public void setTexts(String[] texts) {
        this.texts = texts;
    }
}
