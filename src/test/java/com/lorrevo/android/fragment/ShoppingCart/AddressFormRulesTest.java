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
 * The address form's field rules at their bounds, on the form the home-delivery step's "add address" opens:
 * name 1-70 characters, street 5-250 characters, province, district and ward required. The form
 * names every failing field and sends nothing until all pass.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressFormRulesTest {
    private static final String UID = "lan.nguyen@example.vn";

    @Rule
    public final TestRule shop = BagTestSupport.shop();

    @Test
    public void nameStreetAndAreaRulesHoldTheAddressBackUntilWithinBounds() throws Exception {
        JsonArray addresses = ServerControl.member(BagTestSupport.server, UID).getAsJsonArray("_addresses");
        int before = addresses.size();
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        BagTestSupport.addToBag(main, "P1001", "1");

        // placed as CheckoutHomeDeliveryFragment's "add address" places it for a delivery address
        AddressFormFragment form = new AddressFormFragment();
        form.isCheckout = true;
        form.checkoutCountryCode = "VN";
        form.isBillingAddress = false;
        BagTestSupport.open(main, form);
        BagTestSupport.waitFor(() -> form.regions.size() > 0);
        BagTestSupport.waitFor(() -> form.cpProvince.getKeyArray() != null && form.cpProvince.getKeyArray().length > 0);
        BagTestSupport.requestsDone();

        // a 71-character name and no ward: name and address are named, the valid mobile is not
        form.edtWHName.setText(repeat('N', 71));
        form.edtWHMobile.setText("0912345678");
        form.edtWHAddressLine1.setText("45 Hai Bà Trưng");
        form.cpProvince.setTextByKey("VN-SG");
        BagTestSupport.settleUntil(() -> true);
        form.cpDistrict.setTextByKey("SG-Q1");
        BagTestSupport.settleUntil(() -> true);
        String shown = submitRefused(main, form);
        assertTrue(shown, shown.contains(main.getString(R.string.address_invalid_name)));
        assertTrue(shown, shown.contains(main.getString(R.string.address_invalid_address)));
        assertFalse(shown, shown.contains(main.getString(R.string.address_invalid_mobile)));

        // 70 characters pass; a street of 4 characters does not
        form.edtWHName.setText(repeat('N', 70));
        form.cpWard.setTextByKey("SG-Q1-DK");
        form.edtWHAddressLine1.setText("12 L");
        shown = submitRefused(main, form);
        assertFalse(shown, shown.contains(main.getString(R.string.address_invalid_name)));
        assertTrue(shown, shown.contains(main.getString(R.string.address_invalid_address)));

        // nor one of 251 characters
        form.edtWHAddressLine1.setText(repeat('a', 251));
        shown = submitRefused(main, form);
        assertTrue(shown, shown.contains(main.getString(R.string.address_invalid_address)));

        // 5 characters pass: only now is an address sent, and the stand-in keeps just this one
        form.edtWHAddressLine1.setText("12 Lê");
        BagTestSupport.reopenClickGate();
        form.btnAdd.performClick();
        BagTestSupport.waitFor(() -> addresses.size() > before);
        BagTestSupport.requestsDone();
        assertEquals(before + 1, addresses.size());
        JsonObject kept = addresses.get(before).getAsJsonObject();
        assertEquals(repeat('N', 70), kept.get("lastName").getAsString());
        assertEquals("12 Lê", kept.get("streetName").getAsString());
        assertEquals("SG-Q1-DK", kept.get("iwaWard").getAsString());
    }

    /** Taps the form's button, returns the dialog's text and closes it. */
    private static String submitRefused(MainActivity main, AddressFormFragment form) throws Exception {
        BagTestSupport.reopenClickGate();
        form.btnAdd.performClick();
        BagTestSupport.settleUntil(() -> !BagTestSupport.dialogs(main).isEmpty());
        String shown = BagTestSupport.dialogs(main);
        BagTestSupport.clickInDialog(main, main.getString(R.string.btn_try_again));
        return shown;
    }

    private static String repeat(char c, int n) {
        return new String(new char[n]).replace('\0', c);
    }
}
