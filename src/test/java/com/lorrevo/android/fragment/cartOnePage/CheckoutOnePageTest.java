/*
 * Robolectric tests that drive MainActivity through the one-page bag and checkout under the
 * BagTestSupport shop rule. The guest test checks that the basket icon shows the bag and that no
 * dialog takes it over once every request has finished. The member test logs in and adds to the
 * bag. It then opens checkout from the bag's total, picks cash on delivery in the payment picker,
 * ticks the terms and places the order, ending on the thank-you screen. termsBox is a recursive
 * view search used to find the terms tick box inside the checkout content.
 */
package com.lorrevo.android.fragment.cartOnePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.databinding.CheckoutOnePageMainBinding;
import com.lorrevo.android.databinding.MyBagOnePageMainBinding;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageSelectPaymentMethodFragment;
import com.lorrevo.android.fragment.ShoppingCart.BagTestSupport;
import com.lorrevo.android.fragment.ShoppingCart.CheckoutPaymentThankYouFragment;
import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CheckoutState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One-page bag and checkout for the seeded member: the stand-in's app config turns the one-page
 * flag on, so the basket icon opens the one-page bag; its checkout places the order.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutOnePageTest {
    @Rule
    public final TestRule shop = BagTestSupport.shop();

    /** A guest's bag asks for the guest's saved-for-later list too (empty on a new device); the bag stays, no login is asked for. */
    @Test
    public void guestOpensTheBagAndKeepsIt() throws Exception {
        // No logIn call comes before startMain, so the bag belongs to a guest.
        MainActivity main = BagTestSupport.startMain();
        BagTestSupport.addToBag(main, "P1001", "2");
        // The basket is tapped only after auto refresh is on, as in the other bag tests.
        BagTestSupport.waitFor(() -> AppState.autoRefreshEnabled);

        BaseFragment shown = BagTestSupport.tapBasket(main);
        // The two onePageBagShown checks around requestsDone show that the two-unit bag is still
        // on screen after every later load has answered.
        BagTestSupport.onePageBagShown(shown, 2);
        BagTestSupport.requestsDone();
        // An empty string from dialogs means no dialog, such as a login prompt, was opened.
        assertEquals("", BagTestSupport.dialogs(main));
        assertTrue(main.getCurrentFragment() == shown);
        BagTestSupport.onePageBagShown(shown, 2);
    }

    @Test
    public void memberPlacesCashOnDeliveryOrderFromOnePageBag() throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        BagTestSupport.addToBag(main, "P1001", "2");
        BagTestSupport.waitFor(() -> AppState.autoRefreshEnabled);

        BaseFragment shown = BagTestSupport.tapBasket(main);
        assertTrue(shown instanceof MyBagOnePageMainFragment);
        MyBagOnePageMainBinding bag = BagTestSupport.onePageBagShown(shown, 2);
        // The subtotal is read from the shared CheckoutState cart, which the bag has filled by
        // this point; two units of P1001 total 230000.
        assertEquals(230000.0, CheckoutState.cart.getSubTotal().getValue(), 0.0);

        bag.totalLayout.performClick();
        // Waiting for resumed, not just the type, makes sure the checkout's view exists before it
        // is searched.
        BagTestSupport.waitFor(() -> main.getCurrentFragment() instanceof CheckoutOnePageMainFragment && main.getCurrentFragment().isResumed());
        CheckoutOnePageMainFragment checkout = (CheckoutOnePageMainFragment) main.getCurrentFragment();
        // the member's default address is chosen for delivery and billing
        BagTestSupport.waitFor(() -> AppScreens.text(checkout.getView()).contains("12 Lê Lợi"));

        // payment method: the picker lists the home-delivery methods; cash on delivery is chosen
        checkout.getView().findViewWithTag("tvPaymentType").performClick();
        BagTestSupport.waitFor(() -> main.getCurrentFragment() instanceof CheckoutOnePageSelectPaymentMethodFragment && main.getCurrentFragment().isResumed());
        BaseFragment picker = main.getCurrentFragment();
        BagTestSupport.settleUntil(() -> AppScreens.text(picker.getView()).contains("Thanh toán khi nhận hàng"));
        // The list is laid out fully first, because the loop below only visits rows that are
        // attached as children.
        BagTestSupport.layOutFully(DataBindingUtil.<com.lorrevo.android.databinding.CheckoutPaymentMethodBinding>findBinding(picker.getView()).paymentList);
        androidx.recyclerview.widget.RecyclerView methods = DataBindingUtil.<com.lorrevo.android.databinding.CheckoutPaymentMethodBinding>findBinding(picker.getView()).paymentList;
        // Every row is checked and only the cash-on-delivery row is clicked; other rows are
        // ignored.
        for (int i = 0; i < methods.getChildCount(); i++) {
            androidx.databinding.ViewDataBinding row = DataBindingUtil.getBinding(methods.getChildAt(i));
            if (row instanceof com.lorrevo.android.databinding.PaymentMethodItemBinding
                    && "Thanh toán khi nhận hàng".contentEquals(((com.lorrevo.android.databinding.PaymentMethodItemBinding) row).tvPaymentName.getText()))
                ((com.lorrevo.android.databinding.PaymentMethodItemBinding) row).layoutPayment.performClick();
        }
        // the picker's delayed pass has opened the chosen method's details
        BagTestSupport.settleUntil(() -> BagTestSupport.paymentDetailsShown(methods));
        main.onBackPressed();
        // The identity check proves that back returned to the same checkout instance, which keeps
        // the chosen payment method.
        BagTestSupport.waitFor(() -> main.getCurrentFragment() == checkout && checkout.isResumed());
        // Pending loads must finish first, or a late answer could redraw the page after the terms
        // are ticked.
        BagTestSupport.requestsDone();
        CheckoutOnePageMainBinding page = DataBindingUtil.findBinding(checkout.getView());
        // termsBox returns null when no cbxTNC box is found, so this line would then fail with a
        // null pointer.
        termsBox(page.contentLayout).performClick();
        page.placeOrderLayout.performClick();
        try {
            BagTestSupport.waitFor(() -> main.getCurrentFragment() instanceof CheckoutPaymentThankYouFragment);
        } catch (AssertionError e) {
            // The timeout is rethrown with the current screen and dialog text, so a refused order
            // shows its reason.
            throw new AssertionError("shown " + main.getCurrentFragment() + " dialogs: " + BagTestSupport.dialogs(main));
        }
        // the stand-in placed the order (cash on delivery)
        CheckoutPaymentThankYouFragment thanks = (CheckoutPaymentThankYouFragment) main.getCurrentFragment();
        // An order id starting with "VN" shows the order was placed and its id passed to the
        // thank-you screen.
        assertTrue(thanks.orderId.startsWith("VN"));
    }

    /** The terms tick box of the checkout's last section. */
    public static android.widget.CompoundButton termsBox(android.view.View v) {
        // A view counts only if it is a CompoundButton and carries the cbxTNC id.
        if (v instanceof android.widget.CompoundButton && v.getId() == com.lorrevo.vn.android.R.id.cbxTNC) return (android.widget.CompoundButton) v;
        // The search is depth-first in child order and returns the first match, or null when the
        // subtree has none.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.CompoundButton f = termsBox(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }

}
