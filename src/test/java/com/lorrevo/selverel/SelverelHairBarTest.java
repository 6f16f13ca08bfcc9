/*
 * Tests the hair-colour try-on three ways. The first drives MainActivity from the hair landing's
 * tile to a tapped colour group, then checks the swatch on the hair view and the product listed
 * under it. The second walks the camera permission path: refusal, the settings prompt, the
 * settings intent, then a grant on return. The third hosts HairBottomBarFragment alone under a
 * plain Fragment built from the try-on layout. It posts a colour choice, then checks the view
 * model, the second list and the histogram event. The looper is paused, so every step that needs
 * UI work is followed by a wait or an idle.
 */
package com.lorrevo.selverel;

import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;
import static com.lorrevo.selverel.SelverelScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.selverel.fragment.main.HairBottomBarFragment;
import com.lorrevo.selverel.item.MakeupProduct;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.DataStore;
import app.dialogs.EventBusHolder;
import app.makeup.viewmodel.SelverelArViewModel;
import androidx.lifecycle.ViewModelProviders;
import e.k.a.api.ApiClient;
import selverel.event.SelectColorHistogramEvent;
import selverel.event.SelectHairColorEvent;

/** Hair-colour try-on: the hair bar lists the hair colours from the server; a picked colour goes on the hair. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelverelHairBarTest {
    /**
     * The shop rule from AppScreens runs around each test.
     */
    @Rule
    public final TestRule shop = AppScreens.shop();

    /** Records the histograms the try-on screen is asked to apply. */
    public static class HistogramListener {
        /**
         * One entry per histogram event, in arrival order, holding the event's hair product.
         */
        final List<MakeupProduct> applied = new ArrayList<>();

        @Subscribe
        public void onHistogram(SelectColorHistogramEvent event) {
            applied.add(event.getHairProduct());
        }
    }

    /** The hair landing's hair tile (no app caller opens a hair landing, so it is placed by hand) opens the try-on in hair mode; a colour tapped in its bar colours the hair. */
    @Test
    public void hairColourTappedInTheHairBarColoursTheHair() {
        ActivityController<com.lorrevo.android.activity.MainActivity> controller = SelverelScreens.startMain();
        com.lorrevo.android.activity.MainActivity main = controller.get();
        try {
            com.lorrevo.android.fragment.selverel.MyLandingFragment landing = SelverelScreens.openHairLanding(main);
            // Tapping the hair tile opens the try-on in hair mode; the wait then needs the bar
            // bound with at least one colour group.
            landing.requireView().findViewById(R.id.hairImageView).performClick();
            waitFor("the hair bar", () -> {
                HairBottomBarFragment bar = find(main, HairBottomBarFragment.class);
                if (bar == null) return false;
                RecyclerView groups = bar.requireView().findViewById(R.id.recyclerView);
                return groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0;
            });
            com.lorrevo.android.fragment.selverel.MySelverelArFragment ar = find(main, com.lorrevo.android.fragment.selverel.MySelverelArFragment.class);
            assertTrue(ar.getHairMode());
            RecyclerView groups = find(main, HairBottomBarFragment.class).requireView().findViewById(R.id.recyclerView);
            // Row 0 of the group list is the "đỏ" group's representative.
            MakeupProduct group = (MakeupProduct) ((com.lorrevo.selverel.widget.adapter.HairColorAdapter) groups.getAdapter()).getItem(0);
            assertEquals("đỏ", group.getColorGroup());
            SelverelScreens.row(groups, 0).performClick();
            // Both the look and its swatch must exist before the colour is read, since the look
            // can be set before the swatch.
            waitFor("the hair colour on the hair view", () -> ar.getHairView().getLook() != null
                    && ar.getHairView().getLook().getSwatch() != null);
            // the group's one dye, P3002-02 "Đỏ rượu vang"
            assertEquals(android.graphics.Color.parseColor("#5E1224"), ar.getHairView().getLook().getSwatch().colors[0]);
            // the colour's product is listed under the preview
            RecyclerView products = ar.requireView().findViewById(R.id.selectedProductsRecyclerView);
            // The listed product arrives after the swatch, so it gets its own wait.
            waitFor("the colour's product", () -> products.getChildCount() > 0);
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** A user who first refuses the camera, allows it in the app's settings and comes back gets the hair camera running. */
    @Test
    public void cameraAllowedInSettingsStartsTheHairCamera() {
        ActivityController<com.lorrevo.android.activity.MainActivity> controller = SelverelScreens.startMain();
        com.lorrevo.android.activity.MainActivity main = controller.get();
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        try {
            // The camera is refused before the tile is tapped, so opening the try-on must ask for
            // it.
            shadowOf(application).denyPermissions(android.Manifest.permission.CAMERA);
            SelverelScreens.openHairLanding(main).requireView().findViewById(R.id.hairImageView).performClick();
            waitFor("the camera question", () -> shadowOf(main).getLastRequestedPermission() != null);
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            // The request is answered by hand with a denial for the asked permissions, using the
            // request code the activity chose.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
            waitFor("the settings question", () -> find(main, com.lorrevo.selverel.fragment.dialog.SimpleConfirmDialogFragment.class) != null);
            // The confirm dialog's positive button leads to the app's settings screen.
            find(main, com.lorrevo.selverel.fragment.dialog.SimpleConfirmDialogFragment.class).requireView()
                    .findViewById(app.resources2.IdResources.positiveButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());

            // The grant is made before the result comes back, as when a user allows the camera in
            // settings. The result code is RESULT_CANCELED, so the camera start must not depend on
            // it.
            shadowOf(application).grantPermissions(android.Manifest.permission.CAMERA);
            shadowOf(main).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null);
            shadowOf(Looper.getMainLooper()).idle();
            com.lorrevo.android.fragment.selverel.MySelverelArFragment ar = find(main, com.lorrevo.android.fragment.selverel.MySelverelArFragment.class);
            // A frame on the camera feed after the result is idled shows the hair camera started.
            assertNotNull("the hair camera runs", ar.getHairView().getCameraFeed().getFrame());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** The bar's rules: the colour groups from the CMS, a picked colour opens its group and applies its histogram. */
    @Test
    public void pickingAHairColourOpensItsGroupAndAppliesItsHistogram() throws Exception {
        DataStore store = DataStore.getInstance();
        ApiClient.getInstance().loadColorCategories();
        ApiClient.getInstance().loadProductsAndHotLooks();
        // Returns null until both the products and the colour groups are loaded, so await keeps
        // polling; it then keeps only the hair products.
        List<MakeupProduct> hair = await(() -> {
            List<MakeupProduct> all = store.getAllProducts().getValue();
            if (all == null || store.getColorGroups().getValue() == null) return null;
            List<MakeupProduct> h = new ArrayList<>();
            for (MakeupProduct p : all) if (p.isHairProduct()) h.add(p);
            return h;
        });
        assertNotNull("hair products with histograms are kept", hair);
        // Two products pass the hair test, and the bar shows one group for each of them.
        assertEquals(2, hair.size());

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        // The bar sits in the try-on screen's bottom bar container and shares its view model.
        Fragment screen = new Fragment(R.layout.fragment_selverel_ar);
        // The plain Fragment only inflates the try-on layout, so the bar has its container without
        // the full try-on screen.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        HairBottomBarFragment bar = new HairBottomBarFragment();
        // Added through the screen's child fragment manager, so the bar's parent is the screen
        // whose view model the test reads below.
        screen.getChildFragmentManager().beginTransaction().add(R.id.bottomBarContainer, bar).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView groups = bar.requireView().findViewById(R.id.recyclerView);
        assertEquals("one representative for each colour group with dyes (đỏ, nâu)", 2, groups.getAdapter().getItemCount());

        HistogramListener listener = new HistogramListener();
        // Registered before the post, so the histogram event that follows is recorded.
        EventBusHolder.getEventBus().register(listener);
        try {
            MakeupProduct brown = null;
            for (MakeupProduct p : hair) if ("P3002-01".equals(p.productCode)) brown = p;
            // Posts the brown product as if it were picked, which should open its group and apply
            // its histogram.
            EventBusHolder.getEventBus().post(new SelectHairColorEvent(brown));
            shadowOf(Looper.getMainLooper()).idle();

            // The model is read from the screen, the scope the bar shares.
            SelverelArViewModel model = ViewModelProviders.of(screen).get(SelverelArViewModel.class);
            assertTrue("the bar is now choosing inside a group", model.getColorSelectionActive());
            RecyclerView colours = bar.requireView().findViewById(R.id.recyclerView2);
            assertEquals(View.VISIBLE, colours.getVisibility());
            // Exactly one histogram is applied for one pick, and its red value is "107".
            assertEquals(1, listener.applied.size());
            assertEquals("107", listener.applied.get(0).getHairHistogramR());
        } finally {
            // Unregistered in finally, so the listener does not outlive the test on the shared
            // bus.
            EventBusHolder.getEventBus().unregister(listener);
        }
    }
}
