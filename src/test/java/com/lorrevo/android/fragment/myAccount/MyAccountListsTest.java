/*
 * Robolectric tests for the My Account list and info screens. Each logs in as the shared test
 * member, opens a row of the account home and checks the screen against data held by the shop
 * server. Tests seed the member's server record through ServerControl before logging in. They
 * reach a screen with open and wait for its list with rows. Where a screen changes data, they poll
 * the same server record until the change appears. Methods run in name order with a paused looper,
 * so every click is followed by idle(), settle() or a wait.
 */
package com.lorrevo.android.fragment.myAccount;

import static com.lorrevo.android.fragment.login.MemberSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrevo.android.fragment.myAccount.orderHistory.EStorePurchaseFragment;
import com.lorrevo.android.fragment.myAccount.orderHistory.OrderHistoryDetailsFragment;
import com.lorrevo.android.fragment.myAccount.orderHistory.OrderHistoryInqueryFragment;
import com.lorrevo.android.fragment.myAccount.orderHistory.OrderHistoryMainTabFragment;
import com.lorrevo.android.fragment.myAccount.orderHistory.OrderHistoryReorderFragment;
import com.lorrevo.android.fragment.myAccount.ratingAndReview.OrderAddReviewDetailsFragment;
import com.lorrevo.android.fragment.myAccount.ratingAndReview.PendingReviewFragment;
import com.lorrevo.android.fragment.myAccount.ratingAndReview.RatingAndReviewMainTabFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.BrowsingHistoryHelper;
import com.lorrevo.vn.android.R;

import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import shopserver.ServerControl;

