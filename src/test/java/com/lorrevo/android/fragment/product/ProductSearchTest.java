package com.lorrevo.android.fragment.product;

import static com.lorrevo.android.fragment.product.ProductTestSupport.shown;
import static com.lorrevo.android.fragment.product.ProductTestSupport.waitFor;
import static com.lorrevo.android.fragment.product.ProductTestSupport.waitForScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import storage.preference.core.PreferenceStore;

/** Q1–Q3: the search screen reached from the Products tab, its terms, suggestions and results. */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchTest {
    static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("lorrevo.server.url", server.url());
        com.lorrevo.android.setting.AppState.featureEnabled = true; // the next request builds its client for this server
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private ProductSearchFragment openSearch(MainActivity main) throws Exception {
        main.findViewById(R.id.footer_product).performClick();
        ProductCategoriesMainFragment products = waitForScreen(main, ProductCategoriesMainFragment.class);
        products.edtSearch.performClick();
        return waitForScreen(main, ProductSearchFragment.class);
    }

    @Test
    public void recentSearchesMoveRepeatsToTheEndAndKeepTen() {
        ArrayList<String> recent = new ArrayList<>();
        for (int i = 0; i < 10; i++) recent.add("t" + i);
        ProductSearchFragment.addRecentSearch(recent, "T3");
        assertEquals(10, recent.size());
        assertEquals("T3", recent.get(9));
        assertTrue(!recent.contains("t3"));
        ProductSearchFragment.addRecentSearch(recent, "new");
        assertEquals(10, recent.size());
        assertEquals("t1", recent.get(0));
    }

    @Test
    public void clearRemovesRecentSearches() throws Exception {
        PreferenceStore.put("RECENT_SEARCH", new ArrayList<>(Arrays.asList("a", "b")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProductSearchFragment search = openSearch(main);
        search.getView().findViewById(R.id.tvClear).performClick();
        assertTrue(PreferenceStore.get("RECENT_SEARCH", new ArrayList<String>()).isEmpty());
        assertEquals(android.view.View.GONE, search.rlSearchRecentTitle.getVisibility());
        assertTrue(shown(main, ProductSearchFragment.class) == search);
    }
}
