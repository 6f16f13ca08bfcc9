/*
 * Walks two panels of a logged-in member's classic bag, which holds two units of P1001. First it
 * ticks the bank-day box. It checks that the refreshed cart carries the promotion flag, that the
 * tax-inclusive total is below the value read before the tap, and that the box shows checked. Then
 * it opens the gift list through its "view all" link and sets a quantity on the first row with the
 * number picker dialog. It adds the selection with one tap and counts the entries in the server's
 * cart.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ServerControl;

/** Classic bag panels: the bank-day tick box, then gift items: "view all", a quantity picked, added in one batch. */
@RunWith(RobolectricTestRunner.class)
public class MyBagRedemptionTest {
    @Rule
    public final TestRule shop = BagTestSupport.classicShop();

    @Test
    public void bankDayThenGiftItemFromViewAll() throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        BagTestSupport.addToBag(main, "P1001", "2");
        MyBagMainFragment bag = (MyBagMainFragment) BagTestSupport.tapBasket(main);
        // the bank-day tick box; the stand-in takes its 5 % share off the total
        BagTestSupport.waitFor(() -> bag.cartResponse != null && bag.llBankDayPromotion.findViewById(R.id.ll_cbx_promotion) != null);
        // The total is read from the same cart before the tap, so the comparison after the refresh
        // measures only the promotion.
        double before = bag.cartResponse.getTotalPriceWithTax().getValue();
        bag.llBankDayPromotion.findViewById(R.id.ll_cbx_promotion).performClick();
        // Waiting on the flag in the reloaded cartResponse makes sure the total compared next
        // comes from the server's answer, not from the earlier cart.
        BagTestSupport.waitFor(() -> bag.cartResponse.isBankDayPromotionFlag());
        assertTrue(bag.cartResponse.getTotalPriceWithTax().getValue() < before);
        assertTrue(((android.widget.CompoundButton) bag.llBankDayPromotion.findViewById(R.id.cbxBankPromotion)).isChecked());

        // gift items
        BagTestSupport.waitFor(() -> bag.txtRedemptionItemViewAll.getText().toString().contains("("));
        // The link text gains a bracketed count only after the gift list has loaded, which is what
        // the wait above keys on.
        bag.txtRedemptionItemViewAll.performClick();

        MyBagRedemptionItemFragment gifts = BagTestSupport.until(main, MyBagRedemptionItemFragment.class);
        BagTestSupport.waitFor(() -> gifts.rvList.getAdapter() != null && gifts.rvList.getAdapter().getItemCount() > 0);
        // The first row's view must exist before its quantity cell can be tapped.
        BagTestSupport.layOutFully(gifts.rvList);
        gifts.rvList.getChildAt(0).findViewById(R.id.txtQuantity).performClick();
        BagTestSupport.settleUntil(() -> true);
        // The loop keeps the last number picker found among the activity's fragments. If none is
        // open, picker stays null and the next line fails.
        SimpleNumberPickerDialogFragment picker = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof SimpleNumberPickerDialogFragment) picker = (SimpleNumberPickerDialogFragment) f;
        picker.numberPicker.setValue(2); // "1": the list starts at "0"
        picker.getDialog().findViewById(R.id.gbConfirm).performClick();
        BagTestSupport.settleUntil(() -> true);
        BagTestSupport.reopenClickGate();
        gifts.getView().findViewById(R.id.btnAddToBag).performClick();

        // the batch add closes the list; the stand-in's bag now holds the gift too
        BagTestSupport.until(main, MyBagMainFragment.class);
        // Two entries means the P1001 line from the start plus the gift. The count is read from
        // the server, not from the screen.
        assertEquals(2, ServerControl.memberCart(BagTestSupport.server, "lan.nguyen@example.vn").getAsJsonArray("entries").size());
    }
}
