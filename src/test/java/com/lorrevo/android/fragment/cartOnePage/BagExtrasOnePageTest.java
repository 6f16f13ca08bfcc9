package com.lorrevo.android.fragment.cartOnePage;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.databinding.MyBagOnePageMainBinding;
import com.lorrevo.android.databinding.MyBagOnePageSampleItemBinding;
import com.lorrevo.android.fragment.ShoppingCart.BagTestSupport;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSampleItemFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.fragment.product.ShadowAppEventsLogger;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.utils.CheckoutState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ServerControl;

/** One-page bag extras: a free sample (C10) and the live-chat icon (C23). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppEventsLogger.class)
public class BagExtrasOnePageTest {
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

    private static MyBagOnePageMainFragment bag(MainActivity main) throws Exception {
        androidx.lifecycle.MutableLiveData<com.lorrevo.android.model.AddProductToCartModel> added = new androidx.lifecycle.MutableLiveData<>();
        WebServiceModel.getInstance(main).addProductToCart("P1001", "2", added);
        BagTestSupport.waitFor(() -> added.getValue() != null);
        BagTestSupport.waitFor(() -> com.lorrevo.android.setting.AppState.autoRefreshEnabled);
        MyBagOnePageMainFragment bag = (MyBagOnePageMainFragment) BagTestSupport.tapBasket(main);
        BagTestSupport.waitFor(() -> CheckoutState.cart != null && CheckoutState.cart.getEntries() != null && !CheckoutState.cart.getEntries().isEmpty());
        return bag;
    }

    private static int units(MainActivity main) {
        int n = 0;
        for (com.google.gson.JsonElement e : ServerControl.memberCart(BagTestSupport.server, "lan.nguyen@example.vn").getAsJsonArray("entries"))
            n += e.getAsJsonObject().get("qty").getAsInt();
        return n;
    }

    @Test
    public void memberAddsFreeSampleThenOpensChat() throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        MyBagOnePageMainFragment bag = bag(main);
        BagTestSupport.settleUntil(() -> bag.getView().findViewWithTag("clFreeSample") != null
                && bag.getView().findViewWithTag("clFreeSample").getVisibility() == android.view.View.VISIBLE);
        bag.getView().findViewWithTag("clFreeSample").performClick();

        MyBagOnePageSampleItemFragment samples = BagTestSupport.until(main, MyBagOnePageSampleItemFragment.class);
        MyBagOnePageSampleItemBinding page = DataBindingUtil.findBinding(samples.getView());
        BagTestSupport.waitFor(() -> page.recyclerView.getAdapter() != null && page.recyclerView.getAdapter().getItemCount() > 0);
        BagTestSupport.layOutFully(page.recyclerView);
        DataBindingUtil.<com.lorrevo.android.databinding.SampleItemBinding>getBinding(page.recyclerView.getChildAt(0)).rlAddToBag.performClick();
        page.button.performClick();

        // the sample is added as one more unit and the screen goes back to the bag
        MyBagOnePageMainFragment back = BagTestSupport.until(main, MyBagOnePageMainFragment.class);
        assertEquals(3, units(main));

        // C23: the bag's live-chat icon opens the chat
        BagTestSupport.reopenClickGate();
        DataBindingUtil.<MyBagOnePageMainBinding>findBinding(back.getView()).closeIcon.performClick();
        BagTestSupport.until(main, LiveChatMainFragment.class);
    }
}
