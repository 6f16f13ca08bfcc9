package com.lorrevo.android.fragment.cartOnePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.databinding.MyBagOnePageMainBinding;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.ShoppingCart.BagTestSupport;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.fragment.myAccount.BrowsingHistoryFragment;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.model.AddProductToCartModel;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.BrowsingHistoryHelper;
import com.lorrevo.vn.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One-page bag extras (C23): a browsing-history tile opens that product's page, the history row's
 * "view all" opens the browsing history, and the live-chat icon opens live chat.
 */
@RunWith(RobolectricTestRunner.class)
public class BagExtrasOnePageTest {
    private static final String VIEWED = "P1002";
    private static final String VIEWED_NAME = "Gel rửa mặt CeraVe Foaming Cleanser 236ml";

    @Rule
    public final TestRule shop = BagTestSupport.shop();

    @Test
    public void historyTileHistoryRowAndChatIconLeaveTheBag() throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        // the member has looked at one product before
        BrowsingHistoryHelper.addToHistory(VIEWED);
        MutableLiveData<AddProductToCartModel> added = new MutableLiveData<>();
        WebServiceModel.getInstance(main).addProductToCart("P1003", "1", added);
        BagTestSupport.waitFor(() -> added.getValue() != null);
        BagTestSupport.waitFor(() -> AppState.autoRefreshEnabled);
        MyBagOnePageMainFragment bag = (MyBagOnePageMainFragment) BagTestSupport.tapBasket(main);
        MyBagOnePageMainBinding screen = DataBindingUtil.findBinding(bag.getView());

        // the history row lists the product looked at; its tile opens that product's page
        RecyclerView tiles = screen.contentLayout.findViewById(R.id.rvProductHistory);
        BagTestSupport.waitFor(() -> tiles.isShown() && tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        BagTestSupport.layOutFully(tiles);
        assertTrue(AppScreens.text(tiles.getChildAt(0)).contains(VIEWED_NAME));
        tiles.getChildAt(0).findViewById(R.id.ll_root_view).performClick();
        ProductDetailFragment detail = BagTestSupport.until(main, ProductDetailFragment.class);
        assertEquals(VIEWED, detail.getArguments().getString("productId"));
        main.onBackPressed();
        BagTestSupport.until(main, MyBagOnePageMainFragment.class);

        // the row's "view all" opens the browsing history, which loads the same product
        View viewAll = ((View) tiles.getParent()).findViewById(R.id.tvProductHistoryViewAll);
        assertEquals(View.VISIBLE, viewAll.getVisibility());
        viewAll.performClick();
        BrowsingHistoryFragment history = BagTestSupport.until(main, BrowsingHistoryFragment.class);
        RecyclerView rows = history.getView().findViewById(R.id.rv_product_item);
        BagTestSupport.waitFor(() -> rows.getAdapter() != null);
        BagTestSupport.layOutFully(rows);
        assertTrue(AppScreens.text(rows).contains(VIEWED_NAME));
        main.onBackPressed();
        BagTestSupport.until(main, MyBagOnePageMainFragment.class);

        // the live-chat icon
        screen.closeIcon.performClick();
        BagTestSupport.until(main, LiveChatMainFragment.class);
    }
}
