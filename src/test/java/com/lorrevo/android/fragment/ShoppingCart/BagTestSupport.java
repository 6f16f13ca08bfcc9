package com.lorrevo.android.fragment.ShoppingCart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.base.BaseFragment;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import shopserver.ShopServer;

/**
 * Starts the shop server
 * stand-in and MainActivity the way the app starts, and waits for the app's own requests.
 */
final class BagTestSupport {
    static ShopServer server;

    static void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("lorrevo.server.url", server.url());
    }

    static void stopServer() {
        if (server != null) server.stop();
        System.clearProperty("lorrevo.server.url");
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds (network answers come on OkHttp threads). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Opens a bag screen the way the add-to-bag snackbar's "view" action does. */
    static <T extends BaseFragment> T open(MainActivity main, T fragment) throws InterruptedException {
        main.placeFragmentWithBackStack(fragment, main.getContainerID());
        waitFor(() -> fragment.isResumed());
        return fragment;
    }
}
