/*
 * Checks the store-list rules in StoreFilter and CommonUtils directly, without any screen. One
 * shop server serves the whole class. Before each test, the server's Vietnam store list is fetched
 * over HTTP, reversed, and loaded into StoreFilter's static lists, with a fixed last known
 * location set first. StoreFilter keeps its lists and filters in static fields, so each test
 * starts from clearFilters and a freshly parsed list.
 */
package com.lorrevo.android.fragment.storeLocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.google.gson.Gson;
import com.lorrevo.android.rest.lorrevo.response.GetStoresByCountryResponse;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.StoreFilter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import shopserver.ShopServer;

/** The rules the store locator, its list and its filter rest on: distance from the location, nearest first, region, search text and "nearby only". */
@RunWith(RobolectricTestRunner.class)
public class StoreFilterRulesTest {
    /**
     * Shared by every test of the class; it is started once before them and stopped once after
     * them.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private ArrayList<Stores> stores;

    @Before
    public void loadStoresNearNguyenHue() throws Exception {
        // Reads the same endpoint the app calls, so the stores and their coordinates come from the
        // server.
        try (InputStream in = new URL(server.url() + "/rest2/at2/hybris/getStoresByCountry?countryIso=VN").openStream()) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            stores = new Gson().fromJson(json, GetStoresByCountryResponse.class).getStores();
        }
        // Reversed so that the nearest-first order asserted below has to come from the sorting,
        // not from the order the server sends.
        Collections.reverse(stores);
        Location here = new Location("test");
        here.setLatitude(10.7741);
        here.setLongitude(106.7036);
        // Distances are computed from this static location, so it is set before the stores are
        // handed to StoreFilter.
        AppState.lastKnownLocation = here;
        StoreFilter.clearFilters();
        StoreFilter.setAllStores(stores);
        StoreFilter.baseStores = stores;
    }

    private static ArrayList<String> names(ArrayList<Stores> list) {
        ArrayList<String> out = new ArrayList<>();
        for (Stores s : list) out.add(s.getName());
        return out;
    }

    @Test
    public void distancesAreMetresFromTheLocation_andTheLocatorListIsNearestFirst() {
        // With null for the other two arguments, the stores are ranked by distance only. The first
        // lies under 100 from the location and the second between 1000 and 2000, which fits metres
        // for points about 1.3 km apart.
        ArrayList<Stores> shown = CommonUtils.prepareStoreList(stores, null, null);
        assertEquals("Lorrevo Nguyễn Huệ", shown.get(0).getName());
        assertEquals("Lorrevo Võ Văn Tần", shown.get(1).getName());
        assertEquals("Lorrevo Tràng Tiền", shown.get(shown.size() - 1).getName());
        assertTrue(shown.get(0).getCalculatedDistance() < 100);
        assertTrue(shown.get(1).getCalculatedDistance() > 1000 && shown.get(1).getCalculatedDistance() < 2000);
    }

    @Test
    public void nearbyOnly_keepsStoresUnderOneKilometre() {
        // Takes effect without a call to applyFilters. The second store, over 1000 m away, is
        // already dropped, so only the one under 100 m remains.
        StoreFilter.setNearbyOnly(true);
        assertEquals(Collections.singletonList("Lorrevo Nguyễn Huệ"), names(StoreFilter.filteredStores));
    }

    @Test
    public void regionAndSearchText_narrowTheList() {
        ArrayList<String> regions = new ArrayList<>();
        regions.add("Hà Nội");
        StoreFilter.filterByRegions(regions);
        assertEquals(Collections.singletonList("Lorrevo Tràng Tiền"), names(StoreFilter.filteredStores));

        // Removes the region filter so that the search text is checked on its own.
        StoreFilter.clearFilters();
        StoreFilter.setSearchText("bạch");
        StoreFilter.applyFilters();
        assertEquals(Collections.singletonList("Lorrevo Bạch Đằng"), names(StoreFilter.filteredStores));
    }

    @Test
    public void searchTextTypedWithCapitals_stillFindsTheStore() {
        // Finds the same store as the lower-case search in the test above, so matching ignores
        // case.
        StoreFilter.setSearchText("Bạch");
        StoreFilter.applyFilters();
        assertEquals(Collections.singletonList("Lorrevo Bạch Đằng"), names(StoreFilter.filteredStores));
    }
}
