package com.lorrevo.selverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrevo.selverel.item.LookItem;
import com.lorrevo.selverel.item.MakeupProduct;

import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.dialogs.DataStore;
import app.dialogs.EventBusHolder;
import e.k.a.api.ApiClient;
import e.k.a.j.error.ApiError;
import shopserver.ShopServer;

/** AR10: the AR catalogue and config load from the shop server; a failed call becomes an ApiError and the error dialog. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelverelCatalogueTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("lorrevo.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("lorrevo.server.url");
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(25);
        }
        return null;
    }

    /** AR10: the landing loads the config and catalogue; a server that drops the calls brings up the error dialog. */
    @Test
    public void landingShowsTheServerErrorWhenTheLoadFails() throws Exception {
        org.robolectric.android.controller.ActivityController<com.lorrevo.android.activity.MainActivity> controller = SelverelScreens.startMain();
        com.lorrevo.android.activity.MainActivity main = controller.get();
        // a server that takes each call and hangs up without an answer
        java.net.ServerSocket dropping = new java.net.ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Thread hangUp = new Thread(() -> {
            while (!dropping.isClosed()) {
                try {
                    java.net.Socket call = dropping.accept();
                    new Thread(() -> {
                        try (java.net.Socket c = call) {
                            Thread.sleep(300);
                        } catch (Exception ignored) {
                        }
                    }).start();
                } catch (Exception e) {
                    return;
                }
            }
        });
        hangUp.start();
        String url = System.getProperty("lorrevo.server.url");
        System.setProperty("lorrevo.server.url", "http://127.0.0.1:" + dropping.getLocalPort());
        try {
            SelverelScreens.openLanding(main);
            com.lorrevo.android.fragment.home.AppDriver.waitFor("the error dialog", () ->
                    com.lorrevo.android.fragment.home.AppDriver.find(main, com.lorrevo.selverel.fragment.dialog.ErrorDialogFragment.class) != null);
            android.view.View dialog = com.lorrevo.android.fragment.home.AppDriver.find(main, com.lorrevo.selverel.fragment.dialog.ErrorDialogFragment.class).requireView();
            assertEquals(main.getString(app.resources2.StringResources.g_e_server_title),
                    ((android.widget.TextView) dialog.findViewById(app.resources2.IdResources.titleTextView)).getText().toString());
        } finally {
            System.setProperty("lorrevo.server.url", url);
            dropping.close();
            controller.pause().stop().destroy();
        }
    }

    /** The catalogue's parts land in the DataStore (S18: hot looks under "hot_look"). */
    @Test
    public void catalogueLoadsProductsHotLooksAndConfig() throws Exception {
        DataStore store = DataStore.getInstance();
        ApiClient.getInstance().loadProductsAndHotLooks();
        ApiClient.getInstance().loadAppConfig();

        List<MakeupProduct> products = await(() -> store.getAllProducts().getValue());
        assertNotNull("products loaded", products);
        MakeupProduct lipstick = null;
        for (MakeupProduct p : products) if ("P2001-01".equals(p.productCode)) lipstick = p;
        assertNotNull(lipstick);
        assertEquals("lipstick", lipstick.getMakeupType());
        assertEquals(0xFFB0103A, lipstick.getColorInt());

        // S18: the hot looks come from "hot_look"; their product codes fill the look's slots.
        List<LookItem> looks = await(() -> store.getLookItems().getValue());
        assertNotNull("hot looks loaded", looks);
        assertEquals("L1", looks.get(0).getLookId());
        assertEquals("P2001-01", looks.get(0).lipstick);

        assertNotNull("banner image from appConfig", await(() -> store.getLookId().getValue()));
    }

    /** Records the ApiErrors the AR screens receive. */
    public static class ErrorListener {
        final List<ApiError> errors = new ArrayList<>();

        @Subscribe
        public void onError(ApiError error) {
            errors.add(error);
        }
    }

    @Test
    public void unreachableServerPostsServerError() throws Exception {
        ErrorListener listener = new ErrorListener();
        EventBusHolder.getEventBus().register(listener);
        String url = System.getProperty("lorrevo.server.url");
        System.setProperty("lorrevo.server.url", "http://127.0.0.1:1");
        try {
            ApiClient.getInstance().loadAppConfig();
            ApiError error = await(() -> listener.errors.isEmpty() ? null : listener.errors.get(0));
            assertNotNull(error);
            // A connection failure is an I/O error: code "599", shown as the server error dialog.
            assertEquals("599", error.code);
            assertEquals(1, error.status);
        } finally {
            System.setProperty("lorrevo.server.url", url);
            EventBusHolder.getEventBus().unregister(listener);
        }
    }
}
