package com.lorrevo.selverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrevo.selverel.item.LookItem;
import com.lorrevo.selverel.item.MakeupProduct;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.function.Supplier;

import app.dialogs.DataStore;
import app.dialogs.EventBusHolder;
import e.k.a.api.ApiClient;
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
}
