/*
 * Drives the coupon flows of a MainActivity with a paused Robolectric main looper against the shop
 * server that AppDriver exposes. Screens are reached through the Promotion footer tab and its
 * pager, through coupon deep links handled by MainActivity, or through DeepLinkPushHelper routing
 * into the promotion list container. Every step polls with a named waitFor until the expected
 * fragment holds the expected data. Redeem goes through confirmDialog and then the QR fragment,
 * whose countdown is run out with idleFor. A coupon value changed on the server through
 * ServerControl is restored in a finally block.
 */
package com.lorrevo.android.fragment.promotion;

import static com.lorrevo.android.fragment.home.AppDriver.clickText;
import static com.lorrevo.android.fragment.home.AppDriver.confirmDialog;
import static com.lorrevo.android.fragment.home.AppDriver.find;
import static com.lorrevo.android.fragment.home.AppDriver.findText;
import static com.lorrevo.android.fragment.home.AppDriver.idle;
import static com.lorrevo.android.fragment.home.AppDriver.server;
import static com.lorrevo.android.fragment.home.AppDriver.startMain;
import static com.lorrevo.android.fragment.home.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.login.MemberSupport;
import com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment;
import com.lorrevo.android.fragment.home.AppDriver;
import com.lorrevo.android.rest.lorrevo.event.RedeemMCouponEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.DeepLinkPushHelper;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import shopserver.ServerControl;

