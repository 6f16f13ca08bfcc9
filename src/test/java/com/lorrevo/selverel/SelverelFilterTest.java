/*
 * Tests the brand sub-filter of the try-on in two ways. The first test drives MainActivity through
 * try-on, filter, brand list, checkbox and two applies, and watches the lipstick bar drop from 3
 * colours to 1. The second hosts MyBrandFilterFragment alone in a bare FragmentActivity with its
 * arguments set. It checks the row count, the apply button's count, search narrowing, and what
 * apply writes into DataStore. The looper is paused, so queued UI work runs only when a test idles
 * or waits.
 */
package com.lorrevo.selverel;

import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.findText;
import static com.lorrevo.android.fragment.home.AppDriver.idle;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;
import static com.lorrevo.selverel.SelverelScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.selverel.MyBrandFilterFragment;
import com.lorrevo.android.fragment.selverel.MyFilterFragment;
import com.lorrevo.android.fragment.selverel.MySelverelArFragment;
import com.lorrevo.selverel.fragment.main.LipstickBottomBarFragment;
import com.lorrevo.selverel.item.MakeupProduct;
import com.lorrevo.selverel.widget.adapter.ColorAdapter;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import app.dialogs.DataStore;
import e.k.a.api.ApiClient;

/** The try-on's filter (brand sub-filter) narrows the colours of the shown category. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelverelFilterTest {
    /**
     * The shop rule from AppScreens runs around each test.
     */
    @Rule
    public final TestRule shop = AppScreens.shop();

    /** Filter → brand → one brand → apply twice: the try-on's lipstick bar keeps that brand's colours. */
    @Test
    public void brandChosenInTheFilterNarrowsTheBar() {
        // The activity is torn down in the finally block whatever the outcome.
        ActivityController<com.lorrevo.android.activity.MainActivity> controller = SelverelScreens.startMain();
        com.lorrevo.android.activity.MainActivity main = controller.get();
        try {
            SelverelScreens.openTryOn(main);
            // Posting the selection event on the try-on's bus picks the lipstick category, as a
            // tap would; the bar then fills with the three lipsticks.
            app.dialogs.EventBusHolder.getEventBus().post(new selverel.event.MakeupTypeSelectedEvent("lipstick"));
            waitFor("the three lipsticks", () -> lipsticks(main) == 3);

            find(main, MySelverelArFragment.class).requireView().findViewById(R.id.filterButton).performClick();
            waitFor("the filter", () -> find(main, MyFilterFragment.class) != null);
            // filter1 opens the brand sub-filter; the wait below checks that it appeared.
            find(main, MyFilterFragment.class).requireView().findViewById(R.id.filter1).performClick();
            // Waiting for the row text as well as the fragment makes sure the list is bound, not
            // just created; "(1)" is that brand's product count.
            waitFor("the brands", () -> find(main, MyBrandFilterFragment.class) != null
                    && findText(find(main, MyBrandFilterFragment.class).requireView(), "Lorrevo (1)") != null);
            MyBrandFilterFragment brands = find(main, MyBrandFilterFragment.class);
            View row = findText(brands.requireView(), "Lorrevo (1)");
            while (row.findViewById(R.id.checkBox) == null) row = (View) row.getParent();
            row.findViewById(R.id.checkBox).performClick();
            // Lets the checkbox click settle before apply reads the selection.
            idle();
            // The first apply returns to the filter; the second, on the filter itself, closes it
            // and narrows the bar.
            brands.requireView().findViewById(R.id.applyButton).performClick();
            waitFor("back on the filter", () -> find(main, MyFilterFragment.class) != null);
            find(main, MyFilterFragment.class).requireView().findViewById(R.id.applyButton).performClick();

            // Waits until the filter is gone and the bar holds one colour, so the narrowed list is
            // what the assertion reads.
            waitFor("the Lorrevo lipstick only", () -> find(main, MyFilterFragment.class) == null && lipsticks(main) == 1);
            LipstickBottomBarFragment bar = find(main, LipstickBottomBarFragment.class);
            ColorAdapter colours = (ColorAdapter) ((RecyclerView) bar.requireView().findViewById(R.id.colorRecyclerView)).getAdapter();
            assertEquals("P2002-01", ((MakeupProduct) colours.getItem(0)).productCode);
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Gives -1 while the bar or its adapter is missing. That never equals 3 or 1, so waitFor keeps
     * polling instead of failing on null.
     */
    private static int lipsticks(com.lorrevo.android.activity.MainActivity main) {
        LipstickBottomBarFragment bar = find(main, LipstickBottomBarFragment.class);
        if (bar == null) return -1;
        RecyclerView list = bar.requireView().findViewById(R.id.colorRecyclerView);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The brand list: brands of the category's products, product counts, search, apply. */
    @Test
    public void brandFilterListsSearchesAndAppliesTheChosenBrands() throws Exception {
        // Products must be in the DataStore before the fragment is created, since its rows are
        // built from the stored products.
        DataStore store = DataStore.getInstance();
        ApiClient.getInstance().loadProductsAndHotLooks();
        assertNotNull("products loaded", await(() -> store.getAllProducts().getValue()));

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the layout's Material widgets inflate under the app
        // theme.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();

        MyBrandFilterFragment filter = new MyBrandFilterFragment();
        Bundle args = new Bundle();
        // Category "lipstick" with one brand already selected through the "filter" array.
        args.putString("makeup_type", "lipstick");
        args.putStringArray("filter", new String[]{"Maybelline"});
        filter.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, filter).commitNow();
        // The looper is paused, so the commit's follow-up work runs only when it is idled here.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = filter.requireView().findViewById(R.id.recyclerView);
        // The lipstick products carry two brands (Maybelline x2, Lorrevo x1).
        assertEquals(2, list.getAdapter().getItemCount());
        // The button counts the products of the selected brands, not the brands.
        MaterialButton apply = filter.requireView().findViewById(R.id.applyButton);
        // Only the preselected brand counts, and its two lipsticks give "(2)". The button text
        // doubles as the failure message.
        assertTrue(apply.getText().toString(), apply.getText().toString().endsWith("(2)"));

        // The search is a case-insensitive substring match on the brand.
        EditText search = filter.requireView().findViewById(R.id.searchEditText);
        // "lor" matches only the one-product brand, so one row remains.
        search.setText("lor");
        assertEquals(1, list.getAdapter().getItemCount());

        // The search only hides rows and the other brand was never ticked, so apply stores just
        // the preselected brand in getBrowIds.
        apply.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, store.getBrowIds().size());
        assertTrue(store.getBrowIds().contains("Maybelline"));
    }
}
