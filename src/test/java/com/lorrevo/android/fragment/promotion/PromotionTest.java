/*
 * Drives the main screen against the test shop server through the promotion area. It covers the
 * footer tab with its four pages, an offer row leading into its landing page, and a hot activity
 * leading into a product list. It also covers a VIP function opening the web view, a promotion-tag
 * deep link, and a landing page's video component. Views are reached with AppDriver's find,
 * findText and clickText, and every condition is polled with waitFor, because with the paused
 * looper queued work and server replies only run while waiting. Assertions read the fragments'
 * package-visible fields, such as adapters, lists, ids and list types, as well as the text on
 * screen.
 */
package com.lorrevo.android.fragment.promotion;

import static com.lorrevo.android.fragment.home.AppDriver.clickText;
import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.findText;
import static com.lorrevo.android.fragment.home.AppDriver.startMain;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.FullScreenYoutubeFragment;
import com.lorrevo.android.fragment.home.AppDriver;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.DeepLinkPushHelper;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

/** Promotion tab and the in-app web page against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PromotionTest {
    /**
     * Every test runs inside the rule that AppDriver.shopWithFreshTabs() returns.
     */
    @Rule
    public final TestRule shop = AppDriver.shopWithFreshTabs();

    /** The footer's promotion tab, once the hot-activity and VIP lists have added their pages. */
    private static PromotionMainFragment openPromotionTab(MainActivity main) {
        main.findViewById(R.id.footer_promotion).performClick();
        // The fragment exists before its adapter holds all pages, so waiting for the fragment
        // alone could let getPageTitle(3) or a tab index past the first fail. Four pages means
        // offer, hot activity, VIP function and store coupons, in the order
        // offerRowOpensPromotionLanding asserts.
        waitFor("the promotion tabs", () -> {
            PromotionMainFragment p = find(main, PromotionMainFragment.class);
            return p != null && p.discountPagerAdapter != null && p.discountPagerAdapter.getCount() == 4;
        });
        // Looked up again because the lambda cannot hand its local p back out.
        return find(main, PromotionMainFragment.class);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has not been laid out.
     * Scrolling first and then polling lets the layout pass run on the looper, so row(list, 0)
     * returns the bound first row.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The tabs, the stand-in's offers, and an offer row opening its promotion landing with the coupon strip. */
    @Test
    public void offerRowOpensPromotionLanding() {
        MainActivity main = startMain();
        PromotionMainFragment tab = openPromotionTab(main);
        assertEquals(main.getString(R.string.promotion_offer), tab.discountPagerAdapter.getPageTitle(0).toString());
        assertEquals(main.getString(R.string.promotion_hot_activity), tab.discountPagerAdapter.getPageTitle(1).toString());
        assertEquals(main.getString(R.string.promotion_vip_function), tab.discountPagerAdapter.getPageTitle(2).toString());
        assertEquals(main.getString(R.string.promotion_store_coupons), tab.discountPagerAdapter.getPageTitle(3).toString());

        waitFor("the offers", () -> {
            PromotionOfferFragment o = find(main, PromotionOfferFragment.class);
            // Requires both promotionList and the rendered "Giảm 10%" text, since the list can be
            // set before its rows are bound.
            return o != null && o.promotionList != null && findText(o.getView(), "Giảm 10%") != null;
        });
        PromotionOfferFragment offers = find(main, PromotionOfferFragment.class);
        assertEquals(1, offers.promotionList.size());
        // The server sends one promotion group holding two CMS entries.
        assertEquals(2, offers.promotionList.get(0).getIwaCMSPromotionData().size());

        clickText(offers.getView(), "Giảm 10%");
        waitFor("the promotion landing", () -> {
            PromotionLandingFragment l = find(main, PromotionLandingFragment.class);
            // The landing page fills its component response and both coupon lists separately, so
            // all three must be non-null before couponAdapter is read.
            return l != null && l.componentResponse != null && l.usedCoupons != null && l.unusedCoupons != null;
        });
        PromotionLandingFragment landing = find(main, PromotionLandingFragment.class);
        // The id and the title come from the clicked offer row.
        assertEquals("GIAM10", landing.promotionId);
        assertEquals("Giảm 10%", landing.title);
        // used and unused m-coupons of this device together: all four of the stand-in
        assertEquals(4, landing.couponAdapter.getItemCount());
    }

    /** A hot activity's button lists the products it names (list type 12). */
    @Test
    public void hotActivityListsItsProducts() {
        MainActivity main = startMain();
        PromotionMainFragment tab = openPromotionTab(main);
        // Index 1 is the hot-activity page in the order checked above.
        tab.tlDiscountTab.getTabAt(1).select();
        waitFor("the hot activities", () -> {
            PromotionHotFunctionFragment h = find(main, PromotionHotFunctionFragment.class);
            return h != null && findText(h.getView(), "Tuần lễ chăm sóc da") != null;
        });
        PromotionHotFunctionFragment hot = find(main, PromotionHotFunctionFragment.class);
        // Clicks the title text inside the first row's view, not the row as a whole.
        clickText(row(hot.rv_hot_function, 0).itemView, "Tuần lễ chăm sóc da");
        waitFor("the activity detail", () -> find(main, PromotionFunctionDetailFragment.class) != null);
        PromotionFunctionDetailFragment detail = find(main, PromotionFunctionDetailFragment.class);
        assertEquals("Tuần lễ chăm sóc da", detail.tv_title.getText().toString());
        detail.btn_title.performClick();
        waitFor("the product list", () -> find(main, ProductListFragment.class) != null);
        ProductListFragment list = find(main, ProductListFragment.class);
        // The activity's button opens a list of type 12 with exactly the product ids it names, in
        // this order.
        assertEquals(12, list.listType);
        assertEquals(Arrays.asList("P1002", "P1004"), list.productIds);
    }

    /** A VIP function opens its https page in the web view; plain http is blocked, /p/ links open the product and the page can add to the bag. */
    @Test
    public void vipFunctionOpensWebPage() {
        MainActivity main = startMain();
        PromotionMainFragment tab = openPromotionTab(main);
        // Index 2 is the VIP-function page.
        tab.tlDiscountTab.getTabAt(2).select();
        waitFor("the VIP functions", () -> {
            PromotionVipFunctionFragment v = find(main, PromotionVipFunctionFragment.class);
            return v != null && findText(v.getView(), "Ngày hội thành viên") != null;
        });
        PromotionVipFunctionFragment vip = find(main, PromotionVipFunctionFragment.class);
        clickText(row(vip.rv_vip_function, 0).itemView, "Ngày hội thành viên");
        waitFor("the function detail", () -> find(main, PromotionFunctionDetailFragment.class) != null);
        find(main, PromotionFunctionDetailFragment.class).btn_title.performClick();
        waitFor("the web page", () -> find(main, WebViewFragment.class) != null);

        WebView wv = find(main, WebViewFragment.class).getView().findViewById(R.id.wv);
        String loaded = shadowOf(wv).getLastLoadedUrl();
        // Only the prefix is checked; the value of lang is left open.
        assertTrue(loaded, loaded.startsWith("https://www.shop.example/vip-day?lang="));
        // the page's "add to bag" call reaches the app's handler, which adds the product to the guest's bag on the stand-in
        AppState.cartBadgeCount = 0;
        // The handler is fetched under the name the fragment registered it with and cast to the
        // fragment's own class, so the test calls ajaxSend as the page's script would.
        WebViewFragment.AjaxHandler ajax = (WebViewFragment.AjaxHandler) shadowOf(wv).getJavascriptInterface("ajaxHandler");
        ajax.ajaxSend("https://www.shop.example/cart/minicart/add?productCodePost=P1002&qty=1");
        waitFor("the bag count", () -> AppState.cartBadgeCount == 1);

        WebViewClient client = shadowOf(wv).getWebViewClient();
        // A true result means the web view does not load the URL itself. The plain-http page is
        // refused this way, and the /p/ link is taken over by the app.
        assertTrue(client.shouldOverrideUrlLoading(wv, "http://www.shop.example/vip-day"));
        assertTrue(client.shouldOverrideUrlLoading(wv, "https://www.shop.example/p/P1002?from=vip"));
        waitFor("the product page", () -> find(main, ProductDetailFragment.class) != null);
        // The product id P1002 comes from the /p/ path, and the ?from=vip query is not part of it.
        assertEquals("P1002", find(main, ProductDetailFragment.class).getArguments().getString("productId"));
    }

    /** A promotion-tag link (PLPT) lists the products carrying that tag in the products tab (list type 13). */
    @Test
    public void promotionTagLinkListsTaggedProducts() {
        MainActivity main = startMain();
        // Routes the PLPT link type with the value GIAM10 into the main screen's container, as an
        // incoming link would.
        DeepLinkPushHelper.routeDeepLink("Giảm 10%", "PLPT", "GIAM10", main.getContainerID(), main, 0);
        waitFor("the product list", () -> {
            ProductListFragment l = find(main, ProductListFragment.class);
            if (l == null) return false;
            RecyclerView rv = l.getView().findViewById(R.id.rv_product_item);
            // The list fragment and its adapter appear before the products arrive, so the wait
            // holds until at least one row is counted.
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        ProductListFragment list = find(main, ProductListFragment.class);
        assertEquals(13, list.listType);
        // The tag code GIAM10 is appended to the fixed query prefix to form the list's search
        // query.
        assertEquals(":promotionTagCodes:promotionTagCodes:GIAM10", list.customQuery);
        // the stand-in has four products tagged GIAM10
        RecyclerView rv = list.getView().findViewById(R.id.rv_product_item);
        assertEquals(4, rv.getAdapter().getItemCount());
    }

    /** A landing's video component gets an inline player titled from the component; its full-screen button opens the full-screen player with the component's link. */
    @Test
    public void landingVideoShowsInlinePlayerAndFullScreen() {
        MainActivity main = startMain();
        // The returned fragment is not needed here; opening the tab only brings up the offers
        // page.
        openPromotionTab(main);
        waitFor("the offers", () -> {
            PromotionOfferFragment o = find(main, PromotionOfferFragment.class);
            return o != null && findText(o.getView(), "Giảm 10%") != null;
        });
        clickText(find(main, PromotionOfferFragment.class).getView(), "Giảm 10%");
        waitFor("the video", () -> {
            PromotionLandingFragment l = find(main, PromotionLandingFragment.class);
            // The video component is added to ll_component_list only after the landing page's
            // components load, so the wait targets the player view itself.
            return l != null && l.ll_component_list.findViewById(R.id.vv_promotion_landing_video) != null;
        });
        View player = find(main, PromotionLandingFragment.class).ll_component_list.findViewById(R.id.vv_promotion_landing_video);
        assertTrue(findText(player, "Cách dùng serum") != null);
        clickText(player, "Full screen");
        waitFor("the full-screen player", () -> find(main, FullScreenYoutubeFragment.class) != null);
        // The field named videoId receives the component's full watch link, not a bare id.
        assertEquals("https://www.youtube.com/watch?v=g10Serum001", find(main, FullScreenYoutubeFragment.class).videoId);
    }
}
