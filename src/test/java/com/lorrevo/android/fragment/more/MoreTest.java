package com.lorrevo.android.fragment.more;

import static com.lorrevo.android.fragment.AppScreens.openMoreTab;
import static com.lorrevo.android.fragment.AppScreens.settle;
import static com.lorrevo.android.fragment.AppScreens.shown;
import static com.lorrevo.android.fragment.AppScreens.startMain;
import static com.lorrevo.android.fragment.AppScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import shopserver.ShopServer;
import storage.preference.core.PreferenceStore;

/** More tab jobs M1–M4 and M12 from the footer, with the rules their checks rest on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MoreTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppScreens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test starts as a fresh app process would: nothing loaded yet, Vietnamese. */
    @org.junit.Before
    public void freshAppState() {
        AppState.faqResponse = null;
        AppState.contactUsItems = null;
        AppState.analyticsCategory = "na";
        AppState.analyticsCoupon = "na";
        AppState.languageCode = "vi";
        PreferenceStore.put("PREVIOUS_LANGUAGE", "vi");
    }

    private static MoreMainFragment moreTab(MainActivity main) {
        openMoreTab(main);
        return shown(main, MoreMainFragment.class);
    }

    private static void tap(MainActivity main, MoreMainFragment more, int rowId) {
        more.getView().findViewById(rowId).performClick();
        settle();
    }

    @Test
    public void bmiBands_haveInclusiveLowerBounds() {
        MoreBMIResultFragment result = new MoreBMIResultFragment();
        double[] values = {18.49, 18.5, 24.99, 25.0, 29.99, 30.0, 39.99, 40.0};
        int[] bands = {0, 1, 1, 2, 2, 3, 3, 4};
        for (int i = 0; i < values.length; i++) assertEquals("bmi " + values[i], bands[i], result.getCategoryIndex(values[i]));
    }

    @Test
    public void m12_rateTheApp_opensTheStorePage() {
        MainActivity main = startMain();
        MoreMainFragment more = moreTab(main);
        shadowOf(main).getNextStartedActivity();
        tap(main, more, R.id.tv_more_rate_in_app_store);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=com.example.shop"));
    }
}
