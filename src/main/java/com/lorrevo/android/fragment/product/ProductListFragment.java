/*
 * Shows products as a paged two-column grid or a one-column list, fetched in the way listType
 * selects. requestProductList picks the WebServiceModel call, and results return on the event bus
 * to onProductListEvent or onProductListArrayEvent, which keep them in resultEvent and pass them
 * to showProductList. Scrolling to the bottom sets loadingMore and requests the next page, which
 * is appended to resultEvent and pushed to the adapter by updateLoadedPage. Sort and filter
 * choices live in ProductFilterHelper statics shared with the sort and filter pages, and
 * AppState.pageNumber, also shared, picks grid (0) or list (1).
 */
package com.lorrevo.android.fragment.product;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nex3z.flowlayout.FlowLayout;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.QueueItState;
import com.lorrevo.android.adapter.ProductHorizontalItemRecyclerViewAdapter;
import com.lorrevo.android.adapter.ProductHorizontalItemWithEntryRecyclerViewAdapter;
import com.lorrevo.android.adapter.ProductRelatedProductAdapter;
import com.lorrevo.android.adapter.ProductVerticalItemRecyclerViewAdapter;
import com.lorrevo.android.adapter.YouMayAlsoLikeRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.ButtonWithButtonOnClickEvent;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.SortingAndFilterPageChangeEvent;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.CartTotalUnitCountEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductListArrayEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductListResultEvent;
import com.lorrevo.android.rest.lorrevo.event.YouMayAlsoLikeProductsEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.MergedBrandLandingResponse;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;
import com.lorrevo.android.rest.lorrevo.response.YouMayAlsoLikeProducts;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.BottomLineItemDecoration;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.FacebookLogUtils;
import com.lorrevo.android.utils.LandingNavigationHelper;
import com.lorrevo.android.utils.ListDividerDecoration;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.OptimiseTracking;
import com.lorrevo.android.utils.ProductFilterHelper;
import com.lorrevo.android.utils.StringUtils;
import com.lorrevo.android.view.ButtonWithClose;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The public fields act as configuration: onCreateView, onResume and requestProductList read them,
 * so a value changed after resume is seen at the next resume or request.
 */
public class ProductListFragment extends BaseFragment {

