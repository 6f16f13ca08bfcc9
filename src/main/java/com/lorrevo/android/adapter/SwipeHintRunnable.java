package com.lorrevo.android.adapter;

import android.os.Handler;

/**
 * Step of the one-time swipe hint. After 1500 ms it schedules SwipeOpenRunnable on the same
 * holder.
 * For ProductHorizontalItemWithEntryRecyclerViewAdapter's rows it opens the row briefly as a swipe
 * hint, then SwipeHintResetRunnable closes it again.
 */
class SwipeHintRunnable implements Runnable {

    final MyBagSaveForLaterItemRecyclerViewAdapter.ProductItemViewHolder holder;

    final ProductHorizontalItemWithEntryRecyclerViewAdapter.ProductItemViewWithSwipeHolder swipeHolder;

    SwipeHintRunnable(MyBagSaveForLaterItemRecyclerViewAdapter myBagSaveForLaterItemRecyclerViewAdapter, MyBagSaveForLaterItemRecyclerViewAdapter.ProductItemViewHolder holder) {
        this.holder=holder;
        this.swipeHolder = null;

    }

    SwipeHintRunnable(ProductHorizontalItemWithEntryRecyclerViewAdapter adapter, ProductHorizontalItemWithEntryRecyclerViewAdapter.ProductItemViewWithSwipeHolder viewHolder) {
        holder = null;
        swipeHolder = viewHolder;
    }

    @Override
    public void run() {
        if (swipeHolder != null) {
            swipeHolder.swipe_layout.open(true, true);
            // The row stays open for 1500 ms before SwipeHintResetRunnable closes it, posted on the
            // current thread's looper.
            new Handler().postDelayed(new SwipeHintResetRunnable(this), 1500);
            return;
        }
        holder.swipe_layout.open(true, true);

        Handler handler = new Handler();
        handler.postDelayed(new SwipeOpenRunnable(this),1500);
    }
}
