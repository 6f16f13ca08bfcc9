/*
 * ViewPager that sizes its height to fit its first child instead of filling the space it is given.
 */
package com.lorrevo.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义ViewPager，根据item内容更新控件大小
 */
public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            View child = getChildAt(0);
            if (child != null) {
                // Measuring the child with an UNSPECIFIED height lets it report its natural height
                // for the given width.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // The pager's height is forced to exactly that of child 0; other pages are not
                // measured here. For example, a first child measuring 320px yields an EXACTLY
                // 320px spec.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        } catch (Exception e) {
            // If measuring the child throws, the original height spec is passed to the parent
            // unchanged.
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
