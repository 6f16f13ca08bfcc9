package com.lorrevo.android.fragment.product;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.function.BooleanSupplier;

/** Waits for the app's replies from the in-process shop server and finds the screen shown. */
public final class ProductTestSupport {
    private ProductTestSupport() {
    }

    /** Runs the main looper until cond holds (the replies come back from OkHttp's own threads). */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** The newest resumed fragment of that class anywhere in the activity, or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        T found = null;
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isResumed()) found = cls.cast(f);
            T child = find(f.getChildFragmentManager(), cls);
            if (child != null) found = child;
        }
        return found;
    }

    public static <T extends Fragment> T waitForScreen(FragmentActivity activity, Class<T> cls) throws InterruptedException {
        waitFor(() -> shown(activity, cls) != null);
        return shown(activity, cls);
    }
}
