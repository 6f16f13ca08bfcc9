/*
 * Shows one second-level category screen: a horizontal header built from categories, with the
 * entry at selectedIndex highlighted, above a content area that holds either a child fragment or
 * an expandable subcategory list. The creator must set categories, selectedIndex and containerId
 * before the fragment resumes. onResume then wires the toolbar, draws the content and rebuilds the
 * header, in that order. EventBus handlers react to taps from the header, the expandable list and
 * the sorting and filter controls, either by changing selectedIndex and redrawing or by pushing a
 * new screen onto containerId with a back-stack entry.
 */
package com.lorrevo.android.fragment.product;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorrevo.android.adapter.ExpandableCategoryAdapter;
import com.lorrevo.android.adapter.ProductListCategoriesLv1HeaderRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.CategoriesExpandListAllCateOnClickEvent;
import com.lorrevo.android.rest.updateEvent.LandingPageCategoriesOnClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductListCategoriesLv1HeaderItemClickEvent;
import com.lorrevo.android.rest.updateEvent.SortingAndFilterPageChangeEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductListResultEvent;
import com.lorrevo.android.rest.lorrevo.response.Subcategories;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LandingNavigationHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.LineItemDecoration;
import com.lorrevo.android.utils.ProductFilterHelper;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import pl.tajchert.nammu.Nammu;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Second-level category screen: a horizontal header of top categories above a content area chosen
 * by selectedIndex. Index 0 is the brand list, index 1 is the Lorrevo-only product list, and every
 * higher index is a server category shown as an expandable subcategory list.
 */
public class ProductCategoriesLv1Fragment extends BaseFragment {
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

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

    @BindView(R.id.rvCateList)
    RecyclerView rvCateList;

    @BindView(R.id.rvList)
    ExpandableListView rvList;

    @BindView(R.id.rlFragmentContainer)
    RelativeLayout rlFragmentContainer;

    /**
     * Id of the container that full-screen destinations (bag, search, product lists, filter) are
     * placed into with a back-stack entry; it is passed on to each of them so they can push
     * further screens into the same container.
     */
    public int containerId;

    /**
     * Used as the analytics content type for screen views, and handed to the product list tab as
     * its urlPattern.
     */
    public String analyticsCategory = AnalyticsTracker.categoryContentType;
    /**
     * Prefix for tracked page names, and handed to the product list tab as its urlTemplate; for a
     * server category the page name becomes this plus "/name/c/id".
     */
    public String baseUrl = AnalyticsTracker.categoryPageName;

    /**
     * Created anew by setupHeaderList on every resume; the header click handler writes its
     * selectedPosition, so it must exist before a header tap arrives.
     */
    ProductListCategoriesLv1HeaderRecyclerViewAdapter lv1HeaderAdapter;

    /**
     * Index into categories that chooses both the highlighted header entry and the content; set by
     * the creator before display and changed by header taps.
     */
    public int selectedIndex;

    /**
     * Header entries in display order; the creator prepends two placeholder entries for the brand
     * and exclusive tabs, so server categories start at index 2.
     */
    public ArrayList<Subcategories> categories;

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void allCateOnClickInExpandableList(CategoriesExpandListAllCateOnClickEvent event) {
        LogUtil.logDebug("ProductCategoriesLv1Fragment", "allCateOnClickInExpandableList");

        LandingNavigationHelper.lastLandingPath = event.getHeaderData().getId();
        LandingNavigationHelper.selectedSubcategory = categories.get(selectedIndex);
        LandingNavigationHelper.lastLandingName = "";
        WebServiceModel.getInstance(getBaseActivity()).getCategoryLanding(event.getHeaderData().getId());
    }

    /**
     * Rebuilt on every resume, so the listeners always capture the current containerId and the
     * badge shows the latest AppState.cartBadgeCount.
     */
    public void setupActionBar() {

        showFooter();
        ivLogo.setVisibility(View.GONE);

        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(v -> {
            onBackPressed();
        });

        rl_basket.setVisibility(View.VISIBLE);
        rl_basket.setOnClickListener(v -> {
            // The flag picks which bag screen opens; both get the same containerId so the bag can
            // push its own screens in this container.
            if (AppState.autoRefreshEnabled) {
                MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
                fragment.containerId = containerId;
                placeFragmentWithBackStack(fragment, containerId);
            } else {
                MyBagMainFragment fragment = new MyBagMainFragment();
                fragment.containerId = containerId;
                placeFragmentWithBackStack(fragment, containerId);
            }
        });
        // update basket number here
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);

        rl_search_panel.setVisibility(View.VISIBLE);

