/*
 * Logs a member in, fills the bag with 3 units and opens the one-page bag, then drives the
 * promotion-code screen. Three codes go through one input and apply button: empty, unknown and the
 * member's voucher. The first two must each raise their own dialog, closed before the next try.
 * The last is checked through the activity's CheckoutViewModel cart totals.
 */
package com.lorrevo.android.fragment.cartOnePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.databinding.MyBagOnePageEditBinding;
import com.lorrevo.android.databinding.MyBagOnePageMainBinding;
import com.lorrevo.android.databinding.MyBagOnePagePromotionBinding;
import com.lorrevo.android.fragment.ShoppingCart.BagTestSupport;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageEditFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePagePromotionFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One-page bag, promotion codes: empty and unknown codes are refused, the member's e-voucher is applied. */
@RunWith(RobolectricTestRunner.class)
public class MyBagOnePagePromotionTest {
    /**
     * The BagTestSupport rule provides the shop server with the member's bag and voucher.
     */
    @Rule
    public final TestRule shop = BagTestSupport.shop();

    private MainActivity main;
    private BaseFragment bag;

    @Before
    public void setUp() throws Exception {
        BagTestSupport.logIn();
        main = BagTestSupport.startMain();
        // P1001 (115000) twice and P4001 once
        BagTestSupport.addToBag(main, "P1001", "2");
        // With the line above this gives 2 + 1 = 3 units, the count onePageBagShown expects.
        BagTestSupport.addToBag(main, "P4001", "1");
        BagTestSupport.waitFor(() -> AppState.autoRefreshEnabled);
        bag = BagTestSupport.tapBasket(main);
        BagTestSupport.onePageBagShown(bag, 3);
        // the bag's other loads (payment list, samples, history) finish before the user moves on
        com.lorrevo.android.viewmodel.ProductActionViewModel payments = new androidx.lifecycle.ViewModelProvider(main).get(com.lorrevo.android.viewmodel.ProductActionViewModel.class);
        BagTestSupport.waitFor(() -> payments.getPaymentListResult().getValue() != null);
        BagTestSupport.requestsDone();
    }

    @Test
    public void promotionCodeIsAppliedOrRefused() throws Exception {
        DataBindingUtil.<MyBagOnePageMainBinding>findBinding(bag.getView()).couponLayout.performClick();
        BagTestSupport.until(main, MyBagOnePagePromotionFragment.class);
        View page = main.getCurrentFragment().getView();
        // The promotion screen builds its input after opening, so the lookup by tag is retried
        // until it appears.
        BagTestSupport.settleUntil(() -> page.findViewWithTag("edtPromotionInput") != null);
        EditText input = page.findViewWithTag("edtPromotionInput");
        // The apply button is taken as the second child of the input's parent; a layout change
        // there breaks this lookup.
        View apply = ((ViewGroup) input.getParent()).getChildAt(1);

        // empty: a prompt, nothing sent
        apply.performClick();
        BagTestSupport.settleUntil(() -> BagTestSupport.dialogs(main).contains(main.getString(R.string.checkoutOnePage_alertMessage_pleaseEnterValidCouponCode)));
        // Closing each dialog keeps the next check from matching a stale message.
        BagTestSupport.clickInDialog(main, main.getString(R.string.button_close));

        // a code the member does not hold: refused
        input.setText("SAI123");
        apply.performClick();
        BagTestSupport.settleUntil(() -> BagTestSupport.dialogs(main).contains(main.getString(R.string.checkoutOnePage_alertMessage_promotionCodeInvalid)));
        BagTestSupport.clickInDialog(main, main.getString(R.string.button_close));

        // the member's e-voucher: 50000 off the bag
        input.setText("EV50K");
        apply.performClick();
        // The activity-scoped CheckoutViewModel holds the cart the bag shows; the wait needs a
        // voucher total of exactly 50000.0.
        com.lorrevo.android.viewmodel.CheckoutViewModel cart = new androidx.lifecycle.ViewModelProvider(main).get(com.lorrevo.android.viewmodel.CheckoutViewModel.class);
        BagTestSupport.waitFor(() -> cart.getCartResponse().getTotalVoucher() != null && cart.getCartResponse().getTotalVoucher().getValue() == 50000.0);
        // After a code is applied, the input is cleared.
        assertEquals("", input.getText().toString());
    }
}
