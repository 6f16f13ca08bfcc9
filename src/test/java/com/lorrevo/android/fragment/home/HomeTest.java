package com.lorrevo.android.fragment.home;

import static com.lorrevo.android.fragment.home.AppDriver.homeLoaded;
import static com.lorrevo.android.fragment.home.AppDriver.innerList;
import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.findText;
import static com.lorrevo.android.fragment.home.AppDriver.startMain;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.adapter.ProductHorizontalItemRecyclerViewAdapter;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.fragment.FullScreenYoutubeFragment;
import com.lorrevo.android.fragment.home.inbox.InboxListFragment;
import com.lorrevo.android.rest.updateEvent.YouTubeFullScreenEvent;
import com.lorrevo.android.MyApplication;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Home tab (page, member card, inbox, snack bar, full-screen video) against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTest {
    @Rule
    public final TestRule shop = AppDriver.shop();

    /** The CMS home page from the stand-in fills the list; its PopupReminderSlot text shows in the home snack bar. */
    @Test
    public void homePageIsLaidOutFromTheStandIn() {
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        assertEquals("homepage", home.landingResponse.getUid());
        // the unused m-coupons of this device fill the coupon row after the CMS rows
        waitFor("the coupon row", () -> home.adapter.couponList != null);
        assertEquals(4, home.adapter.couponList.size());
        assertEquals(home.landingResponse.getSortedContentSlots("home_landing").size() + 1, home.adapter.getItemCount());
        TextView popup = main.findViewById(R.id.txtTitle);
        assertEquals("Miễn phí giao hàng cho đơn từ 500.000 ₫", popup.getText().toString());
    }

    /** The tabbed carousel shows the products of its first tab's component, and its "view more" opens that list. */
    @Test
    public void tabbedCarouselShowsProductsAndViewMoreOpensTheList() {
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        waitFor("the first tab's products", () -> innerList(home, R.id.rv_landing_product_list,
                ProductHorizontalItemRecyclerViewAdapter.class).getAdapter().getItemCount() > 0);
        View viewMore = ((View) innerList(home, R.id.rv_landing_product_list, ProductHorizontalItemRecyclerViewAdapter.class)
                .getParent()).findViewById(R.id.rl_view_more_product);
        assertEquals(View.VISIBLE, viewMore.getVisibility());
        viewMore.performClick();
        waitFor("the carousel's list", () -> find(main, ProductListFragment.class) != null);
        assertEquals("C1", find(main, ProductListFragment.class).catId);
    }

    /** A guest tapping the member-card icon is sent to login for the member card. */
    @Test
    public void guestMemberCardGoesToLogin() {
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        home.ivBtnCustomLeft.performClick();
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MemberBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("type_member_card_login", next.getStringExtra("type_fragment"));
    }

    /** The inbox button opens the inbox list in the home tab. */
    @Test
    public void inboxButtonOpensInbox() {
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        assertEquals(View.VISIBLE, home.rlBtnInbox.getVisibility());
        home.rlBtnInbox.performClick();
        waitFor("the inbox list", () -> find(main, InboxListFragment.class) != null);
    }

    /** A home video row asking for full screen opens the full-screen player in the home tab. */
    @Test
    public void videoFullScreenOpensPlayer() {
        MainActivity main = startMain();
        HomeFragment home = homeLoaded(main);
        YouTubeFullScreenEvent event = new YouTubeFullScreenEvent();
        event.setContainerId(home.getContainerID());
        event.setUrl("https://www.youtube.com/watch?v=abc123XYZ");
        MyApplication.getInstance().eventBus.post(event);
        waitFor("the full-screen player", () -> find(main, FullScreenYoutubeFragment.class) != null);
        assertEquals("https://www.youtube.com/watch?v=abc123XYZ", find(main, FullScreenYoutubeFragment.class).videoId);
    }
}
