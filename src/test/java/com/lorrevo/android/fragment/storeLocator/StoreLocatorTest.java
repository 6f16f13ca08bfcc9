/*
 * Drives the store locator screens of MainActivity under Robolectric with a paused main looper, so
 * time passes only when a helper idles the looper. Nearly every test opens the locator from a More
 * row through locatorFromMore. That helper refuses the location request, waits until
 * StoreFilter.allStores fills from the server, then idles past the map's delayed marker set-up
 * before any assertion. AppState, CheckoutState, StoreFilter, AppPreferences and the ButterKnife
 * click gate are static and outlive each activity, so freshApp resets them before every test.
 * Lists are measured and laid out by hand before their rows are read, and results are checked on
 * the view fields, on StoreFilter, and on the server's records.
 */
package com.lorrevo.android.fragment.storeLocator;

import static com.lorrevo.android.fragment.AppScreens.openMoreTab;
import static com.lorrevo.android.fragment.AppScreens.server;
import static com.lorrevo.android.fragment.AppScreens.settle;
import static com.lorrevo.android.fragment.AppScreens.shown;
import static com.lorrevo.android.fragment.AppScreens.startMain;
import static com.lorrevo.android.fragment.AppScreens.text;
import static com.lorrevo.android.fragment.AppScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.fragment.more.MoreMainFragment;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.StoreFilter;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ServerControl;

