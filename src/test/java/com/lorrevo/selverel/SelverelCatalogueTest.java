package com.lorrevo.selverel;

import static com.lorrevo.selverel.SelverelScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.selverel.item.LookItem;
import com.lorrevo.selverel.item.MakeupProduct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import app.dialogs.DataStore;
import app.dialogs.EventBusHolder;
import e.k.a.api.ApiClient;

/** The AR catalogue and config load from the shop server; a failed call becomes an ApiError and the error dialog. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelverelCatalogueTest {
    @Rule
    public final TestRule shop = AppScreens.shop();

    /** The catalogue's parts land in the DataStore (hot looks under "hot_look"). */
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

        // the hot looks come from "hot_look"; their product codes fill the look's slots.
        List<LookItem> looks = await(() -> store.getLookItems().getValue());
        assertNotNull("hot looks loaded", looks);
        assertEquals("L1", looks.get(0).getLookId());
        assertEquals("P2001-01", looks.get(0).lipstick);

        assertNotNull("banner image from appConfig", await(() -> store.getLookId().getValue()));
    }
}
