/*
 * Closes the hint runnable's swiped row with an animation, notifying its swipe listeners.
 */
package com.lorrevo.android.adapter;

class SwipeHintResetRunnable implements Runnable {

    final SwipeHintRunnable hintRunnable;

    SwipeHintResetRunnable(SwipeHintRunnable hintRunnable) {
        this.hintRunnable = hintRunnable;
    }

    @Override
    public void run() {
        hintRunnable.swipeHolder.swipe_layout.close(true, true);
    }
}
