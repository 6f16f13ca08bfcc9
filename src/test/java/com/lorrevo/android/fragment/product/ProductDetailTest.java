/*
 * Drives the product detail page's main actions in Robolectric against the shop rule's server:
 * opening a product from a search tile or by event, the not-found panel, colour variants, quantity
 * picking, multi-buy, add to bag, notify me, wish list and share. startMain resets the gates,
 * builds MainActivity and lets it settle; the static openDetail then switches to the Products tab,
 * posts the tile-click event and returns once the fragment holds a loaded product, and it can be
 * called several times on one activity. The @After hook destroys the activity and clears stored
 * user data, so a login from ProductTestSupport.logIn does not carry into the next test. Checks
 * read fragment fields, intents recorded by Robolectric, static app state and the events list of
 * the shadow analytics logger.
 */
package com.lorrevo.android.fragment.product;

import static com.lorrevo.android.fragment.product.ProductTestSupport.shown;
import static com.lorrevo.android.fragment.product.ProductTestSupport.waitFor;
import static com.lorrevo.android.fragment.product.ProductTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.dialog.SimpleInputDialogFragment;
import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;
import com.lorrevo.android.fragment.home.AppDriver;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.BrowsingHistoryHelper;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The product detail page: opening it, variant, quantity, add to bag, notify me, wish list, share. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    @Rule
    public final TestRule shop = ProductTestSupport.shop();

    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        // The null check covers a test that failed before startMain built the activity.
        if (controller != null) controller.pause().stop().destroy();
        // Wipes the login that the notify-me and wish-list tests set up.
        AppPreferences.clearUserData();
    }

    private MainActivity startMain() throws Exception {
        ProductTestSupport.freshGates();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the activity's start-up work finish before a test taps anything.
        AppScreens.settle();
        return controller.get();
    }

    /** The Products tab, then a product tile tapped (the tiles post this event): its loaded detail page. */
    static ProductDetailFragment openDetail(MainActivity main, String code) throws Exception {
        // Taps the footer tab on every call, so it can run again on an open activity, as the
        // wish-list test does for two more products.
        main.findViewById(R.id.footer_product).performClick();
        waitForScreen(main, ProductCategoriesMainFragment.class);
        ProductListOnItemClickEvent tap = new ProductListOnItemClickEvent();
        tap.setProductId(code);
        MyApplication.getInstance().eventBus.post(tap);
        ProductDetailFragment detail = waitForScreen(main, ProductDetailFragment.class);
        // The fragment appears before its product loads; waiting here means callers always get a
        // loaded page.
        waitFor(() -> detail.product != null);
        return detail;
    }

    /** A tile of a search result opens its detail page, which goes into the browsing history. */
    @Test
    public void tileOpensDetailAndRemembersIt() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.footer_product).performClick();
        waitForScreen(main, ProductCategoriesMainFragment.class).edtSearch.performClick();
        ProductSearchFragment search = waitForScreen(main, ProductSearchFragment.class);
        search.edtSearch.setText("serum");
        // Calling onEditorAction with the search action does what the keyboard's search key does,
        // with no keyboard needed.
        search.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ProductListFragment list = waitForScreen(main, ProductListFragment.class);
        // Waits for rows to be attached, then taps the first row's root view, which is the row's
        // click target.
        waitFor(() -> list.rv_product_item.getChildCount() > 0);
        list.rv_product_item.getChildAt(0).findViewById(R.id.ll_root_view).performClick();

        ProductDetailFragment detail = waitForScreen(main, ProductDetailFragment.class);
        // productId is set as soon as the tap creates the fragment, before the product loads, so
        // it is checked before the wait and the product's code after.
        assertEquals("P1003", detail.productId);
        waitFor(() -> detail.product != null);
        assertEquals("P1003", detail.product.getCode());
        // Opening the page adds the code to the browsing history and logs the content-view
        // analytics event that the shadow logger records.
        assertTrue(BrowsingHistoryHelper.isInHistory("P1003"));
        assertTrue(ShadowAppEventsLogger.events.contains("fb_mobile_content_view"));
    }

    /** A code the shop doesn't know shows the not-found panel. */
    @Test
    public void unknownProductShowsNotFound() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.footer_product).performClick();
        waitForScreen(main, ProductCategoriesMainFragment.class);
        ProductListOnItemClickEvent tap = new ProductListOnItemClickEvent();
        tap.setProductId("P9999");
        MyApplication.getInstance().eventBus.post(tap);
        ProductDetailFragment detail = waitForScreen(main, ProductDetailFragment.class);
        // For an unknown code product stays null, so openDetail's wait would never end; this test
        // waits on the not-found panel instead.
        waitFor(() -> detail.ll_item_not_found.getVisibility() == View.VISIBLE);
        assertTrue(detail.product == null);
    }

    /** A colour chip reloads the page as that variant. */
    @Test
    public void colourChipReloadsTheVariant() throws Exception {
        ProductDetailFragment detail = openDetail(startMain(), "P2001");
        // P2001 has three colour chips.
        assertEquals(3, detail.rv_product_color_options.getAdapter().getItemCount());
        // Scrolling, then laying out, creates the view holder at position 1; the tap goes to its
        // colour background view.
        detail.rv_product_color_options.scrollToPosition(1);
        ProductTestSupport.layOut(detail.rv_product_color_options);
        detail.rv_product_color_options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_color_background).performClick();
        // productId changes at once on the tap, while the product's code only changes when the
        // reload for P2001-02 returns.
        assertEquals("P2001-02", detail.productId);
        waitFor(() -> "P2001-02".equals(detail.product.getCode()));
        // The test expects P2001-02 to be low in stock, so the stock label shows the low-in-stock
        // text.
        assertEquals(main(detail).getString(R.string.product_detail_lowinstock), detail.tv_stock_level.getText().toString());
    }

    /** After a sold-out colour, picking one in stock offers add to bag again. */
    @Test
    public void inStockColourAfterSoldOutOneOffersAddToBag() throws Exception {
        ProductDetailFragment detail = openDetail(startMain(), "P2001");
        // Adapter position n matches colours[n], the order in which the chips are listed.
        String[] colours = {"P2001-01", "P2001-02", "P2001-03"};
        // Position 2 (sold out, notify me shown) comes first, then position 0 (in stock, notify me
        // gone), so the second tap tests the way back from sold out.
        for (int position : new int[] {2, 0}) {
            detail.rv_product_color_options.scrollToPosition(position);
            ProductTestSupport.layOut(detail.rv_product_color_options);
            detail.rv_product_color_options.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_color_background).performClick();
            waitFor(() -> colours[position].equals(detail.product.getCode()));
            assertEquals(position == 2 ? View.VISIBLE : View.GONE, detail.tv_notify_me.getVisibility());
        }
        // After the in-stock colour, add to bag is shown again.
        assertEquals(View.VISIBLE, detail.tv_add_to_bag.getVisibility());
    }

    /**
     * The fragment's host cast to MainActivity, for checks that only hold the fragment.
     */
    private static MainActivity main(ProductDetailFragment detail) {
        return (MainActivity) detail.getActivity();
    }

    /** The picker's "6+" asks for a number, and one above the product's maximum becomes the maximum. */
    @Test
    public void quantityAboveTheMaximumBecomesTheMaximum() throws Exception {
        MainActivity main = startMain();
        ProductDetailFragment detail = openDetail(main, "P1001");
        // A product that can be ordered starts at quantity 1.
        assertEquals("1", detail.et_product_number.getText().toString());
        detail.ll_item_number_panel.performClick();
        AppDriver.idle();
        SimpleNumberPickerDialogFragment picker = AppDriver.find(main, SimpleNumberPickerDialogFragment.class);
        // Picker values up to 6 are the quantity itself, so 3 gives "3".
        picker.numberPicker.setValue(3);
        picker.getDialog().findViewById(R.id.gbConfirm).performClick();
        AppDriver.idle();
        assertEquals("3", detail.et_product_number.getText().toString());

        detail.ll_item_number_panel.performClick();
        AppDriver.idle();
        picker = AppDriver.find(main, SimpleNumberPickerDialogFragment.class);
        picker.numberPicker.setValue(7); // "6+"
        picker.getDialog().findViewById(R.id.gbConfirm).performClick();
        AppDriver.idle();
        // The "6+" entry opens a free-number input dialog instead of setting a quantity.
        SimpleInputDialogFragment input = AppDriver.find(main, SimpleInputDialogFragment.class);
        EditTextWithHeader field = input.getDialog().findViewById(R.id.et_input_number);
        field.getEditTextView().setText("50");
        // The input clamps while typing: after 50 is entered, its text already reads the product's
        // maximum, before confirm is pressed.
        assertEquals(String.valueOf(detail.product.getMaxOrderQuality()), input.getInputText());
        input.getDialog().findViewById(R.id.btnConfirm).performClick();
        AppDriver.idle();
        // P1001's maximum order quantity is 10, so the typed 50 ends up as "10".
        assertEquals("10", detail.et_product_number.getText().toString());
    }

    /** A product on a "buy 2" promotion shows its multi-buy chip; the chip sets the quantity to 2. */
    @Test
    public void multiBuyChipSetsTheQuantity() throws Exception {
        MainActivity main = startMain();
        ProductDetailFragment detail = openDetail(main, "P1001");
        AppDriver.idle();
        // Laid out so the first multi-buy chip exists as a child of the recycler.
        ProductTestSupport.layOut(detail.rv_product_multibuy_options);
        android.widget.TextView price = detail.rv_product_multibuy_options.getChildAt(0).findViewById(R.id.tvProductPrice);
        // 2 × 115.000 is 230.000; 15 % of that is 34.500, which leaves the 195.500 shown.
        assertEquals("195.500 ₫", price.getText().toString()); // 2 x 115.000 less 15 %
        detail.rv_product_multibuy_options.getChildAt(0).findViewById(R.id.cvMultiplyItem).performClick();
        AppDriver.idle();
        // The chip sets the quantity field to the promotion's count of 2.
        assertEquals("2", detail.et_product_number.getText().toString());
    }

    /** Add to bag sends the quantity to the cart; the badge shows the cart's units. */
    @Test
    public void addToBagFillsTheBag() throws Exception {
        MainActivity main = startMain();
        ProductDetailFragment detail = openDetail(main, "P1004");
        detail.et_product_number.setText("2");
        // rl_btn_panel is the page's main action button: add to bag here, notify me on a sold-out
        // product below.
        detail.rl_btn_panel.performClick();
        // The cart gets quantity 2, and the badge counts units, so it reads 2 for one line of two.
        waitFor(() -> AppState.cartBadgeCount == 2);
        // Adding to the cart also logs the add-to-cart analytics event.
        assertTrue(ShadowAppEventsLogger.events.contains("fb_mobile_add_to_cart"));
    }

    /** A sold-out product has quantity 0, no picker, and a notify-me button behind the login gate. */
    @Test
    public void soldOutOffersNotifyMeAfterLogin() throws Exception {
        MainActivity main = startMain();
        ProductDetailFragment detail = openDetail(main, "P1005");
        // Sold out: the quantity reads 0 and the quantity panel has no click listener at all, so
        // the picker cannot open.
        assertEquals("0", detail.et_product_number.getText().toString());
        assertFalse(detail.ll_item_number_panel.hasOnClickListeners());
        assertEquals(View.VISIBLE, detail.tv_notify_me.getVisibility());

        // logged out: the login host opens for notify me
        detail.rl_btn_panel.performClick();
        AppDriver.idle();
        // Logged out, the button starts the login host instead of registering the product.
        Intent gate = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberBaseActivity.class.getName(), gate.getComponent().getClassName());
        // The extras tell the login host which action to carry on with and for which product.
        assertEquals("type_notify_me_event", gate.getStringExtra("type_fragment"));
        assertEquals("P1005", gate.getStringExtra("type_data"));

        ProductTestSupport.logIn();
        assertTrue(AppPreferences.isLoggedIn());
        // Logged in, the same button registers the product; the wait holds until the app-state
        // product is set and the stored notify-me list contains P1005.
        detail.rl_btn_panel.performClick();
        waitFor(() -> AppState.notifyMeProduct != null && notifyMeHas("P1005"));
    }

    /**
     * Scans the stored notify-me list for the code; a null list counts as not found.
     */
    private static boolean notifyMeHas(String code) {
        if (com.lorrevo.android.utils.NotifyMeStore.getNotifyMeProducts() == null) return false;
        for (com.lorrevo.android.rest.lorrevo.response.Product p : com.lorrevo.android.utils.NotifyMeStore.getNotifyMeProducts())
            if (code.equals(p.getCode())) return true;
        return false;
    }

    /** The heart asks for a login when logged out, and adds to the wish list when logged in, with a snack bar that leads to it, listing the products. */
    @Test
    public void wishListNeedsLogin() throws Exception {
        MainActivity main = startMain();
        ProductDetailFragment detail = openDetail(main, "P1002");
        assertFalse(AppPreferences.isLoggedIn());
        detail.iv_add_to_wish_list.performClick();
        AppDriver.idle();
        // Logged out, the heart starts the login host with the wish-list action and the product
        // code as extras.
        Intent gate = shadowOf(main).getNextStartedActivity();
        assertEquals("type_add_to_wish_list_event", gate.getStringExtra("type_fragment"));
        assertEquals("P1002", gate.getStringExtra("type_data"));

        ProductTestSupport.logIn();
        AppDriver.idle();
        detail.iv_add_to_wish_list.performClick();
        waitFor(() -> com.lorrevo.android.utils.WishListHelper.isInWishList("P1002"));
        // Two more products are opened on the same activity and added, so the wish list ends with
        // three entries.
        for (String code : new String[] {"P1003", "P1004"}) {
            openDetail(main, code).iv_add_to_wish_list.performClick();
            waitFor(() -> com.lorrevo.android.utils.WishListHelper.isInWishList(code));
        }
        // The snack bar is found by its title text anywhere under the content view; its view
        // action is then found by text and tapped.
        waitFor(() -> AppScreens.findText(main.findViewById(android.R.id.content), main.getString(R.string.snackbar_wish_list_title)) != null);
        AppScreens.findText(main.findViewById(android.R.id.content), main.getString(R.string.snackbar_wish_list_view)).performClick();
        View list = waitForScreen(main, com.lorrevo.android.fragment.myAccount.WishListProductListFragment.class).getView().findViewById(R.id.rv_wish_list_product_list);
        // The list is laid out again on every poll, because its rows only exist after a layout
        // pass once the data is in; the wait ends when all three product names appear.
        waitFor(() -> {
            ProductTestSupport.layOut(list);
            String shown = AppScreens.text(list);
            return shown.contains("CeraVe") && shown.contains("Hyalu B5") && shown.contains("Anthelios");
        });
    }

    /** Share opens the share sheet with the product's link. */
    @Test
    public void shareSendsTheProductLink() throws Exception {
        MainActivity main = startMain();
        ProductDetailFragment detail = openDetail(main, "P1001");
        detail.getView().findViewById(R.id.img_product_share).performClick();
        // The share tap starts a chooser, and the actual share intent is inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertNotNull(chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text carries the app-share link for a product page and contains 1001, the number in
        // P1001.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("appShare?type=PDP&rid="));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("1001"));
    }
}
