/*
 * Builds the store-locator filter screen. On it the user narrows a store list by region, province,
 * two brand rows, a nearby toggle and free text, and the search button shows how many stores match
 * before the results open. All filter state lives in static fields of StoreFilter, so it outlives
 * this fragment; this class reads and writes that state and repaints the rows. On resume,
 * loadStores either requests a list through WebServiceModel or reuses StoreFilter.currentStores.
 * Each successful EventBus reply runs the list through CommonUtils.prepareStoreList into
 * StoreFilter, then calls setupSearch, updateFilterLabels and setOnClick. Submitting places a
 * StoreLocatorFragment in the same container.
 */
package com.lorrevo.android.fragment.storeLocator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrevo.android.backpress.BackPressListener;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.GetMasterBrandEvent;
import com.lorrevo.android.rest.lorrevo.event.GetSFExpressStoreListEvent;
import com.lorrevo.android.rest.lorrevo.event.GetStoreListEvent;
import com.lorrevo.android.rest.lorrevo.event.GetStoresByCountryEvent;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.StoreFilter;
import com.lorrevo.android.view.CheckBoxWithText;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreLocatorFilterFragment extends BaseFragment implements BackPressListener {

    /**
     * The inflated layout is cached here and reused by onCreateView while it is non-null.
     * onBackClick and onSubmitClick set it to null, so the next onCreateView inflates and binds a
     * fresh layout.
     */
    View rootView;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.ll_reset)
    LinearLayout ll_reset;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.tv_region)
    GeneralTitleView tv_region;

    @BindView(R.id.tv_province)
    GeneralTitleView tv_province;

    @BindView(R.id.cbx_nearby)
    CheckBoxWithText cbx_nearby;

    @BindView(R.id.btn_search)
    GeneralButton btn_search;

    @BindView(R.id.tv_new_product)
    GeneralTitleView tv_new_product;

    @BindView(R.id.tv_special_product)
    GeneralTitleView tv_special_product;

    /**
     * The container id handed to placeFragmentWithBackStack. Every picker opened from setOnClick
     * and the result screen from onSubmitClick are placed in this container.
     */
    public int containerId;

    boolean regionEnabled = true;
    /**
     * Recomputed by updateFilterLabels and forced to false by resetFilter. It only takes effect
     * when setOnClick next runs and picks the opening listener or the no-op one.
     */
    boolean provinceEnabled = true;
    /**
     * Selects the data source and layout. A value of 1 requests the store list with "PayCollect",
     * and 2 requests a list for searchQuery and hides the brand and nearby rows. Any other value
     * loads stores by country. The value also picks the analytics page in onResume and the result
     * page type in onSubmitClick.
     */
    public int storeType = 0;

    /**
     * Sent with the storeType 2 request, and passed on as the result fragment's region when
     * submitting.
     */
    public String searchQuery = "";

    public void loadStores() {
        if(storeType == 1){
            showLoading();
            WebServiceModel.getInstance(getActivity()).getStoreList("PayCollect");
        }
        else if(storeType == 2){
            showLoading();
            WebServiceModel.getInstance(getActivity()).getSFExpressStoreList(searchQuery);
        }else {
            if (StoreFilter.currentStores == null || StoreFilter.currentStores.size() == 0) {
                showLoading();
                WebServiceModel.getInstance(getBaseActivity()).getStoresByCountry();
            } else {
                // The prepared list becomes the all, current and base list at once, so later
                // filtering starts from the full set.
                ArrayList<Stores> storesList = CommonUtils.prepareStoreList(StoreFilter.currentStores, getContext(), getActivity());
                StoreFilter.setAllStores(storesList);
                StoreFilter.setCurrentStores(storesList);
                StoreFilter.baseStores = storesList;

                setupSearch();
                updateFilterLabels();
                setOnClick();
            }
        }
    }


    public void refreshStores() {
        loadStores();
    }

    /**
     * The watcher is attached before the saved text is restored. As a result, setText fires
     * onTextChanged, which shows the close icon and recomputes the labels for the restored query.
     */
    public void setupSearch() {
        ivBtnBack.setVisibility(View.VISIBLE);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
                // Each keystroke is written into StoreFilter, and updateFilterLabels then
                // refreshes the match count on the button.
                StoreFilter.setSearchText(s.toString());
                updateFilterLabels();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (!TextUtils.isEmpty(StoreFilter.getSearchText())) {
            edtSearch.setText(StoreFilter.getSearchText());
        }

    }

    /**
     * Repaints the whole screen from StoreFilter. It applies the filters when any are active,
     * writes each row's subtitle, sets the button's count and enabled state, and decides whether
     * the province row is usable. It ends with setOnClick so the row listeners follow the new
     * provinceEnabled.
     */
    public void updateFilterLabels() {
        if (StoreFilter.hasActiveFilters()) {
            StoreFilter.applyFilters();
            // Only the nearby toggle and resetFilter hide the reset link again.
            ll_reset.setVisibility(View.VISIBLE);
        }
        // Selections are joined one per line. For example, regions ["A", "B"] give "A\nB". The
        // first item is added without a separator because the string is still empty at that point.
        String Subtitile = "";
        if (StoreFilter.selectedRegions.size() > 0) {
            for (int i = 0; i < StoreFilter.selectedRegions.size(); i++) {
                if (TextUtils.isEmpty(Subtitile)) {
                    Subtitile += StoreFilter.selectedRegions.get(i);
                } else {
                    Subtitile += "\n" + StoreFilter.selectedRegions.get(i);
                }
            }
            tv_region.setSubTitle(Subtitile);
        } else {
            tv_region.setSubTitle(getString(R.string.store_locator_select));
        }
        Subtitile = "";
        // Districts are listed only while regionFilterOn is false. When it is true, the province
        // row shows the placeholder even if districts are selected.
        if (!StoreFilter.regionFilterOn && StoreFilter.selectedDistricts.size() > 0) {
            for (int i = 0; i < StoreFilter.selectedDistricts.size(); i++) {
                if (TextUtils.isEmpty(Subtitile)) {
                    Subtitile += StoreFilter.selectedDistricts.get(i);
                } else {
                    Subtitile += "\n" + StoreFilter.selectedDistricts.get(i);
                }
            }
            tv_province.setSubTitle(Subtitile);
        } else {
            tv_province.setSubTitle(getString(R.string.store_locator_select));
        }

        // The storeType 2 list has no brand or nearby filtering, so those rows are hidden and the
        // region and province rows get their own titles.
        if(storeType == 2){
            tv_new_product.setVisibility(View.GONE);
            tv_special_product.setVisibility(View.GONE);
            cbx_nearby.setVisibility(View.GONE);

            tv_region.setTitle(getString(R.string.store_locator_filter_page_sf_region_title));
            tv_province.setTitle(getString(R.string.store_locator_filter_page_sf_province_title));
        }

        Subtitile = "";
        if (StoreFilter.selectedBrands.size() > 0) {
            for (int i = 0; i < StoreFilter.selectedBrands.size(); i++) {
                if (TextUtils.isEmpty(Subtitile)) {
                    Subtitile += StoreFilter.selectedBrands.get(i).getName();
                } else {
                    Subtitile += "\n" + StoreFilter.selectedBrands.get(i).getName();
                }
            }
            // The joined text can be empty with a non-empty list only when every name is empty. In
            // that case the brand selection is dropped and all stores are shown; otherwise the
            // newline-joined names are passed to filterBrands.
            if (TextUtils.isEmpty(Subtitile)) {
                StoreFilter.selectedBrands = new ArrayList<>();
                StoreFilter.showAllStores();
            } else {
                StoreFilter.filterBrands(Subtitile);
            }
            tv_new_product.setSubTitle(Subtitile);
        } else {
            tv_new_product.setSubTitle(getString(R.string.store_locator_select));
        }

        Subtitile = "";
        if (StoreFilter.selectedSubBrands.size() > 0) {
            for (int i = 0; i < StoreFilter.selectedSubBrands.size(); i++) {
                if (TextUtils.isEmpty(Subtitile)) {
                    Subtitile += StoreFilter.selectedSubBrands.get(i).getName();
                } else {
                    Subtitile += "\n" + StoreFilter.selectedSubBrands.get(i).getName();
                }
            }
            // Same handling as the brand row above, using the second brand selection and
            // filterSubBrands.
            if (TextUtils.isEmpty(Subtitile)) {
                StoreFilter.selectedSubBrands = new ArrayList<>();
                StoreFilter.showAllStores();
            } else {
                StoreFilter.filterSubBrands(Subtitile);
            }
            tv_special_product.setSubTitle(Subtitile);
        } else {
            tv_special_product.setSubTitle(getString(R.string.store_locator_select));
        }

        cbx_nearby.setChecked(StoreFilter.nearbyOnly);


        // With no selection, no search text and no nearby filter, the button shows its plain label
        // and stays enabled, and any stored search text is cleared. Otherwise it shows the count,
        // for example "… (12)". It is disabled at a count of 0 so an empty result list cannot be
        // opened.
        if (StoreFilter.selectedRegions.size() == 0 && StoreFilter.selectedDistricts.size() == 0 && TextUtils.isEmpty(edtSearch.getText().toString()) && StoreFilter.selectedBrands.size() == 0 && StoreFilter.selectedSubBrands.size() == 0 && !StoreFilter.nearbyOnly) {
            btn_search.setText(getString(R.string.btn_search_now));
            StoreFilter.setSearchText("");
            btn_search.setDisable(false);
            btn_search.setClickable(true);
        } else {
            btn_search.setText(getString(R.string.btn_search_now) + " (" + StoreFilter.filteredCount + ")");
            if (StoreFilter.filteredCount == 0) {
                btn_search.setDisable(true);
                btn_search.setClickable(false);
            } else {
                btn_search.setDisable(false);
                btn_search.setClickable(true);
            }

        }

        // The province selector is only usable once a region with districts is chosen
        if (StoreFilter.selectedRegions.size() > 0 && StoreFilter.districts.size() > 0) {
            provinceEnabled = true;
            tv_province.setTitleColor(getResources().getColor(R.color.black));
            tv_province.setSubTitleColor(getResources().getColor(R.color.watson_green));
            tv_province.setRightIconTint(getResources().getColor(R.color.watson_green));
            tv_province.setArrowColor(getResources().getColor(R.color.watson_green));

        } else {
            provinceEnabled = false;
            tv_province.setTitleColor(getResources().getColor(R.color.grey));
            tv_province.setSubTitleColor(getResources().getColor(R.color.grey));
            tv_province.setRightIconTint(getResources().getColor(R.color.grey));
            tv_province.setArrowColor(getResources().getColor(R.color.grey));
        }
        setOnClick();
    }

    /**
     * Handles the reply to the storeType 2 request on the main thread. On success the list goes
     * through the same prepare-and-store steps as in loadStores; on failure an error dialog is
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSFStoreListEvent(GetSFExpressStoreListEvent event) {
        // The whole reply list is serialised to JSON with Gson for the debug log, or an empty
        // string is logged when the list is null.
        LogUtil.logDebug("", "storeList T2:" + (event.getSFStoreList() == null ? "" : (new Gson()).toJson( event.getSFStoreList())));
        hideLoading();
        if (event.getSuccess()) {
            LogUtil.logDebug("", "storeList T3:" + event.getSFStoreList().size());

            ArrayList<Stores> storesList = CommonUtils.prepareStoreList(event.getSFStoreList(), getContext(), getActivity());
            StoreFilter.setAllStores(storesList);
            StoreFilter.setCurrentStores(storesList);
            StoreFilter.baseStores = storesList;

            setupSearch();
            updateFilterLabels();
            setOnClick();

        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));

        }
    }

    /**
     * Drops the cached view and clears every filter in StoreFilter before popping, so a later
     * visit starts unfiltered with a freshly inflated layout.
     */
    @OnClick
    public void onBackClick() {
        rootView=null;
        StoreFilter.clearFilters();
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    /**
     * The layout is inflated and bound only once per cached view. When the fragment's view is
     * created again, the same view and bindings are returned. The activity's inflater is used
     * instead of the one passed in.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == rootView) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_locator_filter_layout, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * Filters are cleared only when the last result matched no store. A selection that matched
     * stores stays in StoreFilter for the next visit.
     */
    @Override
    public void onDestroy() {
        if (StoreFilter.filteredCount == 0) {
            StoreFilter.clearFilters();
        }
        super.onDestroy();
    }

    /**
     * Uses POSTING mode, so this runs on whichever thread posted the event; it touches only
     * StoreFilter and hideLoading. Brands are split by category ID "1" or "2", compared ignoring
     * case, and any other ID is dropped. Both category lists are replaced as a whole.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMasterBrand(GetMasterBrandEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            ArrayList<Stores.BrandData> category1Brands = new ArrayList<>();
            ArrayList<Stores.BrandData> category2Brands = new ArrayList<>();

            for (Stores.BrandData brand : event.getMasterBrandByCategoryIDResponses()) {
                if (brand.getCategoryID().equalsIgnoreCase("1")) {
                    category1Brands.add(brand);
                } else if (brand.getCategoryID().equalsIgnoreCase("2")) {
                    category2Brands.add(brand);
                }
            }
            StoreFilter.category1Brands = category1Brands;
            StoreFilter.category2Brands = category2Brands;
        }
    }

    /**
     * Handles the storeType 1 reply on the main thread, in the same way as the other list replies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStoreListEvent(GetStoreListEvent event) {
        LogUtil.logDebug("", "storeList T3:");
        hideLoading();
        if (event.getSuccess()) {
            LogUtil.logDebug("", "storeList T3:" + event.getStoreListResponse().getStores().size());
            ArrayList<Stores> storesList = CommonUtils.prepareStoreList(event.getStoreListResponse().getStores(), getContext(), getActivity());
            StoreFilter.setAllStores(storesList);
            StoreFilter.baseStores = storesList;
            StoreFilter.setCurrentStores(storesList);
            setupSearch();
            updateFilterLabels();
            setOnClick();

        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));

        }
    }

    /**
     * Handles the by-country reply that loadStores requests when no stores are cached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStoresByCountryEvent(GetStoresByCountryEvent event) {
        LogUtil.logDebug("", "storeList T2:" + (event.getGetStoresByCountryResponse() == null ? "" : (new Gson()).toJson( event.getGetStoresByCountryResponse())));
        hideLoading();
        if (event.getSuccess()) {
            LogUtil.logDebug("", "storeList T3:" + event.getGetStoresByCountryResponse().getStores().size());
            ArrayList<Stores> storesList = CommonUtils.prepareStoreList(event.getGetStoresByCountryResponse().getStores(), getContext(), getActivity());
            StoreFilter.setAllStores(storesList);
            StoreFilter.setCurrentStores(storesList);
            StoreFilter.baseStores = storesList;

            setupSearch();
            updateFilterLabels();
            setOnClick();

        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    /**
     * Emptying the field fires the text watcher, which hides this icon and clears the search text
     * in StoreFilter.
     */
    @OnClick
    public void onIvCloseClick() {
        edtSearch.setText("");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick
    public void onResetClick() {
        resetFilter();
    }

    /**
     * Tracks the search page for types 0 and 3 and the checkout pickup page for type 1; other
     * types send no screen view. The screen is repainted from StoreFilter first, and then
     * refreshStores loads or reuses the list.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (storeType == 0 || storeType == 3) {
            String pageName = AnalyticsTracker.storeLocatorPageName + "/search";
            AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.storesSearchPageName, pageName);
        } else if(storeType == 1){
            String pageName = AnalyticsTracker.checkoutPageName + "/delivery-address/store-pickup/search-store";
            AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.checkoutContentType, pageName);
        }

        setupSearch();
        updateFilterLabels();
        refreshStores();


    }

    /**
     * The checkbox state is copied into StoreFilter and the filters are applied before the result
     * fragment is built, so it opens on the final selection. savedPagerPosition is always set to
     * 1.
     */
    @OnClick
    public void onSubmitClick() {
        rootView=null;
        StoreFilter.nearbyOnly = cbx_nearby.isChecked();
        StoreFilter.applyFilters();
        StoreLocatorFragment fragment = new StoreLocatorFragment();
        fragment.containerId = containerId;
        LogUtil.logDebug("store_type" , "store_type:" +storeType);
        // Store type 0 opens the result list as page type 3
        if (storeType == 0) {
            fragment.pageType = 3;
        }
        else if (storeType == 2) {
            fragment.region = searchQuery;
            fragment.pageType = storeType;
        }
        else {
            fragment.pageType = storeType;
        }

        fragment.savedPagerPosition = 1;
        placeFragmentWithBackStack(fragment, containerId);

    }


    /**
     * Puts every row back to its placeholder directly instead of going through updateFilterLabels.
     * The button is left enabled with no count, and the province row is greyed.
     */
    public void resetFilter() {
        ll_reset.setVisibility(View.GONE);
        StoreFilter.clearFilters();
        tv_region.setSubTitle(getString(R.string.store_locator_select));
        tv_province.setSubTitle(getString(R.string.store_locator_select));
        tv_new_product.setSubTitle(getString(R.string.store_locator_select));
        tv_special_product.setSubTitle(getString(R.string.store_locator_select));
        btn_search.setText(getString(R.string.btn_search_now));
        btn_search.setDisable(false);
        btn_search.setClickable(true);
        cbx_nearby.setChecked(StoreFilter.nearbyOnly);
        provinceEnabled = false;
        tv_province.setTitleColor(getResources().getColor(R.color.grey));
        tv_province.setSubTitleColor(getResources().getColor(R.color.grey));
        tv_province.setRightIconTint(getResources().getColor(R.color.grey));
        tv_province.setArrowColor(getResources().getColor(R.color.grey));
        cbx_nearby.setChecked(false);

    }


    /**
     * Re-attaches every row listener on each call. A disabled region or province row gets an empty
     * listener, which replaces any opening listener set earlier. The two brand rows are always
     * coloured as active and always open their pickers.
     */
    public void setOnClick() {
        if (regionEnabled) {
            tv_region.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreFilterByRegionFragment fragment = new StoreFilterByRegionFragment();
                    int position = containerId;
                    fragment.filterType = storeType;
                    placeFragmentWithBackStack(fragment, position);
                }
            });
        } else {
            tv_region.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        if (provinceEnabled) {
            tv_province.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreFilterByProvinceFragment fragment = new StoreFilterByProvinceFragment();
                    int position = containerId;
                    fragment.pageType = storeType;
                    placeFragmentWithBackStack(fragment, position);

                }
            });
        } else {
            tv_province.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // The handler flips the check mark itself from its current state. Unchecking hides the
        // reset link only when the region row still shows the placeholder; checking always shows
        // it. Either way updateFilterLabels then recomputes the count.
        cbx_nearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtil.logWithTag( "onClick  getTitle" , "onClick: "+tv_region.getTitle());
                LogUtil.logWithTag( "onClick  getSubTitle" , "onClick: "+tv_region.getSubTitle());

                if(cbx_nearby.isChecked()){
                    cbx_nearby.setChecked(false);
                    StoreFilter.setNearbyOnly(false);
                    // The region row counts as empty when its subtitle equals the placeholder
                    // string that updateFilterLabels writes.
                    if(tv_region.getSubTitle().equals(getString(R.string.store_locator_select)))
                        ll_reset.setVisibility(View.GONE);
                }else {
                    cbx_nearby.setChecked(true);
                    ll_reset.setVisibility(View.VISIBLE);
                    StoreFilter.setNearbyOnly(true);
                }
                updateFilterLabels();
            }
        });



        tv_new_product.setTitleColor(getResources().getColor(R.color.black));
        tv_new_product.setSubTitleColor(getResources().getColor(R.color.watson_green));

            // Opens the new-product picker with filterType "TYPE_FILTER".
            tv_new_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreFilterByNewProductFragment fragment = new StoreFilterByNewProductFragment();
                    int position = containerId;
                    fragment.filterType = "TYPE_FILTER";
                    placeFragmentWithBackStack(fragment, position);
                }
            });

            tv_special_product.setTitleColor(getResources().getColor(R.color.black));
            tv_special_product.setSubTitleColor(getResources().getColor(R.color.watson_green));
            // Opens the special-product picker with filterMode "TYPE_FILTER".
            tv_special_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreFilterBySpecialProductFragment fragment = new StoreFilterBySpecialProductFragment();
                    int position = containerId;
                    fragment.filterMode = "TYPE_FILTER";
                    placeFragmentWithBackStack(fragment, position);
                }
            });


    }
}
