package com.lorrevo.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the full-screen product images. Its pages zoom with two fingers; a pinch that ends
 * while the pager is dragging gives the pager a pointer it no longer tracks, and that gesture is
 * dropped here instead of ending the app.
 */
public class ImageSliderViewPager extends ViewPager {

    public ImageSliderViewPager(Context context) {
        super(context);
    }

    public ImageSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
