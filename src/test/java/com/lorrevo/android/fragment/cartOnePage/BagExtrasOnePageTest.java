package com.lorrevo.android.fragment.cartOnePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.databinding.MyBagOnePageMainBinding;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.ShoppingCart.BagTestSupport;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.fragment.myAccount.BrowsingHistoryFragment;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.BrowsingHistoryHelper;
import com.lorrevo.vn.android.R;

import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * One-page bag extras: a browsing-history tile opens that product's page, the history row's
 * "view all" opens the browsing history, the live-chat icon opens live chat, and the recommendations'
 * "view all" opens the recommended products.
 */
@RunWith(RobolectricTestRunner.class)
// the history test first: Insider keeps what it was handed for the whole JVM, and its recommendations fill the
// history row too
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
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
        BagTestSupport.addToBag(main, "P1003", "1");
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

    /** The recommendations' "view all" opens the recommended products as a list. */
    @Test
    public void recommendationsViewAllOpensTheRecommendedProducts() throws Exception {
        BagTestSupport.logIn();
        MainActivity main = BagTestSupport.startMain();
        BagTestSupport.addToBag(main, "P1003", "1");
        BagTestSupport.waitFor(() -> AppState.autoRefreshEnabled);
        // a first visit hands the bag's product over to Insider; the next one is recommended it (no browsing
        // history: its answer would share the bag's product-list result with the recommendations)
        BagTestSupport.onePageBagShown(BagTestSupport.tapBasket(main), 1);
        main.onBackPressed();
        BagTestSupport.waitFor(() -> !main.getCurrentFragment().getClass().getSimpleName().startsWith("MyBag"));
        MyBagOnePageMainFragment bag = (MyBagOnePageMainFragment) BagTestSupport.tapBasket(main);
        MyBagOnePageMainBinding screen = DataBindingUtil.findBinding(bag.getView());

        View viewAll = screen.getRoot().findViewById(R.id.tvSmartRecommendationViewAll);
        RecyclerView row = screen.getRoot().findViewById(R.id.rvSmartRecommendation);
        BagTestSupport.waitFor(() -> viewAll.getVisibility() == View.VISIBLE && row.getAdapter() != null && row.getAdapter().getItemCount() > 0);
        viewAll.performClick();
        ProductListFragment list = BagTestSupport.until(main, ProductListFragment.class);
        assertEquals(11, list.listType);
        assertEquals("P1003", list.productList.get(0).getCode());
    }
}
