package com.lorrevo.android.fragment.ShoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.rest.lorrevo.response.EvoucherEcouponList;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.vn.android.R;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ServerControl;

/**
 * The checks on the payment step's discount page: "use" with no promotion code and "redeem"
 * with no points only say so in a toast, and the bag on the stand-in keeps no code and no points;
 * points redeemed once are kept, and the same value entered again is refused as a duplicate;
 * the e-coupon list offers only the coupons it counts as open.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentDiscountRulesTest {
    @Rule
    public final TestRule shop = BagTestSupport.classicShop();

    private static final String UID = "lan.nguyen@example.vn";

    @Test
    public void emptyCodeEmptyPointsAndDuplicatePointsAreRefusedWithAToast() throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        BagTestSupport.addToBag(main, "P1001", "1");

        // placed as the payment step's discount panel places it
        PaymentEcouponEvoucherMainFragment discounts = new PaymentEcouponEvoucherMainFragment();
        discounts.containerId = main.getContainerID();
        BagTestSupport.open(main, discounts);
        // the member's points have loaded into the redemption panel
        BagTestSupport.settleUntil(() -> discounts.tv_redemption_desc.getText().length() > 0);
        assertTrue(discounts.ll_point_redemption_panel.isShown());

        ShadowToast.reset();
        BagTestSupport.reopenClickGate();
        discounts.btn_promotion_code.performClick();
        assertEquals(main.getString(R.string.promotion_invalid_coupon_code), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        BagTestSupport.reopenClickGate();
        discounts.btn_redemption.performClick();
        assertEquals("Please enter valid point number", ShadowToast.getTextOfLatestToast());

        BagTestSupport.settleUntil(() -> true);
        assertEquals("", BagTestSupport.dialogs(main));
        JsonObject cart = ServerControl.memberCart(BagTestSupport.server, UID);
        assertTrue(cart.toString(), !cart.has("codes") || cart.getAsJsonArray("codes").size() == 0);
        assertEquals(0, redeemed(), 0);

        // points worth 10.000 ₫ are redeemed and shown as a chip; the same value again is a duplicate
        discounts.edt_redemption.setText("10000");
        BagTestSupport.reopenClickGate();
        discounts.btn_redemption.performClick();
        BagTestSupport.waitFor(() -> redeemed() == 10000);
        BagTestSupport.settleUntil(() -> discounts.fl_redemption.getChildCount() == 1);
        // the bag refresh the chip asks for has come back
        Object chipCart = com.lorrevo.android.utils.CheckoutState.cart;
        BagTestSupport.waitFor(() -> !com.lorrevo.android.QueueItState.isConfigRequested && com.lorrevo.android.utils.CheckoutState.cart != chipCart);
        ShadowToast.reset();
        discounts.edt_redemption.setText("10000");
        BagTestSupport.reopenClickGate();
        discounts.btn_redemption.performClick();
        assertEquals("Temp - duplicate Error", ShadowToast.getTextOfLatestToast());
        BagTestSupport.settleUntil(() -> true);
        assertEquals(1, discounts.fl_redemption.getChildCount());

        // the e-coupon list offers the member's unused coupon from the server; one with a status is left out
        CheckoutState.evoucherList.add(coupon("EC20K", "Expired"));
        discounts.gtvECouponTitle.performClick();
        EcouponEvoucherListFragment list = BagTestSupport.until(main, EcouponEvoucherListFragment.class);
        BagTestSupport.settleUntil(() -> true);
        assertEquals(1, list.lv_couponlist.getAdapter().getItemCount());
    }

    private static EvoucherEcouponList coupon(String code, String status) {
        EvoucherEcouponList coupon = new EvoucherEcouponList();
        coupon.setCode(code);
        coupon.setType("Coupon");
        coupon.setStatus(status);
        coupon.setDescription(code);
        coupon.setFormateEndDate("2026/12/31");
        return coupon;
    }

    /** The money the member's bag on the stand-in redeems in points. */
    private static double redeemed() {
        JsonObject cart = ServerControl.memberCart(BagTestSupport.server, UID);
        return cart.has("redeemMoney") ? cart.get("redeemMoney").getAsDouble() : 0;
    }
}
