/*
 * Shows a category landing page: a toolbar, a horizontal strip of subcategory tabs, a list of
 * dynamic content slots and a "you may also like" pager. On the first resume, onResume either
 * requests the landing response for selectedChildCatId or renders one that was set beforehand. The
 * reply arrives in onDynamicLandingComponentEvent, which renders the slots through
 * renderLandingComponents and sets the title through applyLandingComponent. The tabs come from
 * selectSubcategory, which picks the entry matching selectedChildCatId out of a category list;
 * that list is either cached by LandingNavigationHelper or requested by populateSubcategoryTabs
 * and delivered to onProductCatListEvent. Tapping a tab posts a LandingPageCategoriesOnClickEvent
 * that this fragment handles itself, opening a product list in containerId, and the handlers check
 * response type, container id or event id before acting.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.HomePagerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.rest.updateEvent.LandingPageCategoriesOnClickEvent;
import com.lorrevo.android.rest.lorrevo.event.CartResponseEvent;
import com.lorrevo.android.rest.lorrevo.event.DynamicLandingComponentEvent;
import com.lorrevo.android.rest.lorrevo.event.ProductCatListEvent;
import com.lorrevo.android.rest.lorrevo.event.YouMayAlsoLikeProductsEvent;
import com.lorrevo.android.rest.lorrevo.response.DynamicLandingComponentResponse;
import com.lorrevo.android.rest.lorrevo.response.ProductCatListResponse;
import com.lorrevo.android.rest.lorrevo.response.Subcategories;
import com.lorrevo.android.rest.lorrevo.response.YouMayAlsoLikeProducts;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.WrapContentHeightViewPager;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LandingComponentViewHelper;
import com.lorrevo.android.utils.LandingNavigationHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductCategoriesLandingFragment extends BaseFragment {


  /**
   * Both values are passed to handlePatternPageChange when a page-change event matches this
   * fragment's container.
   */
  public String analyticsPageName = AnalyticsTracker.categoryContentType;
  public String analyticsCategoryPath = AnalyticsTracker.categoryPageName;

  /**
   * When non-empty, this text becomes the toolbar title and stops applyLandingComponent from
   * replacing it with the category name; it is also appended to the tracked screen path in
   * onResume.
   */
  public String titleOverride = "";

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.vLine) View toolbarLine;
  @BindView(R.id.ivBtnBack) ImageView ivBtnBack;
  @BindView(R.id.ivLogo) ImageView ivLogo;
  @BindView(R.id.ivBtnSearch) ImageView ivBtnSearch;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.rl_basket) RelativeLayout rl_basket;
  @BindView(R.id.tvBasketCount) TextView tvBasketCount;

  @BindView(R.id.rv_landing_layout) RecyclerView rv_landing_layout;
  @BindView(R.id.view_load_more_footer) View view_load_more_footer;
  @BindView(R.id.sv_main_body) NestedScrollView sv_main_body;
  @BindView(R.id.sv_tab_view) HorizontalScrollView sv_tab_view;
  @BindView(R.id.tab_view_bottom_line) View tab_view_bottom_line;
  @BindView(R.id.ll_tab_name) LinearLayout ll_tab_name;
  @BindView(R.id.ll_component_list) LinearLayout ll_component_list;

  @BindView(R.id.ll_you_may_also_like) LinearLayout ll_you_may_also_like;
  @BindView(R.id.tl_organizer) TabLayout tl_organizer;
  @BindView(R.id.vp_organizer) WrapContentHeightViewPager vp_organizer;
  /**
   * Filled only by youMayAlsoLikeProductsEvent for event id 103, then handed to the pager adapter
   * in setupViewPager.
   */
  ArrayList<YouMayAlsoLikeProducts> youMayAlsoLikeProducts;

  /**
   * Category id used for the landing request, for the lookup in selectSubcategory and for the
   * product list opened on a tab click; a click event that carries a child id overwrites it.
   */
  public String selectedChildCatId;

  /**
   * When true, which is the default, configureToolbar hides the whole toolbar, though its child
   * views are still configured.
   */
  public boolean hideToolbar = true;


  /**
   * Kept across onCreateView calls so the layout is inflated and bound once, and the same view is
   * returned when the fragment's view is recreated.
   */
  View rootView;
  HomePagerAdapter viewPagerAdapter;

  /**
   * Container this fragment is placed in; every fragment opened from here goes into it, and
   * page-change events are matched against it.
   */
  public int containerId;


  /**
   * Entry of the category list whose id matches selectedChildCatId, and its children become the
   * tabs; it stays null until selectSubcategory finds a match.
   */
  public Subcategories subcategories;
  /**
   * May be set before the fragment is shown; in that case the first resume renders it without
   * sending a request.
   */
  public DynamicLandingComponentResponse landingComponentResponse;

  /**
   * Lets the load-or-render step in onResume run on the first resume only, so returning from a
   * fragment pushed on top neither requests nor renders again.
   */
  boolean firstLoad = true;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment

    if (rootView == null) {
      rootView = getActivity().getLayoutInflater()
          .inflate(R.layout.fragment_product_categories_landing_layout, container, false);
      ButterKnife.bind(this, rootView);
    }

    // When LandingNavigationHelper already holds a category list, the tabs are built from it at
    // once with no request; otherwise populateSubcategoryTabs, called later from
    // renderLandingComponents, asks for the list.
    if (LandingNavigationHelper.getSubcategoryCount() > 0) {
      if (selectSubcategory(LandingNavigationHelper.getCatListEvent().getProductCatListResponse())) {
        populateSubcategoryTabs();
      }
    }

    LogUtil.logDebug("ProductCategoriesLandingFragment", "ProductCategoriesLandingFragment onCreateView");

    return rootView;
  }

  /**
   * Stores the response and sets the title to its category name, unless titleOverride is set or
   * the category is null; response is dereferenced, so a null argument throws
   * NullPointerException.
   */
  public void applyLandingComponent(DynamicLandingComponentResponse response) {


    // Logs the device's Android id and the member uid, or null when no member profile is stored.
    LogUtil.log("deviceId:"
        + Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID)
        + ", uid:" + (AppPreferences.getMemberProfile() != null ? AppPreferences.getMemberProfile()
        .getUid() : null) + ", location:");

    landingComponentResponse = response;

    if (TextUtils.isEmpty(titleOverride) && response.getCategory() != null) {

      tvTitle.setText(response.getCategory().getName());
    }
  }


  /**
   * Acts only when the event has a content type and its container id parses to the same value as
   * containerId, so events for other containers are only logged.
   */
  @Subscribe(threadMode = ThreadMode.POSTING) public void onPageChangeEvent(HandlePageChangeEvent event) {


    if (event.getContentType() != null && CommonUtils.parseContainerId(event.getContainerId()) == CommonUtils
        .parseContainerId(containerId)) {

      LogUtil.log("category landing item onClick" + event.getContentType());
      handlePatternPageChange(event, containerId, analyticsCategoryPath, analyticsPageName);
    } else {
      LogUtil.log("not in category landing");
    }

  }

  @Subscribe(threadMode = ThreadMode.POSTING) public void onDynamicLandingComponentEvent(
      DynamicLandingComponentEvent event) {
    // Only landing replies tagged HomePageCallBack_Category are handled; any other reply returns
    // before the loading indicator is touched.
    if (!event.getResponseType().equalsIgnoreCase("HomePageCallBack_Category")) {
      return;
    }

    hideLoading();

    if (event.getSuccess()) {
      // The field is assigned before renderLandingComponents because that method reads the field,
      // not a parameter; applyLandingComponent then stores the response again and sets the title.
      landingComponentResponse = event.getDynamicLandingComponentResponse();

      renderLandingComponents();
      applyLandingComponent(event.getDynamicLandingComponentResponse());

    } else {
      showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(),
          getString(R.string.btn_dismiss));
    }
  }


  /**
   * Opens a product list for the tapped subcategory: a child id in the event replaces
   * selectedChildCatId, and the matching child of subcategories is passed on as the hierarchy.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onLandingPageCategoriesOnClickEvent(final LandingPageCategoriesOnClickEvent event) {

    LogUtil.logDebug("ProductCategoriesLandingFragment", "LandingPageCategoriesOnClickEvent:" + new Gson().toJson(event));
    LogUtil.logDebug("ProductCategoriesLandingFragment", "isAdultsOnly:" + event.isAdultsOnly());

    if (event.getChildCatID() != null) {
      selectedChildCatId = event.getChildCatID();
    }

    // Starts as an empty object so the target always gets a non-null hierarchy, even when no id
    // matches; the loop has no break, so with duplicate ids the last match wins.
    Subcategories selectedSubcategory = new Subcategories();
    for(int i=0; subcategories != null && i < subcategories.getSubcategories().size(); i++){
      if (subcategories.getSubcategories().get(i).getId().equals(selectedChildCatId))
        selectedSubcategory = subcategories.getSubcategories().get(i);
    }

    // Adults-only categories open only after the age confirmation
    if (event.isAdultsOnly()) {
      // Copied to a final local so the anonymous listener can capture it.
      final Subcategories finalSelectedSubcategory = selectedSubcategory;
      // The product list is built only inside this listener, so for adults-only entries nothing is
      // placed until the dialog invokes it.
      showPopupGeneralLeftRightDialog(getString(R.string.product_category_18_alert_title),
          getString(R.string.product_category_18_alert_msg),
          getString(R.string.product_category_18_alert_btn_not_18),
          getString(R.string.product_category_18_alert_btn_enough_18),
          new View.OnClickListener() {
            @Override public void onClick(View v) {

              ProductListFragmentWithViewPagerTab productListFragmentWithViewPagerTab = new ProductListFragmentWithViewPagerTab();
              productListFragmentWithViewPagerTab.sourcePage = containerId;
              productListFragmentWithViewPagerTab.categoryName = event.getParentTitle();
              productListFragmentWithViewPagerTab.categoryHierarchy = finalSelectedSubcategory;
              // Tabs in this fragment always post position 0; other posters may pass a different
              // starting page.
              productListFragmentWithViewPagerTab.currentPage = event.getSubCatPosition();
              productListFragmentWithViewPagerTab.categoryId = selectedChildCatId;
              // The title currently shown becomes the category code, and an empty string is used
              // when the title is empty.
              productListFragmentWithViewPagerTab.categoryCode = TextUtils.isEmpty(tvTitle.getText().toString()) ? "" : tvTitle.getText().toString();
              placeFragmentWithBackStack(productListFragmentWithViewPagerTab, containerId);
            }
          });
    } else {
      // Same setup as the confirmed path above, but the list is placed at once.
      ProductListFragmentWithViewPagerTab productListFragmentWithViewPagerTab = new ProductListFragmentWithViewPagerTab();
      productListFragmentWithViewPagerTab.sourcePage = containerId;
      productListFragmentWithViewPagerTab.categoryName = event.getParentTitle();
      productListFragmentWithViewPagerTab.categoryHierarchy = selectedSubcategory;
      productListFragmentWithViewPagerTab.currentPage = event.getSubCatPosition();
      productListFragmentWithViewPagerTab.categoryId = selectedChildCatId;
      productListFragmentWithViewPagerTab.categoryCode = TextUtils.isEmpty(tvTitle.getText().toString()) ? "" : tvTitle.getText().toString();
      placeFragmentWithBackStack(productListFragmentWithViewPagerTab, containerId);
    }
  }

  @Subscribe(threadMode = ThreadMode.POSTING) public void cartEvent(CartResponseEvent event) {
    if (event.getSuccess()) {
      // The count is stored in AppState so that configureToolbar shows the same badge on later
      // resumes.
      AppState.cartBadgeCount = event.getCartResponse().getTotalUnitCount();
      setBasketCount(AppState.cartBadgeCount, tvBasketCount);
    }
  }

  @Override public void onResume() {
    super.onResume();

    // For example, with titleOverride "Shoes" and id "42" the path is the category page name
    // followed by "/Shoes/lc/42"; a null id is concatenated as "null".
    String landingUrl = AnalyticsTracker.categoryPageName + "/" + titleOverride;
    landingUrl = landingUrl + "/lc/" +selectedChildCatId ;
    // Landing Page Tracking
    AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.categoryContentType, landingUrl);
    LogUtil.logDebug("ProductCategoriesLandingFragment", "ProductCategoriesLandingFragment onResume");

    configureToolbar();


    if(firstLoad){
        firstLoad = false;
        LogUtil.log("cat id:"+selectedChildCatId);

        // Without a preset response the landing is requested and the reply comes back through
        // onDynamicLandingComponentEvent; with one, it is rendered directly.
        if(landingComponentResponse == null) {
          showLoading();

          WebServiceModel.getInstance(getActivity())
              .getCategoryLanding(selectedChildCatId);
        }else{
          renderLandingComponents();
          applyLandingComponent(landingComponentResponse);
        }
    }
  }

  @Override public void onPause() {
    super.onPause();
  }

  /**
   * Runs on every resume. The title comes from titleOverride first, then from
   * landingComponentResponse.getName(); when there is no override, applyLandingComponent may later
   * replace it with the category name.
   */
  public void configureToolbar(){
    if(hideToolbar){
      toolbar.setVisibility(View.GONE);
    }

    toolbarLine.setVisibility(View.GONE);
    ivLogo.setVisibility(View.GONE);
    ivBtnBack.setVisibility(View.VISIBLE);

    ivBtnSearch.setVisibility(View.VISIBLE);
    // Search opens in the same container and is added to the back stack.
    ivBtnSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        ProductSearchFragment searchFragment = new ProductSearchFragment();
        searchFragment.containerId =  containerId;
        placeFragmentWithBackStack(searchFragment, searchFragment.containerId);
      }
    });
    tvTitle.setVisibility(View.VISIBLE);
    rl_basket.setVisibility(View.VISIBLE);
    setBasketCount(AppState.cartBadgeCount, tvBasketCount);

    showFooter();

    if (!TextUtils.isEmpty(titleOverride)) {
      tvTitle.setText(titleOverride);
    } else {
      if (landingComponentResponse != null) {
        tvTitle.setText(landingComponentResponse.getName());
      }

    }
  }

  @OnClick(R.id.ivBtnBack) public void onBackClick() {
    super.onBackPressed();
  }

  @OnClick(R.id.rl_basket) public void onBtnBasketClick() {
    // AppState.autoRefreshEnabled chooses MyBagOnePageMainFragment; otherwise MyBagMainFragment
    // opens, in the same container either way.
    if(AppState.autoRefreshEnabled){
      MyBagOnePageMainFragment myBagMainFragment = new MyBagOnePageMainFragment();
      myBagMainFragment.containerId = containerId;
      placeFragmentWithBackStack(myBagMainFragment, myBagMainFragment.containerId);
    }else {
      MyBagMainFragment myBagMainFragment = new MyBagMainFragment();
      myBagMainFragment.containerId = containerId;
      placeFragmentWithBackStack(myBagMainFragment, myBagMainFragment.containerId);
    }
  }


  /**
   * ThreadMode.MAIN makes EventBus deliver this on the main thread, where setupViewPager works
   * with views. Only successful replies with event id 103 feed the pager, while every reply hides
   * the loading indicator.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void youMayAlsoLikeProductsEvent(
      final YouMayAlsoLikeProductsEvent event) {
    LogUtil.logDebug("ProductCategoriesLandingFragment", "ProductListResultEvent :" + event.getSuccess());

    hideLoading();
    if (event.getSuccess()) {
      if (event.getEventId() == 103) {
        youMayAlsoLikeProducts = event.getProducts();
        setupViewPager();
      }
    }
  }

  /**
   * Reply to the list requested by populateSubcategoryTabs. Tabs are rebuilt only if the list
   * contains selectedChildCatId; otherwise the strip stays hidden and no new request follows,
   * because subcategories is still null and nothing calls populateSubcategoryTabs here.
   */
  @Subscribe(threadMode = ThreadMode.POSTING) public void onProductCatListEvent(final ProductCatListEvent event) {
    if (event.getSuccess()) {
      LogUtil.logDebug("ProductCategoriesLandingFragment", "onProductCatListEvent");

      if (selectSubcategory(event.getProductCatListResponse())) {
        populateSubcategoryTabs();
      }
    }
  }

  /**
   * Compares top-level entries with selectedChildCatId ignoring case, stores the first match in
   * subcategories and returns true; it returns false for a null response, a null list or no match,
   * leaving subcategories as it was. For example, with ids "10" and "20" and a selected id of
   * "20", the second entry is stored.
   */
  public boolean selectSubcategory(ProductCatListResponse productCatListResponse) {
    boolean subCatFound = false;

    if(productCatListResponse == null || productCatListResponse.getSubcategories() == null){
      return subCatFound;
    }

    for(int i=0; i < productCatListResponse.getSubcategories().size(); i++){
      if(productCatListResponse.getSubcategories().get(i).getId().equalsIgnoreCase(selectedChildCatId)){
        subcategories = productCatListResponse.getSubcategories().get(i);
        subCatFound = true;
        break;
      }
    }

    return subCatFound;
  }

  /**
   * Requires landingComponentResponse with a non-null category, whose name becomes the helper's
   * slug; the helper gets ll_component_list and the response before bindContentSlots is called.
   */
  public void renderLandingComponents() {
    populateSubcategoryTabs();

    LandingComponentViewHelper viewHelper = new LandingComponentViewHelper(getSupportFragmentManager(), getContext(), containerId, "category_landing", ll_component_list, landingComponentResponse);
    viewHelper.setLandingSlug(landingComponentResponse.getCategory().getName());
    viewHelper.bindContentSlots();
  }

  public void populateSubcategoryTabs() {

    // Clearing first keeps repeated calls from onCreateView, renderLandingComponents and the
    // category-list reply from stacking duplicate tabs.
    ll_tab_name.removeAllViews();
    // With nothing to show, the strip is hidden. If no entry is selected yet, the category list is
    // requested. The reply comes back through onProductCatListEvent.
    if(subcategories == null || subcategories.getSubcategories().size() == 0){
      sv_tab_view.setVisibility(View.GONE);
      tab_view_bottom_line.setVisibility(View.GONE);

      if (subcategories == null) {
        // Only a missing selection triggers the request; a selected entry with no children just
        // hides the strip.
        WebServiceModel.getInstance(getActivity()).getProductCatList("type_normal");
      }
      return;
    }

    sv_tab_view.setVisibility(View.VISIBLE);
    tab_view_bottom_line.setVisibility(View.VISIBLE);

    // Adds one TextView per child, padded 15dp on every side.
    for(int i=0; subcategories != null && i < subcategories.getSubcategories().size(); i++){
      // A final local per iteration, so each tab's listener posts its own name, id and adults-only
      // flag.
      final Subcategories subcategory = subcategories.getSubcategories().get(i);

      LogUtil.logDebug("ProductCategoriesLandingFragment", "subcategories:" + new Gson().toJson(subcategory));
      LogUtil.logDebug("ProductCategoriesLandingFragment", "isAdultsOnly:" + subcategory.isAdultsOnly());

      TextView tab_text = new TextView(getContext());
      tab_text.setLayoutParams(
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      tab_text.setPadding(CommonUtils.dpToPx(15,getContext()), CommonUtils.dpToPx(15,getContext()), CommonUtils.dpToPx(15,getContext()), CommonUtils.dpToPx(15,getContext()));
      tab_text.setGravity(Gravity.CENTER);
      tab_text.setText(subcategory.getName());

      tab_text.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          LandingPageCategoriesOnClickEvent event = new LandingPageCategoriesOnClickEvent();
          event.setSubCatPosition(0);
          event.setParentTitle(subcategory.getName());
          event.setChildCatID(subcategory.getId());
          event.setAdultsOnly(subcategory.isAdultsOnly());
          // Goes through the event bus, so onLandingPageCategoriesOnClickEvent receives it on the
          // posting thread.
          MyApplication.getInstance().eventBus.post(event);
        }
      });

      ll_tab_name.addView(tab_text);
    }
  }

  /**
   * Builds a new adapter from the latest youMayAlsoLikeProducts on each call. The tab layout is
   * linked with autoRefresh true, so its tabs follow the adapter set on the pager.
   */
  public void setupViewPager(){
    viewPagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), getContext(), null , youMayAlsoLikeProducts);
    tl_organizer.setupWithViewPager(vp_organizer, true);
    vp_organizer.setAdapter(viewPagerAdapter);
    LogUtil.log("setViewPagerAdapter"+ new Gson().toJson(youMayAlsoLikeProducts));
    LogUtil.log("setViewPagerAdapter"+vp_organizer.getHeight());
  }

}
