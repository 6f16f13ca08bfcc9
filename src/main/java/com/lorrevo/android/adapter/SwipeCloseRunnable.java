/*
 * Closes, with animation, the swipe layout of the row held by the SwipeAnimationRunnable that
 * scheduled it, ending the hint.
 */
package com.lorrevo.android.adapter;

class SwipeCloseRunnable implements Runnable {

    final SwipeAnimationRunnable animationRunnable;

    SwipeCloseRunnable(SwipeAnimationRunnable animationRunnable) {
        this.animationRunnable = animationRunnable;
    }

    @Override
    public void run() {
        animationRunnable.holder.swipe_layout.close(true, true);
    }

}