        edtSearch.setVisibility(View.VISIBLE);
        // With focus disabled, the first tap reaches the click listener and opens the search
        // screen instead of raising the keyboard in place.
        edtSearch.setFocusableInTouchMode(false);
        edtSearch.setFocusable(false);
        edtSearch.setOnClickListener(v -> {
            LogUtil.logDebug("setOnClickSearch", "setOnClickSearch1");

            ProductSearchFragment fragment = new ProductSearchFragment();
            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);

            AnalyticsTracker.logActivityEvent(getBaseActivity(), AnalyticsTracker.searchParamValue,
                  new Bundle());
        });

        ivBtnCamera.setVisibility(View.VISIBLE);
        ivBtnCamera.setOnClickListener(v -> {
            // Asks at runtime for camera and storage permissions together; what happens on grant
            // or denial is left to the listener, which holds this fragment.
            Nammu.askForPermission(getBaseActivity(), new String[] {
                  Manifest.permission.CAMERA,
                  Manifest.permission.WRITE_EXTERNAL_STORAGE }, new Lv1ImageSearchPermissionListener(this));
        });
    }

    /**
     * Shows exactly one of the two content areas: the child-fragment container for indexes 0 and
     * 1, and the expandable list for any higher index. Tapping the same tab again builds a fresh
     * child fragment.
     */
    public void updateContentView() {
        if (selectedIndex == 0) {
            rlFragmentContainer.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);

            BrandListFragment fragment = new BrandListFragment();
            fragment.containerId = containerId;
            // The title text is stored but hasPendingTitle is false, so the brand list receives
            // the tab name without being flagged to apply it.
            fragment.pendingTitle = getString(R.string.product_category_view_pager_tap3);
            fragment.hasPendingTitle = false;

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // replace on the child fragment manager swaps out whichever tab fragment was shown
            // before, so switching between indexes 0 and 1 never stacks them.
            fragmentTransaction.replace(R.id.rlFragmentContainer, fragment, "BRAND_FRAGMENT_TAB");

            // Allowing state loss lets this run from event handlers after the host has saved its
            // state, at the cost of the change possibly not surviving a restore.
            fragmentTransaction.commitAllowingStateLoss();
        } else if (selectedIndex == 1) {
            rlFragmentContainer.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            ProductListFragment fragment = new ProductListFragment();
            fragment.urlTemplate = baseUrl;
            fragment.urlPattern = analyticsCategory;
            // List type 3 together with a hidden toolbar makes the product list render inside this
            // screen under the header, with tracking under the category page name plus
            // "/only_at_lorrevo".
            fragment.listType = 3;
            fragment.showToolbar = false;
            fragment.trackingPage = AnalyticsTracker.categoryPageName + "/only_at_lorrevo";
            fragment.containerId = containerId;

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.rlFragmentContainer, fragment, "WATSON_ONLY_FRAGMENT_TAB");

            fragmentTransaction.commitAllowingStateLoss();
        } else {
            rlFragmentContainer.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            showSubcategoryList(categories.get(selectedIndex));
            // For example, a category named "Hair" with id "H01" is tracked as baseUrl +
            // "/Hair/c/H01".
            String pageName = baseUrl + "/" + categories.get(selectedIndex).getName() + "/c/" + categories.get(selectedIndex).getId();
            AnalyticsTracker.trackScreenView(getActivity(), analyticsCategory, pageName);
        }

        LogUtil.logDebug("brandListMainAdapter", "brandListMainAdaptercccccdddddupdateLayout:" + rlFragmentContainer.getVisibility() + ", " + rvList.getVisibility());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated fresh on each call; the bindings below refer to this new view tree.
        View v = inflater.inflate(R.layout.fragment_product_categories_lv1_layout, container, false);

        ButterKnife.bind(this, v);

        // Starts the container empty so the only content it will hold is the child fragment added
        // by updateContentView.
        rlFragmentContainer.removeAllViews();

        LogUtil.logDebug("ProductCategoriesLv1Fragment", "ProductCategoriesLv1Fragment onCreateView");
        return v;
    }

    @Override
    public void onDestroy() {
        // Clears the filter selections kept in ProductFilterHelper when this screen is finally
        // destroyed, so they do not carry over to the next category screen.
        ProductFilterHelper.clearFilters();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ProductListCategoriesLv1HeaderItemClickEvent event) {
        LogUtil.logDebug("ProductCategoriesLv1Fragment", "ProductListCategoriesLv1HeaderItemClickEvent:" + new Gson().toJson(event));

        // The event position indexes the same categories list as the header, so it can be used
        // directly as the new selectedIndex.
        selectedIndex = event.getPosition();
        lv1HeaderAdapter.selectedPosition = selectedIndex;
        lv1HeaderAdapter.notifyDataSetChanged();

        // Resets the shared item count before new content loads, so a stale count from the
        // previous tab is not shown.
        AppState.itemCount = 0;

        updateContentView();

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLandingPageCategoriesOnClickEvent(LandingPageCategoriesOnClickEvent event) {
        LogUtil.logDebug("ProductCategoriesLv1Fragment", "LandingPageCategoriesOnClickEvent:" + new Gson().toJson(event));
        LogUtil.logDebug("ProductCategoriesLv1Fragment", "adultsOnly:" + event.isAdultsOnly());

        // Adult-only categories go through a confirmation dialog, and the product screen opens
        // only from the supplied click listener; other categories open at once with identical
        // arguments.
        if (event.isAdultsOnly()) {
            showPopupGeneralLeftRightDialog(
                  getString(R.string.product_category_18_alert_title),
                  getString(R.string.product_category_18_alert_msg),
                  getString(R.string.product_category_18_alert_btn_not_18),
                  getString(R.string.product_category_18_alert_btn_enough_18),
                  (View.OnClickListener) v -> {

                      ProductListFragmentWithViewPagerTab fragment = new ProductListFragmentWithViewPagerTab();
                      fragment.sourcePage = containerId;
                      fragment.categoryName = event.getParentTitle();
                      // The hierarchy is the group at catPosition under the selected top category,
                      // and currentPage picks the tab within it at subCatPosition.
                      fragment.categoryHierarchy = categories.get(selectedIndex).getSubcategories().get(event.getCatPosition());
                      fragment.currentPage = event.getSubCatPosition();
                      fragment.categoryId = event.getParentCatID();
                      fragment.categoryCode = categories.get(selectedIndex).getName();
                      placeFragmentWithBackStack(fragment, containerId);

                  });
        } else {

            ProductListFragmentWithViewPagerTab fragment = new ProductListFragmentWithViewPagerTab();
            fragment.sourcePage = containerId;

            fragment.categoryName = event.getParentTitle();
            fragment.categoryHierarchy = categories.get(selectedIndex).getSubcategories().get(event.getCatPosition());
            fragment.currentPage = event.getSubCatPosition();
            fragment.categoryId = event.getParentCatID();
            fragment.categoryCode = categories.get(selectedIndex).getName();
            placeFragmentWithBackStack(fragment, containerId);
        }
    }

    // on page change event
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPageChangeEvent(SortingAndFilterPageChangeEvent event) {
        // Sorting and filter screens are pushed on the same container; only the filter screen is
        // given containerId, while the sorting screen receives just the sort options.
        if (event.getType() == event.TYPE_SORTING_PAGE) {
            ProductSortingFragment fragment = new ProductSortingFragment();
            fragment.sorts = event.getSorts();
            placeFragmentWithBackStack(fragment, containerId);
        } else if (event.getType() == event.TYPE_FILTER_PAGE) {
            ProductFilterFragment fragment = new ProductFilterFragment();
            fragment.containerId = containerId;
            fragment.facets = event.getFacets();
            placeFragmentWithBackStack(fragment, containerId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListEvent(ProductListResultEvent productListEvent) {
        LogUtil.logDebug("ProductCategoriesLv1Fragment", "ProductListResultEvent :" + productListEvent.getSuccess());
        // The loading indicator is hidden only on success; a failed result leaves it showing.
        if (productListEvent.getSuccess()) {
            hideLoading();
            if (productListEvent.getEventId() != 1003) {
                productListEvent.getEventId();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logDebug("ProductCategoriesLv1Fragment", "ProductCategoriesLv1Fragment onResume");
        // Order matters: the content is drawn before the header adapter is rebuilt, and both rely
        // on categories and selectedIndex already being set by the creator.
        setupActionBar();
        updateContentView();
        setupHeaderList(categories);

    }

    /**
     * Copies the selected top category's name onto cat before the adapter reads it, then shows
     * that category's groups in the expandable list with cat marked as selected.
     */
    public void showSubcategoryList(Subcategories cat) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LogUtil.log("cat:" + new Gson().toJson(cat));
        cat.setName(categories.get(selectedIndex).getName());
        ExpandableCategoryAdapter adapter = new ExpandableCategoryAdapter(getActivity(), cat);
        adapter.setSelectedCategory(cat);

        rvList.setAdapter(adapter);

    }

    /**
     * The parameter shadows the field; onResume passes the field itself, so the header shows the
     * same list that selectedIndex indexes.
     */
    public void setupHeaderList(ArrayList<Subcategories> categories) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lv1HeaderAdapter = new ProductListCategoriesLv1HeaderRecyclerViewAdapter(getBaseActivity(), categories);

        LineItemDecoration horizontalLineItemDecoration = new LineItemDecoration(getContext(), getResources().getColor(R.color.watson_sub_grey), 2.0F);
        horizontalLineItemDecoration.shortenLines = true;

        lv1HeaderAdapter.selectedPosition = selectedIndex;

        // onResume calls this on every return to the screen, so the divider is added only once;
        // without this check a new divider would stack on each resume.
        if (rvCateList.getItemDecorationCount() == 0) {
            rvCateList.addItemDecoration(horizontalLineItemDecoration);
        }
        rvCateList.setLayoutManager(mLayoutManager);
        rvCateList.setHasFixedSize(true);
        rvCateList.setAdapter(lv1HeaderAdapter);

        // Scrolls the horizontal header so the selected entry is on screen, which matters when the
        // screen is opened on a server category far from the start.
        rvCateList.scrollToPosition(selectedIndex);
    }

}
