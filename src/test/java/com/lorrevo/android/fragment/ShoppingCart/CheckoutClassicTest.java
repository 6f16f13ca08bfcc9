package com.lorrevo.android.fragment.ShoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ServerControl;

/**
 * Classic checkout for the seeded member, with the one-page flag off in the app config: the basket
 * icon opens the classic bag; Checkout leads to the home-delivery addresses and the
 * payment step, whose Next refuses to go on without the terms ticked and a payment method,
 * and places the order with cash on delivery picked.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutClassicTest {
    @Rule
    public final TestRule shop = BagTestSupport.classicShop();

    @Test
    public void memberReachesPaymentStepThroughHomeDelivery() throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        BagTestSupport.addToBag(main, "P1001", "2");

        MyBagMainFragment bag = (MyBagMainFragment) BagTestSupport.tapBasket(main);
        BagTestSupport.waitFor(() -> bag.cartResponse != null && "HomeDelivery".equals(bag.deliveryMethodCode));

        // the payment step shows the bag's totals; Next's checks: terms first, then a payment method
        CheckoutPaymentMethodFragment payment = BagTestSupport.toPaymentStep(main, bag);
        BagTestSupport.waitFor(() -> AppScreens.text(payment.getView()).contains("225.500 ₫"));
        android.widget.CompoundButton terms = payment.getView().findViewById(R.id.cbxTNC);
        terms.setChecked(false);
        BagTestSupport.reopenClickGate();
        payment.getView().findViewById(R.id.btnNext).performClick();
        BagTestSupport.settleUntil(() -> BagTestSupport.dialogs(main).contains(main.getString(R.string.checkout_payment_method_t_n_c_error_msg)));
        BagTestSupport.clickInDialog(main, main.getString(R.string.btn_try_again));
        terms.setChecked(true);
        BagTestSupport.reopenClickGate();
        payment.getView().findViewById(R.id.btnNext).performClick();
        BagTestSupport.settleUntil(() -> BagTestSupport.dialogs(main).contains(main.getString(R.string.checkout_payment_please_select_payment_method_msg)));
        BagTestSupport.clickInDialog(main, main.getString(R.string.btn_try_again));

        // cash on delivery chosen in the picker: Next places the order
        CheckoutPaymentThankYouFragment done = BagTestSupport.payWith(main, payment, "Thanh toán khi nhận hàng");
        JsonObject order = ServerControl.order(BagTestSupport.server, done.orderId);
        assertEquals("CVS", order.get("_paymentType").getAsString());
        assertEquals("HomeDelivery", order.get("_deliveryMode").getAsString());
        // the thank-you page names the e-mail the order went out under
        assertEquals("lan.nguyen@example.vn", done.tvReceiverEmail.getText().toString());
    }
}