/**
 * The store locator (and the More rows that open it). The user refuses the location
 * question, so the app's own default position stands for the device; the map engine is the host's
 * stand-in (ShadowMapViewStandIn), which takes the markers and draws nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StoreLocatorTest {
    @Rule
    public final TestRule shop = AppScreens.shop();

    @Before
    public void freshApp() throws Exception {
        // With no location left over from an earlier test, a refused permission falls back to the
        // app's default position, as the first test asserts.
        AppState.lastKnownLocation = null;
        AppState.lastBrandName = "";
        CheckoutState.store = null;
        StoreFilter.clearFilters();
        StoreFilter.clearAllStores();
        // Emptied so that each test's stores come only from the server calls this test makes.
        StoreFilter.cachedStores = new ArrayList<>();
        AppPreferences.clearUserData();
        com.lorrevo.android.base.BaseFragment.isShowNetworkErrorDialog = false;
        // ButterKnife's click gate is static and reopens from a main-looper post
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, so it is opened by reflection and set with a null
        // target. With the looper paused, the post that reopens the gate may not run between
        // tests, and every performClick would then be ignored.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The map draws its markers and selects a store 800 ms after a list arrives. */
    private static void letTheMapDraw() {
        // 1200 ms leaves 400 ms beyond the 800 ms delay before markers are drawn.
        waitMs(1200);
    }

    private static void waitMs(int ms) {
        // Idles in 50 ms steps, so tasks posted by other tasks run at their own times. The count
        // uses integer division: 850 gives 17 steps, exactly 850 ms, while 120 gives 2 steps, only
        // 100 ms.
        for (int i = 0; i < ms / 50; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        settle();
    }

    /** The user refuses the location question the map asks. */
    private static void refuseLocation(MainActivity main) {
        // The map asks for the permission as it opens, so this request exists only after the
        // locator is on screen.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull("the map asks for the location", asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // One DENIED result per requested permission, passed back with the same request code, so
        // the activity takes it as the answer to its own request.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        settle();
    }

    /** A More row that opens the locator; the location is refused and the nearby stores are shown. */
    private static StoreLocatorFragment locatorFromMore(MainActivity main, int rowId) {
        // Order matters: the row opens the locator, the locator's map asks for the location, and
        // only after the refusal are the stores loaded and drawn.
        openMoreTab(main);
        MoreMainFragment more = shown(main, MoreMainFragment.class);
        more.getView().findViewById(rowId).performClick();
        settle();
        StoreLocatorFragment locator = shown(main, StoreLocatorFragment.class);
        refuseLocation(main);
        // The store list comes from the server asynchronously, so the test waits for it before
        // giving the map its 800 ms.
        waitFor(() -> StoreFilter.allStores.size() > 0);
        letTheMapDraw();
        return locator;
    }

    private static StoreLocatorGoogleMapFragment map(StoreLocatorFragment locator) {
        // The map page belongs to the locator's pager adapter, not to the fragment manager.
        return locator.storeAdapter.googleMapFragment;
    }

    private static List<String> names(List<Stores> stores) {
        List<String> out = new ArrayList<>();
        for (Stores s : stores) out.add(s.getName());
        return out;
    }

    /** Lays a list out as the screen would and returns its rows' views. */
    private static List<View> rows(RecyclerView list) {
        // A RecyclerView has no child views until it is measured and laid out. The width is
        // exactly 1080 and the height at most 6000, which holds every row of these short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    private static void confirmDialog(MainActivity main) {
        // Searched in the activity's fragment manager; the test fails here if no dialog is
        // showing.
        SimpleConfirmDialogFragment dialog = AppScreens.find(main.getSupportFragmentManager(), SimpleConfirmDialogFragment.class);
        assertNotNull("a confirm dialog", dialog);
        // the right button of a two-button dialog, else the single confirm button
        View right = dialog.getDialog().findViewById(R.id.btnRight);
        (right.hasOnClickListeners() ? right : dialog.getDialog().findViewById(R.id.btnConfirm)).performClick();
        settle();
    }

    @Test
    public void storeLocator_showsTheNearestStore_andCallsItAndShowsTheWay() {
        // Granted before the activity starts, so tapping the call row leads to the confirmation
        // dialog rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = startMain();
        StoreLocatorFragment locator = locatorFromMore(main, R.id.tv_store_locator);
        StoreLocatorGoogleMapFragment map = map(locator);
        // the one-time tutorial over the map; a tap closes it for good
        assertEquals(View.VISIBLE, locator.rlTut.getVisibility());
        locator.rlTut.performClick();
        assertEquals(View.GONE, locator.rlTut.getVisibility());
        // The flag stored in Hawk is now false, so the tutorial does not show again.
        assertFalse(Hawk.get("SHOW_STORE_LOCATOR_TUTORIAL", true));

        // the refused location falls back to the app's default position; stores within 1000 km, nearest first
        assertEquals(10.762622, AppState.lastKnownLocation.getLatitude(), 1e-6);
        // Only three of the four stores are listed: the Hà Nội store is over 1000 km from the
        // default position and gets no marker.
        assertEquals(Arrays.asList("Lorrevo Võ Văn Tần", "Lorrevo Nguyễn Huệ", "Lorrevo Bạch Đằng"), names(map.displayedStores));
        assertEquals(3, map.markers.size());
        // The nearest displayed store is the one selected, and its name and address fill the
        // panel.
        assertEquals("Lorrevo Võ Văn Tần", map.tv_shop_area.getText().toString());
        assertEquals("120 Võ Văn Tần, Quận 3, TP. Hồ Chí Minh", map.tv_shop_addr.getText().toString());
        // Between 3 and 4 km from the default position; the label shows the same distance, so its
        // first digit is 3.
        int metres = map.selectedStore.getCalculatedDistance();
        assertTrue("distance " + metres, metres > 3000 && metres < 4000);
        assertTrue(map.tv_distance.getText().toString().startsWith("3"));
        assertEquals(View.VISIBLE, map.llPhone.getVisibility());

        // Drains any activity started earlier, so the next read returns the dial intent.
        shadowOf(main).getNextStartedActivity();
        rows(map.rv_phone).get(0).findViewById(R.id.tv_call).performClick();
        settle();
        confirmDialog(main);
        // The intent is only started after the dialog is confirmed, and it dials the selected
        // store's number.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02839302222", dial.getDataString());

        // Opens the maps app at the selected store's coordinates, passed both as the position and
        // as the query.
        map.getView().findViewById(R.id.img_map).performClick();
        Intent way = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, way.getAction());
        assertEquals("com.google.android.apps.maps", way.getPackage());
        assertEquals("geo:10.7745,106.6901?q=10.7745,106.6901", way.getDataString());
    }

    @Test
    public void storeList_allStoresNearestFirst_andARowSelectsItsStoreOnTheMap() {
        MainActivity main = startMain();
        StoreLocatorFragment locator = locatorFromMore(main, R.id.tv_store_locator);
        // Tab 1 is the list; the list shows every store, unlike the map's 1000 km limit.
        locator.tlStoreTab.getTabAt(1).select();
        settle();
        StoreLocatorMapListFragment list = locator.storeAdapter.mapListFragment;
        waitFor(() -> StoreFilter.getCurrentStores() != null && StoreFilter.getCurrentStores().size() == 4);
        letTheMapDraw();

        List<View> rows = rows(list.rv_shop_list);
        assertEquals(4, rows.size());
        assertTrue(text(rows.get(0)).contains("Lorrevo Võ Văn Tần"));
        assertTrue(text(rows.get(1)).contains("Lorrevo Nguyễn Huệ"));
        assertTrue(text(rows.get(3)).contains("Lorrevo Tràng Tiền"));
        // The farthest store's row shows the kilometre unit.
        assertTrue(text(rows.get(3)).contains(main.getString(R.string.store_locator_distance_km)));

        // Tapping a row switches the pager to the map page (item 0) at once, before the map
        // selects anything.
        rows.get(1).findViewById(R.id.ll_detail).performClick();
        assertEquals(0, locator.vpStoreList.getCurrentItem());
        // 800 ms later the map selects the row's store
        waitMs(850);
        // Index 1 is the row's place in the nearest-first order.
        assertEquals(1, map(locator).selectedIndex);
        assertEquals("Lorrevo Nguyễn Huệ", map(locator).tv_shop_area.getText().toString());
    }

    @Test
    public void filter_searchTextNarrowsTheStores_andShowsTheResults() {
        MainActivity main = startMain();
        StoreLocatorFragment locator = locatorFromMore(main, R.id.tv_store_locator);
        // The locator's right-hand icon opens the filter.
        locator.ivBtnCustomRight.performClick();
        settle();
        StoreLocatorFilterFragment filter = shown(main, StoreLocatorFilterFragment.class);
        waitFor(() -> StoreFilter.getCurrentStores() != null && StoreFilter.getCurrentStores().size() == 4);
        filter.edtSearch.setText("bạch");
        settle();
        // The count updates as the text is typed, without a submit, and the search button's label
        // carries it in parentheses.
        assertEquals(1, StoreFilter.filteredCount);
        assertTrue(text(filter.btn_search).contains(main.getString(R.string.btn_search_now) + " (1)"));

        // Filtering is synchronous: the result is checked before the looper runs.
        filter.btn_search.performClick();
        assertEquals(Arrays.asList("Lorrevo Bạch Đằng"), names(StoreFilter.filteredStores));
        settle();
        StoreLocatorFragment results = shown(main, StoreLocatorFragment.class);
        // Page type 3 is the search-result locator; it shows the search panel with the typed text
        // carried over.
        assertEquals(3, results.pageType);
        assertEquals(View.VISIBLE, results.rl_search_panel.getVisibility());
        assertEquals("bạch", results.edtSearch.getText().toString());
    }

    @Test
    public void filter_aNewProductBrandNarrowsTheStores_andTheSpecialProductsListTheirBrand() {
        MainActivity main = startMain();
        locatorFromMore(main, R.id.tv_store_locator).ivBtnCustomRight.performClick();
        settle();
        StoreLocatorFilterFragment filter = shown(main, StoreLocatorFilterFragment.class);
        waitFor(() -> StoreFilter.getCurrentStores() != null && StoreFilter.getCurrentStores().size() == 4);
        filter.tv_new_product.performClick();
        settle();
        StoreFilterByNewProductFragment brands = shown(main, StoreFilterByNewProductFragment.class);
        assertEquals(View.GONE, brands.ll_not_found.getVisibility());
        List<String> keys = Arrays.asList(brands.cbx_filter_group.getKeyArray());
        // Five brand keys; one of them is ticked by its key, so the test does not depend on the
        // order of the checkboxes.
        assertEquals(5, keys.size());
        brands.cbx_filter_group.getCheckBoxList().get(keys.indexOf("CeraVe")).performClick();
        brands.btn_new_product_submit.performClick();
        settle();
        // Two stores carry the ticked brand.
        assertEquals(2, StoreFilter.filteredCount);
        assertTrue(names(StoreFilter.filteredStores).containsAll(Arrays.asList("Lorrevo Nguyễn Huệ", "Lorrevo Bạch Đằng")));

        shown(main, StoreLocatorFilterFragment.class).tv_special_product.performClick();
        settle();
        StoreFilterBySpecialProductFragment special = shown(main, StoreFilterBySpecialProductFragment.class);
        // After the brand filter, the special-product page lists a single key.
        assertEquals(Arrays.asList("Lorrevo"), Arrays.asList(special.cbx_filter_group.getKeyArray()));
    }

    @Test
    public void filterResultOfTwoOrMoreStores_listsThem_andTheMapMarksEach_locationRefusedOrAllowed() {
        MainActivity main = startMain();
        locatorFromMore(main, R.id.tv_store_locator).ivBtnCustomRight.performClick();
        settle();
        waitFor(() -> StoreFilter.getCurrentStores() != null && StoreFilter.getCurrentStores().size() == 4);
        shown(main, StoreLocatorFilterFragment.class).tv_new_product.performClick();
        settle();
        StoreFilterByNewProductFragment brands = shown(main, StoreFilterByNewProductFragment.class);
        // A different brand, whose two stores lie at both ends of the country.
        brands.cbx_filter_group.getCheckBoxList().get(Arrays.asList(brands.cbx_filter_group.getKeyArray()).indexOf("Cocoon")).performClick();
        brands.btn_new_product_submit.performClick();
        settle();
        // first the result's map page is refused the location too (the host answers its second question no); then it is allowed
        for (boolean allowed : new boolean[]{false, true}) {
            // Granted only before the second round, so the first round sees a refusal and the
            // second an approval.
            if (allowed) shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            shown(main, StoreLocatorFilterFragment.class).btn_search.performClick();
            List<String> matching = names(StoreFilter.filteredStores);
            // The same two stores in the same nearest-first order, whether the location was
            // refused or allowed.
            assertEquals(Arrays.asList("Lorrevo Võ Văn Tần", "Lorrevo Tràng Tiền"), matching);
            settle();
            // the result opens on its List tab while its map page, off screen, gets the stores by distance;
            // past the 800 ms marker set-up
            StoreLocatorFragment results = shown(main, StoreLocatorFragment.class);
            // Item 1 is the List tab; the map page is built off screen.
            assertEquals(1, results.vpStoreList.getCurrentItem());
            waitMs(1500);
            // Each matching store gets one row.
            assertEquals(matching.size(), rows(results.storeAdapter.mapListFragment.rv_shop_list).size());
            for (String store : matching) assertTrue(store, text(results.storeAdapter.mapListFragment.rv_shop_list).contains(store));

            results.tlStoreTab.getTabAt(0).select();
            letTheMapDraw();
            // Unlike the locator opened from More, the result's map keeps the Hà Nội store even
            // though it is over 1000 km away.
            assertEquals(matching, names(map(results).displayedStores));
            assertEquals(matching.size(), map(results).markers.size());
            // the map's loading holds the back button for 5 s; then the result's filter icon goes back to the filter
            waitMs(5000);
            // Returns to the filter screen, so the next round finds StoreLocatorFilterFragment
            // showing again.
            results.ivBtnCustomRight.performClick();
            settle();
        }
    }

    /** Logs in as the Account tab does it: the login host's form. */
    private static void logIn() {
        // The extra opens the account page of MemberBaseActivity, as the Account tab does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberBaseActivity.class);
        intent.putExtra("type_fragment", "type_my_account");
        MemberBaseActivity login = Robolectric.buildActivity(MemberBaseActivity.class, intent).setup().get();
        settle();
        // The first press opens the login form; the second, after the fields are filled, submits
        // it.
        login.findViewById(R.id.btn_login).performClick();
        settle();
        ((EditTextWithHeader) login.findViewById(R.id.edtUserId)).setText("lan.nguyen@example.vn");
        ((EditTextWithHeader) login.findViewById(R.id.edtPassword)).setText("Matkhau123");
        login.findViewById(R.id.btn_login).performClick();
        // The activity finishes once the login succeeds.
        waitFor(login::isFinishing);
    }

    private static List<String> subscriptions() {
        List<String> out = new ArrayList<>();
        // Reads the member's record straight from the server; a record with no subscriptions key
        // gives an empty list.
        JsonObject member = ServerControl.member(server, "lan.nguyen@example.vn");
        if (member.has("_subscriptions")) for (com.google.gson.JsonElement e : member.getAsJsonArray("_subscriptions")) out.add(e.getAsString());
        return out;
    }

    @Test
    public void subscribe_asksAGuestToLogIn_andAMemberSubscribesAndUnsubscribes() {
        MainActivity guestMain = startMain();
        StoreLocatorGoogleMapFragment guestMap = map(locatorFromMore(guestMain, R.id.tv_store_locator));
        // Drains earlier starts so that the next read is the login request.
        shadowOf(guestMain).getNextStartedActivity();
        guestMap.tv_subscribe.performClick();
        settle();
        // A guest's tap starts the login activity for a result instead of subscribing.
        Intent gate = shadowOf(guestMain).getNextStartedActivityForResult().intent;
        assertEquals(MemberBaseActivity.class.getName(), gate.getComponent().getClassName());

        logIn();
        // A fresh MainActivity after the login, so the locator opens as a member.
        MainActivity main = startMain();
        StoreLocatorGoogleMapFragment map = map(locatorFromMore(main, R.id.tv_store_locator));
        map.tv_subscribe.performClick();
        // The tap subscribes at once; the server record gains the nearest store, and the button
        // switches to the unsubscribe label.
        waitFor(() -> subscriptions().contains("Lorrevo Võ Văn Tần"));
        assertTrue(map.isSubscribed);
        assertTrue(text(map.tv_subscribe).contains(main.getString(R.string.store_locator_unsubscribe)));

        settle();
        // Unsubscribing asks for confirmation first, and the server drops the store only after it.
        map.tv_subscribe.performClick();
        settle();
        confirmDialog(main);
        waitFor(() -> !subscriptions().contains("Lorrevo Võ Văn Tần"));
        assertFalse(map.isSubscribed);
    }

    @Test
    public void recommendAStore_refersItAndOpensTheStoreCoupons_once() {
        MainActivity main = startMain();
        // This row opens the locator in recommend mode: the recommend button shows and the
        // subscribe button is hidden.
        StoreLocatorFragment locator = locatorFromMore(main, R.id.tv_more_confrim_shop);
        StoreLocatorGoogleMapFragment map = map(locator);
        assertEquals(View.VISIBLE, map.btn_recommend.getVisibility());
        assertEquals(View.GONE, map.tv_subscribe.getVisibility());

        map.btn_recommend.performClick();
        settle();
        // The first dialog confirms the referral, and the second is the success message.
        confirmDialog(main);
        waitFor(() -> AppScreens.dialogText(main).contains(main.getString(R.string.my_acc_personal_info_successful_message)));
        confirmDialog(main);
        // the shop keeps the referral; the Promotion tab opens on its store coupons page
        assertTrue(server.referralStores().containsValue("Lorrevo Võ Văn Tần"));
        // Page 2 is the Promotion tab, and the deep link names its store coupons page.
        assertEquals(2, main.currentPage);
        assertEquals(main.getString(R.string.promotion_store_coupons), AppState.deepLinkUrl);

        // a second referral from the same device is refused: "already referred"
        openMoreTab(main);
        // The locator stays on the More tab's stack, so the same screen is found again.
        StoreLocatorGoogleMapFragment again = map(shown(main, StoreLocatorFragment.class));
        again.btn_recommend.performClick();
        settle();
        confirmDialog(main);
        waitFor(() -> AppScreens.dialogText(main).contains(main.getString(R.string.my_acc_personal_info_already_referred_store_msg)));
    }

    @Test
    public void aStoresNewAndSpecialProducts_listItsBrands() {
        MainActivity main = startMain();
        StoreLocatorGoogleMapFragment map = map(locatorFromMore(main, R.id.tv_store_locator));
        map.tv_new_product.performClick();
        // The brand page is added asynchronously, so the test waits until it exists and has
        // resumed.
        waitFor(() -> AppScreens.find(main.getSupportFragmentManager(), StoreFilterByNewProductFragment.class) != null
                && AppScreens.find(main.getSupportFragmentManager(), StoreFilterByNewProductFragment.class).isResumed());
        StoreFilterByNewProductFragment brands = shown(main, StoreFilterByNewProductFragment.class);
        // Opened from a store, the page only shows that store's brands; it does not filter by
        // them.
        assertEquals("TYPE_SHOW", brands.filterType);
        assertEquals(View.GONE, brands.ll_not_found.getVisibility());
        // Only the selected store's two brands are listed, in this order.
        assertEquals(Arrays.asList("Cocoon", "Senka"), Arrays.asList(brands.cbx_filter_group.getKeyArray()));

        main.onBackPressed();
        settle();
        map.tv_special_product.performClick();
        waitFor(() -> AppScreens.find(main.getSupportFragmentManager(), StoreFilterBySpecialProductFragment.class) != null
                && AppScreens.find(main.getSupportFragmentManager(), StoreFilterBySpecialProductFragment.class).isResumed());
        StoreFilterBySpecialProductFragment special = shown(main, StoreFilterBySpecialProductFragment.class);
        assertEquals(View.GONE, special.ll_not_found.getVisibility());
        assertEquals(Arrays.asList("Lorrevo"), Arrays.asList(special.cbx_filter_group.getKeyArray()));
    }

    /** The pick-up store filter has no caller in this tree; the locator is placed as the pick-up step of checkout would place it. */
    private StoreLocatorFragment openPickUpStep(MainActivity main) {
        openMoreTab(main);
        MoreMainFragment more = shown(main, MoreMainFragment.class);
        StoreLocatorFragment pickUp = new StoreLocatorFragment();
        // Page type 1 is the pick-up step. The fragment is placed in More's container with a back
        // stack entry, as a step in checkout would place it.
        pickUp.pageType = 1;
        pickUp.containerId = more.getContainerID();
        more.placeFragmentWithBackStack(pickUp, more.getContainerID());
        settle();
        // The test does not wait here for stores, which the confirm-before-listing test depends
        // on.
        refuseLocation(main);
        return pickUp;
    }

    /** The checked store becomes the checkout store. */
    @Test
    public void pickUpStore_theCheckedStoreBecomesTheCheckoutStore() {
        MainActivity main = startMain();
        StoreLocatorFragment pickUp = openPickUpStep(main);
        // The confirm button shows only in the pick-up step.
        assertEquals(View.VISIBLE, pickUp.btn_checkout_store_confirm.getVisibility());
        pickUp.tlStoreTab.getTabAt(1).select();
        settle();
        waitFor(() -> StoreFilter.getCurrentStores() != null && StoreFilter.getCurrentStores().size() == 4);
        letTheMapDraw();

        List<View> rows = rows(pickUp.storeAdapter.mapListFragment.rv_shop_list);
        View second = rows.get(1);
        // In the pick-up step each row has a checkbox; the second row's name is read so it can be
        // compared with the checkout store.
        assertEquals(View.VISIBLE, second.findViewById(R.id.rb_store_checkbox).getVisibility());
        String chosen = ((android.widget.TextView) second.findViewById(R.id.tv_shop_area)).getText().toString();
        second.findViewById(R.id.rb_store_checkbox).performClick();
        settle();
        // Confirming copies the checked store into the static CheckoutState.store.
        pickUp.btn_checkout_store_confirm.performClick();
        settle();
        assertNotNull(CheckoutState.store);
        assertEquals(chosen, CheckoutState.store.getName());
    }

    /** Confirm tapped with no store ticked before any store has reached the pick-up list leaves the step as it is. */
    @Test
    public void pickUpStore_confirmBeforeAnyStoreIsListed_keepsTheStep() {
        MainActivity main = startMain();
        StoreLocatorFragment pickUp = openPickUpStep(main);
        // No store has been filtered yet because nothing has waited for the server.
        assertTrue(StoreFilter.filteredStores.isEmpty());

        // With no store checked, confirm sets no checkout store and the same fragment stays on
        // screen.
        pickUp.btn_checkout_store_confirm.performClick();
        settle();
        assertNull(CheckoutState.store);
        assertTrue(shown(main, StoreLocatorFragment.class) == pickUp);
    }
}