    /**
     * Index 0 is shown while AppState.pageNumber is 1 (list mode) and index 1 while it is 0 (grid
     * mode); updateViewTypeIcon makes the choice.
     */
    int[] viewTypeIcons = new int[]{R.mipmap.icon_products_view_thumbnail, R.mipmap.icon_products_view_list};

    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.rl_search_panel)
    RelativeLayout rl_search_panel;

    @BindView(R.id.edtSearch)
    TextView edtSearch;
    @BindView(R.id.rv_product_item)
    RecyclerView rv_product_item;
    @OnClick
    public void btnEdtCloseClick(){
        // Setting INVISIBLE rather than GONE keeps the button's space in the search panel, so the
        // text field does not shift when it hides.
        edtSearch.setText("");
        btnEdtClose.setVisibility(View.INVISIBLE);
    }

    @BindView(R.id.img_view_type)
    ImageView img_view_type;
    @BindView(R.id.tv_product_sorting)
    TextView tv_product_sorting;
    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;
    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.sv_nested_scroll_view)
    NestedScrollView sv_nested_scroll_view;
    @BindView(R.id.ivBtnSearch)
    ImageView ivBtnSearch;
    @BindView(R.id.view_load_more_footer)
    View view_load_more_footer;
    @BindView(R.id.ivBtnCustomLeft)
    ImageView ivBtnCustomLeft;
    @BindView(R.id.img_search_not_found)
    ImageView img_search_not_found;
    @BindView(R.id.tv_search_not_found)
    TextView tv_search_not_found;
    @BindView(R.id.ll_item_number)
    LinearLayout ll_item_number;
    @BindView(R.id.ll_search_not_found)
    LinearLayout ll_search_not_found;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.rv_you_may_also_like)
    RecyclerView rv_you_may_also_like;
    @BindView(R.id.tv_item_number)
    TextView tv_item_number;

    /**
     * Grid-mode adapter, rebuilt by setupVerticalList; while it is current it is registered on the
     * application event bus, and it is unregistered in onPause or just before it is replaced.
     */
    ProductVerticalItemRecyclerViewAdapter verticalAdapter;
    /**
     * List-mode adapter built by setupHorizontalList; the recommendation path also writes this
     * field briefly and then restores the saved one.
     */
    ProductHorizontalItemRecyclerViewAdapter horizontalAdapter;
    /**
     * Adapter for the entries list built by showEntryList; registered on the bus while shown and
     * unregistered in onPause.
     */
    ProductHorizontalItemWithEntryRecyclerViewAdapter entryAdapter;
    /**
     * Adapter for the recommended-products grid; built in youMayAlsoLikeProductsEvent or
     * showYouMayAlsoLikeList and registered on the bus when built.
     */
    YouMayAlsoLikeRecyclerViewAdapter youMayAlsoLikeAdapter;

    @BindView(R.id.fl_sorting_items)
    FlowLayout fl_sorting_items;
    @BindView(R.id.iv_filter_panel_arrow)
    ImageView iv_filter_panel_arrow;
    @BindView(R.id.tv_no_result)
    TextView tv_no_result;
    @BindView(R.id.tv_you_may_also_like_title)
    TextView tv_you_may_also_like_title;

    @BindView(R.id.btnEdtClose)
    ImageView btnEdtClose;
    /**
     * Kept across onCreateView calls, so the inflated tree and its ButterKnife bindings survive
     * when the fragment's view is recreated, for example on return from the back stack.
     */
    View rootView;
    /**
     * Chooses the request path in requestProductList and the tracking path in onResume; the
     * meaning of each value is given by the comments on those switch cases.
     */
    public int listType = 0;
    /**
     * Container that follow-up pages (search, sort, filter, bag, not-found) are placed into; the
     * value is also copied onto those fragments.
     */
    public int containerId = 400;
    public int pagerPosition = 0;   //for viewpager position of the same type
    /**
     * Tab position carried by the last YouMayAlsoLikeProductsEvent; showProductList stops early
     * unless it equals pagerPosition.
     */
    public int currentTabPosition = 0;
    public boolean showToolbar = false; // also clears the saved filters on destroy
    public boolean showTitle = false;
    public boolean footerVisible = true;
    public boolean showBasket = true;
    public boolean showFilterPanel = true;
    public boolean showSearchButton = false;
    public boolean showSearchPanel = true;
    public boolean showLogo = false;
    public boolean useHorizontalList = false;
    public boolean showEntries = false;
    public boolean loadYouMayAlsoLike = true;
    public boolean showEntryInfo = false;
    /**
     * False means the chip panel is clamped to two rows when it holds more; filterPanelArrowClick
     * flips it.
     */
    boolean filterPanelExpanded = false;
    /**
     * Height in pixels of one chip row plus spacing, measured after layout by measureFilterPanel;
     * the collapsed panel is two of these plus 2dp.
     */
    int collapsedPanelHeight = 0;

    /**
     * Set false by the scroll trigger so the next-page request shows a footer instead of the
     * full-screen loading view; onProductListEvent sets it back to true.
     */
    boolean showLoadingIndicator = true;
    public ArrayList<Entry> entries;

    public ArrayList<Product> productList;
    /**
     * Result of the last first-page load; each loaded next page is appended to its results list
     * and its pagination current page is advanced, so it holds every product shown so far.
     */
    ProductListResultEvent resultEvent;

    /**
     * A result handed over before the fragment loads, used by text and voice search:
     * requestProductList passes it to onProductListEvent once instead of calling the service, then
     * clears it.
     */
    public ProductListResultEvent pendingResultEvent;
    public String catId = "";
    public String brandIdValue = "";
    public MergedBrandLandingResponse brandLandingResponse = null;

    private ProductListResultEvent initialResultEvent;  // for sorting and filters
    /**
     * Looked up in ProductFilterHelper by catId or by "cat_id_empty"; while it is null no filter
     * or sort query is sent and no chips are built.
     */
    private ProductFilterHelper.FilterState filterState;


    /**
     * Zero-based number of the last requested page; requestProductList advances it by one when
     * loadingMore is set, and a failed next page moves it back.
     */
    int currentPage = 0;
    /**
     * Set once the loaded page is the last one: with zero-based pages this holds when currentPage
     * + 1 >= numberOfPages, e.g. page 2 of 3.
     */
    public boolean reachedLastPage = false;
    private boolean firstLoad = true; // the first successful result keeps the facets used by the filter page

    /**
     * Passed with urlPattern to handlePatternPageChange when a response carries a keyword redirect
     * URL.
     */
    public String urlTemplate;
    public String urlPattern;

    public Bitmap searchImage;
    public String searchKeyword = "";
    public String barCode = "";

    public String sortParam = "";
    /**
     * Passed unchanged to the category request in requestProductList.
     */
    public String categoryType = "Cat";

    public String customQuery = "";
    public String brandSlug = "";
    public ArrayList<String> productIds;

    public ArrayList<YouMayAlsoLikeProducts> youMayAlsoLikeList;

    public String trackingPage;

    public String categoryTitle = "";

    /**
     * True from the scroll trigger until the next page's response; it blocks further triggers and
     * makes requestProductList ask for currentPage + 1.
     */
    boolean loadingMore = false;
    /**
     * Most recommended products put in the grid; see limitList.
     */
    int youMayAlsoLikeLimit = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and the first-time setup run only on the first call; later calls
        // reuse the same views.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_product_list_item, container, false);
            ButterKnife.bind(this, rootView);

            showLoadingIndicator = true;

            // Pages are zero-based, so the list is complete when currentPage + 1 reaches
            // numberOfPages, e.g. current 2 with 3 pages gives 3 >= 3. With no resultEvent yet,
            // paging stays open.
            if (resultEvent != null && resultEvent.getResultResponse().getPagination().getCurrentPage() + 1 >= resultEvent.getResultResponse().getPagination().getNumberOfPages()) {
                reachedLastPage = true;
            } else {
                reachedLastPage = false;
            }
            updateViewTypeIcon();

            // An empty catId always reads the shared "cat_id_empty" state. A real catId reads its
            // state only when selectedSort equals it, which onSortingClick and onFilterClick set
            // before opening those pages; otherwise filterState keeps its previous value.
            if (TextUtils.isEmpty(catId)) {
                filterState = ProductFilterHelper.getFilterState("cat_id_empty");
            } else {
                if (!TextUtils.isEmpty(ProductFilterHelper.selectedSort)&& ProductFilterHelper.selectedSort.equals(catId))
                    filterState = ProductFilterHelper.getFilterState(catId);
            }
            if (filterState != null && filterState.label != null) {
                tv_product_sorting.setText(filterState.label);
            }
        }

        // A View may have only one parent, and the cached rootView can still be attached to the
        // old container; returning it without removing it makes the framework throw when it is
        // added again.
        if(rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }

        // Lists inside ProductListFragmentWithViewPagerTab start loading from onResume instead;
        // standalone lists wait here for QueueItState.
        if (!(getParentFragment() instanceof ProductListFragmentWithViewPagerTab)) {

            showLoading();

            WebServiceModel.getInstance(MyApplication.getInstance()).requestAppConfigList();
            // The observer is bound to the view lifecycle and acts only while the view is resumed.
            // When onHandleQueueIt returns false, loading is hidden, content is loaded and the
            // shared state is cleared.
            QueueItState.getInstance().observe(getViewLifecycleOwner(), state -> {
                if (state != null && getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    if (!this.onHandleQueueIt(state)) {
                        hideLoading();
                        loadContent();
                        QueueItState.clearState();
                    }

                }
            });
        }

        LogUtil.logDebug("ProductListFragment", "ProductListFragment onCreateView");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logDebug("ProductListFragment", "ProductListFragment onResume");
        // onPause unregisters these adapters, so they are registered again here to receive bus
        // events while the page is visible.
        if (youMayAlsoLikeAdapter != null) {
            MyApplication.getInstance().registerToEventBus(youMayAlsoLikeAdapter);
        }
        if (verticalAdapter != null) {
            MyApplication.getInstance().registerToEventBus(verticalAdapter);
        }
        if (entryAdapter != null) {
            MyApplication.getInstance().registerToEventBus(entryAdapter);
        }
        if (horizontalAdapter != null) {
            MyApplication.getInstance().registerToEventBus(horizontalAdapter);
        }
        // --- Start: Tracking ---

        if (this.listType == 0 && this.catId != null) { // category
            String categoryName = LandingNavigationHelper.getSubcategoryName(this.catId);
            String urlPathWithNameAndId = AnalyticsTracker.categoryContentType + "/" +
                    categoryName + "/c/" +
                    this.catId;
            AnalyticsTracker.trackScreenView(
                    getActivity(),
                    AnalyticsTracker.categoryContentType,
                    urlPathWithNameAndId);
        } else if (this.listType == 9) { // brand
            // Same pattern as categories with "/b/" between the brand slug and brand id.
            String brandSlugAndId = AnalyticsTracker.categoryContentType + "/" +
                    this.brandSlug + "/b/" +
                    this.brandIdValue;
            AnalyticsTracker.trackScreenView(
                    getActivity(),
                    AnalyticsTracker.categoryContentType,
                    brandSlugAndId);
        } else if (this.listType == 4 || this.listType == 7) { // text or voice search
            // Text and voice search are both tracked under the "/text/" path; trackingPage is also
            // set here so the product impression events use it.
            this.trackingPage = "search-results";
            String pathName = AnalyticsTracker.searchPageName + "/text/" + this.trackingPage;
            AnalyticsTracker.trackScreenView(getActivity(),
                    AnalyticsTracker.searchContentType,
                    pathName);
        } else if (this.listType == 5) { // qrcode
            this.trackingPage = "search-results";
            // Barcode results are tracked under the "/camera/" path.
            String pathName = AnalyticsTracker.searchPageName + "/camera/" + this.trackingPage;
            AnalyticsTracker.trackScreenView(getActivity(),
                    AnalyticsTracker.searchContentType,
                    pathName);
        } else if (this.listType == 3) { // only at lorrevo
            String pathName = AnalyticsTracker.brandListPageName + "/" + "only-at-lorrevo";
            AnalyticsTracker.trackScreenView(
                    getActivity(),
                    AnalyticsTracker.brandDetailsPageName,
                    pathName);
        } else if (this.listType == 6)   // camera tab
        {
            // Camera results set trackingPage for the impression events but send no screen view.
            this.trackingPage = "search-results";

        } else if (this.listType == 11) { // you may also like
            this.trackingPage = "carrousel_product-details_you-may-also-like";
        } else {
            // Other list types send a screen view named by trackingPage when one was given, except
            // listType 1.
            if (!TextUtils.isEmpty(this.trackingPage) && this.listType != 1) {
                AnalyticsTracker.trackScreenView(
                        getActivity(),
                        AnalyticsTracker.categoryContentType,
                        this.trackingPage);
            }
        }

        // --- End: Tracking ---

        if (listType == 6) { // camera
            this.showToolbar = true;
            this.footerVisible = true;
            this.showTitle = true;
            this.showBasket = true;
        } else if (listType == 5) { // qrcode
            this.showToolbar = true;
            this.footerVisible = true;
            this.showTitle = true;
            this.showBasket = true;
        } else if (listType == 4 || listType == 7) {
            this.showToolbar = true;
            this.footerVisible = true;
        } else if (listType == 8) {
            this.showToolbar = true;
            this.footerVisible = true;
            this.showTitle = true;
            this.showBasket = true;
        }
        // Views and wish-list marks are rebuilt on each resume so changes made on other pages show
        // here.
        initViews();
        refreshAdapters();

        if (getParentFragment() instanceof ProductListFragmentWithViewPagerTab) {
            // Pager tabs load on each resume; pageResumeAndVisible's pageLoaded guard turns repeat
            // calls into a reload only when filters changed.
            loadContent();
        }
    }

    /**
     * Shows the entries, or requests the product list.
     */
    private void loadContent() {
        // With showEntries the given entries are shown directly and no request is made.
        if (showEntries)
            showEntryList(entries);
        else
            pageResumeAndVisible();
    }

    /**
     * Requests the first page once, or reloads it when the filter setting has changed.
     */
    private void pageResumeAndVisible() {
        // First load for this fragment instance, unless a matching result already set pageLoaded.
        if (!pageLoaded) {
            LogUtil.logDebug("ProductListFragment", "pageResumeAndVisible");
            // A pending refresh is consumed by the first tab: the flag is cleared and this load is
            // skipped, and pageLoaded stays false so the next call loads.
            if (pagerPosition == 0 && AppState.pendingRefresh) {
                AppState.pendingRefresh = false;
                return;
            }
            // listType 1 is not marked here and so reloads on the next call; onProductListEvent
            // still marks it once a matching result arrives.
            if (listType != 1)
                pageLoaded = true;

            if (TextUtils.isEmpty(catId)) {
                filterState = ProductFilterHelper.getFilterState("cat_id_empty");
            } else {
                if (!TextUtils.isEmpty(ProductFilterHelper.selectedSort)&& ProductFilterHelper.selectedSort.equals(catId))
                    filterState = ProductFilterHelper.getFilterState(catId);
            }
            // Starts from page 0; with loadingMore false, requestProductList asks for page 0
            // itself.
            currentPage = 0;
            requestProductList(currentPage);
        } else {
            // On return from the sort or filter page with a changed choice, filterState is read
            // again by the same rules as in onCreateView.
            if (ProductFilterHelper.isFilterDirty) {
                if (TextUtils.isEmpty(catId)) {
                    filterState = ProductFilterHelper.getFilterState("cat_id_empty");
                } else {
                    if (!TextUtils.isEmpty(ProductFilterHelper.selectedSort)&& ProductFilterHelper.selectedSort.equals(catId))
                        filterState = ProductFilterHelper.getFilterState(catId);
                }
                // Clearing selectedSort stops later lookups from matching this catId until sort or
                // filter is opened again.
                ProductFilterHelper.selectedSort = ""; // reset browsing category id
                ProductFilterHelper.isFilterDirty = false;
                // update drops paging and recommendations and requests page 0 with the new
                // filters.
                update();
            }
        }
    }


    /**
     * Becomes true once the first request is sent (listType other than 1) or a matching result
     * arrives; afterwards a resume reloads only when ProductFilterHelper.isFilterDirty is set.
     */
    private boolean pageLoaded = false;

    private void setupVerticalList(ArrayList<Product> productList, ProductListResultResponse.Pagination pagination) {

        // Each product takes one of the two columns; any position past the products, such as a
        // loading footer row, spans both. With 10 products, positions 0 to 9 get 1 and position 10
        // gets 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (productList.size() > position) {
                    return 1;
                }
                return 2;
            }
        });

        // Tick and impression events are sent for the whole list each time the grid is rebuilt.
        trackProductList(productList);
        // The old adapter is unregistered before the field is replaced, so the bus stops
        // delivering to an adapter no longer shown.
        if (verticalAdapter != null)
            MyApplication.getInstance().unregisterFromEventBus(verticalAdapter);
        verticalAdapter = new ProductVerticalItemRecyclerViewAdapter(getActivity(), productList, true, CommonUtils.getContainerTag(containerId));
        // hasMore starts as the inverse of reachedLastPage; updateLoadedPage clears it on the last
        // page.
        verticalAdapter.hasMore = !reachedLastPage;
        verticalAdapter.showFirstPromotionTagOnly = true;

        MyApplication.getInstance().registerToEventBus(verticalAdapter);

        rv_product_item.setLayoutManager(gridLayoutManager);

        rv_product_item.setHasFixedSize(true);

        // With no pagination no scroll listener is installed, so the list does not page.
        if (pagination != null) {
            sv_nested_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

                @Override
                public void onScrollChange(NestedScrollView v, int x, int scrollY, int oldX, int oldY) {

                    // maxY is the content height minus the viewport height, e.g. 3000 px content
                    // in an 1800 px view gives 1200; the trigger needs scrollY to equal it
                    // exactly.
                    int maxY = v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight();
                    if (scrollY == maxY) { // scrolled to the bottom: load the next page
                        // The lock and the loadingMore flag allow one next-page request at a time;
                        // loadingMore stays set until onProductListEvent handles the reply.
                        synchronized (ProductListFragment.class) {
                            if (!reachedLastPage && !loadingMore) {
                                loadingMore = true;

                                // The full-screen loading view is suppressed and the adapter's
                                // loading footer is shown instead.
                                showLoadingIndicator = false;
                                verticalAdapter.showLoadingFooter();

                                // currentPage is the last loaded page; because loadingMore is now
                                // set, requestProductList asks for currentPage + 1.
                                requestProductList(currentPage);
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Builds a list-mode adapter for recommended products into horizontalAdapter without attaching
     * it; the caller attaches it to rv_you_may_also_like and restores the field. hasMore is false
     * because these results do not page.
     */
    private void setupRecommendHorizontalList(ArrayList<Product> productList) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        horizontalAdapter = new ProductHorizontalItemRecyclerViewAdapter(getActivity(), productList, CommonUtils.getContainerTag(containerId));
        horizontalAdapter.hasMore = false;
        horizontalAdapter.showFirstPromotionOnly = true;
        BottomLineItemDecoration dividerItemDecoration = new BottomLineItemDecoration(getBaseActivity(), getResources().getColor(R.color.watson_sub_grey), 1.0f);
        // Each call adds another decoration to rv_you_may_also_like; it is not cleared first.
        rv_you_may_also_like.addItemDecoration(dividerItemDecoration);
        rv_you_may_also_like.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void onPause() {
        super.onPause();

        // The toolbar is hidden on pause; setupToolbar shows it again on resume when showToolbar
        // is set.
        toolbar.setVisibility(View.GONE);

        // Unregistered on pause and registered again in onResume, so hidden adapters receive no
        // bus events.
        if(youMayAlsoLikeAdapter!=null)
            MyApplication.getInstance().unregisterFromEventBus(youMayAlsoLikeAdapter);
        if(verticalAdapter!=null)
            MyApplication.getInstance().unregisterFromEventBus(verticalAdapter);
        if(entryAdapter!=null)
            MyApplication.getInstance().unregisterFromEventBus(entryAdapter);
        if(horizontalAdapter!=null)
            MyApplication.getInstance().unregisterFromEventBus(horizontalAdapter);

    }

    public void initViews() {

        // Called on each resume; the toolbar is set up only when showToolbar is set, so the flags
        // forced in onResume take effect here.
        if (showToolbar) {
            setupToolbar();
        }

        if (footerVisible) {
            showFooter();
        } else {
            hideFooter();
        }

        if (showSearchButton) {
            ivBtnSearch.setVisibility(View.VISIBLE);
            // The search button opens the search page in the same container with a back stack
            // entry.
            ivBtnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductSearchFragment fragment = new ProductSearchFragment();
                    fragment.containerId = containerId;
                    placeFragmentWithBackStack(fragment, containerId);
                }
            });
        } else {
            ivBtnSearch.setVisibility(View.GONE);
        }

        // Shows or hides the sort and filter bar from showFilterPanel, which onProductListEvent
        // may have cleared.
        setFilterPanelVisible(showFilterPanel);
    }

    /**
     * Makes each built adapter re-check wish-list states, which other pages may have changed.
     */
    public void refreshAdapters() {
        if (horizontalAdapter != null) horizontalAdapter.refreshWishListStates();
        if (verticalAdapter != null) verticalAdapter.rebuildWishListFlags();
        if (entryAdapter != null) entryAdapter.resetWishListStates();
    }

    public void updateFilterTags() {
        // Chips are cleared first, so repeated calls after each result do not duplicate them.
        fl_sorting_items.removeAllViews();
        fl_sorting_items.setChildSpacing(15);
        fl_sorting_items.setRowSpacing(10.0f);
        // The expand arrow stays hidden until measureFilterPanel has counted the rows after
        // layout.
        iv_filter_panel_arrow.setVisibility(View.GONE);

        if (filterState == null) {
            return;
        }
        // Ends up holding the last chip added, which measureFilterPanel uses to measure a row's
        // height.
        ButtonWithClose btn = null;
        for (int i = 0; i < filterState.masterBrands.size(); i++) {
            btn = new ButtonWithClose(getContext());
            btn.setTitle(filterState.masterBrands.get(i));
            // The type strings given to setOnClick must match the ones onMessageEvent compares
            // against, which it uses to remove the value when the chip is closed.
            btn.setOnClick("brand", filterState.masterBrands.get(i));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            btn.setLayoutParams(params);

            fl_sorting_items.addView(btn);
        }

        for (int i = 0; i < filterState.promotionTags.size(); i++) {
            btn = new ButtonWithClose(getContext());
            btn.setTitle(filterState.promotionTags.get(i));
            btn.setOnClick("promotionsTag", filterState.promotionTags.get(i));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            btn.setLayoutParams(params);

            fl_sorting_items.addView(btn);
        }

        String categoryName = "";
        ProductListResultResponse.Facets categoryFacet = null;
        // Category chip titles come from the "category" facet of the first result, the same facets
        // onFilterClick gives the filter page.
        if (initialResultEvent != null) {
            for (ProductListResultResponse.Facets facets : initialResultEvent.getResultResponse().getFacets()) {
                if (facets.getCode().equals("category")) {
                    categoryFacet = facets;
                    break;
                }
            }
        }
        if (categoryFacet != null) {
            for (int i = 0; i < filterState.categories.size(); i++) {
                btn = new ButtonWithClose(getContext());
                for (ProductListResultResponse.Values value : categoryFacet.getValues()) {
                    // Matched by code; a selected code absent from the facet leaves its chip
                    // without a title but still removable.
                    if (value.getCode().equals(filterState.categories.get(i))) {
                        categoryName = value.getName();
                        btn.setTitle(categoryName);
                        break;
                    }
                }
                btn.setOnClick("category", filterState.categories.get(i));
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                btn.setLayoutParams(params);

                fl_sorting_items.addView(btn);
            }
        }
        //price
        if (filterState.maxPrice != -1 && filterState.minPrice != -1) {
            btn = new ButtonWithClose(getContext());
            btn.setTitle(StringUtils.formatInteger(filterState.minPrice) + "₫" + " - " + StringUtils.formatInteger(filterState.maxPrice) + "₫");
            btn.setOnClick("price");
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            btn.setLayoutParams(params);

            fl_sorting_items.addView(btn);
        }

        if (filterState.inStockOnly) {
            btn = new ButtonWithClose(getContext());
            btn.setTitle(getString(R.string.product_list_filter_by_in_stock));
            btn.setOnClick("instock");
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            btn.setLayoutParams(params);

            fl_sorting_items.addView(btn);
        }
        if (filterState.crossBorderOnly) {
            btn = new ButtonWithClose(getContext());
            btn.setTitle(getString(R.string.category_filter_isCrossBorder));
            btn.setOnClick("isCrossBorder");
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            btn.setLayoutParams(params);

            fl_sorting_items.addView(btn);
        }
        if (filterState.storePickupOnly) {
            btn = new ButtonWithClose(getContext());
            btn.setTitle(getString(R.string.category_filter_isStorePickupAllowed));
            btn.setOnClick("isStorePickupAllowed");
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            btn.setLayoutParams(params);

            fl_sorting_items.addView(btn);
        }

        // No chip was added when btn is still null, so there is nothing to measure and the arrow
        // stays hidden.
        if (btn != null) {
            measureFilterPanel(btn);
        }
    }

    @OnClick
    public void filterPanelArrowClick() {
        // Fewer than 3 rows always show in full. Otherwise collapsed means two rows: with a 40 px
        // chip and 4dp = 12 px at density 3, collapsedPanelHeight is 52 and the panel is 104 + 6 =
        // 110 px at 2dp = 6 px.
        filterPanelExpanded = !filterPanelExpanded;
        if (filterPanelExpanded || fl_sorting_items.getRowsCount() < 3) {
            iv_filter_panel_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arrow_up));
            fl_sorting_items.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            fl_sorting_items.requestLayout();
        } else {
            iv_filter_panel_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arrow_down));
            fl_sorting_items.getLayoutParams().height = collapsedPanelHeight * 2 + CommonUtils.dpToPx(2, getContext());
            fl_sorting_items.requestLayout();
        }
    }

    public void updateViewTypeIcon() {
        // Values of pageNumber other than 0 and 1 leave the icon as it is.
        if (AppState.pageNumber == 1) {
            img_view_type.setImageResource(viewTypeIcons[0]);
        } else if (AppState.pageNumber == 0) {
            img_view_type.setImageResource(viewTypeIcons[1]);
        }
    }

    public void setupSearchPanel() {
        // Clicks and focus both open the search page with the current text under "AUT_KEYWORD", so
        // tapping the field does not edit it in place.
        View.OnClickListener onClickSearch = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar is hidden before leaving, as onPause does.
                toolbar.setVisibility(View.GONE);
                LogUtil.logDebug("setOnClickSearch", "setOnClickSearch2");

                ProductSearchFragment fragment = new ProductSearchFragment();
                fragment.containerId = containerId;
                Bundle fragmentArg = new Bundle();
                String searchContent = edtSearch.getText().toString();

                fragmentArg.putString("AUT_KEYWORD", searchContent);
                fragment.setArguments(fragmentArg);

                placeFragmentWithBackStack(fragment, containerId);
            }
        };

        rl_search_panel.setOnClickListener(onClickSearch);

        // Only gaining focus opens the search page; losing focus does nothing.
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    toolbar.setVisibility(View.GONE);
                    LogUtil.logDebug("setOnClickSearch", "setOnClickSearch2");

                    ProductSearchFragment fragment = new ProductSearchFragment();
                    fragment.containerId = containerId;
                    Bundle fragmentArg = new Bundle();
                    String searchContent = edtSearch.getText().toString();

                    fragmentArg.putString("AUT_KEYWORD", searchContent);
                    fragment.setArguments(fragmentArg);

                    placeFragmentWithBackStack(fragment, containerId);
                }
            }
        });
    }

    public void setupToolbar() {

        toolbar.setVisibility(View.VISIBLE);
        ivBtnBack.setVisibility(View.VISIBLE);
        ivLogo.setVisibility(View.GONE);

        if (showTitle) {

            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // The title is set from categoryTitle first and then replaced for camera and barcode
        // results.
        tvTitle.setText(categoryTitle);

        if (showBasket) {
            rl_basket.setVisibility(View.VISIBLE);
            // The badge count comes from the shared AppState value that the cart events keep
            // current.
            setBasketCount(AppState.cartBadgeCount, tvBasketCount);
        } else {
            rl_basket.setVisibility(View.GONE);
        }

        if (showLogo) {
            ivLogo.setVisibility(View.VISIBLE);
        }
        // Camera results show the captured image in the left toolbar slot.
        if (listType == 6) { // camera search
            tvTitle.setText(getString(R.string.product_camera_search_result));
            ivBtnCustomLeft.setVisibility(View.VISIBLE);
            ivBtnCustomLeft.setImageBitmap(searchImage);
        } else if (listType == 5) { // qrcode
            tvTitle.setText(getString(R.string.product_search_QRscan));
        } else if (listType == 4 || listType == 7) { // text or voice search
            // Text and voice search show the panel with the keyword and its clear button, and show
            // the basket whatever showBasket says.
            if (showSearchPanel) {
                rl_search_panel.setVisibility(View.VISIBLE);
                setupSearchPanel();
                edtSearch.setText(searchKeyword);
                btnEdtClose.setVisibility(View.VISIBLE);
                rl_basket.setVisibility(View.VISIBLE);

            } else {
                rl_search_panel.setVisibility(View.GONE);
            }
        }
    }

    /*For Back Button*/
    @OnClick
    public void onBackClick() {
        toolbar.setVisibility(View.GONE);

        super.onBackPressed();
    }

    @OnClick
    public void onSortingClick() {
        // The sort page opens only when the current result offers sort options.
        if (resultEvent == null || resultEvent.getResultResponse() == null ||
                resultEvent.getResultResponse().getSorts() == null ||
                resultEvent.getResultResponse().getSorts().size() == 0) {
            return;
        }

        // selectedSort records which list opened the page; onCreateView and pageResumeAndVisible
        // match it against catId on return to read the updated filter state.
        if (TextUtils.isEmpty(catId)) {
            ProductFilterHelper.selectedSort = "cat_id_empty";
        } else {
            ProductFilterHelper.selectedSort = catId;
        }

        SortingAndFilterPageChangeEvent sortingAndFilterPageChangeEvent = new SortingAndFilterPageChangeEvent();
        sortingAndFilterPageChangeEvent.setType(sortingAndFilterPageChangeEvent.TYPE_SORTING_PAGE);
        sortingAndFilterPageChangeEvent.setSorts(resultEvent.getResultResponse().getSorts());
        // Posted on the application bus; onPageChangeEvent places the sort page in this list's
        // container.
        MyApplication.getInstance().eventBus.post(sortingAndFilterPageChangeEvent);
    }

    @OnClick
    public void onFilterClick() {
        // The filter page opens only when the current result has facets.
        if (resultEvent == null || resultEvent.getResultResponse() == null ||
                resultEvent.getResultResponse().getFacets() == null ||
                resultEvent.getResultResponse().getFacets().size() == 0) {
            return;
        }

        if (TextUtils.isEmpty(catId)) {
            ProductFilterHelper.selectedSort = "cat_id_empty";
        } else {
            ProductFilterHelper.selectedSort = catId;
        }

        SortingAndFilterPageChangeEvent sortingAndFilterPageChangeEvent = new SortingAndFilterPageChangeEvent();
        sortingAndFilterPageChangeEvent.setType(sortingAndFilterPageChangeEvent.TYPE_FILTER_PAGE);
        // Facets come from the first successful result rather than the latest one. When no first
        // result was kept, as on the array-event path, the latest result's facets are used.
        sortingAndFilterPageChangeEvent.setFacets((initialResultEvent != null ? initialResultEvent : resultEvent).getResultResponse().getFacets());
        MyApplication.getInstance().eventBus.post(sortingAndFilterPageChangeEvent);
    }

    /**
     * Builds the filter and sort query strings from filterState, then picks one service call or
     * local display by listType; results arrive later as bus events.
     */
    public void requestProductList(int page) {
        LogUtil.log("product list type:" + listType + "; catID:" + catId);
        LogUtil.logDebug("ProductListFragment", "type:" + listType + "; catID:" + catId);
        if (showLoadingIndicator) showLoading();
        // With loadingMore set the request is for the page after the given one: a call with 0
        // while loading more asks for page "1".
        currentPage = page;
        if (loadingMore) {
            currentPage = page + 1;
        }

        String filterQuery = "";
        String sortQuery = "";
        // filterQuery is sent only when a filter is chosen and sortQuery only when a sort key is
        // set; otherwise both stay empty strings.
        if (filterState != null) {
            if (filterState.hasAnyFilter()) {
                filterQuery = filterState.buildQueryString();
            }
            if (filterState.isKeySet()) {
                sortQuery = filterState.value;
            }
        }
        LogUtil.logDebug("ProductListFragment", "page:" + currentPage);
        switch (listType) {
            case 0:
            case 1: {

                // catId defaults to "", so this entries path is taken only when a caller sets
                // catId to null.
                if (catId == null) {
                    hideLoading();
                    showEntryList(entries);
                    return;
                } else {
                    LogUtil.log("product list api call2:" + pagerPosition + ";query" + filterQuery);
                    // pagerPosition goes with the request; onProductListEvent accepts a result
                    // whose event id equals this list's pagerPosition.
                    WebServiceModel.getInstance(getActivity()).getSortingAndFilterProductList(catId, filterQuery, sortQuery, pagerPosition, String.valueOf(currentPage), categoryType, sortParam);
                }
            }
            break;
            case 11: { // you may also like
                hideLoading();
                showYouMayAlsoLikeList();

            }
            break;
            case 3: { // only at lorrevo
                LogUtil.log("only at lorrevo api call!");
                WebServiceModel.getInstance(getActivity()).getProductListOnlyAtLorrevo(filterQuery, sortQuery, String.valueOf(currentPage), sortParam);
            }
            break;
            case 7:
            case 4: { // voice or text search
                Bundle fragmentArg = new Bundle();
                // listType 4 is tracked as keyword search and 7 as voice search.
                String searchTerm = (this.listType == 4)? AnalyticsTracker.searchKeywordPageName: AnalyticsTracker.voiceSearchPageName;
                fragmentArg.putString("search_term", searchTerm);
                fragmentArg.putString("search_keywords", searchKeyword);
                fragmentArg.putString(AnalyticsTracker.eventLabelKey, searchTerm);

                AnalyticsTracker.trackActivityEvent(getActivity(), "view_search_results", fragmentArg);

                OptimiseTracking.trackSearch(searchKeyword);

                // A preloaded result is used once instead of a request; later pages go to the
                // service.
                if(pendingResultEvent != null){
                    onProductListEvent(pendingResultEvent);
                    pendingResultEvent = null;
                } else {
                    WebServiceModel.getInstance(getActivity()).getProductListByKeyword(searchKeyword, String.valueOf(currentPage), filterQuery, sortQuery, catId, sortParam);
                }
            }
            break;
            case 6: { // camera search

                Bundle fragmentArg = new Bundle();
                fragmentArg.putString("search_term", AnalyticsTracker.searchBarcodePageName);
                fragmentArg.putString("search_keywords", searchKeyword);
                fragmentArg.putString(AnalyticsTracker.eventLabelKey, AnalyticsTracker.searchBarcodePageName);
                AnalyticsTracker.trackActivityEvent(getActivity(), "view_search_results", fragmentArg);
                OptimiseTracking.trackSearch(searchKeyword);
                // Camera search sends an empty category and sort parameter.
                WebServiceModel.getInstance(getActivity()).getProductListByKeyword(searchKeyword, String.valueOf(currentPage), filterQuery, sortQuery, "", "");
            }
            break;
            case 5: { // qrcode
                Bundle fragmentArg = new Bundle();
                fragmentArg.putString("search_term", AnalyticsTracker.searchBarcodePageName);
                fragmentArg.putString("search_keywords", barCode);
                fragmentArg.putString(AnalyticsTracker.eventLabelKey, AnalyticsTracker.searchBarcodePageName);
                AnalyticsTracker.trackActivityEvent(getActivity(), "view_search_results", fragmentArg);
                OptimiseTracking.trackSearch(barCode);

                // The barcode request takes no page, filter or sort values.
                WebServiceModel.getInstance(getActivity()).getProductListByBarCode(barCode);
            }
            break;
            case 8: { // products already given
                hideLoading();
                // The pagination comes from a new empty response; with resultEvent unset,
                // showProductList treats the list as one page.
                ProductListResultResponse response = new ProductListResultResponse();
                showProductList(productList, AppState.pageNumber, response.getPagination());
            }
            break;
            case 9: { // brand
                LogUtil.logWithTag("ProductListFragment", "type: 9");
                // A brand landing response already holds the first page, so a successful event
                // with id 1008 is built locally; that id passes the id check in
                // onProductListEvent.
                if (brandLandingResponse != null) {
                    LogUtil.logWithTag("ProductListFragment", "mergedBrandLandingResponse != null");
                    ProductListResultEvent onEvent = new ProductListResultEvent();
                    onEvent.setEventId(1008);
                    onEvent.setSuccess(true);
                    onEvent.setResultResponse(brandLandingResponse != null ? brandLandingResponse.getProductCategoryPageData() : new ProductListResultResponse());
                    onProductListEvent(onEvent);
                } else {
                    LogUtil.logWithTag("ProductListFragment", "mergedBrandLandingResponse = null");
                    WebServiceModel.getInstance(getActivity()).getProductListByBrand(brandSlug, filterQuery, sortQuery, containerId, String.valueOf(currentPage), sortParam);
                }
            }
            break;
            case 10: { // custom query
                // The filter query string is appended directly to the custom query.
                WebServiceModel.getInstance(getActivity()).getProductListByCustomQuery(catId, customQuery.concat(filterQuery), sortQuery, String.valueOf(currentPage), sortParam);
            }
            break;
            case 12: { // product ids
                // The ids are joined into one string; when it is empty no request is made.
                String convertedProductIds = CommonUtils.joinIds(productIds);
                if (!TextUtils.isEmpty(convertedProductIds)) {
                    showLoading();
                    WebServiceModel.getInstance(getActivity()).getProductListByIds(convertedProductIds);
                }
            }
            break;
            case 13: // promotion tag
                // Promotion tag and promotion requests send neither the filter nor the sort query.
                WebServiceModel.getInstance(getActivity()).getProductListByPromotionTagCode(catId, customQuery, String.valueOf(currentPage), sortParam);
                break;
            case 14: // promotion
                WebServiceModel.getInstance(getActivity()).getProductListByPromotionCode(catId, customQuery, String.valueOf(currentPage), sortParam);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListArrayEvent(ProductListArrayEvent event) {
        LogUtil.logDebug("ProductListFragment", "ProductListArrayEvent :" + event.getSuccess());
        hideLoading();
        if (event.getSuccess()) {
            switch (listType) {
                case 12: {
                    // Wrapping the response gives showProductList its pagination and lets the sort
                    // and filter buttons use it.
                    resultEvent = new ProductListResultEvent();
                    resultEvent.setResultResponse(event.getProductListResultResponse());
                    ProductListResultResponse productListResultResponse = event.getProductListResultResponse();
                    showProductList(productListResultResponse.getResults(), 0, productListResultResponse.getPagination());
                }
                break;
                case 6:
                case 4:
                case 7: {
                    // An empty or missing response shows the not-found view and hides the
                    // recommendations title.
                    if (event.getProductListResultResponse() == null || event.getProductListResultResponse().getResults() == null || event.getProductListResultResponse().getResults().size() <= 0) {

                        ll_search_not_found.setVisibility(View.VISIBLE);
                        tv_you_may_also_like_title.setVisibility(View.GONE);
                    } else {
                        // Recommendation responses use the adapter type of the current view mode;
                        // any other type uses a two-column related-product grid.
                        if (event.getType().equalsIgnoreCase("INSIDER_RECOMMENDPRODUCT_PRODUCT_TYPE")) {
                            if (AppState.pageNumber == 0) {
                                // setupRecommendVerticalList writes verticalAdapter, so the main
                                // list's adapter is saved and restored around it; without this,
                                // paging and view switching would act on the recommendation
                                // adapter.
                                ProductVerticalItemRecyclerViewAdapter listVerticalAdapter = verticalAdapter;
                                setupRecommendVerticalList(event.getProductListResultResponse().getResults());
                                rv_you_may_also_like.setAdapter(verticalAdapter);
                                verticalAdapter = listVerticalAdapter;

                            } else if (AppState.pageNumber == 1) {
                                ProductHorizontalItemRecyclerViewAdapter listHorizontalAdapter = horizontalAdapter;
                                setupRecommendHorizontalList(event.getProductListResultResponse().getResults());
                                rv_you_may_also_like.setAdapter(horizontalAdapter);
                                horizontalAdapter = listHorizontalAdapter;
                            }
                        } else {
                            ProductRelatedProductAdapter adapter = new ProductRelatedProductAdapter(getActivity(), event.getProductListResultResponse().getResults(), CommonUtils.getContainerTag(containerId));

                            // Each response adds another divider decoration to
                            // rv_you_may_also_like.
                            ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(getBaseActivity(), getResources().getColor(R.color.watson_sub_grey), 1.0f, 2, false);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                            rv_you_may_also_like.setLayoutManager(gridLayoutManager);

                            rv_you_may_also_like.addItemDecoration(dividerItemDecoration);
                            rv_you_may_also_like.setHasFixedSize(true);
                            rv_you_may_also_like.setAdapter(adapter);
                            rv_you_may_also_like.setNestedScrollingEnabled(false);

                            ll_search_not_found.setVisibility(View.GONE);
                            tv_you_may_also_like_title.setVisibility(View.VISIBLE);

                        }
                    }
                }
                break;
            }
        } else {
            // A failed response hides the main list and shows an error dialog with the message
            // from the event.
            rv_product_item.setVisibility(View.GONE);
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Builds a non-paging grid adapter for recommended products into verticalAdapter without
     * attaching or registering it; onProductListArrayEvent attaches it and restores the field.
     */
    private void setupRecommendVerticalList(ArrayList<Product> productList) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (productList.size() > position) {
                    return 1;
                }
                return 2;
            }
        });

        long startTime = System.nanoTime();
        verticalAdapter = new ProductVerticalItemRecyclerViewAdapter(getActivity(), productList, true, CommonUtils.getContainerTag(containerId));
        long endTime = System.nanoTime();
        // Integer division by 1000000000 gives whole seconds, so a 0.4 s build logs 0.
        LogUtil.logDebug("ProductListFragment", "Time Counter  " + (endTime - startTime) / 1000000000L + "seconds");
        verticalAdapter.hasMore = false;
        verticalAdapter.showFirstPromotionTagOnly = true;
        ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(getBaseActivity(), getResources().getColor(R.color.watson_sub_grey), 1.0f, 2, true);
        rv_you_may_also_like.addItemDecoration(dividerItemDecoration);
        rv_you_may_also_like.setLayoutManager(gridLayoutManager);
        rv_you_may_also_like.setHasFixedSize(true);
    }

    /**
     * The string holds a literal {R1} token replaced with String.replace rather than format
     * arguments.
     */
    @SuppressLint("StringFormatInvalid")
    public void showYouMayAlsoLikeList() {

        rv_product_item.setVisibility(View.VISIBLE);
        ll_search_not_found.setVisibility(View.GONE);
        // Product count shown at the end; the count text is set here first and overwritten below.
        int getProductNumber = 0;
        if (youMayAlsoLikeList == null) {
            tv_item_number.setText(getString(R.string.product_list_item_num).replace("{R1}", "0"));
        } else {

            tv_item_number.setText(getString(R.string.product_list_item_num).replace("{R1}", String.valueOf(youMayAlsoLikeList.size())));
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Recommended products are preferred; otherwise productList is shown through the list
        // adapter with null pagination, so no scroll paging is installed.
        if (listType == 11) {
            rv_product_item.setNestedScrollingEnabled(false);
            if (youMayAlsoLikeList != null) {
                // Tick and impression events are sent for the whole list under the product-details
                // carousel name.
                AnalyticsTracker.trackRecommendedProductsEvent(MyApplication.getInstance().getBaseContext(), youMayAlsoLikeList, AnalyticsTracker.productTickEvent, "carrousel_product-details_you-may-also-like", true);
                AnalyticsTracker.trackRecommendedProductsEvent(MyApplication.getInstance().getBaseContext(), youMayAlsoLikeList, AnalyticsTracker.productImpressionEvent, "carrousel_product-details_you-may-also-like", true);
                getProductNumber = youMayAlsoLikeList.size();
                youMayAlsoLikeAdapter = new YouMayAlsoLikeRecyclerViewAdapter(getActivity(), youMayAlsoLikeList, true, CommonUtils.getContainerTag(containerId),false);
                MyApplication.getInstance().registerToEventBus(youMayAlsoLikeAdapter);
                rv_product_item.setAdapter(youMayAlsoLikeAdapter);
            } else if (productList != null) {
                AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(), productList, AnalyticsTracker.productTickEvent, "carrousel_product-details_you-may-also-like");
                AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(), productList, AnalyticsTracker.productImpressionEvent, "carrousel_product-details_you-may-also-like");
                getProductNumber = productList.size();
                setupHorizontalList(productList, null);
                rv_product_item.setAdapter(horizontalAdapter);
            }

            rv_product_item.setLayoutManager(linearLayoutManager);

        } else if (listType == 1) {
            getProductNumber = youMayAlsoLikeList.size();
            youMayAlsoLikeAdapter = new YouMayAlsoLikeRecyclerViewAdapter(getActivity(), youMayAlsoLikeList, true, CommonUtils.getContainerTag(containerId));
            MyApplication.getInstance().registerToEventBus(youMayAlsoLikeAdapter);
            rv_you_may_also_like.setAdapter(youMayAlsoLikeAdapter);

            rv_you_may_also_like.setLayoutManager(gridLayoutManager);


        }
        // A divider decoration is added on each call without removing earlier ones.
        ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(getBaseActivity(), getResources().getColor(R.color.watson_sub_grey), 1.0f, 2, true);
        rv_you_may_also_like.addItemDecoration(dividerItemDecoration);
        rv_you_may_also_like.setHasFixedSize(true);
        // Overrides the earlier count text; e.g. listType 11 with neither list set shows 0.
        tv_item_number.setText(getString(R.string.product_list_item_num).replace("{R1}", String.valueOf(getProductNumber)));

    }

    /**
     * Runs on the posting thread; onSortingClick and onFilterClick post from click handlers. Lists
     * of type 1 and 3 do not open either page.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPageChangeEvent(SortingAndFilterPageChangeEvent page) {
        if (listType != 1 && listType != 3) {
            if (page.getType() == page.TYPE_SORTING_PAGE) {
                ProductSortingFragment fragment = new ProductSortingFragment();
                fragment.sorts = page.getSorts();
                placeFragmentWithBackStack(fragment, containerId);
            } else if (page.getType() == page.TYPE_FILTER_PAGE) {
                ProductFilterFragment fragment = new ProductFilterFragment();
                fragment.containerId = containerId;
                fragment.facets = page.getFacets();
                placeFragmentWithBackStack(fragment, containerId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListEvent(ProductListResultEvent event) {
        LogUtil.logDebug("ProductListFragment", "ProductListResultEvent :" + event.getSuccess());
        hideLoading();
        showLoadingIndicator = true;
        // && binds tighter than ||, so id 1002 is accepted only when listType is 3, while ids
        // 1005, 1006, 1008, 1009 and this list's pagerPosition are accepted for every type; other
        // events are ignored.
        if (event.getEventId() == 1002 && listType == 3 ||
                event.getEventId() == pagerPosition ||
                event.getEventId() == 1005 ||
                event.getEventId() == 1006 ||
                event.getEventId() == 1008 ||
                event.getEventId() == 1009) {
            pageLoaded = true;

            if (event.getSuccess()) {
                LogUtil.log("position:" + event.getEventId() + "," + pagerPosition);
                // A redirect URL starts a page change, but the result is still shown below.
                if (!TextUtils.isEmpty(event.getResultResponse().getKeywordRedirectUrl())) {
                    //For Redirect to other page
                    HandlePageChangeEvent page = new HandlePageChangeEvent();
                    page.setContainerId(containerId);
                    String keywordRedirectUrl = event.getResultResponse().getKeywordRedirectUrl();
                    page.setContentType(keywordRedirectUrl);
                    handlePatternPageChange(page, containerId, urlTemplate, urlPattern);
                }
                // The title is filled from the category hierarchy only when neither categoryTitle
                // nor the shown title is set.
                if (TextUtils.isEmpty(categoryTitle) && TextUtils.isEmpty(tvTitle.getText()) && event.getResultResponse() != null && event.getResultResponse().getCategoryHierarchyData() != null) {
                    categoryTitle = event.getResultResponse().getCategoryHierarchyData().getName();
                    tvTitle.setText(event.getResultResponse().getCategoryHierarchyData().getName());
                }

                rv_product_item.setVisibility(View.VISIBLE);
                tv_item_number.setVisibility(View.VISIBLE);
                tv_no_result.setVisibility(View.GONE);
                // The sort label shown is taken from the sort options in this response.
                String sortText = ProductFilterHelper.getSelectedSortName(event.getResultResponse().getSorts());
                tv_product_sorting.setText(sortText);

                //----- Start: pagination handle -----
                if (loadingMore) {
                    LogUtil.log("loadMore");
                    // Next-page results are appended to the kept list: 20 loaded on page 0 plus 20
                    // on page 1 give 40, and the kept current page becomes 1.
                    resultEvent.getResultResponse().getResults().addAll(event.getResultResponse().getResults());
                    resultEvent.getResultResponse().getPagination().setCurrentPage(event.getResultResponse().getPagination().getCurrentPage());

                    updateLoadedPage();
                    loadingMore = false;

                } else {
                    LogUtil.log("not loadMore:");
                    // The first successful first-page result is kept as initialResultEvent for the
                    // filter page and category chips.
                    if (firstLoad) {
                        firstLoad = false;
                        initialResultEvent = event;
                    }

                    resultEvent = event;
                    showProductList(event.getResultResponse().getResults(), AppState.pageNumber, event.getResultResponse().getPagination());
                }
                //----- End: pagination handle -----

                updateFilterTags();

                final boolean filerIconVisible = iv_filter_panel_arrow.getVisibility() == View.VISIBLE;
                // Zero results with no filter chips hide the filter panel. showFilterPanel is not set back to true
                // anywhere here, so the panel stays hidden for the rest of this fragment.
                if (event.getResultResponse() != null && event.getResultResponse().getResults() != null && event.getResultResponse().getResults().size() == 0 && !filerIconVisible && fl_sorting_items.getChildCount() == 0) {
                    showFilterPanel = false;
                }

                setFilterPanelVisible(showFilterPanel);
            } else {
                LogUtil.logDebug("ProductListFragment", "onProductListEvent ");
                // A failed next page moves currentPage back and keeps the shown list: if page 2
                // failed, currentPage returns to 1 and the next bottom scroll asks for 2 again.
                if (loadingMore) {
                    loadingMore = false;
                    currentPage--;
                    return;
                }
                // A failed first page hides the list and count, shows the not-found view and hides
                // the filter bar.
                rv_product_item.setVisibility(View.GONE);
                tv_item_number.setVisibility(View.GONE);
                ll_search_not_found.setVisibility(View.VISIBLE);
                setFilterPanelVisible(false);
            }
        }
    }

    /**
     * Copies the first min(limit, size) items; a null list gives an empty one. 35 items with a
     * limit of 20 give 20, and 7 give 7.
     */
    public ArrayList<YouMayAlsoLikeProducts> limitList(ArrayList<YouMayAlsoLikeProducts> youMayAlsoLike, int youMayAlsoLikeLimit) {
        ArrayList<YouMayAlsoLikeProducts> displayList = new ArrayList<>();
        for (int i = 0; i < youMayAlsoLikeLimit; i++) {
            if (youMayAlsoLike == null || i >= youMayAlsoLike.size()) {
                break;
            }
            displayList.add(youMayAlsoLike.get(i));
        }
        return displayList;
    }

    /**
     * Shows the loaded pages and stops paging after the last page.
     */
    public void updateLoadedPage() {
        // Without a kept result or its pagination there is nothing to update.
        if (resultEvent == null || resultEvent.getResultResponse() == null ||
                resultEvent.getResultResponse().getPagination() == null) {
            return;
        }
        ProductListResultResponse.Pagination pagination = resultEvent.getResultResponse().getPagination();
        int currentPage = pagination.getCurrentPage();
        int getNumberOfPages = pagination.getNumberOfPages();
        int totalNumberOfResults = pagination.getTotalNumberOfResults();
        // The count shows the total from pagination, not the number loaded so far.
        tv_item_number.setText(getString(R.string.product_list_item_num).replace("{R1}", String.valueOf(totalNumberOfResults)));

        // The whole merged list goes to the adapter of the current view mode. reachedLastPage is
        // still false when the last page arrives, since it is set below, so that page is delivered
        // too.
        if (!reachedLastPage) {
            if (AppState.pageNumber == 0) {
                verticalAdapter.setProducts(resultEvent.getResultResponse().getResults());

            } else if (AppState.pageNumber == 1) {
                horizontalAdapter.setProducts(resultEvent.getResultResponse().getResults());
            }
        }
        // After the last page the adapters lose hasMore and are redrawn.
        if (currentPage + 1 >= getNumberOfPages) {
            reachedLastPage = true;
            if (verticalAdapter != null) {
                verticalAdapter.hasMore = false;
                verticalAdapter.notifyDataSetChanged();
            }

            if (horizontalAdapter != null) {
                horizontalAdapter.hasMore = false;
                horizontalAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the first page of results and sets up paging.
     *
     * @param productList
     * @param pagination
     */
    public void showProductList(ArrayList productList, int currentViewType, ProductListResultResponse.Pagination pagination) {
        // Decides paging from resultEvent's pagination, builds the adapter for the view mode, and
        // on empty results shows the not-found views and sends zero-result tracking.
        LogUtil.logDebug("ProductListFragment", "productData size:" + productList.size());


        Bundle fragmentArg = new Bundle();
        fragmentArg.putString("fb_content_type", "product");
        fragmentArg.putString("fb_search_string", searchKeyword);

        // fb_success is "1" or "0" for text, voice and barcode searches by whether any product
        // came back.
        if (productList != null && productList.size() != 0) {
            if (listType == 4 || listType == 5 || listType == 7) {
                fragmentArg.putString("fb_success", "1");
            }
        } else {
            rv_product_item.setVisibility(View.GONE);
            tv_item_number.setVisibility(View.GONE);
            ll_search_not_found.setVisibility(View.VISIBLE);
            if (listType == 4 || listType == 5 || listType == 7) {
                fragmentArg.putString("fb_success", "0");
            }

            // Product-id lists show the no-result text and hide the count row.
            if (listType == 12) {
                tv_no_result.setVisibility(View.VISIBLE);
                ll_item_number.setVisibility(View.GONE);
            } else if (listType == 4 || listType == 7) {

                // The empty check uses the kept result, which onProductListEvent set to this
                // response just before calling here.
                if (resultEvent != null && resultEvent.getResultResponse().getResults().size() == 0) {
                    tv_no_result.setVisibility(View.VISIBLE);
                    tv_no_result.setText(getString(R.string.product_search_no_result).replace("{R1}", searchKeyword));

                    // Text or voice search with no results leaves this page and opens the
                    // not-found page with the current search text. The pop is queued in this
                    // tab's manager ahead of the placement (the activity's back press is posted
                    // and would pop the not-found page instead).
                    getParentFragmentManager().popBackStack();
                    // open not found page
                    ProductSearchNoResultFragment fragment = new ProductSearchNoResultFragment();
                    fragment.containerId = containerId;
                    fragment.searchKeyword = edtSearch.getText().toString();
                    placeFragmentWithBackStack(fragment, containerId);

                }

            }

            // Zero-result events are tracked as keyword search for text and voice, and as barcode
            // search for listType 5.
            if (listType == 4 || listType == 7) {

                Bundle searchBundle = new Bundle();
                searchBundle.putString("search_term", AnalyticsTracker.searchKeywordPageName);
                searchBundle.putString("score", "search term");
                searchBundle.putString(AnalyticsTracker.eventLabelKey, AnalyticsTracker.searchKeywordPageName);
                AnalyticsTracker.trackActivityEvent(getActivity(),AnalyticsTracker.zeroSearchResultEvent, searchBundle);

            } else if (listType == 5) {
                Bundle searchBundle = new Bundle();
                searchBundle.putString("search_term", AnalyticsTracker.searchBarcodePageName);
                searchBundle.putString("score", "bar code");
                searchBundle.putString(AnalyticsTracker.eventLabelKey, AnalyticsTracker.searchBarcodePageName);
                AnalyticsTracker.trackActivityEvent(getActivity(),AnalyticsTracker.zeroSearchResultEvent,  searchBundle);
            }
        }

        // The search event goes to FacebookLogUtils for text, voice and barcode searches.
        if (listType == 4 || listType == 5 || listType == 7) {
            FacebookLogUtils.logEvent(getContext(), "fb_mobile_search", fragmentArg);
        }
        // With nested scrolling off, the outer NestedScrollView does the scrolling, which the
        // bottom-of-scroll trigger depends on.
        rv_product_item.setNestedScrollingEnabled(false);
        rv_you_may_also_like.setNestedScrollingEnabled(false);

        // The paging decision reads pagination from resultEvent, not from the pagination argument,
        // which is only used for the item count; the array-event path sets resultEvent for this
        // reason. Without it, as for caller-given products, the list is one single page.
        ProductListResultResponse.Pagination pagination1 = resultEvent != null ? resultEvent.getResultResponse().getPagination() : null;
        // With no kept result the list counts as page 0 of 1, that is, a single page.
        int currentPage = pagination1 != null ? pagination1.getCurrentPage() : 0;
        int getNumberOfPages = pagination1 != null ? pagination1.getNumberOfPages() : 1;
        int totalNumberOfResults = pagination1 != null ? pagination1.getTotalNumberOfResults() : productList.size();
        LogUtil.logDebug("ProductListFragment", "currentPage: " + currentPage);
        LogUtil.logDebug("ProductListFragment", "getNumberOfPages: " + getNumberOfPages);
        LogUtil.logDebug("ProductListFragment", "totalNumberOfResults: " + totalNumberOfResults);

        // The count uses the pagination argument when given and the list size otherwise.
        int totalCount = pagination == null ? productList.size() : pagination.getTotalNumberOfResults();
        tv_item_number.setText(getString(R.string.product_list_item_num).replace("{R1}", String.valueOf(totalCount)));
        // When several pages exist and the current one is the last, the flag is set and the method
        // returns before building an adapter. No results give numberOfPages 0, which takes this
        // branch too, since 0 != 1 and 1 >= 0.
        if (getNumberOfPages != 1 && currentPage + 1 >= getNumberOfPages) {

            reachedLastPage = true;

            return;
        }

        // A single page is marked complete, so the adapter below is built with hasMore false.
        if (getNumberOfPages == 1) reachedLastPage = true;

        LogUtil.logDebug("ProductListFragment", "isFinishMore: " + reachedLastPage);
        LogUtil.logDebug("ProductListFragment", "loadMore: " + loadingMore);
        LogUtil.logDebug("ProductListFragment", "viewType: " + currentViewType);

        // useHorizontalList forces list mode whatever view type is passed.
        if (useHorizontalList || currentViewType == 1) {
            setupHorizontalList(productList, pagination);
            rv_product_item.setHasFixedSize(true);
            rv_product_item.setAdapter(horizontalAdapter);

        } else if (currentViewType == 0) {
            setupVerticalList(productList, pagination);
            rv_product_item.setAdapter(verticalAdapter);
        }


        // Decorations are removed before the grid divider is added, so rebuilding does not stack
        // them.
        removeItemDecorations(rv_product_item);
        addListDecoration(rv_product_item, currentViewType);

        LogUtil.logDebug("ProductListFragment", "currentTabPosition:" + currentTabPosition + " viewPagerPosition:" + pagerPosition);
        // Only the tab last reported by youMayAlsoLikeProductsEvent goes past this point.
        if (this.currentTabPosition != pagerPosition) return;
        if (this.reachedLastPage && !loadingMore && loadYouMayAlsoLike) {
            LogUtil.logDebug("ProductListFragment", "setYouMayAlsoLikeApiCall +++++");
        }

    }

    public void trackProductList(ArrayList<Product> productList) {
        // Two events, tick then impression, are sent for the same list under trackingPage.
        AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(), productList, AnalyticsTracker.productTickEvent, trackingPage);
        AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(), productList, AnalyticsTracker.productImpressionEvent, trackingPage);
    }

    public void setFilterPanelVisible(boolean visible) {

        if (visible) {
            ll_filter.setVisibility(View.VISIBLE);

            // The view-type icon is refreshed when the bar is shown, since the mode may have
            // changed on another list.
            updateViewTypeIcon();
        } else {
            ll_filter.setVisibility(View.GONE);
        }
    }

    /**
     * List-mode counterpart of setupVerticalList. NestedScrollView holds one scroll listener, so
     * the one set here replaces the grid's listener.
     */
    private void setupHorizontalList(ArrayList<Product> productListUpSellinging, ProductListResultResponse.Pagination pagination) {   //horizontal list
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        trackProductList(productListUpSellinging);
        horizontalAdapter = new ProductHorizontalItemRecyclerViewAdapter(getActivity(), productListUpSellinging, CommonUtils.getContainerTag(containerId));
        horizontalAdapter.hasMore = !reachedLastPage;
        horizontalAdapter.showFirstPromotionOnly = true;
        MyApplication.getInstance().registerToEventBus(horizontalAdapter);
        rv_product_item.setLayoutManager(linearLayoutManager);

        if (pagination != null) {
            sv_nested_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int x, int scrollY, int oldX, int oldY) {

                    int maxY = v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight();

                    if (scrollY == maxY) { // scrolled to the bottom: load the next page
                        synchronized (ProductListFragment.class) {
                            if (!reachedLastPage && !loadingMore) {
                                loadingMore = true;

                                showLoadingIndicator = false;
                                // The list adapter shows its own loading footer while the next
                                // page loads.
                                horizontalAdapter.showLoading();
                                requestProductList(currentPage);

                            }
                        }
                    }
                }
            });
        }

    }

    public void removeItemDecorations(RecyclerView recyclerView) {
        // Removes from index 0 until none remain, since the count shrinks with each removal.
        while (recyclerView.getItemDecorationCount() != 0) {
            recyclerView.removeItemDecorationAt(0);
        }

    }

    public void addListDecoration(RecyclerView recyclerView, int currentViewType) {

        // Only the grid gets a divider decoration; list mode has none.
        if (currentViewType == 0) {
            ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(getBaseActivity(), getResources().getColor(R.color.watson_sub_grey), 1.0f, 2, true);
            rv_product_item.addItemDecoration(dividerItemDecoration);
        }

    }


    /**
     * Shows entries in a single-column list with bottom dividers, replacing any adapter and
     * decorations on rv_product_item.
     */
    public void showEntryList(ArrayList products) {
        if (products == null || products.size() == 0) {
            rv_product_item.setVisibility(View.GONE);
            ll_search_not_found.setVisibility(View.VISIBLE);
        }

        // A null list shows a count of 0.
        tv_item_number.setText(MyApplication.getInstance().getString(R.string.product_list_item_num).replace("{R1}", products != null ? String.valueOf(products.size()) : "0"));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.getInstance());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (entryAdapter != null)
            MyApplication.getInstance().unregisterFromEventBus(entryAdapter);
        // Built with the application context; any previous entries adapter was unregistered just
        // above.
        entryAdapter = new ProductHorizontalItemWithEntryRecyclerViewAdapter(MyApplication.getInstance(), products, CommonUtils.getContainerTag(containerId), showEntryInfo);

        BottomLineItemDecoration dividerItemDecoration = new BottomLineItemDecoration(MyApplication.getInstance(), MyApplication.getInstance().getResources().getColor(R.color.watson_sub_grey), 1.0f);
        MyApplication.getInstance().eventBus.register(entryAdapter);
        // When entries are the whole page, their items are made non-clickable.
        if (showEntries)
            entryAdapter.disableClick();

        removeItemDecorations(rv_product_item);
        rv_product_item.addItemDecoration(dividerItemDecoration);
        rv_product_item.setLayoutManager(linearLayoutManager);
        rv_product_item.setHasFixedSize(true);
        rv_product_item.setAdapter(entryAdapter);

    }

    /**
     * Resets paging and clears recommendations, then requests page 0; loadingMore must be false
     * first, or requestProductList would ask for page 1.
     */
    private void update() {
        loadingMore = false;
        reachedLastPage = false;
        youMayAlsoLikeList = null;
        tv_you_may_also_like_title.setVisibility(View.GONE);
        rv_you_may_also_like.setAdapter(null);

        currentPage = 0;
        requestProductList(currentPage);
    }


    public void measureFilterPanel(ButtonWithClose btn) {
        // Runs after layout so the chip's height and the row count are known.
        btn.post(new Runnable() {
            @Override
            public void run() {
                if (!filterPanelExpanded) {
                    // Row height is measured only while collapsed; an expanded panel keeps the
                    // last measured height.
                    collapsedPanelHeight = btn.getHeight() + CommonUtils.dpToPx(4, getContext());
                }
                if (fl_sorting_items.getRowsCount() > 2) {
                    iv_filter_panel_arrow.setVisibility(View.VISIBLE);
                } else {
                    iv_filter_panel_arrow.setVisibility(View.GONE);
                }
                // Flipping the flag and then calling filterPanelArrowClick, which flips it back,
                // re-applies the current expanded state with the new height and row count.
                ProductListFragment.this.filterPanelExpanded = !filterPanelExpanded;
                filterPanelArrowClick();
            }
        });
    }

    /**
     * Called when a chip's close button posts its type and id; the matching value is removed from
     * filterState and page 0 is requested again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ButtonWithButtonOnClickEvent event) {

        if (event.getType().equalsIgnoreCase("category")) {
            filterState.categories.remove(event.getId());
        } else if (event.getType().equalsIgnoreCase("brand")) {
            filterState.masterBrands.remove(event.getId());
        } else if (event.getType().equalsIgnoreCase("price")) {
            filterState.maxPrice = -1;
            filterState.minPrice = -1;
        } else if (event.getType().equalsIgnoreCase("instock")) {
            filterState.inStockOnly = false;
        } else if (event.getType().equalsIgnoreCase("promotionsTag")) {
            filterState.promotionTags.remove(event.getId());
        } else if (event.getType().equalsIgnoreCase("isStorePickupAllowed")) {
            filterState.storePickupOnly = false;
        } else if (event.getType().equalsIgnoreCase("isCrossBorder")) {
            filterState.crossBorderOnly = false;
        }

        update();

    }

    /**
     * Switches between the grid and the list view.
     */
    @OnClick
    public void onViewTypeClick() {
        // Nothing to switch to when no result is kept and the target mode has no adapter.
        if (resultEvent == null && ((AppState.pageNumber == 0 && horizontalAdapter == null) || (AppState.pageNumber == 1 && verticalAdapter == null))) {
            return;
        }
        removeItemDecorations(rv_product_item);
        // Flips the shared AppState.pageNumber, reusing the adapter for the new mode when one
        // exists or building it from the kept result.
        if (AppState.pageNumber == 0) {
            AppState.pageNumber = 1;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            if (horizontalAdapter == null) {
                setupHorizontalList(resultEvent.getResultResponse().getResults(), resultEvent.getResultResponse().getPagination());
            }
            rv_product_item.setAdapter(horizontalAdapter);
            rv_product_item.setLayoutManager(linearLayoutManager);

        } else if (AppState.pageNumber == 1) {
            AppState.pageNumber = 0;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            if (verticalAdapter == null) {
                setupVerticalList(resultEvent.getResultResponse().getResults(), resultEvent.getResultResponse().getPagination());
            }
            rv_product_item.setAdapter(verticalAdapter);
            rv_product_item.setLayoutManager(gridLayoutManager);
        }

        // The icon and grid divider follow the new mode.
        updateViewTypeIcon();
        addListDecoration(rv_product_item, AppState.pageNumber);
    }


    @OnClick
    public void rl_basketClick() {
        // AppState.autoRefreshEnabled chooses between the one-page bag and the main bag page.
        if (AppState.autoRefreshEnabled) {
            MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        } else {
            MyBagMainFragment fragment = new MyBagMainFragment();
            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartEvent(CartResponseEvent event) {
        hideLoading();
        // Keeps the shared badge count and this toolbar's badge in step with cart responses.
        if (event.getSuccess()) {
            AppState.cartBadgeCount = event.getCartResponse().getTotalUnitCount();
            setBasketCount(AppState.cartBadgeCount, tvBasketCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void cartTotalUnitCountEvent(CartTotalUnitCountEvent event) {
        // The count from a total-unit response updates the shared badge value and this badge.
        if (event.getSuccess()) {
            AppState.cartBadgeCount = event.getResponse().getReturnInteger();
            setBasketCount(AppState.cartBadgeCount, tvBasketCount);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (showToolbar) {
            ProductFilterHelper.clearFilters();
        }
    }

    /**
     * Response handle from You may also like api call
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void youMayAlsoLikeProductsEvent(YouMayAlsoLikeProductsEvent event) {
        // The tab position is recorded even for events meant for another tab, since
        // showProductList compares it with pagerPosition.
        currentTabPosition = event.getTabPosition();
        if (event.getTabPosition() != pagerPosition) {
            return;
        }
        LogUtil.logDebug("ProductListFragment", "youMayAlsoLikeProductsEvent :" + event.getSuccess());
        hideLoading();
        view_load_more_footer.setVisibility(View.GONE);
        // Only successful events with id 103 fill the recommendations.
        if (event.getSuccess() && event.getEventId() == 103) {
            youMayAlsoLikeList = event.getProducts();
            if (youMayAlsoLikeList != null && youMayAlsoLikeList.size() > 0) {
                ll_search_not_found.setVisibility(View.GONE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                // At most youMayAlsoLikeLimit (20) products are put in the grid.
                ArrayList<YouMayAlsoLikeProducts> displayList = limitList(youMayAlsoLikeList, youMayAlsoLikeLimit);
                youMayAlsoLikeAdapter = new YouMayAlsoLikeRecyclerViewAdapter(getActivity(), displayList, true, CommonUtils.getContainerTag(containerId));
                MyApplication.getInstance().registerToEventBus(youMayAlsoLikeAdapter);
                ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(getBaseActivity(), getResources().getColor(R.color.watson_sub_grey), 1.0f, 2, true);
                rv_you_may_also_like.addItemDecoration(dividerItemDecoration);
                rv_you_may_also_like.setLayoutManager(gridLayoutManager);

                // Runs on the main thread's looper after 1 s; only then are the title shown and
                // the adapter attached, and listType 12 adds a second line to the title.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_you_may_also_like_title.setVisibility(View.VISIBLE);
                        if(listType == 12){
                              tv_you_may_also_like_title.setText(getString(R.string.home_product_list_you_may_also_like) + "\n" + getString(R.string.home_product_list_you_may_also_like_msg_2));
                        }
                        rv_you_may_also_like.setAdapter(youMayAlsoLikeAdapter);

                        rv_you_may_also_like.setHasFixedSize(true);
                    }
                }, 1000L);

            }
        }
    }
}
