/*
 * Closes, with animation, the bag row that the given SwipeHintRunnable opened as a swipe hint.
 */
package com.lorrevo.android.adapter;

class SwipeOpenRunnable implements Runnable {

    final SwipeHintRunnable holder;

    SwipeOpenRunnable(SwipeHintRunnable swipeHintRunnable) {
        this.holder = swipeHintRunnable;
    }

    @Override
    public void run() {
        holder.holder.swipe_layout.close(true, true);

    }
}
