/*
 * Shows the store regions as a checkbox list, pre-checks the ones already chosen, and writes the
 * user's choice back into the static state in StoreFilter. onResume tracks a screen view and sets
 * the header. It then calls StoreFilter.setAllStores(StoreFilter.currentStores) before reading
 * StoreFilter.regions and building the list, so the regions are read only after that call. On
 * submit, the checked region names either clear the region selection or drive
 * StoreFilter.loadDistricts and filterByRegions, and the fragment then closes itself.
 */
package com.lorrevo.android.fragment.storeLocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.StoreFilter;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class StoreFilterByRegionFragment extends BaseFragment {

    /**
     * Kept across onCreateView calls so that the layout is inflated and bound only once for each
     * fragment instance.
     */
    View rootView;

    @BindView(R.id.cbx_filter_group)
    CustomCheckBoxGroup cbx_filter_group;

    /**
     * Refers to the same list object as StoreFilter.regions, assigned in onResume, so the two do
     * not hold separate copies.
     */
    ArrayList<String> regionList;

    @BindView(R.id.btn_submit)
    GeneralButton btn_submit;

    @BindView(R.id.ivBtnBack) ImageView ivBtnBack;
    @BindView(R.id.ivLogo) ImageView ivLogo;
    @BindView(R.id.tvTitle) TextView tvTitle;

    @BindView(R.id.ll_item_not_found)
    LinearLayout ll_item_not_found;

    /**
     * Values other than 0, 1 and 2 leave the title and button text as the layout defines them.
     */
    public int filterType = 0; // selects the header title; 2 shows the SF region title

    /**
     * Runs from onResume, after binding, because it writes to the bound header views. The back
     * arrow calls onBackPressed, as the ivBtnCustomRight click does.
     */
    public void setupHeader(){
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(view -> onBackPressed());
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);

        if (filterType == 0){
            tvTitle.setText(getString(R.string.store_locator_filter_region));
            btn_submit.setText(getString(R.string.button_apply));
        }else if (filterType == 2){
            tvTitle.setText(getString(R.string.store_locator_filter_page_sf_region_title));
            btn_submit.setText(getString(R.string.button_apply));
        }else if (filterType == 1){
            tvTitle.setText(getString(R.string.store_locator_filter_region));
            btn_submit.setText(getString(R.string.button_apply));
        }
    }

    /**
     * Each region string serves as both key and value, so the checked keys read in onSubmitClick
     * are plain region names.
     */
    public void populateRegions(){

        // On a null or empty list only the not-found view is shown, and cbx_filter_group keeps
        // whatever entries it was given before.
        if (regionList == null || regionList.size() == 0){
            ll_item_not_found.setVisibility(View.VISIBLE);
            return;
        }

        ll_item_not_found.setVisibility(View.GONE);

        String[] key = new String[regionList.size()];
        String[] value = new String[regionList.size()];
        // Copies StoreFilter.selectedRegions into arrays, so the matching loop below works on a
        // snapshot taken at this point.
        String[] selectedKey = new String[StoreFilter.selectedRegions.size()];;
        String[] selectedValue = new String[StoreFilter.selectedRegions.size()];;

        for (int i=0;i< regionList.size();i++){
            key[i] = regionList.get(i);
            value[i] = regionList.get(i);
        }

        for (int i=0;i<StoreFilter.selectedRegions.size();i++){
            selectedKey[i] = StoreFilter.selectedRegions.get(i);
            selectedValue[i] = StoreFilter.selectedRegions.get(i);
        }

        cbx_filter_group.setCheckBoxPosition("right");
        cbx_filter_group.setTextSize(AndroidUtils.dpToPx(14,getBaseActivity()));
        cbx_filter_group.setIsShowBottomLine(true);
        cbx_filter_group.setKeyArray(value);
        cbx_filter_group.setValueArray(key);
        cbx_filter_group.setSingleClick();


        // check the regions that are already selected
        for (int i=0;i<regionList.size();i++){
            // Compares every region against every selected name. For regions [A, B, C] and a
            // selection of [C], only position 2 gets checked, and a duplicate selection checks the
            // same position again.
            for (int j=0; j < selectedKey.length;j++){
                if (selectedValue[j].equals(regionList.get(i))){
                    cbx_filter_group.setCheckedByPosition(i);
                }
            }
        }

    }

    /**
     * Bound to ivBtnCustomRight and also called at the end of onSubmitClick. It goes straight to
     * BaseFragment's onBackPressed.
     */
    @OnClick(R.id.ivBtnCustomRight)
    public void onBackClick() {
        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater rather than the one passed in. On later calls it
        // returns the cached view without binding again.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_filter_by_region_layout, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Builds the screen path as storeLocatorPageName followed by "/search/region".
        String filterStoreLocatorRegion = AnalyticsTracker.storeLocatorPageName + "/search/region";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.storesSearchPageName, filterStoreLocatorRegion);

        setupHeader();

        // Must come before the read of StoreFilter.regions on the next line, which takes whatever
        // list StoreFilter holds after this call.
        StoreFilter.setAllStores(StoreFilter.currentStores);
        regionList = StoreFilter.regions;
        populateRegions();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick(){
        // Copies the checked keys, which are region names, into a new list.
        ArrayList<String> filterRegionListKey = new ArrayList<>();

        for (int i=0;i<cbx_filter_group.getCheckedKeyList().size();i++){
            filterRegionListKey.add(cbx_filter_group.getCheckedKeyList().get(i));
        }

        // With nothing checked, the region selection is replaced by an empty list and every store
        // is shown again.
        if (filterRegionListKey.size() == 0) {
            StoreFilter.selectedRegions = new ArrayList<>();
            StoreFilter.showAllStores();
        } else {
            LogUtil.logDebug("testing", "testing : " + filterRegionListKey.get(0));
            // Districts are loaded only for the first checked region, while filterByRegions
            // receives every checked region.
            StoreFilter.loadDistricts(filterRegionListKey.get(0));
            StoreFilter.filterByRegions(filterRegionListKey);
        }

        LogUtil.logDebug("filterRegionListKey", "filterRegionListKey123:"+StoreFilter.selectedRegions.size()+", regions:"+regionList.size());
        // Leaves the screen once the filter has been applied.
        onBackClick();

    }
}
