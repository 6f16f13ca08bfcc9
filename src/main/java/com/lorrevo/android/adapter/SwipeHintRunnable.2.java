package com.lorrevo.android.adapter;

import android.os.Handler;

// Opens the row briefly as a swipe hint, then closes it again.
class SwipeHintRunnable implements Runnable {

    final ProductHorizontalItemWithEntryRecyclerViewAdapter.ProductItemViewWithSwipeHolder holder;

    SwipeHintRunnable(ProductHorizontalItemWithEntryRecyclerViewAdapter adapter, ProductHorizontalItemWithEntryRecyclerViewAdapter.ProductItemViewWithSwipeHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void run() {
        holder.swipe_layout.open(true, true);
        // The row stays open for 1500 ms before SwipeHintResetRunnable closes it, posted on the
        // current thread's looper.
        new Handler().postDelayed(new SwipeHintResetRunnable(this), 1500);
    }
}
