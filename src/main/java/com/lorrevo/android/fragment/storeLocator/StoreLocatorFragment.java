/*
 * Shows a paged, tabbed store list. Its toolbar, confirm button and basket icon change with
 * pageType, and it reacts to event-bus events for store data, referrals, the tutorial and the
 * checkout store choice. onCreateView inflates and binds the layout once and reuses rootView after
 * that. onResume restores cached filtered stores, logs a screen view, and then calls setupToolbar
 * before setupViewPager, so showBasket and savedPagerPosition are set before the pager reads them.
 * Static state in StoreFilter, AppState and CheckoutState links this screen with the filter screen
 * and checkout: the filter icon passes pageType and region on, and checkoutStoreConfirm writes the
 * chosen store to CheckoutState.store before leaving.
 */
package com.lorrevo.android.fragment.storeLocator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.StoreLocatorViewPagerAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.liveChat.LiveChatMainFragment;
import com.lorrevo.android.model.CartDataModel;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.StoreListDataReadyEvent;
import com.lorrevo.android.rest.updateEvent.StoreLocatorShopListAdapterItemOnClickEvent;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.updateEvent.UpDateCheckOutSelectStoresEvent;
import com.lorrevo.android.rest.updateEvent.UpdateStoreLocatorTut;
import com.lorrevo.android.rest.updateEvent.UpdateSubscribeDataEvent;
import com.lorrevo.android.rest.lorrevo.event.GetStoreListEvent;
import com.lorrevo.android.rest.lorrevo.event.GetStoreSubscribeListEvent;
import com.lorrevo.android.rest.lorrevo.event.ReferStoreEvent;
import com.lorrevo.android.rest.lorrevo.event.SetReferralStoreEvent;
import com.lorrevo.android.rest.lorrevo.response.Address;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.viewmodel.CheckoutViewModel;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.DensityUtils;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.DeviceIdHelper;
import com.lorrevo.android.utils.StoreFilter;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreLocatorFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.rl_search_panel)
    RelativeLayout rl_search_panel;

    @BindView(R.id.ll_camera)
    LinearLayout ll_camera;

    @BindView(R.id.vpStoreList)
    ViewPager vpStoreList;

    @BindView(R.id.tlStoreTab)
    TabLayout tlStoreTab;

    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    @BindView(R.id.tvBasketCount)
    TextView tvBasketCount;

    @BindView(R.id.btn_checkout_store_confirm)
    GeneralButton btn_checkout_store_confirm;

    @BindView(R.id.rlTut)
    RelativeLayout rlTut;

    @BindView(R.id.ivBtnMessage)
    ImageView ivBtnMessage;

    /**
     * Values checked here: 1 and 2 hide the basket, show the confirm button and use pickup titles;
     * 1 and 3 swap the title for a search panel; 4 opens on page 1; 0 clears StoreFilter on
     * destroy; 0 and 3 are tracked as the store overview.
     */
    public int pageType = 0;
    /**
     * Saved in onPause and restored by setupViewPager; setupToolbar forces it to 1 on every call
     * when pageType is 4.
     */
    public int savedPagerPosition = 0;
    /**
     * Set by StoreListDataReadyEvent and never reset to false in this class, so
     * hideLoadingWhenReady hides loading only after that event has arrived.
     */
    boolean storeListReady = false;
    /**
     * Kept across view recreation, so inflation and ButterKnife binding happen only on the first
     * onCreateView.
     */
    View rootView;
    public int containerId;
    private CheckoutViewModel viewModel;
    StoreLocatorViewPagerAdapter storeAdapter;
    /**
     * Applied only when setupViewPager creates the adapter, then set to null; a value set after
     * the adapter exists is not used by setupViewPager.
     */
    public String pendingQuery;
    public Address referralAddress;
    /**
     * Passed to the adapter as countryCode and to StoreLocatorFilterFragment as searchQuery.
     */
    public String region = "HK";

    public Stores selectedStore;

    @BindView(R.id.ivBtnCustomRight)
    ImageView ivBtnCustomRight;
    /**
     * Holds a reference to StoreFilter.filteredStores, taken when the filter icon is tapped;
     * onResume puts it back into StoreFilter when it is non-empty.
     */
    public ArrayList cachedStores = new ArrayList<>();

    /**
     * Only ever set to false here (pageType 1 or 2), so once hidden the basket stays hidden for
     * this instance.
     */
    public boolean showBasket = true;

    private void initViewModel() {
        // Scoped to the activity, so other fragments of the same activity that ask for
        // CheckoutViewModel get this instance and see the cart data set in checkoutStoreConfirm.
        viewModel = ViewModelProviders.of(requireActivity()).get(CheckoutViewModel.class);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void UpDateCheckOutSelectStoresEvent(UpDateCheckOutSelectStoresEvent updateCheckoutStoreListEvent) {
        // Events without a store are ignored, so an earlier choice is not cleared by a null.
        if (updateCheckoutStoreListEvent.getSelectStore() != null) {
            selectedStore = updateCheckoutStoreListEvent.getSelectStore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the activity's inflater rather than the one passed in; cachedStores is reset only
        // on this first inflation.
        if (rootView == null) {
            initViewModel();
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_locator_layout, container, false);
            ButterKnife.bind(this, rootView);
            cachedStores = new ArrayList<>();
        }
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void UpdateStoreLocatorTut(UpdateStoreLocatorTut updateTut) {
        // The tutorial shows only when the event flag is set, the stored preference is still true
        // (default true), the pager was on page 0 when setupViewPager posted the event, and
        // pageType is not 1.
        if (updateTut.isUpdate()) {
            if (Hawk.get("SHOW_STORE_LOCATOR_TUTORIAL", Boolean.valueOf(true)).booleanValue() && AppState.lastViewedIndex == 0) {
                if (pageType == 1) return;
                rlTut.setVisibility(View.VISIBLE);
                // With no adapter yet, the overlay becomes visible but no hint is placed.
                if (storeAdapter != null) {
                    final View mapView = storeAdapter.getMapView(R.id.img_map);
                    // The hint is positioned after the map view's next layout pass, when its
                    // padding is final.
                    mapView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // Removed first, so later layout passes do not run this again
                                    // and add more hints.
                                    mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                    // Right margin is the map's right padding plus 2 scaled by
                                    // DensityUtils; bottom margin is its bottom padding.
                                    int marginLeft = mapView.getPaddingRight() + DensityUtils.scaleDimension(getContext(), 2);
                                    int marginBottom = mapView.getPaddingBottom();

                                    LayoutInflater inflater = getActivity().getLayoutInflater();
                                    View target = inflater.inflate(R.layout.view_store_locator_tut, null, false);

                                    // Pin the tutorial hint to the bottom-end corner, offset by the map view's padding
                                    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    relativeParams.setMargins(0, 0, marginLeft, marginBottom);

                                    relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    relativeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                                    target.setLayoutParams(relativeParams);

                                    // A hint added by an earlier event is removed first, so only
                                    // one hint view is shown.
                                    View previousHint = rlTut.findViewWithTag("store_locator_tut_hint");
                                    if (previousHint != null) rlTut.removeView(previousHint);
                                    target.setTag("store_locator_tut_hint");
                                    rlTut.addView(target);

                                    rlTut.invalidate();
                                }
                            });
                }
            }
        }
    }

    @OnClick
    public void closeTut() {
        // Storing false stops both setupViewPager and UpdateStoreLocatorTut from showing the
        // tutorial again.
        rlTut.setVisibility(View.GONE);
        Hawk.put("SHOW_STORE_LOCATOR_TUTORIAL", false);
    }

    @OnClick
    public void checkoutStoreConfirm() {
        Gson gson = new Gson();
        // Logs the store held before it is overwritten below.
        LogUtil.log("checkout store:" + gson.toJson(CheckoutState.store));
        // The event-selected store replaces any earlier CheckoutState.store, even when it is null.
        CheckoutState.store = selectedStore;
        // With no store picked, the first filtered store is used; if filteredStores is empty the
        // tap does nothing more.
        if (CheckoutState.store == null) {
            if (StoreFilter.filteredStores.size() == 0) return;
            CheckoutState.store = StoreFilter.filteredStores.get(0);
        }
        // One-page checkout is reached by setting the delivery-method state on the shared view
        // model and popping back to CheckoutOnePageMainFragment. Otherwise the base back handler
        // is called twice.
        if (AppState.autoRefreshEnabled) {
            viewModel.getCartDataLiveData().setValue(new CartDataModel(CartDataModel.CartData.DELIVERY_METHOD));
            popBackStackByTag(containerId, CheckoutOnePageMainFragment.class.getSimpleName(), false);
        } else {
            super.onBackPressed();
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void storeListReadyEvent(StoreListDataReadyEvent storeListDataReadyEvent) {
        storeListReady = true;
    }

    public void hideLoadingWhenReady() {
        // Loading stays visible until StoreListDataReadyEvent has set storeListReady.
        if (storeListReady) {
            hideLoading();
        }
    }

    public void setupToolbar() {
        tvTitle.setVisibility(View.VISIBLE);
        // Example: pageType 2 hides the basket, shows the confirm button and clears
        // AppState.lastBrandName; pageType 4 sets savedPagerPosition to 1 before setupViewPager
        // runs.
        if (pageType == 1) {
            showBasket = false;
            btn_checkout_store_confirm.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.store_locator_toolbar_title_pickup_store));
            AppState.lastBrandName = "";
        } else if (pageType == 2) {
            showBasket = false;
            btn_checkout_store_confirm.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.store_locator_toolbar_title_pickup_sf_store));
            AppState.lastBrandName = "";
        } else if (pageType == 4) {
            savedPagerPosition = 1;
            tvTitle.setText(getString(R.string.store_locator_toolbar_title));
        } else {
            btn_checkout_store_confirm.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.store_locator_toolbar_title));
        }
        ivLogo.setVisibility(View.GONE);
        ivBtnBack.setVisibility(View.VISIBLE);
        rl_basket.setVisibility(showBasket ? View.VISIBLE : View.GONE);

        hideFooter();

        // For pageType 1 and 3, the filter icon, a tap on the search panel and focus on the search
        // field all run onBackClick, which clears filter state and leaves. Other types get a
        // filter icon that opens StoreLocatorFilterFragment.
        if (pageType != 1 && pageType != 3) {
            ivBtnCustomRight.setVisibility(View.VISIBLE);
            ivBtnCustomRight.setImageResource(R.mipmap.top_bar_filter);
            ivBtnCustomRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This listener is only set when pageType is neither 1 nor 3, so the snapshot
                    // is taken only for pageType 2.
                    if (pageType == 3 || pageType == 1 || pageType == 2) {
                        cachedStores = StoreFilter.filteredStores;
                    }
                    StoreLocatorFilterFragment storeLocatorFilterFragment = new StoreLocatorFilterFragment();
                    storeLocatorFilterFragment.containerId = containerId;
                    storeLocatorFilterFragment.searchQuery = region;
                    storeLocatorFilterFragment.storeType = pageType;

                    placeFragmentWithBackStack(storeLocatorFilterFragment, containerId);

                }
            });
        } else {
            ivBtnCustomRight.setVisibility(View.VISIBLE);
            ivBtnCustomRight.setImageResource(R.mipmap.top_bar_filter);
            tvTitle.setVisibility(View.GONE);
            ll_camera.setVisibility(View.GONE);
            rl_search_panel.setVisibility(View.VISIBLE);
            // Focus is cleared before the focus listener is attached, so this call cannot trigger
            // onBackClick.
            edtSearch.clearFocus();
            // Shows the active search text, or the filter title string when there is none.
            if (!TextUtils.isEmpty(StoreFilter.getSearchText()))
                edtSearch.setText(StoreFilter.getSearchText());
            else
                edtSearch.setText(getString(R.string.store_locator_filter_toolbar_title));
            ivBtnCustomRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick();
                }
            });
            rl_search_panel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick();
                }
            });

            edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        onBackClick();
                    }
                }
            });
        }
        // The badge is refreshed from AppState on every setup, since onResume calls this each
        // time.
        setBasketCount(AppState.cartBadgeCount, tvBasketCount);
    }


    public void setupViewPager() {
        // The adapter is built once with an empty list; later calls only restore the saved page.
        if (storeAdapter == null) {
            LogUtil.logDebug("StoreLocatorFragment", "setViewPager1");
            storeAdapter = new StoreLocatorViewPagerAdapter(getBaseActivity(), getChildFragmentManager(), new ArrayList<Stores>(), containerId, pageType, this);
            if (pendingQuery != null) {
                storeAdapter.setSearch(pendingQuery, referralAddress);
                pendingQuery = null;
            }
            storeAdapter.countryCode = region;
            vpStoreList.setAdapter(storeAdapter);
            tlStoreTab.setupWithViewPager(vpStoreList);
            tlStoreTab.setTabTextColors(getActivity().getResources().getColor(R.color.black),
                    getActivity().getResources().getColor(R.color.watson_green));
            vpStoreList.setCurrentItem(savedPagerPosition);
        } else {
            LogUtil.logDebug("StoreLocatorFragment", "setViewPager2");
            vpStoreList.setCurrentItem(savedPagerPosition);
        }
        // StoreFilter.filtered is a one-shot flag consumed here. Example: 3 filtered stores open
        // page 1; 1 or 0 stores open page 0.
        if (StoreFilter.filtered) {
            StoreFilter.filtered = false;
            if (StoreFilter.filteredStores.size() > 1)
                vpStoreList.setCurrentItem(1);
            else
                vpStoreList.setCurrentItem(0);
        }

        // The page recorded in AppState.lastViewedIndex is checked by UpdateStoreLocatorTut, which
        // shows the tutorial only for page 0; with pageType 4 the pager is on page 1, so no
        // tutorial shows.
        if (Hawk.get("SHOW_STORE_LOCATOR_TUTORIAL", Boolean.valueOf(true)).booleanValue()) {
            AppState.lastViewedIndex = vpStoreList.getCurrentItem();
            UpdateStoreLocatorTut updateTut = new UpdateStoreLocatorTut();
            updateTut.setUpdate(true);
            MyApplication.getInstance().eventBus.post(updateTut);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getReferStore(SetReferralStoreEvent setReferralStoreEvent) {
        // Ends the loading shown by onReferStore before it called setReferralStore.
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStoreSubscribeListEvent(GetStoreSubscribeListEvent getStoreSubscribeListEvent) {
        LogUtil.logDebug("StoreLocatorFragment", "Subscribe:" + getStoreSubscribeListEvent.getSuccess());
        if (getStoreSubscribeListEvent.getSuccess()) {
            StoreFilter.cachedStores = getStoreSubscribeListEvent.getResponses();
            UpdateSubscribeDataEvent updateSubscribeDataEvent = new UpdateSubscribeDataEvent();
            updateSubscribeDataEvent.setUpdate(true);
            MyApplication.getInstance().eventBus.post(updateSubscribeDataEvent);
        } else {
            showErrorDialog(getStoreSubscribeListEvent.getErrorType(), getStoreSubscribeListEvent.getErrorCode(), "", getStoreSubscribeListEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStoreListEvent(GetStoreListEvent getStoreListEvent) {

        // Logs an empty string when the response has no stores.
        LogUtil.logDebug("StoreLocatorFragment", "storeList T2:" + (getStoreListEvent.getStoreListResponse().getStores() == null ? "" : new Gson().toJson(getStoreListEvent.getStoreListResponse().getStores())));
        // Loading is hidden before the result is checked, on success or failure alike, provided
        // StoreListDataReadyEvent has already arrived.
        hideLoadingWhenReady();
        if (getStoreListEvent.getSuccess()) {
            // Only the base list is replaced; filtered and current lists in StoreFilter are left
            // as they are.
            StoreFilter.baseStores = getStoreListEvent.getStoreListResponse().getStores();

        } else {
            showErrorDialog(getStoreListEvent.getErrorType(), getStoreListEvent.getErrorCode(), "", getStoreListEvent.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StoreLocatorShopListAdapterItemOnClickEvent event) {
        // Tapping a store in the list adapter moves the pager back to page 0.
        vpStoreList.setCurrentItem(0);
    }

    @Override
    public void onPause() {
        savedPagerPosition = vpStoreList.getCurrentItem();
        // AppState.lastBrandName is cleared on pause unless it equals "type_recommend_store" (case
        // ignored); it must not be null here.
        if(!AppState.lastBrandName.equalsIgnoreCase("type_recommend_store"))
            AppState.lastBrandName = "";
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReferStore(ReferStoreEvent event) {
        // The refer result's loading is hidden first; on success loading is shown again for the
        // setReferralStore call and is hidden by getReferStore.
        hideLoading();
        if (event.getSuccess()) {
            showLoading();
            WebServiceModel.getInstance(getBaseActivity()).setReferralStore(event.getStore().getName(), event.getStore().getId(), DeviceIdHelper.getInstance(getContext()).getDeviceId());
            showPopupGeneralDialog(getString(R.string.my_acc_personal_info_successful), getString(R.string.my_acc_personal_info_successful_message), getString(R.string.my_acc_personal_info_successful_btn), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog button stores the coupons deep link, then posts a switch to
                    // container tab 2.
                    AppState.deepLinkUrl = getString(R.string.promotion_store_coupons);
                    SwitchContainerEvent switchContainerEvent = new SwitchContainerEvent();
                    switchContainerEvent.setContainerTab(2);
                    MyApplication.getInstance().eventBus.post(switchContainerEvent);
                }
            });
        } else {
            if (event.getErrorCode().equals("2060")) {    // Already a referral of store
                // Error code "2060" shows the local already-referred message instead of the server
                // message.
                showErrorDialog(event.getErrorType(), event.getErrorCode(), "", getString(R.string.my_acc_personal_info_already_referred_store_msg), getString(R.string.btn_dismiss));
            } else {
                showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
            }
        }
    }

    @OnClick
    public void goMessage() {
        placeFragmentWithBackStack(new LiveChatMainFragment(), containerId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty snapshot leaves StoreFilter.filteredStores as it is.
        if(cachedStores.size() > 0)
            StoreFilter.filteredStores = cachedStores;
        // pageType 0 and 3 are tracked as the store overview; all others as the checkout
        // store-pickup screen.
        if (pageType != 0 && pageType != 3) {
            String screenPath = AnalyticsTracker.checkoutPageName + "/delivery-address/store-pickup/select-store";
            AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.checkoutContentType, screenPath);
        } else {
            AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.storesOverviewPageName, AnalyticsTracker.storeLocatorPageName);
        }
        hideHomeAdSnackBar();
        // Toolbar setup must come before pager setup, because it can change savedPagerPosition and
        // showBasket.
        setupToolbar();
        setupViewPager();
        hideLoading();
    }

    @OnClick
    public void onBackClick() {
        // The shared filtered and all-store lists are emptied before leaving; current stores are
        // kept only for pageType 3.
        StoreFilter.filteredStores.clear();
        StoreFilter.allStores.clear();
        if (pageType != 3)
            StoreFilter.setCurrentStores(null);
        super.onBackPressed();
    }

    @OnClick
    public void rl_basketClick() {
        // Opens the one-page bag or the classic bag depending on autoRefreshEnabled; both use this
        // fragment's containerId.
        if (AppState.autoRefreshEnabled) {
            MyBagOnePageMainFragment myBagMainFragment = new MyBagOnePageMainFragment();
            myBagMainFragment.containerId = containerId;
            placeFragmentWithBackStack(myBagMainFragment, containerId);
        } else {
            MyBagMainFragment myBagMainFragment = new MyBagMainFragment();
            myBagMainFragment.containerId = containerId;
            placeFragmentWithBackStack(myBagMainFragment, containerId);
        }
    }

    @Override
    public void onDestroy() {
        // Only pageType 0 clears every StoreFilter list on destroy, so checkout-flow instances
        // leave filter state for the screens that follow.
        if (pageType == 0)
            StoreFilter.clearAllStores();
        super.onDestroy();
    }

}
