package com.lorrevo.android.fragment.cartOnePage;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.databinding.MyBagOnePageEditBinding;
import com.lorrevo.android.databinding.MyBagOnePageMainBinding;
import com.lorrevo.android.fragment.ShoppingCart.BagTestSupport;
import com.lorrevo.android.fragment.ShoppingCart.MyBagSaveForLaterFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageEditFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.product.ShadowAppEventsLogger;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.vn.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ServerControl;

/** C5: the bag's entries are saved for later from the edit page, then moved back to the bag. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppEventsLogger.class)
public class MyBagSaveForLaterTest {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void setUp() throws Exception {
        BagTestSupport.startServer();
    }

    @After
    public void tearDown() {
        BagTestSupport.stopServer();
        CheckoutState.reset();
    }

    @Test
    public void saveForLaterAndMoveBack() throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        androidx.lifecycle.MutableLiveData<com.lorrevo.android.model.AddProductToCartModel> added = new androidx.lifecycle.MutableLiveData<>();
        WebServiceModel.getInstance(main).addProductToCart("P4001", "2", added);
        BagTestSupport.waitFor(() -> added.getValue() != null);
        BagTestSupport.waitFor(() -> AppState.autoRefreshEnabled);
        BaseFragment bag = BagTestSupport.tapBasket(main);
        BagTestSupport.waitFor(() -> CheckoutState.cart != null && CheckoutState.cart.getEntries() != null && CheckoutState.cart.getEntries().size() == 1);
        for (int i = 0; i < 30; i++) BagTestSupport.settleUntil(() -> true);

        // edit page: select all, then "save for later"
        DataBindingUtil.<MyBagOnePageMainBinding>findBinding(bag.getView()).subtitleText.performClick();
        BagTestSupport.until(main, MyBagOnePageEditFragment.class);
        MyBagOnePageEditBinding edit = DataBindingUtil.findBinding(main.getCurrentFragment().getView());
        for (int i = 0; i < 10; i++) BagTestSupport.settleUntil(() -> true);
        edit.selectAllCheckBox.performClick();
        edit.supplierDeliveryHint.performClick();
        BagTestSupport.until(main, MyBagOnePageMainFragment.class);
        BagTestSupport.waitFor(() -> ServerControl.memberBagUnits(BagTestSupport.server, "lan.nguyen@example.vn") == 0);
        String uid = "lan.nguyen@example.vn";
        assertEquals("P4001", ServerControl.member(BagTestSupport.server, uid).getAsJsonArray("_saved").get(0).getAsJsonObject().get("code").getAsString());

        // the saved list, opened from the bag, moves the product back
        for (int i = 0; i < 10; i++) BagTestSupport.settleUntil(() -> true);
        BagTestSupport.reopenClickGate();
        DataBindingUtil.<MyBagOnePageMainBinding>findBinding(main.getCurrentFragment().getView()).deliveryLayout.performClick();
        MyBagSaveForLaterFragment saved = BagTestSupport.until(main, MyBagSaveForLaterFragment.class);
        RecyclerView list = saved.getView().findViewById(R.id.rvList);
        BagTestSupport.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        BagTestSupport.layOutFully(list);
        list.getChildAt(0).findViewById(R.id.btnMoveToCart).performClick();
        BagTestSupport.waitFor(() -> ServerControl.memberBagUnits(BagTestSupport.server, uid) == 2);
        assertEquals(0, ServerControl.member(BagTestSupport.server, uid).getAsJsonArray("_saved").size());
    }
}
