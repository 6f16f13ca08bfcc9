package com.lorrevo.android.fragment.ShoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.storeLocator.StoreLocatorFilterFragment;
import com.lorrevo.android.fragment.storeLocator.StoreLocatorFragment;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.StoreFilter;
import com.lorrevo.vn.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import shopserver.ServerControl;

/**
 * The member's bag is set to pick up in a shop (click &amp; collect); Checkout opens the store
 * pick-up step, "Search store" the own-store locator filter, whose confirmed store comes back
 * to the step; name, phone and the billing address then go to the stand-in with the store, and the
 * payment step follows, where paying at the store places the order. The map engine is the test stand-in, as in StoreLocatorTest.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutClickAndCollectTest {
    private static final String MEMBER = "lan.nguyen@example.vn";

    /** The total the bag showed before Checkout. */
    private static String bagTotal;

    @Rule
    public final TestRule shop = BagTestSupport.classicShop();

    /** The store filter keeps its choices in static fields: each test starts with none. */
    @Before
    public void setUp() {
        StoreFilter.clearFilters();
        StoreFilter.clearAllStores();
    }

    /** Logs in, fills the bag and opens its pick-up step through Checkout. */
    private static CheckoutClickAndCollectFragment pickUpStep(MainActivity[] shown) throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        shown[0] = main;
        BagTestSupport.addToBag(main, "P1001", "1");
        // the member chose click & collect for this bag earlier
        ServerControl.memberCart(BagTestSupport.server, MEMBER).addProperty("deliveryMode", "ClickCollect");

        MyBagMainFragment bag = (MyBagMainFragment) BagTestSupport.tapBasket(main);
        BagTestSupport.waitFor(() -> bag.cartResponse != null && "ClickCollect?region=VN".equals(bag.deliveryMethodCode));
        bagTotal = bag.cartResponse.getCashOrCreditPaidPrice().getFormattedValue();
        BagTestSupport.reopenClickGate();
        bag.getView().findViewById(R.id.btnNext).performClick();
        return BagTestSupport.until(main, CheckoutClickAndCollectFragment.class);
    }

    /** Refuses the location question the store map asks, once it has asked it (after the one given). */
    private static void refuseLocation(MainActivity main, ShadowActivity.PermissionsRequest before) throws InterruptedException {
        BagTestSupport.waitFor(() -> shadowOf(main).getLastRequestedPermission() != before);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
    }

    /** The billing address list, laid out as the screen shows it, lists that text. */
    private static boolean billingShown(CheckoutClickAndCollectFragment pickUp, String text) {
        if (pickUp.rvBillingAddress.getAdapter() == null) return false;
        BagTestSupport.layOutFully(pickUp.rvBillingAddress);
        return AppScreens.text(pickUp.rvBillingAddress).contains(text);
    }

    /** The row of the pick-up store list that names that store, laid out as the screen shows it. */
    private static View storeRow(RecyclerView list, String name) {
        BagTestSupport.layOutFully(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppScreens.text(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        return null;
    }

    @Test
    public void memberPicksAStoreAndReachesPayment() throws Exception {
        MainActivity[] shown = new MainActivity[1];
        CheckoutClickAndCollectFragment pickUp = pickUpStep(shown);
        MainActivity main = shown[0];
        assertTrue(pickUp.isLorrevo);
        assertEquals(View.GONE, pickUp.ll_selected_store_panel.getVisibility());
        BagTestSupport.waitFor(() -> billingShown(pickUp, "12 Lê Lợi"));

        // "Search store": the own-store filter lists the stores that take pick-up orders
        BagTestSupport.reopenClickGate();
        pickUp.rl_search_store.performClick();
        StoreLocatorFilterFragment filter = BagTestSupport.until(main, StoreLocatorFilterFragment.class);
        assertEquals(1, filter.storeType);
        BagTestSupport.waitFor(() -> StoreFilter.getCurrentStores() != null && StoreFilter.getCurrentStores().size() == 3);
        ShadowActivity.PermissionsRequest before = shadowOf(main).getLastRequestedPermission();
        BagTestSupport.reopenClickGate();
        filter.getView().findViewById(R.id.btn_search).performClick();

        // the results: the user answers the map's location question, ticks a store and confirms
        StoreLocatorFragment stores = BagTestSupport.until(main, StoreLocatorFragment.class);
        assertEquals(1, stores.pageType);
        refuseLocation(main, before);
        // not the first result, which the confirm would take with no store ticked
        String chosen = "Lorrevo Tràng Tiền";
        assertFalse(chosen.equals(StoreFilter.filteredStores.get(0).getName()));
        BagTestSupport.waitFor(() -> main.findViewById(R.id.rv_shop_list) != null
                && storeRow(main.findViewById(R.id.rv_shop_list), chosen) != null);
        storeRow(main.findViewById(R.id.rv_shop_list), chosen).findViewById(R.id.rb_store_checkbox).performClick();
        assertEquals(chosen, stores.selectedStore.getName());
        BagTestSupport.reopenClickGate();
        stores.getView().findViewById(R.id.btn_checkout_store_confirm).performClick();

        // back on the same pick-up step, showing the store
        assertTrue(BagTestSupport.until(main, CheckoutClickAndCollectFragment.class) == pickUp);
        assertEquals(chosen, CheckoutState.store.getName());
        BagTestSupport.waitFor(() -> pickUp.ll_selected_store_panel.getVisibility() == View.VISIBLE);
        assertEquals(chosen, pickUp.tv_store_title.getText().toString());
        BagTestSupport.waitFor(() -> billingShown(pickUp, "12 Lê Lợi"));

        pickUp.edtWHName.setText("Nguyễn Lan");
        pickUp.edtWHPhone.setText("0901234567");
        BagTestSupport.reopenClickGate();
        pickUp.getView().findViewById(R.id.btnNext).performClick();

        // the stand-in has the store, the recipient and the billing address on the bag; payment is next
        JsonObject cart = ServerControl.memberCart(BagTestSupport.server, MEMBER);
        BagTestSupport.waitFor(() -> cart.has("store") && cart.has("billingAddressId"));
        CheckoutPaymentMethodFragment payment = BagTestSupport.until(main, CheckoutPaymentMethodFragment.class);
        // the payment step reloads the bag and shows its total
        BagTestSupport.waitFor(() -> AppScreens.text(payment.getView()).contains(bagTotal) && !com.lorrevo.android.QueueItState.isConfigRequested);
        assertEquals("S003", cart.get("store").getAsString());
        assertEquals("ClickCollect", cart.get("deliveryMode").getAsString());
        assertEquals("A1", cart.get("billingAddressId").getAsString());
        assertEquals("Nguyễn Lan", cart.getAsJsonObject("pickup").get("lastName").getAsString());
        assertEquals("0901234567", cart.getAsJsonObject("pickup").get("mobile").getAsString());

        // paying at the store places the order
        CheckoutPaymentThankYouFragment done = BagTestSupport.payWith(main, payment, "Thanh toán tại cửa hàng");
        JsonObject order = ServerControl.order(BagTestSupport.server, done.orderId);
        assertEquals("LorrevoPay", order.get("_paymentType").getAsString());
        assertEquals("ClickCollect", order.get("_deliveryMode").getAsString());
    }

    /** The lines of the dialogs shown. */
    private static java.util.List<String> dialogLines(MainActivity main) {
        return Arrays.asList(BagTestSupport.dialogs(main).split("\\|"));
    }

    /** Taps Next and returns the lines of the dialog it raises, then closes the dialog. */
    private static java.util.List<String> nextRefused(MainActivity main, CheckoutClickAndCollectFragment pickUp) throws Exception {
        BagTestSupport.reopenClickGate();
        pickUp.getView().findViewById(R.id.btnNext).performClick();
        String tryAgain = main.getString(R.string.btn_try_again);
        BagTestSupport.waitFor(() -> dialogLines(main).contains(tryAgain));
        java.util.List<String> lines = dialogLines(main);
        BagTestSupport.clickInDialog(main, tryAgain);
        BagTestSupport.waitFor(() -> BagTestSupport.dialogs(main).isEmpty());
        return lines;
    }

    /**
     * The step's checks, all in one dialog: empty name, a phone CommonUtils refuses, no billing
     * address (the member has none), and no store, told apart for an own store, a convenience
     * store and an SF point. Nothing reaches the stand-in's bag. The "?" icon tells the phone rules.
     */
    @Test
    public void nextIsRefusedWithoutNamePhoneBillingAddressAndStore() throws Exception {
        ServerControl.member(BagTestSupport.server, MEMBER).add("_addresses", new com.google.gson.JsonArray());
        MainActivity[] shown = new MainActivity[1];
        CheckoutClickAndCollectFragment pickUp = pickUpStep(shown);
        MainActivity main = shown[0];
        BagTestSupport.waitFor(() -> pickUp.rvBillingAddress.getAdapter() != null);
        BagTestSupport.layOutFully(pickUp.rvBillingAddress);

        // the "?" beside the phone explains its rules
        BagTestSupport.reopenClickGate();
        pickUp.getView().findViewById(R.id.imgInfo).performClick();
        String tip = main.getString(R.string.my_acc_phone_tip_1);
        BagTestSupport.waitFor(() -> dialogLines(main).contains(tip));
        BagTestSupport.clickInDialog(main, main.getString(R.string.button_confirm_upper));
        BagTestSupport.waitFor(() -> BagTestSupport.dialogs(main).isEmpty());

        pickUp.edtWHPhone.setText("0901 23");

        String name = main.getString(R.string.checkout_storelocator_error_name);
        String phone = main.getString(R.string.checkout_storelocator_error_phone);
        String billing = main.getString(R.string.checkout_payment_method_billing_address_empty_msg);
        String ownStore = main.getString(R.string.checkout_storelocator_error_watson);
        String cvs = main.getString(R.string.checkout_storelocator_error_cvp);
        String sf = main.getString(R.string.checkout_storelocator_error_sf);

        java.util.List<String> lines = nextRefused(main, pickUp);
        assertTrue(lines.toString(), lines.containsAll(Arrays.asList(name, phone, billing, ownStore)));
        assertFalse(lines.contains(cvs) || lines.contains(sf));

        // the bag sets these flags for a CVSPickUp or an X3PLStore delivery code
        pickUp.isLorrevo = false;
        pickUp.isCvs = true;
        lines = nextRefused(main, pickUp);
        assertTrue(lines.toString(), lines.contains(cvs));
        assertFalse(lines.contains(ownStore) || lines.contains(sf));

        pickUp.isCvs = false;
        pickUp.isSfExpress = true;
        lines = nextRefused(main, pickUp);
        assertTrue(lines.toString(), lines.contains(sf));
        assertFalse(lines.contains(ownStore) || lines.contains(cvs));

        assertTrue(pickUp.isResumed());
        assertFalse(ServerControl.memberCart(BagTestSupport.server, MEMBER).has("store"));
    }

    /**
     * The convenience-store search (the bag sets isCvs for a CVSPickUp delivery code, which this VN
     * stand-in does not offer) opens the CVS web map; Robolectric's WebView fetches nothing, and the
     * map's return page is handed to the fragment's own WebViewClient under a made-up host. Its
     * store name and address come back to the pick-up step as the chosen store.
     */
    @Test
    public void cvsMapReturnBringsTheStoreBack() throws Exception {
        MainActivity[] shown = new MainActivity[1];
        CheckoutClickAndCollectFragment pickUp = pickUpStep(shown);
        MainActivity main = shown[0];
        pickUp.isLorrevo = false;
        pickUp.isCvs = true;
        BagTestSupport.reopenClickGate();
        pickUp.rl_search_store.performClick();

        com.lorrevo.android.fragment.webview.CVSPickUpWebViewFragment map =
                BagTestSupport.until(main, com.lorrevo.android.fragment.webview.CVSPickUpWebViewFragment.class);
        android.webkit.WebView web = map.getView().findViewById(R.id.wv);
        assertEquals("https://mcvs.map.com.tw/default.aspx", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web,
                "https://cvs-map.invalid/store.aspx?name=CVS%20Ben%20Thanh&addr=12%20Le%20Loi%2C%20Quan%201");

        assertTrue(BagTestSupport.until(main, CheckoutClickAndCollectFragment.class) == pickUp);
        assertEquals("CVS Ben Thanh", CheckoutState.store.getName());
        BagTestSupport.waitFor(() -> pickUp.ll_selected_store_panel.getVisibility() == View.VISIBLE);
        assertEquals("CVS Ben Thanh", pickUp.tv_store_title.getText().toString());
        assertEquals("12 Le Loi, Quan 1", pickUp.tv_store_addr.getText().toString());
        assertEquals(View.GONE, pickUp.tv_distance.getVisibility());
    }
}
