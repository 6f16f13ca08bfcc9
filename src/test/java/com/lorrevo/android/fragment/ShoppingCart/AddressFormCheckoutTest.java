package com.lorrevo.android.fragment.ShoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ServerControl;

/**
 * A member without an address is sent from the checkout to the address form; its checks
 * (required fields, the mobile rule) hold the address back until it is whole, then the stand-in keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressFormCheckoutTest {
    private static final String UID = "lan.nguyen@example.vn";

    @Rule
    public final TestRule shop = BagTestSupport.classicShop();

    @Test
    public void checkoutWithoutAddressAddsOneThroughTheForm() throws Exception {
        JsonArray addresses = ServerControl.member(BagTestSupport.server, UID).getAsJsonArray("_addresses");
        while (addresses.size() > 0) addresses.remove(0);
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        BagTestSupport.addToBag(main, "P1001", "1");

        MyBagMainFragment bag = (MyBagMainFragment) BagTestSupport.tapBasket(main);
        // Next is tapped only once the cart has loaded and home delivery is chosen; the test then
        // expects Next to open the address form.
        BagTestSupport.waitFor(() -> bag.cartResponse != null && "HomeDelivery".equals(bag.deliveryMethodCode));
        bag.getView().findViewById(R.id.btnNext).performClick();
        AddressFormFragment form = BagTestSupport.until(main, AddressFormFragment.class);
        // The regions and the province keys must be loaded before setTextByKey can pick "VN-SG".
        BagTestSupport.waitFor(() -> form.regions.size() > 0);
        BagTestSupport.waitFor(() -> form.cpProvince.getKeyArray() != null && form.cpProvince.getKeyArray().length > 0);
        BagTestSupport.requestsDone();

        // nothing filled in: name, mobile and address are named
        BagTestSupport.reopenClickGate();
        form.btnAdd.performClick();
        BagTestSupport.settleUntil(() -> !BagTestSupport.dialogs(main).isEmpty());
        String shown = BagTestSupport.dialogs(main);
        assertTrue(shown, shown.contains(main.getString(R.string.address_invalid_name)));
        assertTrue(shown, shown.contains(main.getString(R.string.address_invalid_mobile)));
        assertTrue(shown, shown.contains(main.getString(R.string.address_invalid_address)));
        BagTestSupport.clickInDialog(main, main.getString(R.string.btn_try_again));

        form.edtWHName.setText("Trần Minh");
        form.edtWHAddressLine1.setText("45 Hai Bà Trưng");
        form.cpProvince.setTextByKey("VN-SG");
        // Province, district and ward are picked in that order, and the looper settles between
        // picks.
        BagTestSupport.settleUntil(() -> true);
        form.cpDistrict.setTextByKey("SG-Q1");
        BagTestSupport.settleUntil(() -> true);
        form.cpWard.setTextByKey("SG-Q1-DK");
        // too few digits for a mobile number: only the mobile is named
        form.edtWHMobile.setText("09123");
        BagTestSupport.reopenClickGate();
        form.btnAdd.performClick();
        BagTestSupport.settleUntil(() -> !BagTestSupport.dialogs(main).isEmpty());
        shown = BagTestSupport.dialogs(main);
        assertTrue(shown, shown.contains(main.getString(R.string.address_invalid_mobile)));
        assertFalse(shown, shown.contains(main.getString(R.string.address_invalid_address)));
        BagTestSupport.clickInDialog(main, main.getString(R.string.btn_try_again));
        assertEquals(0, addresses.size());

        form.edtWHMobile.setText("0912345678");
        BagTestSupport.reopenClickGate();
        form.btnAdd.performClick();
        BagTestSupport.waitFor(() -> addresses.size() == 1);
        JsonObject kept = addresses.get(0).getAsJsonObject();
        // The name typed into edtWHName is kept as lastName, and the ward is kept by its key.
        assertEquals("Trần Minh", kept.get("lastName").getAsString());
        assertEquals("0912345678", kept.get("mobile").getAsString());
        assertEquals("SG-Q1-DK", kept.get("iwaWard").getAsString());
    }
}
