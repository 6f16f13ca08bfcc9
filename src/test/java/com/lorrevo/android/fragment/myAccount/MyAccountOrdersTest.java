/*
 * Robolectric tests for order history, order inquiry, reorder and ratings in My Account, run
 * against the shop server's test member and its order VN100000. Each test logs in and opens order
 * history through orders, which also checks that the online tab lists that order. The test then
 * works on that list's row or on the rating screens. Results are checked by polling the server's
 * member or order record through ServerControl. The test that edits the order record restores it
 * in finally, so later tests in the name-sorted run still see the seeded order.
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
import com.lorrevo.android.fragment.myAccount.orderHistory.StorePurchaseFragment;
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

/** My Account: order history, details, inquiry, reorder, ratings and reviews. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyAccountOrdersTest {
    @Rule
    public final TestRule shop = shop();

    private static MyAccountMainFragment account() {
        logIn(EMAIL, PASSWORD);
        return myAccount();
    }

    private static <T extends Fragment> T open(MyAccountMainFragment home, int row, Class<T> screen) {
        home.getView().findViewById(row).performClick();
        idle();
        return waitForScreen(home.getActivity(), screen);
    }

    /** Lays a list out so its rows exist, once it has the given number of rows or more. */
    private static RecyclerView rows(Fragment screen, int id, int atLeast) {
        RecyclerView list = screen.getView().findViewById(id);
        waitFor("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /**
     * Opens order history and waits for the online purchases tab to list VN100000. If it does not,
     * the assertion message is the list's text. Every test in the class except the two rating
     * tests starts here.
     */
    private static OrderHistoryMainTabFragment orders(MyAccountMainFragment home) {
        OrderHistoryMainTabFragment tabs = open(home, R.id.gtvBtnOrderHistory, OrderHistoryMainTabFragment.class);
        EStorePurchaseFragment online = waitForScreen(home.getActivity(), EStorePurchaseFragment.class);
        String shown = text(rows(online, R.id.rvList, 1));
        assertTrue(shown, shown.contains("VN100000"));
        return tabs;
    }

    /**
     * Finds the online tab again and lays its list out afresh, so the row read is the current one.
     */
    private static RecyclerView orderRows(FragmentActivity a) {
        return rows(find(a, EStorePurchaseFragment.class), R.id.rvList, 1);
    }

    @Test
    public void orderHistory_listsOrders_andOpensTheDetails() {
        MyAccountMainFragment home = account();
        orders(home);
        // the online order's paid total: 694.000 ₫ less its 10% promotion, delivery free
        String total = ((android.widget.TextView) orderRows(home.getActivity()).findViewById(R.id.tvOrderTotal)).getText().toString();
        // 694000 less 10% (69400) is 624600. The app's own formatPrice builds the expected text,
        // so only the amount is compared, and startsWith allows trailing text.
        assertTrue(total, total.startsWith(com.lorrevo.android.utils.CommonUtils.formatPrice(624600)));
        orderRows(home.getActivity()).findViewById(R.id.ll_root).performClick();
        OrderHistoryDetailsFragment details = waitForScreen(home.getActivity(), OrderHistoryDetailsFragment.class);
        // The details must show both the order number and the delivery street before the test
        // passes.
        waitFor("the order", () -> text(details.getView()).contains("VN100000") && text(details.getView()).contains("Lê Lợi"));
    }

    @Test
    public void storeOrders_searchListsEachProductOnce() {
        MyAccountMainFragment home = account();
        OrderHistoryMainTabFragment tabs = orders(home);
        ((androidx.viewpager.widget.ViewPager) tabs.getView().findViewById(R.id.vpList)).setCurrentItem(1);
        idle();
        StorePurchaseFragment store = waitForScreen(home.getActivity(), StorePurchaseFragment.class);
        rows(store, R.id.rvList, 1);
        type(store, R.id.edtSearch, "ST2026");
        settle();
        // the store order has two products; the search redraws its row
        assertEquals(2, ((android.view.ViewGroup) rows(store, R.id.rvList, 1).findViewById(R.id.llProductAddView)).getChildCount());
    }

    @Test
    public void orderInquiry_needsAMessage_thenReachesTheShop() {
        MyAccountMainFragment home = account();
        FragmentActivity a = home.getActivity();
        orders(home);
        orderRows(a).findViewById(R.id.tvRemark).performClick();
        OrderHistoryInqueryFragment inquiry = waitForScreen(a, OrderHistoryInqueryFragment.class);
        // Submitting an empty message must raise the empty-message error dialog. Tapping try again
        // closes it before a real message is typed.
        click(inquiry, R.id.btnSubmit);
        assertTrue(waitForDialog(a).contains(a.getString(R.string.order_history_details_inquery_msg_empty_error)));
        tapDialog(a, a.getString(R.string.btn_try_again));
        type(inquiry, R.id.etMsg, "Khi nào giao hàng?");
        click(inquiry, R.id.btnSubmit);
        waitFor("the inquiry", () -> ServerControl.member(server, EMAIL).has("_orderQueries"));
        // The first stored query is the one just sent; it must carry both the message and the
        // order number.
        JsonObject q = ServerControl.member(server, EMAIL).getAsJsonArray("_orderQueries").get(0).getAsJsonObject();
        assertTrue(q.toString().contains("Khi nào giao hàng?"));
        assertTrue(q.toString().contains("VN100000"));
    }

    @Test
    public void orderInquiry_sendsTheContactNumberWithOnePrefix() {
        MyAccountMainFragment home = account();
        FragmentActivity a = home.getActivity();
        orders(home);
        orderRows(a).findViewById(R.id.tvRemark).performClick();
        OrderHistoryInqueryFragment inquiry = waitForScreen(a, OrderHistoryInqueryFragment.class);
        type(inquiry, R.id.etMsg, "Khi nào giao hàng?");
        // The phone number is never typed here, so the value checked below comes from the order.
        click(inquiry, R.id.btnSubmit);
        waitFor("the inquiry", () -> ServerControl.member(server, EMAIL).has("_orderQueries"));
        JsonObject q = ServerControl.member(server, EMAIL).getAsJsonArray("_orderQueries").get(0).getAsJsonObject();
        // the delivery address's prefix 84 and number 0901234567
        assertEquals("+840901234567", q.get("orderQueryPhone").getAsString());
    }

    @Test
    public void reorder_addsTheOrdersProductsToTheBag() {
        MyAccountMainFragment home = account();
        FragmentActivity a = home.getActivity();
        orders(home);
        orderRows(a).findViewById(R.id.btnReorder).performClick();
        OrderHistoryReorderFragment reorder = waitForScreen(a, OrderHistoryReorderFragment.class);
        click(reorder, R.id.btnAddAllToBag);
        // The badge must reach at least 2, matching the two products the order holds.
        waitFor("the bag", () -> AppState.cartBadgeCount >= 2);
    }

    @Test
    public void ratings_aScrolledInRowShowsItsOwnRatingAndComment() {
        JsonObject order = ServerControl.order(server, "VN100000");
        // A deep copy keeps the original entries so finally can put them back unchanged.
        JsonArray entries = order.getAsJsonArray("_entries").deepCopy();
        try {
            for (String code : new String[]{"P1001", "P1002", "P1003", "P1005"})
                order.getAsJsonArray("_entries").add(JsonParser.parseString("{\"code\": \"" + code + "\", \"qty\": 1}"));
            // _cart is removed here and again in finally, each time right after _entries changes.
            order.remove("_cart");
            MyAccountMainFragment home = account();
            FragmentActivity a = home.getActivity();
            open(home, R.id.gtvBtnRatingAndReview, RatingAndReviewMainTabFragment.class);
            RecyclerView list = rows(waitForScreen(a, PendingReviewFragment.class), R.id.rv_pending_review_list, 1);
            list.findViewById(R.id.rl_given_review_content).performClick();
            idle();
            OrderAddReviewDetailsFragment review = waitForScreen(a, OrderAddReviewDetailsFragment.class);
            RecyclerView products = review.getView().findViewById(R.id.rv_given_review_list);
            // The order's two entries plus the four added make six rows.
            waitFor("rows", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 6);
            // a phone shows one or two of the six rows; the user rates the first, then scrolls down
            products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
            // An exact 700-pixel height shows only the first rows, so scrolling makes the list
            // recycle row views. Rows bound later must not inherit the first row's comment or
            // rating.
            products.layout(0, 0, 1080, 700);
            ((TextView) products.getChildAt(0).findViewById(R.id.edt_review_comment)).setText("Rất tốt");
            ((android.widget.RatingBar) products.getChildAt(0).findViewById(R.id.rb_rating_star)).setRating(2);
            // Eight steps of 400 pixels scroll 3200 pixels, enough to pass all six rows. After
            // each step, every visible row except adapter position 0 must show an empty comment
            // and the default 5 stars.
            for (int step = 0; step < 8; step++) {
                products.scrollBy(0, 400);
                for (int i = 0; i < products.getChildCount(); i++) {
                    View row = products.getChildAt(i);
                    // Position 0 is the row rated above, so it is skipped whenever it is still
                    // bound.
                    if (products.getChildAdapterPosition(row) == 0) continue;
                    assertEquals("", ((TextView) row.findViewById(R.id.edt_review_comment)).getText().toString());
                    assertEquals(5f, ((android.widget.RatingBar) row.findViewById(R.id.rb_rating_star)).getRating(), 0f);
                }
            }
        } finally {
            // Puts back the original entries, replacing the array that has the four additions.
            order.add("_entries", entries);
            order.remove("_cart");
        }
    }

    @Test
    public void ratings_pendingOrderIsRated_withACommentRequired() {
        MyAccountMainFragment home = account();
        FragmentActivity a = home.getActivity();
        RatingAndReviewMainTabFragment tabs = open(home, R.id.gtvBtnRatingAndReview, RatingAndReviewMainTabFragment.class);
        PendingReviewFragment pending = waitForScreen(a, PendingReviewFragment.class);
        RecyclerView list = rows(pending, R.id.rv_pending_review_list, 1);
        // the first tab holds the orders still to review, the second the reviews given
        com.google.android.material.tabs.TabLayout titles = tabs.getView().findViewById(R.id.tTab);
        assertEquals(a.getString(R.string.rating_n_review_pending_review), titles.getTabAt(0).getText().toString());
        assertEquals(a.getString(R.string.rating_n_review_given_review), titles.getTabAt(1).getText().toString());
        assertTrue(text(list).contains("VN100000"));
        list.findViewById(R.id.rl_given_review_content).performClick();
        idle();
        OrderAddReviewDetailsFragment review = waitForScreen(a, OrderAddReviewDetailsFragment.class);
        // Confirming before any comment is typed must raise the comment-required error.
        click(review, R.id.btnConfirm);
        assertTrue(waitForDialog(a).contains(a.getString(R.string.product_review_error2)));
        tapDialog(a, a.getString(R.string.btn_try_again));
        // There are two rows, one per product of the order, and each gets a comment before the
        // second confirm.
        RecyclerView products = rows(review, R.id.rv_given_review_list, 2);
        for (int i = 0; i < products.getChildCount(); i++)
            ((TextView) products.getChildAt(i).findViewById(R.id.edt_review_comment)).setText("Rất tốt");
        click(review, R.id.btnConfirm);
        // Once the reviews are accepted, the server's _rated array for the order must hold both
        // ratings.
        waitFor("the ratings", () -> ServerControl.order(server, "VN100000").getAsJsonArray("_rated").size() == 2);
    }

}
