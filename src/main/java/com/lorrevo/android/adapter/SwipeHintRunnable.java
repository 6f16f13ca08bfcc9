package com.lorrevo.android.adapter;

import android.os.Handler;

/**
 * Step of the one-time swipe hint. After 1500 ms it schedules SwipeOpenRunnable on the same
 * holder.
 */
class SwipeHintRunnable implements Runnable {

    final MyBagSaveForLaterItemRecyclerViewAdapter.ProductItemViewHolder holder;

    SwipeHintRunnable(MyBagSaveForLaterItemRecyclerViewAdapter myBagSaveForLaterItemRecyclerViewAdapter, MyBagSaveForLaterItemRecyclerViewAdapter.ProductItemViewHolder holder) {
        this.holder=holder;

    }

    @Override
    public void run() {
        holder.swipe_layout.b(true,true);

        Handler handler = new Handler();
        handler.postDelayed(new SwipeOpenRunnable(this),1500);
    }
}
