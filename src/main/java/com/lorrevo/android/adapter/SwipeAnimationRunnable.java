/*
 * Opens the held row's swipe layout with animation, then posts a SwipeCloseRunnable 1500 ms later
 * on a new Handler, so the row opens and shuts as a one-time hint.
 */
package com.lorrevo.android.adapter;

import android.os.Handler;

class SwipeAnimationRunnable implements Runnable {

    final ProductHorizontalItemRecyclerViewAdapter.ProductItemViewWithSwipeHolder holder;

    SwipeAnimationRunnable(ProductHorizontalItemRecyclerViewAdapter outer, ProductHorizontalItemRecyclerViewAdapter.ProductItemViewWithSwipeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.swipe_layout.open(true, true);
        new Handler().postDelayed(new SwipeCloseRunnable(this), 1500);
    }

}
