/*
 * Shows the top-level category screen: a toolbar, two fixed entries for all brands and exclusive
 * products, and a three-column grid of server categories. The list comes from the event cached in
 * LandingNavigationHelper when one exists; otherwise onResume asks the activity to fetch it, and
 * the GetProductCatListUpdateEvent handler caches the result and redraws the grid. Every route
 * into a category, whether a fixed entry, a grid tap delivered as an event, or the landing event,
 * ends in openCategoryLv1. That method builds the combined list and pushes the second-level screen
 * onto the container from getContainerID().
 */
package com.lorrevo.android.fragment.product;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.adapter.ProductListMainCategoriesRecyclerViewAdapter;
import com.lorrevo.android.base.BaseContainerProductCategoriesFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.updateEvent.GetProductCatListUpdateEvent;
import com.lorrevo.android.rest.updateEvent.LanguageUpdateEvent;
import com.lorrevo.android.rest.updateEvent.ProductCategoriesLandingEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductCatListEvent;
import com.lorrevo.android.rest.lorrevo.response.Subcategories;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LandingNavigationHelper;
import com.lorrevo.android.utils.ListDividerDecoration;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.NonScrollableRecyclerView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import pl.tajchert.nammu.Nammu;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductCategoriesMainFragment extends BaseContainerProductCategoriesFragment {

    @BindView(R.id.rvList)
    NonScrollableRecyclerView rvList;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    @BindView(R.id.rl_search_panel)
    RelativeLayout rl_search_panel;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.ivBtnCamera)
    ImageView ivBtnCamera;

    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;

    @BindView(R.id.tvAllBrand)
    TextView tvAllBrand;

    @BindView(R.id.tvLorrevoExclusive)
    TextView tvLorrevoExclusive;

    /**
     * Read from the shared cache when the fragment is constructed; it stays null until a category
     * list has been loaded, and openCategoryLv1 does nothing while it is null.
     */
    ProductCatListEvent productCatListEvent = LandingNavigationHelper.getCatListEvent();

    public ProductCategoriesMainFragment() {
        String analyticsCategory = AnalyticsTracker.categoryContentType;
        String baseUrl = AnalyticsTracker.categoryPageName;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void ProductCategoriesLandingEvent(ProductCategoriesLandingEvent event) {
        openCategoryLv1(event.getPosition() + 2);
    }

    /**
     * Only starts the request; the result comes back through onProductCatListEvent.
     */
    public void requestCategoryList() {
        getBaseActivity().callCatListApi("type_normal");
    }

    // update toolbar
    public void setupToolbar() {
        showFooter();

        ivLogo.setVisibility(View.GONE);

        rl_search_panel.setVisibility(View.VISIBLE);

        edtSearch.setVisibility(View.VISIBLE);
        // With focus disabled, a tap opens the search screen through the click listener instead of
        // placing the cursor in this field.
        edtSearch.setFocusableInTouchMode(false);
        edtSearch.setFocusable(false);
        edtSearch.setOnClickListener(v -> {
            ProductSearchFragment fragment = new ProductSearchFragment();
            fragment.containerId = getContainerID();
            placeFragmentWithBackStack(fragment, getContainerID());
        });

        rl_basket.setVisibility(View.VISIBLE);
        rl_basket.setOnClickListener(v -> {
            if (AppState.autoRefreshEnabled) {
                MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
                fragment.containerId = getContainerID();
                placeFragmentWithBackStack(fragment, getContainerID());
            } else {
                MyBagMainFragment fragment = new MyBagMainFragment();
                fragment.containerId = getContainerID();
                placeFragmentWithBackStack(fragment, getContainerID());
            }

        });
        // update basket number here
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);

        ivBtnCamera.setVisibility(View.VISIBLE);
        ivBtnCamera.setOnClickListener(v -> {
            Nammu.askForPermission(getBaseActivity(), new String[] {
                  Manifest.permission.CAMERA,
                  Manifest.permission.WRITE_EXTERNAL_STORAGE }, new MainImageSearchPermissionListener(this));
        });
    }

    /**
     * Rebuilds the grid from the cached event. With nothing cached, the adapter is given a null
     * list.
     */
    public void loadCategoryGrid() {

        rvList.removeAllViews();
        ArrayList<Subcategories> categories = null;
        if (productCatListEvent != null)
            categories = productCatListEvent.getProductCatListResponse().getSubcategories();

        GridLayoutManager mLayoutManager = null;

        // Three columns, matching the span count given to the divider decoration below.
        mLayoutManager = new GridLayoutManager(getContext(), 3);

        ProductListMainCategoriesRecyclerViewAdapter catListMainAdapter = new ProductListMainCategoriesRecyclerViewAdapter(getActivity(), categories);

        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(getActivity(), getResources().getColor(R.color.watson_sub_grey), 1.0F, 3, false);

        // Removes earlier divider decorations before adding a new one, so repeated calls do not
        // draw stacked lines. Walking from the last index down keeps the lower indexes valid while
        // entries are removed.
        for (int i = rvList.getItemDecorationCount() - 1; i >= 0; i--)
            if (rvList.getItemDecorationAt(i) instanceof ListDividerDecoration) rvList.removeItemDecorationAt(i);
        rvList.addItemDecoration(listDividerDecoration);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);
        rvList.setAdapter(catListMainAdapter);
    }

    /**
     * Reloads the two fixed entry titles from resources so they follow the current language.
     */
    public void updateTabTitles() {
        tvAllBrand.setText(getString(R.string.product_category_view_pager_tap3));
        tvLorrevoExclusive.setText(getString(R.string.product_category_view_pager_tap2));
    }

    @OnClick
    public void llAllBrandsOnClick() {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", AnalyticsTracker.categoryAllBrandEvent);
        AnalyticsTracker.logActivityEvent(getBaseActivity(), AnalyticsTracker.categoryContentType, bundle);
        openCategoryLv1(0);
    }

    @OnClick
    public void llOnlyAtLorrevoOnClick() {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", AnalyticsTracker.categoryExclusiveEvent);
        AnalyticsTracker.logActivityEvent(getBaseActivity(), AnalyticsTracker.categoryContentType, bundle);
        openCategoryLv1(1);
    }

    /**
     * Kept across view recreation, so returning from the back stack reuses the same view tree and
     * its bindings.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated and bound only the first time; later calls return the cached view
        // as it is.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_product_categories_layout, container, false);

            ButterKnife.bind(this, rootView);

        }

        LogUtil.logDebug("ProductCategoriesMainFragment", "ProductCategoriesMainFragment onCreateView");
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageUpdated(LanguageUpdateEvent event) {
        LogUtil.logDebug("language", "onLanguageUpdated in ProductCategoriesMainFragment");
        setupToolbar();
        updateTabTitles();
        edtSearch.setHint(getString(R.string.home_search_store_hint));
        requestCategoryList();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logDebug("ProductCategoriesMainFragment", "ProductCategoriesMainFragment onPause");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductCatListEvent(GetProductCatListUpdateEvent event) {
        // The loading indicator is hidden whether or not the request succeeded.
        hideLoading();
        if (event.getProductCatListEvent().getSuccess()) {
            LogUtil.logDebug("ProductCategoriesMainFragment", "onProductCatListEvent");
            // A successful result is stored both in the shared cache, so later instances start
            // with it, and in this fragment before the grid is redrawn.
            LandingNavigationHelper.setCatListEvent(event.getProductCatListEvent());
            productCatListEvent = event.getProductCatListEvent();
            loadCategoryGrid();
        } else {
            // On failure the grid is redrawn from whatever was cached before, and then the
            // server's error is shown in a dialog.
            loadCategoryGrid();
            showErrorDialog(event.getProductCatListEvent().getErrorType(), event.getProductCatListEvent().getErrorCode(), "", event.getProductCatListEvent().getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.categoryContentType, AnalyticsTracker.categoryPageName);
        LogUtil.logDebug("ProductCategoriesMainFragment", "ProductCategoriesMainFragment onResume");
        setupToolbar();
        // A network request is made only when nothing is cached and debug mode is off; in every
        // other case the grid is drawn from the cache, which may still be null in debug mode.
        if (productCatListEvent == null && !AppState.debugMode)
            requestCategoryList();
        else {
            loadCategoryGrid();
        }
    }

    /**
     * position indexes the combined list built below: 0 is all brands, 1 is Lorrevo-only, and 2
     * onward are the server categories in response order.
     */
    public void openCategoryLv1(int position) {

        // Does nothing until a category list has been loaded, since the combined list needs the
        // server categories.
        if (productCatListEvent == null) return;
        ProductCategoriesLv1Fragment fragment = new ProductCategoriesLv1Fragment();
        fragment.selectedIndex = position;
        fragment.containerId = getContainerID();
        // Builds a new list on each call, so the cached server list itself is never modified. With
        // five server categories the list has seven entries, and position 3 selects the second
        // server category.
        ArrayList<Subcategories> cats = new ArrayList<>();
        Subcategories allCats = new Subcategories();
        Subcategories lorrevoOnly = new Subcategories();

        allCats.setName(getString(R.string.product_category_view_pager_tap3));
        // The two placeholder entries get fixed ids and localized names; the second-level screen
        // shows them by index rather than by id.
        allCats.setId("ALL_BRANDS_CATE_ID");
        lorrevoOnly.setName(getString(R.string.product_category_view_pager_tap2));
        lorrevoOnly.setId("ONLY_AT_LORREVO_CATE__ID");

        cats.add(allCats);
        cats.add(lorrevoOnly);
        cats.addAll(productCatListEvent.getProductCatListResponse().getSubcategories());

        fragment.categories = cats;

        placeFragmentWithBackStack(fragment, getContainerID());
    }
}
