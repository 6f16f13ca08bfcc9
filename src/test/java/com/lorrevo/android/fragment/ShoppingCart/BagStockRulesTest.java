package com.lorrevo.android.fragment.ShoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.adapter.MyBagNoSupportRegionItemRecyclerViewAdapter;
import com.lorrevo.android.fragment.dialog.SimpleInputDialogFragment;
import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;
import com.lorrevo.android.model.DialogItem;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

import shopserver.ServerControl;
import shopserver.ShopServer;

/**
 * The classic bag's quantity limits and the stock checks before checkout: after the
 * shop sold out one item and lowered the other's per-order maximum, Checkout lists both instead of
 * going on; the "6+" input caps a typed quantity at the maximum; "Save for later" moves the
 * sold-out item out of the bag, and checkout then goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class BagStockRulesTest {
    private static final String UID = "lan.nguyen@example.vn";

    @Rule
    public final TestRule shop = BagTestSupport.classicShop();

    @Test
    public void stockDialogListsSoldOutAndOverMaximumItemsUntilFixed() throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        add(main, "P1001", "9");
        add(main, "P1002", "1");
        product("P1002").addProperty("stock", 0);
        product("P1001").addProperty("maxOrderQuality", 8);

        MyBagMainFragment bag = (MyBagMainFragment) BagTestSupport.tapBasket(main);
        BagTestSupport.waitFor(() -> bag.cartResponse != null && bag.cartResponse.getEntries().size() == 2
                && "HomeDelivery".equals(bag.deliveryMethodCode));
        BagTestSupport.requestsDone();

        // Checkout: the sold-out item, then the over-maximum one with the maximum offered
        ArrayList<DialogItem> rows = checkoutRefused(main, bag);
        assertEquals(3, rows.size());
        assertEquals(DialogItem.OUT_OF_STOCK, rows.get(0).getType());
        assertEquals("P1002", rows.get(0).getEntry().getProduct().getCode());
        assertEquals(DialogItem.HEADER, rows.get(1).getType());
        assertEquals(DialogItem.INSUFFICIENT_ITEM, rows.get(2).getType());
        assertEquals("P1001", rows.get(2).getEntry().getProduct().getCode());
        assertEquals("8", rows.get(2).getStock());
        BagTestSupport.clickInDialog(main, main.getString(R.string.button_cancel_upper));
        assertEquals(2, ServerControl.memberCart(BagTestSupport.server, UID).getAsJsonArray("entries").size());

        // quantity: "6+" opens the input with the row's 9; 15 typed reads as the maximum, 8
        bag.getView().findViewWithTag("P1001").findViewById(R.id.rlQuantity).performClick();
        SimpleNumberPickerDialogFragment picker = shown(main, SimpleNumberPickerDialogFragment.class);
        picker.numberPicker.setValue(picker.numberPicker.getMaxValue());
        assertEquals("6+", picker.getSelectedValue());
        picker.getDialog().findViewById(R.id.gbConfirm).performClick();
        SimpleInputDialogFragment input = shown(main, SimpleInputDialogFragment.class);
        EditTextWithHeader typed = input.getDialog().findViewById(R.id.et_input_number);
        assertEquals("9", input.getInputText());
        typed.setText("15");
        assertEquals("8", input.getInputText());
        input.getDialog().findViewById(R.id.btnConfirm).performClick();
        BagTestSupport.waitFor(() -> quantity("P1001") == 8);
        BagTestSupport.waitFor(() -> shownQuantity(bag, "P1001") == 8);

        // Checkout again: only the sold-out item is left; "Save for later" keeps it for later
        rows = checkoutRefused(main, bag);
        assertEquals(1, rows.size());
        assertEquals("P1002", rows.get(0).getEntry().getProduct().getCode());
        BagTestSupport.clickInDialog(main, main.getString(R.string.general_saveForLater_cap));
        BagTestSupport.waitFor(() -> quantity("P1002") == 0 && savedCodes().contains("P1002"));
        BagTestSupport.waitFor(() -> shownQuantity(bag, "P1002") == 0 && shownQuantity(bag, "P1001") == 8);

        // the bag passes the checks: checkout goes on to the delivery address
        BagTestSupport.reopenClickGate();
        bag.getView().findViewById(R.id.btnNext).performClick();
        BagTestSupport.until(main, CheckoutHomeDeliveryFragment.class);
    }

    /** Taps Checkout and returns the rows of the stock dialog it shows. */
    private static ArrayList<DialogItem> checkoutRefused(MainActivity main, MyBagMainFragment bag) throws Exception {
        BagTestSupport.reopenClickGate();
        bag.getView().findViewById(R.id.btnNext).performClick();
        GeneralDialogFragment dialog = shown(main, GeneralDialogFragment.class);
        return ((MyBagNoSupportRegionItemRecyclerViewAdapter) dialog.productAdapter).getDialogItems();
    }

    /** Waits for a dialog of that type to show. */
    private static <T extends androidx.fragment.app.DialogFragment> T shown(MainActivity main, Class<T> type) throws Exception {
        BagTestSupport.settleUntil(() -> find(main, type) != null);
        return find(main, type);
    }

    private static <T extends androidx.fragment.app.DialogFragment> T find(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!type.isInstance(f)) continue;
            Dialog d = type.cast(f).getDialog();
            if (d != null && d.isShowing()) return type.cast(f);
        }
        return null;
    }

    private static void add(MainActivity main, String code, String qty) throws Exception {
        assertTrue(BagTestSupport.addToBag(main, code, qty).getSuccess());
    }

    /** How many of the product the member's bag holds in the stand-in. */
    private static int quantity(String code) {
        for (JsonElement e : ServerControl.memberCart(BagTestSupport.server, UID).getAsJsonArray("entries"))
            if (code.equals(e.getAsJsonObject().get("code").getAsString())) return e.getAsJsonObject().get("qty").getAsInt();
        return 0;
    }

    /** How many of the product the bag's last loaded cart holds. */
    private static int shownQuantity(MyBagMainFragment bag, String code) {
        for (com.lorrevo.android.rest.lorrevo.response.Entry e : bag.cartResponse.getEntries())
            if (code.equals(e.getProduct().getCode())) return e.getQuantity();
        return 0;
    }

    /** The codes the member keeps for later in the stand-in. */
    private static ArrayList<String> savedCodes() {
        ArrayList<String> codes = new ArrayList<>();
        JsonObject member = ServerControl.member(BagTestSupport.server, UID);
        if (member.has("_saved"))
            for (JsonElement e : member.getAsJsonArray("_saved")) codes.add(e.getAsJsonObject().get("code").getAsString());
        return codes;
    }

    /** The stand-in's catalogue entry, for the shop's own changes of stock and maximum. */
    @SuppressWarnings("unchecked")
    private static JsonObject product(String code) throws Exception {
        java.lang.reflect.Field products = ShopServer.class.getDeclaredField("products");
        products.setAccessible(true);
        return ((Map<String, JsonObject>) products.get(BagTestSupport.server)).get(code);
    }
}
