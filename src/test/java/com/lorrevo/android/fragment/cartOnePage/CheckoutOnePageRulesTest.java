package com.lorrevo.android.fragment.cartOnePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.databinding.CheckoutOnePageMainBinding;
import com.lorrevo.android.databinding.MyBagOnePageMainBinding;
import com.lorrevo.android.databinding.MyBagOnePageSelectDeliveryMethodBinding;
import com.lorrevo.android.fragment.ShoppingCart.BagTestSupport;
import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSelectDeliveryMethodFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.view.CheckBoxWithText;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ServerControl;

/**
 * One-page checks: for home delivery, the one-page checkout asks for a payment method before
 * the terms; the delivery method page refuses to apply with no method chosen; with store
 * pick-up chosen, the checkout asks for the recipient before the store picker, and Place order
 * names the recipient's name and mobile and the store before any later check. A switch back to
 * home delivery through the delivery page's own call reports the answer to its result holder.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutOnePageRulesTest {
    @Rule
    public final TestRule shop = BagTestSupport.shop();

    private static final String UID = "lan.nguyen@example.vn";

    @Test
    public void paymentBeforeTermsThenNoDeliveryMethodThenPickUpRecipientAndStore() throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        BagTestSupport.addToBag(main, "P1001", "1");
        BagTestSupport.waitFor(() -> AppState.autoRefreshEnabled);
        BaseFragment bag = BagTestSupport.tapBasket(main);
        MyBagOnePageMainBinding bagPage = BagTestSupport.onePageBagShown(bag, 1);
        BagTestSupport.waitFor(() -> "HomeDelivery".equals(deliveryMode()));
        // the bag's other loads (payment list, samples, history) finish before the user moves on
        com.lorrevo.android.viewmodel.ProductActionViewModel payments = new androidx.lifecycle.ViewModelProvider(main).get(com.lorrevo.android.viewmodel.ProductActionViewModel.class);
        BagTestSupport.waitFor(() -> payments.getPaymentListResult().getValue() != null);
        BagTestSupport.requestsDone();

        // home delivery: with the member's address for delivery and billing, Place order asks
        // for the payment method before the unticked terms
        bagPage.totalLayout.performClick();
        CheckoutOnePageMainFragment home = BagTestSupport.until(main, CheckoutOnePageMainFragment.class);
        BagTestSupport.waitFor(() -> AppScreens.text(home.getView()).contains("12 Lê Lợi"));
        BagTestSupport.requestsDone();
        DataBindingUtil.<CheckoutOnePageMainBinding>findBinding(home.getView()).placeOrderLayout.performClick();
        String shown = refused(main);
        assertTrue(shown, shown.contains(main.getString(R.string.checkoutOnePage_alertMessage_paymentMethodEmpty)));
        assertFalse(shown, shown.contains(main.getString(R.string.checkoutOnePage_alertMessage_policyAndConditionsEmpty)));
        main.onBackPressed();
        BagTestSupport.until(main, MyBagOnePageMainFragment.class);
        BagTestSupport.requestsDone();

        // with the ticked method unticked, Apply asks for one; the bag keeps its own
        bag.getView().findViewById(R.id.clDeliveryMethod).performClick();
        MyBagOnePageSelectDeliveryMethodFragment methods = BagTestSupport.until(main, MyBagOnePageSelectDeliveryMethodFragment.class);
        MyBagOnePageSelectDeliveryMethodBinding page = DataBindingUtil.findBinding(methods.getView());
        BagTestSupport.settleUntil(() -> page.checkBoxGroup.getSize() > 1);
        for (CheckBoxWithText box : page.checkBoxGroup.getCheckBoxList())
            if (box.isChecked()) box.performClick();
        page.button.performClick();
        BagTestSupport.settleUntil(() -> BagTestSupport.dialogs(main).contains(main.getString(R.string.myBagOnePage_deliveryMethod_alertMessage_selectDeliveryMethod)));
        BagTestSupport.clickInDialog(main, main.getString(R.string.btn_try_again));
        assertEquals("HomeDelivery", deliveryMode());

        // store pick-up is chosen and kept on the stand-in
        String[] keys = page.checkBoxGroup.getKeyArray();
        for (int i = 0; i < keys.length; i++)
            if (keys[i].startsWith("ClickCollect")) page.checkBoxGroup.getCheckBoxList().get(i).performClick();
        page.button.performClick();
        BagTestSupport.waitFor(() -> "ClickCollect".equals(deliveryMode()));
        BagTestSupport.until(main, MyBagOnePageMainFragment.class);
        BagTestSupport.requestsDone();

        // the checkout opens for pick-up with the member's name and mobile filled in
        bagPage.totalLayout.performClick();
        CheckoutOnePageMainFragment checkout = BagTestSupport.until(main, CheckoutOnePageMainFragment.class);
        BagTestSupport.waitFor(() -> checkout.getView().findViewWithTag("edtWHName") != null);
        BagTestSupport.requestsDone();
        EditTextWithHeader name = checkout.getView().findViewWithTag("edtWHName");
        EditTextWithHeader mobile = checkout.getView().findViewWithTag("edtWHMobile");
        assertFalse(name.getText().isEmpty());
        name.setText("");
        mobile.setText("");

        // the store picker waits for the recipient
        checkout.getView().findViewById(R.id.llChoosePickUpStore).performClick();
        shown = refused(main);
        assertTrue(shown, shown.contains(main.getString(R.string.checkoutOnePage_alertMessage_nameEmpty)));
        assertTrue(shown, shown.contains(main.getString(R.string.checkoutOnePage_alertMessage_mobileNumberEmpty)));
        assertTrue(main.getCurrentFragment() == checkout);

        // Place order names recipient and store, and nothing of the later checks
        CheckoutOnePageMainBinding order = DataBindingUtil.findBinding(checkout.getView());
        order.placeOrderLayout.performClick();
        shown = refused(main);
        assertTrue(shown, shown.contains(main.getString(R.string.checkoutOnePage_alertMessage_nameEmpty)));
        assertTrue(shown, shown.contains(main.getString(R.string.checkoutOnePage_alertMessage_mobileNumberEmpty)));
        assertTrue(shown, shown.contains(main.getString(R.string.checkoutOnePage_alertMessage_pleaseSelectStore)));
        assertFalse(shown, shown.contains(main.getString(R.string.checkoutOnePage_alertMessage_paymentMethodEmpty)));

        // with the recipient given, only the store is still asked for
        name.setText("Trần Minh");
        mobile.setText("0912345678");
        order.placeOrderLayout.performClick();
        shown = refused(main);
        assertTrue(shown, shown.contains(main.getString(R.string.checkoutOnePage_alertMessage_pleaseSelectStore)));
        assertFalse(shown, shown.contains(main.getString(R.string.checkoutOnePage_alertMessage_nameEmpty)));
        assertFalse(shown, shown.contains(main.getString(R.string.checkoutOnePage_alertMessage_mobileNumberEmpty)));
        assertEquals(1, ServerControl.memberBagUnits(BagTestSupport.server, UID));

        // the delivery page's fallback to home delivery gets the stand-in's answer in its holder
        com.lorrevo.android.viewmodel.CartViewModel modes = new androidx.lifecycle.ViewModelProvider(main).get(com.lorrevo.android.viewmodel.CartViewModel.class);
        modes.updateDeliveryModes("HomeDelivery");
        BagTestSupport.waitFor(() -> modes.getDeliveryModesResult().getValue() != null);
        assertTrue(modes.getDeliveryModesResult().getValue().getSuccess());
        assertEquals("HomeDelivery", deliveryMode());
    }

    /** The text of the dialog the last tap opened, which is then closed. */
    private static String refused(MainActivity main) throws Exception {
        BagTestSupport.settleUntil(() -> !BagTestSupport.dialogs(main).isEmpty());
        String shown = BagTestSupport.dialogs(main);
        BagTestSupport.clickInDialog(main, main.getString(R.string.btn_try_again));
        return shown;
    }

    private static String deliveryMode() {
        com.google.gson.JsonObject cart = ServerControl.memberCart(BagTestSupport.server, UID);
        return cart != null && cart.has("deliveryMode") ? cart.get("deliveryMode").getAsString() : "";
    }
}