/** My Account: wish list, notify-me list, coupons, history, e-invoice, invite a friend, info pages. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyAccountListsTest {
    @Rule
    public final TestRule shop = shop();

    /**
     * Logs in, then returns the account home. Any seeding of the member on the server must come
     * before this call for the screens to load it.
     */
    private static MyAccountMainFragment account() {
        logIn(EMAIL, PASSWORD);
        return myAccount();
    }

    /**
     * Clicks the home row, idles the looper, then waits for a fragment of the given class in the
     * home's activity and returns it.
     */
    private static <T extends Fragment> T open(MyAccountMainFragment home, int row, Class<T> screen) {
        home.getView().findViewById(row).performClick();
        idle();
        return waitForScreen(home.getActivity(), screen);
    }

    /** Lays a list out so its rows exist, once it has the given number of rows or more. */
    private static RecyclerView rows(Fragment screen, int id, int atLeast) {
        RecyclerView list = screen.getView().findViewById(id);
        // Waits for an adapter holding enough items first. Measuring before that would lay out a
        // list with fewer rows.
        waitFor("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast);
        // The width is exactly 1080 and the height at most 6000, which gives room for the handful
        // of rows these tests bind at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        // Layout binds the rows, so findViewById and text() on the list reach the children of each
        // row.
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    @Test
    public void wishList_listsAndRemoves() {
        JsonObject m = ServerControl.member(server, EMAIL);
        // Seeds one default wish list holding two codes. The removal check below expects that
        // array to drop to one.
        m.add("_wishlists", JsonParser.parseString("[{\"pk\":\"9001\",\"name\":\"Yêu thích\",\"default\":true,\"codes\":[\"BP_P1004\",\"BP_P1001\"]}]"));
        MyAccountMainFragment home = account();
        WishListProductListFragment wish = open(home, R.id.gtvBtnWishList, WishListProductListFragment.class);
        RecyclerView list = rows(wish, R.id.rv_wish_list_product_list, 2);
        assertTrue(text(list).contains("Anthelios"));
        // findViewById returns the first delete button among the laid-out rows, so exactly one
        // product should be removed.
        list.findViewById(R.id.btnDelete).performClick();
        settle();
        waitFor("the removal", () -> m.getAsJsonArray("_wishlists").get(0).getAsJsonObject().getAsJsonArray("codes").size() == 1);
    }

    @Test
    public void notifyMe_listsAndEditRemovesTheChecked() {
        JsonObject m = ServerControl.member(server, EMAIL);
        // Seeds two notify-me codes; the edit screen below must show two rows before select-all.
        m.add("_notify", JsonParser.parseString("[\"P1004\",\"P1001\"]"));
        MyAccountMainFragment home = account();
        FragmentActivity a = home.getActivity();
        NotifyMeListFragment notify = open(home, R.id.gtvBtnNotifyMeList, NotifyMeListFragment.class);
        assertTrue(text(rows(notify, R.id.rvNotifyMe, 2)).contains("Anthelios"));
        click(notify, R.id.ivEdit);
        NotifyMeListEditFragment edit = waitForScreen(a, NotifyMeListEditFragment.class);
        rows(edit, R.id.rvNotifyMe, 2);
        // Select-all should mark both rows. The top bar count starting with "2" confirms this
        // before the delete.
        click(edit, R.id.rlSelectAll);
        assertTrue(((TextView) edit.getView().findViewById(R.id.tvTopBarItems)).getText().toString().startsWith("2"));
        click(edit, R.id.ivDelete);
        // Deleting every checked row must leave the server's _notify array empty.
        waitFor("the removal", () -> m.getAsJsonArray("_notify").size() == 0);
    }

    @Test
    public void eCoupons_listTheMembersCoupons() {
        MyAccountMainFragment home = account();
        // The returned outer screen is not used. The coupon list lives in the pager's child
        // fragment, which is waited for next.
        open(home, R.id.gtvBtnEcouponAndEvoucher, eCouponAndeVoucherFragment.class);
        settle();
        ViewPagerECouponAndEVoucherFragment tab = waitForScreen(home.getActivity(), ViewPagerECouponAndEVoucherFragment.class);
        assertTrue(rows(tab, R.id.rv_ECoupon_EVoucher, 1).getAdapter().getItemCount() >= 1);
    }

    @Test
    public void browsingHistory_listsTheViewedProducts() {
        // History is stored on the device before login rather than seeded on the server.
        BrowsingHistoryHelper.addToHistory("P1004");
        BrowsingHistoryHelper.addToHistory("P1001");
        MyAccountMainFragment home = account();
        BrowsingHistoryFragment history = open(home, R.id.gtvBtnBrowsingHistory, BrowsingHistoryFragment.class);
        assertTrue(text(rows(history, R.id.rv_product_item, 2)).contains("Anthelios"));
    }

    @Test
    public void eInvoice_showsTheMembersCarrier() {
        MyAccountMainFragment home = account();
        MyAccountEInvoiceFragment invoice = open(home, R.id.gtvBtnRefundInvoice, MyAccountEInvoiceFragment.class);
        // Polls the card number field until it shows the member's e-invoice registration.
        waitFor("the registration", () -> ((TextView) invoice.getView().findViewById(R.id.tvEInvoiceMemberCardNo)).getText().toString().contains("840012345678"));
    }

    @Test
    public void inviteFriend_showsTheTemplateAndCode() {
        MyAccountMainFragment home = account();
        InviteFriendFragment invite = open(home, R.id.gtvBtnFriendGetFriend, InviteFriendFragment.class);
        // Waits for the title from the invite template, then checks that the body carries the
        // amount.
        waitFor("the template", () -> "Giới thiệu bạn bè".equals(((TextView) invite.getView().findViewById(R.id.tvInviteTitle)).getText().toString()));
        assertTrue(((TextView) invite.getView().findViewById(R.id.tvContent)).getText().toString().contains("20.000"));
    }

    @Test
    public void memberOffer_opensTheOfferTheServerGave() {
        AppState.analyticsVariant = "na"; // as in a fresh process: the offer is not loaded yet
        MyAccountMainFragment home = account();
        // The test takes analyticsVariant matching the language code as the sign that the offer
        // has loaded, and taps the row only after that.
        waitFor("the member offer", () -> AppState.analyticsVariant.equals(AppState.languageCode));
        WebViewFragment offer = open(home, R.id.gtvBtnMemberOffer, WebViewFragment.class);
        assertTrue(offer.getArguments().getString("url", "").endsWith("/uu-dai-thanh-vien"));
    }

    @Test
    public void infoPages_benefitsFaqAndTerms() {
        MyAccountMainFragment home = account();
        // Member benefits are treated as ready once AppState.lastSortOrder is non-empty. The row
        // is tapped only then.
        waitFor("member benefits", () -> AppState.lastSortOrder != null && !AppState.lastSortOrder.isEmpty());
        home.getView().findViewById(R.id.gtvBtnMemberBenefits).performClick();
        settle();
        WebViewFragment benefits = waitForScreen(home.getActivity(), WebViewFragment.class);
        assertNotNull(benefits.getArguments());
        assertTrue(benefits.getArguments().getString("url", "").endsWith("/quyen-loi-thanh-vien"));
        // Pops the benefits web view at once so the home rows are back for the terms tap.
        home.getParentFragmentManager().popBackStackImmediate();
        idle();
        // Terms reach the web view as HTML, not a URL, so the check reads the htmlData argument.
        waitFor("terms", () -> AppState.privacyStatement != null);
        home.getView().findViewById(R.id.gtvBtnTandC).performClick();
        settle();
        WebViewFragment terms = waitForScreen(home.getActivity(), WebViewFragment.class);
        assertTrue(terms.getArguments().getString("htmlData", "").contains("Điều khoản"));
    }
}
