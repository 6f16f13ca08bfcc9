/*
 * Logs a member in, puts two units of P4001 in the bag and opens the one-page bag; the test then
 * enters the edit screen, ticks select-all and taps delete. After the confirm dialog it checks the
 * server, not the screen, for an empty bag. setUp and the test share the activity and bag fragment
 * through fields.
 */
package com.lorrevo.android.fragment.cartOnePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.databinding.MyBagOnePageEditBinding;
import com.lorrevo.android.databinding.MyBagOnePageMainBinding;
import com.lorrevo.android.fragment.ShoppingCart.BagTestSupport;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageEditFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One-page bag, edit with multi-select: select all, then delete after the confirm. */
@RunWith(RobolectricTestRunner.class)
public class MyBagOnePageEditTest {
    /**
     * The BagTestSupport rule wraps each test with the shop server the bag loads from.
     */
    @Rule
    public final TestRule shop = BagTestSupport.shop();

    private MainActivity main;
    private BaseFragment bag;

    @Before
    public void setUp() throws Exception {
        BagTestSupport.logIn();
        main = BagTestSupport.startMain();
        // The quantity is passed as a string; onePageBagShown then checks for these 2 units.
        BagTestSupport.addToBag(main, "P4001", "2");
        // Waiting for this flag first makes tapBasket open the one-page bag.
        BagTestSupport.waitFor(() -> AppState.autoRefreshEnabled);
        bag = BagTestSupport.tapBasket(main);
        BagTestSupport.onePageBagShown(bag, 2);
        // the bag's other loads (payment list, samples, history) finish before the user moves on
        BagTestSupport.requestsDone();
    }

    @Test
    public void editSelectsAllAndDeletesAfterConfirm() throws Exception {
        // Tapping the subtitle opens the edit screen.
        DataBindingUtil.<MyBagOnePageMainBinding>findBinding(bag.getView()).subtitleText.performClick();
        BagTestSupport.until(main, MyBagOnePageEditFragment.class);
        // until has made the edit fragment current, so its view holds the edit binding.
        MyBagOnePageEditBinding edit = DataBindingUtil.findBinding(main.getCurrentFragment().getView());
        BagTestSupport.requestsDone();
        // the select-all box ticks every row; delete asks first since every entry is chosen
        edit.selectAllCheckBox.performClick();
        assertTrue(edit.selectAllCheckBox.isChecked());
        // In the edit binding this total text acts as the delete control.
        edit.lorrevoTotalText.performClick();
        // The dialog is matched by its message resource, so changing that string's wording does
        // not break the test.
        BagTestSupport.settleUntil(() -> BagTestSupport.dialogs(main).contains(main.getString(R.string.myBagOnePage_alertMessage_delete)));
        BagTestSupport.clickInDialog(main, main.getString(R.string.button_confirm_upper));
        // ServerControl counts the member's units on the server; 0 proves the deletion reached it.
        BagTestSupport.waitFor(() -> shopserver.ServerControl.memberBagUnits(BagTestSupport.server, "lan.nguyen@example.vn") == 0);
    }
}
