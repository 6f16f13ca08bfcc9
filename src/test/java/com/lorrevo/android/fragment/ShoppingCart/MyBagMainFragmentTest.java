package com.lorrevo.android.fragment.ShoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.setting.AppState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Classic bag (view, quantity, remove, empty bag): the totals the screen shows
 * follow the stand-in's cart after each change.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBagMainFragmentTest {
    @Rule
    public final TestRule shop = BagTestSupport.shop();

    @Test
    public void bagShowsTotalsThenQuantityChangeAndRemoveEmptyIt() throws Exception {
        MainActivity main = BagTestSupport.startMain();
        AppState.autoRefreshEnabled = false;
        // P1001 costs 115000 in the stand-in's catalogue
        assertTrue(BagTestSupport.addToBag(main, "P1001", "2").getSuccess());

        // the app config asked for at start has answered, so the bag's own request goes out
        BagTestSupport.waitFor(() -> !com.lorrevo.android.QueueItState.isConfigRequested);
        MyBagMainFragment bag = BagTestSupport.open(main, new MyBagMainFragment());
        BagTestSupport.waitFor(() -> bag.cartResponse != null);
        assertEquals(230000.0, bag.cartResponse.getSubTotal().getValue(), 0.0);
        assertEquals(bag.cartResponse.getCashOrCreditPaidPrice().getFormattedValue(), bag.txtTotal.getText().toString());

        int entry = bag.cartResponse.getEntries().get(0).getEntryNumber();
        WebServiceModel.getInstance(main).adjustQuantityInCart(entry, "3");
        BagTestSupport.waitFor(() -> AppState.cartBadgeCount == 3);
        assertEquals(345000.0, bag.cartResponse.getSubTotal().getValue(), 0.0);

        WebServiceModel.getInstance(main).removeProductFromCart(entry);
        BagTestSupport.waitFor(() -> bag.isCartEmpty);
        assertEquals(0, AppState.cartBadgeCount);
    }
}