/** Store coupons, coupon detail and its redeem checks, the coupon QR and coupon sharing. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CouponTest {
    @Rule
    public final TestRule shop = AppDriver.shopWithFreshTabs();

    /**
     * The tab is treated as ready only when its pager reports four pages, since unusedStoreCoupons
     * selects page index 3.
     */
    private static PromotionMainFragment openPromotionTab(MainActivity main) {
        main.findViewById(R.id.footer_promotion).performClick();
        waitFor("the promotion tabs", () -> {
            PromotionMainFragment p = find(main, PromotionMainFragment.class);
            return p != null && p.discountPagerAdapter != null && p.discountPagerAdapter.getCount() == 4;
        });
        return find(main, PromotionMainFragment.class);
    }

    /**
     * Scrolling does not bind the row at once; the wait lets layout run until a holder exists at
     * that adapter position.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The wait matches the loaded coupon's id, not just any detail fragment, because an earlier
     * coupon's detail can still be found while the next one loads.
     */
    private static DiscountCouponsDetailFragment detailLoaded(MainActivity main, int id) {
        waitFor("the coupon detail of " + id, () -> {
            DiscountCouponsDetailFragment d = find(main, DiscountCouponsDetailFragment.class);
            return d != null && d.coupon != null && d.coupon.getId() == id;
        });
        return find(main, DiscountCouponsDetailFragment.class);
    }

    /** The promotion landing's coupon strip opens the coupon detail; Redeem, confirmed, opens the QR with the stand-in's code. */
    @Test
    public void landingCouponRedeemOpensQr() {
        MainActivity main = startMain();
        openPromotionTab(main);
        waitFor("the offers", () -> {
            PromotionOfferFragment o = find(main, PromotionOfferFragment.class);
            return o != null && findText(o.getView(), "Giảm 10%") != null;
        });
        clickText(find(main, PromotionOfferFragment.class).getView(), "Giảm 10%");
        waitFor("the coupon strip", () -> {
            PromotionLandingFragment l = find(main, PromotionLandingFragment.class);
            return l != null && l.couponAdapter != null && l.couponAdapter.getItemCount() == 4;
        });
        // Row 0 of the landing's coupon strip opens coupon 1, which detailLoaded checks next.
        row(find(main, PromotionLandingFragment.class).rv_mcoupon_list, 0).itemView.findViewById(R.id.ll_root_view).performClick();
        DiscountCouponsDetailFragment detail = detailLoaded(main, 1);
        // Before any redeem, coupon 1's button shows the redeem label followed by "(0/1)".
        assertNotNull(findText(detail.getView(), main.getString(R.string.promotion_mcouponDetail_button_redeem) + " (0/1)"));
        // Redeem asks first; the QR screen opens only after confirmDialog accepts.
        detail.gbCouponDetailButton.performClick();
        confirmDialog(main);
        waitFor("the coupon QR", () -> find(main, DiscountCouponsQrCodeFragment.class) != null);
        DiscountCouponsQrCodeFragment qr = find(main, DiscountCouponsQrCodeFragment.class);
        assertEquals(1, qr.coupon.getId());
        // The redeeming end time is set once a redeem starts; redeemKeepsToEndDateLimitAndQuantity
        // checks that it stays null when redeem is refused.
        assertNotNull(qr.coupon.getRedeemingEndTimeWithTimeZone());
        assertEquals("MC30K", qr.tvQrCode.getText().toString());
    }

    /** Coupon detail from a coupon link as a guest: Redeem on a members' coupon opens the login; after login Main shows the coupon again, and Redeem there opens its QR. */
    @Test
    public void linkedCouponRedeemLogsInAndReturnsToTheCoupon() throws Exception {
        MemberSupport.freshGates(); // the login form's buttons are debounced clicks
        // Built directly rather than through startMain because the test needs the controller to
        // stop and restart Main around the login host.
        ActivityController<MainActivity> mainC = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainC.get();
        main.handleDeepLink(Uri.parse("watsonsvn://MCOUP/2"), 0);
        detailLoaded(main, 2).gbCouponDetailButton.performClick();
        confirmDialog(main);
        // Robolectric only records the activity started for a result, so the test builds
        // MemberBaseActivity itself from that recorded intent.
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("type_mcoupon_detail", login.getStringExtra("type_fragment"));
        // Main is paused and stopped while the login host is in front, then restarted and resumed
        // once the host finishes.
        mainC.pause().stop();
        MemberBaseActivity mba = Robolectric.buildActivity(MemberBaseActivity.class, login).setup().get();
        // The first btn_login tap opens the form inside the host; the second tap, after both
        // fields are filled, submits it.
        MemberSupport.click(mba, R.id.btn_login);
        MemberSupport.type(mba, R.id.edtUserId, MemberSupport.EMAIL);
        MemberSupport.type(mba, R.id.edtPassword, MemberSupport.PASSWORD);
        MemberSupport.click(mba, R.id.btn_login);
        waitFor("the login host to close", mba::isFinishing);
        mainC.restart().resume();
        // After login, Main must be on the Promotion tab, with coupon 2's detail loaded again for
        // the now logged-in member.
        assertEquals(BaseActivity.TAB_PROMOTION, main.customVp.getCurrentItem());
        detailLoaded(main, 2).gbCouponDetailButton.performClick();
        confirmDialog(main);
        waitFor("the coupon QR", () -> find(main, DiscountCouponsQrCodeFragment.class) != null);
    }

    /** A coupon link that carries no coupon number opens nothing, and the coupon on screen stays. */
    @Test
    public void couponLinkWithoutNumberKeepsTheScreen() {
        MainActivity main = startMain();
        main.handleDeepLink(Uri.parse("watsonsvn://MCOUP/2"), 0);
        detailLoaded(main, 2);
        // The second link has an empty coupon part, and idle runs whatever it queued so the check
        // sees the final screen.
        main.handleDeepLink(Uri.parse("watsonsvn://MCOUP/"), 0);
        idle();
        assertEquals(2, find(main, DiscountCouponsDetailFragment.class).coupon.getId());
    }

    /** Redeem asks nothing and sends nothing for a coupon past its end date, at its redemption limit, or with no quantity left. */
    @Test
    public void redeemKeepsToEndDateLimitAndQuantity() {
        MainActivity main = startMain();
        openPromotionTab(main);
        // setMCoupon returns the previous value, which the finally block puts back so later tests
        // see coupon 1 as redeemable.
        int limit = ServerControl.setMCoupon(server, 1, "redemptionLimit", 0);
        try {
            // 3 has ended, 4 has quantity 0, 1 now has a limit of 0; each opened as a coupon link does
            for (int id : new int[]{3, 4, 1}) {
                // The tab was opened first so that the promotion list container exists for the
                // routed link.
                DeepLinkPushHelper.routeDeepLink("", "MCOUP", String.valueOf(id), R.id.rlFragmentContainerPromotionList, main, 0);
                DiscountCouponsDetailFragment detail = detailLoaded(main, id);
                detail.gbCouponDetailButton.performClick();
                idle();
                // No confirm dialog shows that redeem stopped before asking, and a null end time
                // shows that no redeem started.
                assertNull("coupon " + id, find(main, SimpleConfirmDialogFragment.class));
                assertNull("coupon " + id, detail.coupon.getRedeemingEndTimeWithTimeZone());
                // Advances the paused looper by a second so that delayed work queued in this round
                // runs before the next coupon opens.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        } finally {
            ServerControl.setMCoupon(server, 1, "redemptionLimit", limit);
        }
    }

    /** Opens the Promotion tab's store coupons (unused) and waits for their list. */
    private static ViewPagerDiscountCouponsItemsFragment unusedStoreCoupons(MainActivity main) {
        PromotionMainFragment tab = openPromotionTab(main);
        // Page index 3 is the store-coupon list, which is ready once its fragment has an adapter.
        tab.tlDiscountTab.getTabAt(3).select();
        waitFor("the unused coupons", () -> {
            ViewPagerDiscountCouponsItemsFragment c = find(main, ViewPagerDiscountCouponsItemsFragment.class);
            return c != null && c.adapter != null;
        });
        return find(main, ViewPagerDiscountCouponsItemsFragment.class);
    }

    /** A list row reused for a coupon with no quantity left asks nothing when its Redeem is tapped. */
    @Test
    public void reusedRowOfUsedUpCouponRedeemsNothing() {
        MainActivity main = startMain();
        ViewPagerDiscountCouponsItemsFragment coupons = unusedStoreCoupons(main);
        // The scan starts at row 1, the redeemable coupon reused below, and scrolls row by row
        // until the name of the used-up coupon appears.
        int usedUp = 1;
        while (!"Tặng túi vải".equals(((TextView) row(coupons.rvDiscountItemList, usedUp).itemView.findViewById(R.id.tvCouponName)).getText().toString())) usedUp++;
        // the row that shows coupon 1 (redeemable) is bound again to coupon 4 (quantity 0), as a scrolled list does
        RecyclerView.ViewHolder reused = row(coupons.rvDiscountItemList, 1);
        // Rebinds row 1's holder with the used-up coupon's data, as scrolling would, so the Redeem
        // tap must act on the current binding and not on coupon 1.
        coupons.adapter.bindViewHolder(reused, usedUp);
        reused.itemView.findViewById(R.id.ll_Redeem).performClick();
        idle();
        assertNull(find(main, SimpleConfirmDialogFragment.class));
    }

    /** Records the stand-in's answer to the QR screen's "redeemed" report. */
    public static class RedeemedReport {
        /**
         * Volatile because a POSTING subscriber runs on whatever thread posts the event, while the
         * main-thread wait reads the field; null means no answer has come yet.
         */
        volatile Boolean success;

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void on(RedeemMCouponEvent event) {
            success = event.getSuccess();
        }
    }

    /** Store coupons (unused), redeem from the list, the QR countdown, and at zero the coupon is used. */
    @Test
    public void storeCouponRedeemCountsDownToUsed() {
        MainActivity main = startMain();
        ViewPagerDiscountCouponsItemsFragment coupons = unusedStoreCoupons(main);
        // Opening the unused list sets AppState.legacyFlag to UNUSED; the used list below switches
        // it to USED.
        assertEquals("UNUSED", AppState.legacyFlag);
        assertEquals(1 + 4, coupons.adapter.getItemCount());

        // Row 1 is coupon 1, as the QR's coupon id confirms below.
        row(coupons.rvDiscountItemList, 1).itemView.findViewById(R.id.ll_Redeem).performClick();
        confirmDialog(main);
        waitFor("the coupon QR", () -> {
            DiscountCouponsQrCodeFragment q = find(main, DiscountCouponsQrCodeFragment.class);
            return q != null && q.countDownTimer != null;
        });
        DiscountCouponsQrCodeFragment qr = find(main, DiscountCouponsQrCodeFragment.class);
        assertEquals(1, qr.coupon.getId());
        // idle lets the first countdown tick write the minute and second views.
        idle();
        // the stand-in's window is 10 minutes: the first ticks show 09:5x or 10:00
        String shown = qr.tvShowMinute.getText() + ":" + qr.tvShowSecond.getText();
        // With a 10-minute window, 10:00 is the start and 09:5x means a few seconds have passed;
        // 09:58 matches, while 09:48 would not.
        assertTrue(shown, shown.matches("09:5\\d|10:00"));

        RedeemedReport report = new RedeemedReport();
        // Registered before the countdown runs out, so the report's answer cannot be missed; the
        // finally block unregisters it so events from later tests do not reach it.
        MyApplication.getInstance().eventBus.register(report);
        try {
            // Ten minutes and one second of looper time run the countdown past zero, where the QR
            // screen marks itself redeemed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(1));
            assertTrue(qr.redeemed);
            assertEquals("00:00", qr.tvShowMinute.getText() + ":" + qr.tvShowSecond.getText());
            waitFor("the stand-in's answer", () -> report.success != null);
            assertTrue(report.success);
        } finally {
            MyApplication.getInstance().eventBus.unregister(report);
        }

        // back on the list, the used coupons: coupon 1 (the only one used) is there now
        main.onBackPressed();
        waitFor("the coupon list again", () -> find(main, ViewPagerDiscountCouponsItemsFragment.class) != null);
        ViewPagerDiscountCouponsItemsFragment used = find(main, ViewPagerDiscountCouponsItemsFragment.class);
        used.tv_used_coupons.performClick();
        waitFor("the used coupons", () -> used.adapter != null && used.adapter.getItemCount() == 1 + 1);
        assertEquals("USED", AppState.legacyFlag);
    }

    /** Sharing a coupon opens the share sheet with the coupon's MCOUP link. */
    @Test
    public void couponShareOpensShareSheet() {
        MainActivity main = startMain();
        openPromotionTab(main);
        // Routed as a coupon link into the promotion list container once the tab is open.
        DeepLinkPushHelper.routeDeepLink("", "MCOUP", "1", R.id.rlFragmentContainerPromotionList, main, 0);
        DiscountCouponsDetailFragment detail = detailLoaded(main, 1);
        detail.getView().findViewById(R.id.ivShare).performClick();
        // Robolectric records the chooser instead of showing it; the SEND intent wrapped inside
        // must carry text ending with coupon 1's MCOUP share link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://mshare.example/share_api/share?type=MCOUP&id=1"));
    }
}
