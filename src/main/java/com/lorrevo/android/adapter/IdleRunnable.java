/*
 * Runnable whose run method does nothing.
 */
package com.lorrevo.android.adapter;

class IdleRunnable implements Runnable {
    @Override
    public void run() {
    }
}
