/*
 * Drives a delivery-method change on the classic bag for a logged-in member who has one unit of
 * P1001 in the bag. The test opens the bag from the basket and waits for the home-delivery
 * default. It then taps the delivery-method row, ticks the picker option whose key starts with
 * "ClickCollect" and applies it. Finally it checks the mode on the server's cart, then the code on
 * the returned bag screen, which carries a region suffix.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import static org.junit.Assert.assertEquals;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ServerControl;

/** The classic bag's delivery method picker sets the bag's delivery mode on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryMethodClassicTest {
    @Rule
    public final TestRule shop = BagTestSupport.classicShop();

    @Test
    public void choosingStorePickupSetsTheBagsDeliveryMode() throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        BagTestSupport.addToBag(main, "P1001", "1");

        MyBagMainFragment bag = (MyBagMainFragment) BagTestSupport.tapBasket(main);
        // Both conditions must hold, so the later switch is a real change from the loaded default
        // and not a read of a half-built screen.
        BagTestSupport.waitFor(() -> bag.cartResponse != null && "HomeDelivery".equals(bag.deliveryMethodCode));
        BagTestSupport.requestsDone();
        BagTestSupport.reopenClickGate();
        bag.getView().findViewById(R.id.rlDeliveryMethod).performClick();
        MyBagSelectDeliveryMethodFragment picker = BagTestSupport.until(main, MyBagSelectDeliveryMethodFragment.class);
        // The options load after the picker opens; waiting for more than one keeps the key search
        // below from scanning a partial list.
        BagTestSupport.settleUntil(() -> picker.cbx_filter_group.getSize() > 1);
        String[] keys = picker.cbx_filter_group.getKeyArray();
        // Keys and check boxes are paired by index, so both lists must share one order; a prefix
        // match is used because a key can carry a suffix, as the "?region=VN" code checked at the
        // end shows.
        for (int i = 0; i < keys.length; i++)
            if (keys[i].startsWith("ClickCollect")) picker.cbx_filter_group.getCheckBoxList().get(i).performClick();
        BagTestSupport.reopenClickGate();
        picker.getView().findViewById(R.id.btnApply).performClick();
        // The server's cart keeps the bare mode, while the bag's own code below keeps the region
        // suffix.
        BagTestSupport.waitFor(() -> "ClickCollect".equals(ServerControl.memberCart(BagTestSupport.server, "lan.nguyen@example.vn").get("deliveryMode").getAsString()));
        // Applying returns to the bag screen, and only then is the bag's code checked again.
        BagTestSupport.until(main, MyBagMainFragment.class);
        BagTestSupport.waitFor(() -> "ClickCollect?region=VN".equals(bag.deliveryMethodCode));
    }
}
