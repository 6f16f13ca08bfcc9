/*
 * Shows a category's products as tabbed pages: tab 0 is the page for the whole category and tab n
 * is subcategory n-1 of categoryHierarchy. Each time the view is created it asks for the app
 * config and observes the shared Queue-It state. When a non-null action arrives that
 * onHandleQueueIt does not consume, it either requests the hierarchy from the web service or
 * builds the pager and tracks the screen view. A requested hierarchy comes back through
 * onProductListEvent, which stores it and then builds the pager. Page selection updates
 * currentPage, sends analytics and may show an age dialog, with selectedPosition holding the last
 * tab the user kept. onPause saves the tab so the next pager setup restores it.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.adapter.SubcategoryPagerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.SortingAndFilterPageChangeEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductListResultEvent;
import com.lorrevo.android.rest.lorrevo.response.Subcategories;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.InsiderAnalyticsHelper;
import com.lorrevo.android.utils.LandingNavigationHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.OptimiseTracking;
import com.lorrevo.android.utils.ProductFilterHelper;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductListFragmentWithViewPagerTab extends BaseFragment {
    /**
     * screenName and trackingPrefix are combined with category names and ids into the analytics
     * screen paths built below.
     */
    public String screenName = AnalyticsTracker.categoryContentType;
    public String trackingPrefix = AnalyticsTracker.categoryPageName;
    /**
     * Sent unchanged as the category type argument of every product-list request in
     * loadProductList.
     */
    public String categoryType = "Cat";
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
    @BindView(R.id.ivBtnSearch)
    ImageView ivBtnSearch;
    @BindView(R.id.tl_product_pager_header)
    TabLayout tl_product_pager_header;
    @BindView(R.id.vp_product_pager_view)
    ViewPager vp_product_pager_view;

    /**
     * Cached across onCreateView calls, so inflation and view binding happen only the first time;
     * later calls return the same view tree.
     */
    View rootView;
    SubcategoryPagerAdapter pagerAdapter;
    /**
     * Null until the caller sets it or onProductListEvent fills it from a response; while null, a
     * Queue-It action triggers a load instead of pager setup.
     */
    public Subcategories categoryHierarchy;
    public String categoryName;//Title
    public String categoryCode;
    public String categoryId;
    /**
     * Container id used for the bag, search, sorting and filter fragments opened from here, and
     * also passed to the pager adapter.
     */
    public int sourcePage;
    /**
     * Last tab the user stayed on; declining the age dialog on a non-adult parent category moves
     * the pager back to it.
     */
    private int selectedPosition;
    /**
     * Pager index: 0 is the whole-category page, n maps to subcategory n-1; onPause stores it and
     * setupViewPager reselects it.
     */
    public int currentPage = 0;
    public boolean tabVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            LogUtil.logDebug("ProductListFragmentWithViewPagerTab", "onCreateView");
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_product_list_layout, container, false);
            ButterKnife.bind(this, rootView);

            // Seeded only on first inflation, so a reused view keeps whatever tab was accepted
            // last.
            selectedPosition = currentPage;
        }
        // Runs on every onCreateView, including when the cached view is reused.
        WebServiceModel.getInstance(MyApplication.getInstance()).requestAppConfigList();
        // Tied to the view lifecycle owner, so the observer stops with the view; each new view
        // registers its own observer.
        QueueItState.getInstance().observe(getViewLifecycleOwner(), queueItAction -> {
            if (queueItAction != null) {
                // Returning here also skips clearState at the end, so the action stays in the
                // shared state.
                if (onHandleQueueIt(queueItAction)) {
                    return;
                }
                // No hierarchy yet: request it; setupViewPager runs later from onProductListEvent
                // when the result arrives.
                if (this.categoryHierarchy == null) {
                    loadProductList(pageNumber);
                } else {
                    setupViewPager();
                    if (categoryHierarchy != null) {
                        // Page 0 path is prefix/<localized all> <categoryName>/<hierarchy id>;
                        // category analytics are sent only when categoryName is non-empty.
                        if (currentPage == 0) {
                            String sibPath = trackingPrefix + "/" + getString(R.string.general_all) + " " + categoryName + "/" + categoryHierarchy.getId();
                            AnalyticsTracker.trackScreenView(getActivity(), screenName, sibPath);
                            if (!TextUtils.isEmpty(categoryName)) {
                                OptimiseTracking.trackProductCategory(categoryName);
                                InsiderAnalyticsHelper.getInstance().visitListingPage(new String[]{categoryCode, categoryName});
                            }
                        } else if (currentPage - 1 < categoryHierarchy.getSubcategories().size()) {
                            String curCode = categoryHierarchy.getSubcategories().get(currentPage - 1).getId();
                            String curName = categoryHierarchy.getSubcategories().get(currentPage - 1).getName();
                            String sibPath = trackingPrefix + "/" + LandingNavigationHelper.getSubcategoryName(curCode) + "/" + curName + "/c/" + curCode;
                            AnalyticsTracker.trackScreenView(getActivity(), screenName, sibPath);
                            if (!TextUtils.isEmpty(curName)) {
                                OptimiseTracking.trackProductCategory(curName);
                                InsiderAnalyticsHelper.getInstance().visitListingPage(new String[]{categoryCode, curName});
                            }
                        }
                    }
                }
                // Reached for every processed action, on both the load path and the pager path.
                QueueItState.clearState();
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Drops the filter state that loadProductList reads from ProductFilterHelper by
        // categoryId.
        ProductFilterHelper.clearFilters();
        /*Clear Queue-It state*/
        QueueItState.clearState();
        super.onDestroy();
    }

    /**
     * Called from every onResume, so click listeners and the basket badge are reassigned on each
     * resume.
     */
    public void setupHeader() {
        showFooter();

        // A missing or empty categoryName shows the logo in place of the title; onProductListEvent
        // can later switch to the title.
        if (TextUtils.isEmpty(categoryName)) {
            ivLogo.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(categoryName);
            ivLogo.setVisibility(View.GONE);
        }

        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(view -> onBackPressed());

        rl_basket.setVisibility(View.VISIBLE);
        rl_basket.setOnClickListener(view -> {
            // AppState.autoRefreshEnabled chooses between the one-page bag and the classic bag;
            // both open in the sourcePage container.
            if (AppState.autoRefreshEnabled) {
                MyBagOnePageMainFragment f = new MyBagOnePageMainFragment();
                f.containerId = sourcePage;
                placeFragmentWithBackStack(f, f.containerId);
            } else {
                MyBagMainFragment f = new MyBagMainFragment();
                f.containerId = sourcePage;
                placeFragmentWithBackStack(f, f.containerId);
            }

        });
        // Badge reflects AppState.cartBadgeCount as it is at resume time.
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);

        ivBtnSearch.setVisibility(View.VISIBLE);
        ivBtnSearch.setOnClickListener(v -> {
            ProductSearchFragment fragment = new ProductSearchFragment();
            fragment.containerId = sourcePage;
            placeFragmentWithBackStack(fragment, fragment.containerId);
            AnalyticsTracker.logActivityEvent(getBaseActivity(), AnalyticsTracker.searchParamValue, new Bundle());
        });

        // setupViewPager overrides this visibility once the pager is built, hiding the strip when
        // there are no subcategories.
        if (tabVisible) {
            tl_product_pager_header.setVisibility(View.VISIBLE);
        } else {
            tl_product_pager_header.setVisibility(View.GONE);
        }
    }

    /**
     * Pager work is posted to a Handler on the current thread's looper and runs on a later pass,
     * while the tab strip is linked to the pager immediately at the end of this method.
     */
    public void setupViewPager() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ArrayList<Subcategories> subcategories = categoryHierarchy == null ? null : categoryHierarchy.getSubcategories();

                if (currentPage == 0) {
                    // AppState.pendingRefresh is set false on the whole-category tab and true on
                    // any subcategory tab.
                    AppState.pendingRefresh = false;
                } else {
                    AppState.pendingRefresh = true;
                }

                // The first call creates the adapter; later calls push the new subcategories, name
                // and id into it and ask it to redraw.
                if (pagerAdapter == null) {
                    pagerAdapter = new SubcategoryPagerAdapter(getChildFragmentManager(), getContext(), subcategories, categoryName, categoryId, sourcePage);
                    vp_product_pager_view.setAdapter(pagerAdapter);
                } else {
                    pagerAdapter.updateData(subcategories, categoryName, categoryId);
                    pagerAdapter.notifyDataSetChanged();
                }

                // Restores the saved tab, or the first one on a fresh fragment.
                vp_product_pager_view.setCurrentItem(currentPage);

                // Null or empty subcategories hide the tab strip, so only the whole-category page
                // is reachable.
                if (subcategories == null || subcategories.size() == 0) {
                    tl_product_pager_header.setVisibility(View.GONE);
                } else {
                    tl_product_pager_header.setVisibility(View.VISIBLE);
                }

                // Replaces any listener from an earlier setup call, so only one listener is
                // active.
                vp_product_pager_view.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Kept in step with the selection so onPause and tracking use the visible
                        // tab.
                        currentPage = position;

                        String all = getString(R.string.general_all);
                        if (currentPage == 0) {
                            String sibPath = trackingPrefix + "/" + all + " " + categoryName + "/" + categoryHierarchy.getId();
                            AnalyticsTracker.trackScreenView(getActivity(), screenName, sibPath);
                            if (!TextUtils.isEmpty(categoryName)) {
                                OptimiseTracking.trackProductCategory(categoryName);
                                InsiderAnalyticsHelper.getInstance().visitListingPage(new String[]{categoryCode, categoryName});
                            }
                        } else {
                            // Example: position 2 reads subcategory index 1 and builds
                            // prefix/<categoryName>/<sub name>/c/<sub id>.
                            String sibPath = trackingPrefix + "/" + categoryName + "/" + categoryHierarchy.getSubcategories().get(currentPage - 1).getName() + "/c/"
                                    + categoryHierarchy.getSubcategories().get(currentPage - 1).getId();
                            AnalyticsTracker.trackScreenView(getActivity(), screenName, sibPath);
                            if (!TextUtils.isEmpty(categoryHierarchy.getSubcategories().get(currentPage - 1).getName())) {
                                OptimiseTracking.trackProductCategory(categoryHierarchy.getSubcategories().get(currentPage - 1).getName());
                                InsiderAnalyticsHelper.getInstance().visitListingPage(new String[]{categoryCode, categoryHierarchy.getSubcategories().get(currentPage - 1).getName()});
                            }
                        }

                        // Age gate: tab 0 checks the category's own adults-only flag, and other
                        // tabs check subcategory position-1.
                        if (position == 0) {
                            if (categoryHierarchy.isAdultsOnly()) {
                                // Left button: if the parent category is adults-only, leave the
                                // fragment, otherwise return to selectedPosition. Right button:
                                // accept the tab by recording it.
                                showPopupGeneralLeftRightDialog(getString(R.string.product_category_18_alert_title), getString(R.string.product_category_18_alert_msg),
                                        getString(R.string.product_category_18_alert_btn_not_18), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (categoryHierarchy.isAdultsOnly()) {
                                                    onBackPressed();
                                                } else {
                                                    vp_product_pager_view.setCurrentItem(selectedPosition);
                                                }

                                            }
                                        }, getString(R.string.product_category_18_alert_btn_enough_18), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                selectedPosition = position;
                                            }
                                        });
                            } else {
                                selectedPosition = position;
                            }
                        } else {
                            // The subcategory flag triggers the dialog, but the left button still
                            // tests the parent category's flag to decide between leaving and going
                            // back.
                            if (categoryHierarchy.getSubcategories().get(position - 1).isAdultsOnly()) {
                                showPopupGeneralLeftRightDialog(getString(R.string.product_category_18_alert_title), getString(R.string.product_category_18_alert_msg),
                                        getString(R.string.product_category_18_alert_btn_not_18), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (categoryHierarchy.isAdultsOnly()) {
                                                    onBackPressed();
                                                } else {
                                                    vp_product_pager_view.setCurrentItem(selectedPosition);
                                                }
                                            }
                                        }, getString(R.string.product_category_18_alert_btn_enough_18), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                selectedPosition = position;
                                            }
                                        });
                            } else {
                                selectedPosition = position;
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            }
        });
        tl_product_pager_header.setupWithViewPager(vp_product_pager_view);
    }

    @Override
    public void onResume() {
        LogUtil.logDebug("ProductListFragmentWithViewPagerTab", "onResume");
        super.onResume();
        setupHeader();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved so the next setupViewPager call reselects the same tab.
        currentPage = vp_product_pager_view.getCurrentItem();
    }

    /**
     * POSTING delivers on the poster's thread. The sorting fragment gets only its sort options,
     * while the filter fragment also gets sourcePage as its container.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPageChangeEvent(SortingAndFilterPageChangeEvent event) {
        if (event.getType() == event.TYPE_SORTING_PAGE) {
            ProductSortingFragment f = new ProductSortingFragment();
            f.sorts = event.getSorts();
            placeFragmentWithBackStack(f, sourcePage);
        } else if (event.getType() == event.TYPE_FILTER_PAGE) {
            ProductFilterFragment f = new ProductFilterFragment();
            f.containerId = sourcePage;
            f.facets = event.getFacets();
            placeFragmentWithBackStack(f, sourcePage);
        }
    }

    /**
     * Last page number requested; it is sent to the service as a string.
     */
    int pageNumber = 0;
    /**
     * Count of product-list requests still awaiting a result.
     */
    int pendingRequests = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListEvent(ProductListResultEvent event) {
        LogUtil.logDebug("ProductListFragmentWithViewPagerTab", "ProductListResultEvent :" + event.getSuccess());

        // A result that arrives while no request is outstanding is ignored, and the counter never
        // goes below zero.
        if (0 == pendingRequests) return;
        pendingRequests--;

        hideLoading();

        if (event.getSuccess()) {
            if (event.getResultResponse() != null && event.getResultResponse().getCategoryHierarchyData() != null) {
                // The response name becomes the title only when no name was set before and it is
                // non-empty; it then replaces the logo.
                if (categoryName == null) {
                    String tmp = event.getResultResponse().getCategoryHierarchyData().getName();
                    if (!TextUtils.isEmpty(tmp)) {
                        categoryName = tmp;
                        tvTitle.setText(tmp);
                        tvTitle.setVisibility(View.VISIBLE);
                        ivLogo.setVisibility(View.GONE);
                    }
                }
                categoryHierarchy = event.getResultResponse().getCategoryHierarchyData();
                // The id from the response replaces categoryId, so later loads and filter lookups
                // use it.
                categoryId = event.getResultResponse().getCategoryHierarchyData().getId();
            }
            // Runs on any success, even without hierarchy data; then the existing hierarchy, or
            // null, drives the tabs.
            setupViewPager();
        } else {
            // The loading indicator is already hidden and the counter already lowered before the
            // error dialog appears.
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    public void loadProductList(int pageNumber) {
        this.pageNumber = pageNumber;

        String filterQry = "";
        // Filter query and label are looked up by the categoryId held before the best-seller
        // trimming below.
        if (ProductFilterHelper.hasActiveFilters(categoryId)) {
            filterQry = ProductFilterHelper.getFilterQuery(categoryId);
        }

        String filterKey = "";
        if (ProductFilterHelper.hasFilterKey(categoryId)) {
            filterKey = ProductFilterHelper.getFilterLabel(categoryId);
        }

        // Incremented before the request so its result passes the guard in onProductListEvent.
        pendingRequests++;
        showLoading();
        LogUtil.logDebug("ProductListFragmentWithViewPagerTab", categoryId + " , " + filterQry + " , " + filterKey + " , " + currentPage + " , " + this.pageNumber + " , " + categoryType);

        // Example: "123&bestSeller" is split on "&" and categoryId becomes "123" permanently; with
        // an empty first part, as in "&bestSeller", the id is left unchanged.
        if (categoryId != null && categoryId.contains("bestSeller")) {
            String[] strArr = categoryId.split("&");
            String firstId = strArr[0];
            if (!TextUtils.isEmpty(firstId)) {
                categoryId = firstId;
            }
        }
        // The saved tab index and the page number go into the same request.
        WebServiceModel.getInstance(getActivity()).getSortingAndFilterProductList(categoryId, filterQry, filterKey, currentPage, String.valueOf(this.pageNumber), categoryType, "");
    }
}
