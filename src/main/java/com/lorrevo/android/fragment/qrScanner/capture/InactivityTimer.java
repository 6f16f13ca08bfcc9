package com.lorrevo.android.fragment.qrScanner.capture;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

/**
 * Leaves the scanner screen (as the back key would) after five minutes without a scan, so the
 * camera does not stay on. Each scan restarts the count; it runs only between onResume and
 * onPause.
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final FragmentActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    private final Runnable leave = new Runnable() {
        @Override
        public void run() {
            running = false;
            if (!activity.isFinishing()) {
                activity.onBackPressed();
            }
        }
    };

    public InactivityTimer(FragmentActivity activity) {
        this.activity = activity;
    }

    public synchronized void onActivity() {
        handler.removeCallbacks(leave);
        if (running) {
            handler.postDelayed(leave, INACTIVITY_DELAY_MS);
        }
    }

    public synchronized void onResume() {
        running = true;
        onActivity();
    }

    public synchronized void onPause() {
        running = false;
        handler.removeCallbacks(leave);
    }

    public void shutdown() {
        onPause();
    }
}
