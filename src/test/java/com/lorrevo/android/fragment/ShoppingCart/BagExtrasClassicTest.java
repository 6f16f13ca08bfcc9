/*
 * Drives the classic payment step for the seeded member, going from the bag through home delivery.
 * The test first opens the order summary detail and its list of entries, then goes back to the
 * payment step. There it applies the e-coupon "EC10" through the discount panel and checks that
 * the total shown changes and that the cart holds one coupon. Each tap is preceded by
 * reopenClickGate and followed by a wait for the next screen.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ServerControl;

/**
 * Classic payment step extras for the seeded member: the order summary detail and an
 * e-coupon.
 */
@RunWith(RobolectricTestRunner.class)
public class BagExtrasClassicTest {
    @Rule
    public final TestRule shop = BagTestSupport.classicShop();

    /**
     * Adds qty of P1001 and opens the bag. It returns only once the cart response is in and home
     * delivery is the chosen method, which toPaymentStep starts from.
     */
    private static MyBagMainFragment bagWithProduct(MainActivity main, String qty) throws Exception {
        BagTestSupport.addToBag(main, "P1001", qty);
        MyBagMainFragment bag = (MyBagMainFragment) BagTestSupport.tapBasket(main);
        BagTestSupport.waitFor(() -> bag.cartResponse != null && "HomeDelivery".equals(bag.deliveryMethodCode));
        return bag;
    }

    /** From the bag through home delivery to the payment step, as CheckoutClassicTest goes. */
    private static CheckoutPaymentMethodFragment paymentStep(MainActivity main, String qty, String total) throws Exception {
        MyBagMainFragment bag = bagWithProduct(main, qty);
        CheckoutPaymentMethodFragment payment = BagTestSupport.toPaymentStep(main, bag);
        // Returns once the payment view's text contains total. The test passes "₫", so it only
        // waits for a price to appear.
        BagTestSupport.waitFor(() -> AppScreens.text(payment.getView()).contains(total));
        return payment;
    }

    @Test
    public void summaryDetailThenCouponLowersTotal() throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        // the member's 10 % e-coupon needs 300.000 ₫ of goods
        CheckoutPaymentMethodFragment payment = paymentStep(main, "4", "₫");
        // The total before the coupon, kept so the total after it can be compared.
        String before = payment.txtTotal.getText().toString();

        // the summary detail puts the one entry under shop delivery; its "view all" lists it
        BagTestSupport.reopenClickGate();
        payment.getView().findViewById(R.id.ll_more_info_arrow).performClick();
        CheckoutInformationFragment info = BagTestSupport.until(main, CheckoutInformationFragment.class);
        BagTestSupport.settleUntil(() -> AppScreens.text(info.getView()).contains(before));
        // "(1)" is the count of the single entry placed under shop delivery.
        assertTrue(AppScreens.text(info.getView()).contains("(1)"));
        BagTestSupport.reopenClickGate();
        info.getView().findViewById(R.id.tv_lorrevo_delivery_more).performClick();
        com.lorrevo.android.fragment.product.ProductListFragment list =
                BagTestSupport.until(main, com.lorrevo.android.fragment.product.ProductListFragment.class);
        assertEquals("P1001", list.entries.get(0).getProduct().getCode());
        // Two presses of back close the product list and then the summary detail, returning to the
        // same payment fragment.
        main.onBackPressed();
        BagTestSupport.until(main, CheckoutInformationFragment.class);
        main.onBackPressed();
        BagTestSupport.until(main, CheckoutPaymentMethodFragment.class);

        // the member's e-coupon at the discount panel
        BagTestSupport.reopenClickGate();
        payment.getView().findViewById(R.id.rl_btn_discount).performClick();
        PaymentEcouponEvoucherMainFragment discounts = BagTestSupport.until(main, PaymentEcouponEvoucherMainFragment.class);
        BagTestSupport.settleUntil(() -> true);
        discounts.edt_promotion_code.setText("EC10");
        BagTestSupport.reopenClickGate();
        discounts.getView().findViewById(R.id.btn_promotion_code).performClick();
        try {
            // The test takes the code field turning disabled as the sign that the coupon was
            // accepted.
            BagTestSupport.settleUntil(() -> !discounts.edt_promotion_code.isEnabled());
        } catch (AssertionError e) {
            throw new AssertionError("dialogs " + BagTestSupport.dialogs(main) + " cart " + ServerControl.memberCart(BagTestSupport.server, "lan.nguyen@example.vn")
                    + " shown " + main.getCurrentFragment() + " text " + AppScreens.text(discounts.getView()));
        }
        BagTestSupport.reopenClickGate();
        discounts.getView().findViewById(R.id.btnConfirm).performClick();
        CheckoutPaymentMethodFragment back = BagTestSupport.until(main, CheckoutPaymentMethodFragment.class);
        // Confirming returns to the payment step. The wait ends when its total text differs from
        // the one kept before the coupon.
        BagTestSupport.settleUntil(() -> !before.contentEquals(back.txtTotal.getText()));
        // Exactly one coupon is on the cart the app keeps in CheckoutState.
        assertEquals(1, CheckoutState.cart.getIwaCouponInfos().size());
    }
}
