/*
 * Shows the user's browsing history as a product list, with a top bar offering back, basket and
 * edit actions. Each onResume tracks the screen view, sets up the top bar and calls
 * loadBrowsingHistory, which sends the stored ids to WebServiceModel. The answer arrives as a
 * ProductListArrayEvent, and showProductList either builds a new swipe-enabled adapter or switches
 * to the empty-state view. A swipe delete removes the id from the stored history and reloads, and
 * the edit icon opens BrowsingHistoryEditFragment in the same container.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.ProductHorizontalItemRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.ProductListDeleteOnClickEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductListArrayEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.BottomLineItemDecoration;
import com.lorrevo.android.utils.BrowsingHistoryHelper;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowsingHistoryFragment extends BaseFragment {
    @BindView(R.id.ivEdit)
    ImageView ivEdit;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;
    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.rv_product_item)
    RecyclerView rv_product_item;
    @BindView(R.id.tv_item_number)
    TextView tv_item_number;
    @BindView(R.id.ll_item_number)
    LinearLayout ll_item_number;
    @BindView(R.id.ll_item_not_found)
    LinearLayout ll_item_not_found;
    ArrayList<Product> products = new ArrayList<>();

    ProductHorizontalItemRecyclerViewAdapter productAdapter;
    public String pageName = AnalyticsTracker.myAccountContentType;
    public String basePath = AnalyticsTracker.browserHistoryPageName;
    /**
     * Container that the basket and edit screens are placed into; it is also passed to the edit
     * screen as the CONTAIN_ID string.
     */
    public int containerId;
    /**
     * Kept across onCreateView calls so that the layout is inflated and bound only once.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A fragment coming back from the back stack gets onCreateView again; reusing rootView
        // keeps the existing views and bindings instead of inflating a fresh copy.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_browsing_history_layout, container, false);
            ButterKnife.bind(this, rootView);
        }

        return rootView;

    }

    /**
     * On failure the list, counter and edit icon are hidden and the not-found view is shown before
     * the error dialog opens, so the old list is not left visible behind the error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListEvent(ProductListArrayEvent event) {
        LogUtil.logDebug("BrowsingHistoryFragment", "ProductListResultEvent :" + event.getSuccess());
        hideLoading();
        if (event.getSuccess()) {
            showProductList(event.getProductListResultResponse());
        } else {
            rv_product_item.setVisibility(View.GONE);
            tv_item_number.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
            ll_item_not_found.setVisibility(View.VISIBLE);
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * A delete from the list removes the id from the stored history and reloads everything from
     * the server, rather than editing the adapter in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDeleteOnClickEvent(ProductListDeleteOnClickEvent event) {
        LogUtil.log("product id2:" + event.getProductId());
        BrowsingHistoryHelper.removeFromHistory(event.getProductId());
        loadBrowsingHistory();
    }

    /**
     * Reverses the id list before joining it, so the products are requested in the opposite order
     * to the helper's list, whereas the edit screen requests them unreversed. An empty history
     * skips the request and shows the empty state directly.
     */
    public void loadBrowsingHistory() {
        LogUtil.log("BrowsingHistory id:" + new Gson().toJson(BrowsingHistoryHelper.getBrowsingHistory()));
        LogUtil.logDebug("browsingSize", "browsingSize : " + BrowsingHistoryHelper.getBrowsingHistory().size());
        if (BrowsingHistoryHelper.getBrowsingHistory().size() > 0) {
            showLoading();

            ArrayList<String> list = BrowsingHistoryHelper.getBrowsingHistory();
            Collections.reverse(list);
            String productIds = CommonUtils.listToString(list);

            WebServiceModel.getInstance(getActivity()).getProductListByIds(productIds);
        } else {
            rv_product_item.setVisibility(View.GONE);
            tv_item_number.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
            ll_item_not_found.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Re-registers the adapter that onPause removed, then rebuilds the top bar and reloads, so
     * that coming back from the edit screen shows the updated history.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (productAdapter != null)
            MyApplication.getInstance().registerToEventBus(productAdapter);
        // Browsing History screen tracking
        String screenPath = basePath + "/browse-history";
        AnalyticsTracker.trackScreenView(getActivity(), pageName, screenPath);

        setupTopBar();
        loadBrowsingHistory();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (productAdapter != null)
            MyApplication.getInstance().unregisterFromEventBus(productAdapter);
    }

    /**
     * Back defers to the base fragment's back handling. The basket opens MyBagOnePageMainFragment
     * when AppState.autoRefreshEnabled is true and MyBagMainFragment otherwise, each placed in
     * containerId with a back-stack entry.
     */
    public void setupTopBar() {
        showFooter();
        ivLogo.setVisibility(View.GONE);
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(view -> {
            BrowsingHistoryFragment.super.onBackPressed();
        });
        rl_basket.setVisibility(View.VISIBLE);
        rl_basket.setOnClickListener(view -> {
            if (AppState.autoRefreshEnabled) {
                MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
                fragment.containerId = containerId;
                placeFragmentWithBackStack(fragment, fragment.containerId);
            } else {
                MyBagMainFragment fragment = new MyBagMainFragment();
                fragment.containerId = containerId;
                placeFragmentWithBackStack(fragment, fragment.containerId);
            }
        });
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.browsing_history_title));
        ivEdit.setVisibility(View.VISIBLE);
        // The edit screen gets containerId as a string argument (7 becomes "7"), which it parses
        // back into an int in its onResume.
        ivEdit.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            BrowsingHistoryEditFragment fragment = new BrowsingHistoryEditFragment();
            bundle.putString("CONTAIN_ID", String.valueOf(containerId));
            fragment.setArguments(bundle);
            placeFragmentWithBackStack(fragment, containerId);
        });
    }

    /**
     * A null response or an empty result switches to the empty state and returns before any
     * tracking or adapter work. Otherwise the list is tracked, and a new adapter replaces the old
     * one and is registered on the bus.
     */
    public void showProductList(ProductListResultResponse response) {

        if (response == null || response.getResults().size() == 0) {
            ivEdit.setVisibility(View.GONE);
            tv_item_number.setVisibility(View.GONE);
            rv_product_item.setVisibility(View.GONE);
            ll_item_not_found.setVisibility(View.VISIBLE);
            return;
        }
        ivEdit.setVisibility(View.VISIBLE);
        tv_item_number.setVisibility(View.VISIBLE);
        rv_product_item.setVisibility(View.VISIBLE);
        ll_item_not_found.setVisibility(View.GONE);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        tv_item_number.setText((response.getResults().size() > 0 ? response.getResults().size() : 0) + " " + getString(R.string.product_list_item_replace));


        String screenPath = "carrousel_my-account/browse-history";
        AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(), response.getResults(), AnalyticsTracker.productTickEvent, screenPath);
        AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(),response.getResults(),AnalyticsTracker.productImpressionEvent,screenPath);

        if (productAdapter != null)
            MyApplication.getInstance().unregisterFromEventBus(productAdapter);
        productAdapter = new ProductHorizontalItemRecyclerViewAdapter(this.getActivity(), response.getResults(), 3);
        MyApplication.getInstance().registerToEventBus(productAdapter);
        productAdapter.swipeEnabled = true;
        productAdapter.showFirstPromotionOnly = true;
        // Swipe hint is shown only once
        if (Hawk.get(AppState.browsingHistorySwipeEvent, true)) {
            productAdapter.hintPending = true;
            Hawk.put(AppState.browsingHistorySwipeEvent, false);
        }
        productAdapter.hasMore = false;
        productAdapter.listTitle = basePath;
        productAdapter.categoryName = pageName;

        // Only the first call adds the divider; later reloads reuse it.
        BottomLineItemDecoration oidr = new BottomLineItemDecoration(getContext(), getResources().getColor(R.color.watson_sub_grey), 1f);
        if (rv_product_item.getItemDecorationCount() == 0)
            rv_product_item.addItemDecoration(oidr);
        rv_product_item.setLayoutManager(llm);
        rv_product_item.setHasFixedSize(true);
        rv_product_item.setAdapter(productAdapter);
    }

}
