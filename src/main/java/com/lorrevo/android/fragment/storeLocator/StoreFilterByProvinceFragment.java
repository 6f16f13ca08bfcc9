/*
 * Lists the names in StoreFilter.districts as a single-choice checkbox group and pre-checks names
 * found in StoreFilter.selectedDistricts. pageType picks the title. onResume logs an analytics
 * screen view, takes the district list, sets up the toolbar and fills the group, in that order.
 * Submit collects the checked names. With none checked, it clears selectedDistricts and shows all
 * stores; otherwise it calls StoreFilter.filterByDistricts. It then navigates back.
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
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.StoreFilter;
import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class StoreFilterByProvinceFragment extends BaseFragment {

    View rootView;
    /**
     * Holds the same list object as StoreFilter.districts; it is reassigned on every resume.
     */
    ArrayList<String>provinceList;
    /**
     * 0 and 1 give the same title, 2 gives a different title, and all three set the button to
     * "apply". Any other value leaves the texts as the layout defines them.
     */
    public int pageType = 0;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ll_item_not_found)
    LinearLayout ll_item_not_found;

    @BindView(R.id.cbx_filter_group)
    CustomCheckBoxGroup cbx_filter_group;

    @BindView(R.id.btn_submit)
    GeneralButton btn_submit;

    /**
     * Set up the toolbar's back button, title and submit button text for the page type
     *
     */
    public void setupToolbar() {
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });
        if(pageType == 0){
            tvTitle.setText(getString(R.string.store_locator_filter_province));
            btn_submit.setText(getString(R.string.button_apply));
        }else if(pageType == 2){
            tvTitle.setText(getString(R.string.store_locator_filter_page_sf_province_title));
            btn_submit.setText(getString(R.string.button_apply));
        }else if(pageType == 1){
            tvTitle.setText(getString(R.string.store_locator_filter_province));
            btn_submit.setText(getString(R.string.button_apply));
        }

    }

    /**
     * Create list for Filter Group View
     */
    public void populateProvinceList(){
        // A null or empty list only shows the not-found panel; the checkbox group is left as it
        // was.
        if(provinceList == null || provinceList.size() == 0){
            ll_item_not_found.setVisibility(View.VISIBLE);
        }else{
            // Collects the selected regions that appear in provinceList, ignoring case, and sorts
            // them case-insensitively. Only its size is used, in the debug log below.
            ArrayList<String> filterProvinceList = new ArrayList<>();
            for(int x = 0; x < StoreFilter.selectedRegions.size(); x ++){
                for(int i = 0; i < provinceList.size(); i++){
                    if(StoreFilter.selectedRegions.get(x).equalsIgnoreCase(provinceList.get(i))){
                        filterProvinceList.add(provinceList.get(i));
                    }
                }
            }
            Collections.sort(filterProvinceList, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o1.compareToIgnoreCase(o2);
                }
            });
            // Keys and values are both the province name, so submit reads back names.
            String[] valueList = new String[provinceList.size()];
            String[] keyList = new String[provinceList.size()];
            for(int i = 0; i < provinceList.size(); i ++){
                valueList[i] = provinceList.get(i);
                keyList[i] = provinceList.get(i);
            }
            LogUtil.logDebug("filterProvinceList", "filterProvinceList:" + filterProvinceList.size() + ", " + StoreFilter.selectedDistricts.size());

            cbx_filter_group.setCheckBoxPosition("right");
            cbx_filter_group.setTextSize(AndroidUtils.dpToPx(14,getBaseActivity()));
            cbx_filter_group.setIsShowBottomLine(true);
            cbx_filter_group.setKeyArray(keyList);
            cbx_filter_group.setValueArray(valueList);
            cbx_filter_group.setSingleClick();

            // Pre-checks a name only on an exact, case-sensitive match with a selected district,
            // unlike the case-insensitive region match above.
            for(int i = 0; i < keyList.length; i++){
                for(int x = 0; x < StoreFilter.selectedDistricts.size(); x++){
                    if(valueList[i].equals(StoreFilter.selectedDistricts.get(x))){
                        cbx_filter_group.setCheckedByPosition(i);
                    }
                }
            }

            // Here provinceList is non-empty, so the panel is hidden; this undoes a not-found
            // state shown on an earlier resume.
            if(provinceList.size() == 0){
                ll_item_not_found.setVisibility(View.VISIBLE);
            }else{
                ll_item_not_found.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates and binds only once per fragment instance; later calls return the same view
        // with its existing bindings. The activity's inflater is used, not the one passed in.
        if(rootView == null){
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_filter_by_province_layout, container, false);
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

        // The screen path is the store-locator page name followed by "/search/province".
        String screenPath = AnalyticsTracker.storeLocatorPageName + "/search/province";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.storesSearchPageName, screenPath);

        provinceList = StoreFilter.districts;

        setupToolbar();
        populateProvinceList();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick(){
        // Loops over the checked keys but reads the checked values at the same index, so both
        // lists must have the same length and order.
        ArrayList tempDistrictList = new ArrayList<>();


        for(int i = 0; i < cbx_filter_group.getCheckedKeyList().size(); i++){
            tempDistrictList.add(cbx_filter_group.getCheckedValueList().get(i));
        }

        // An empty selection resets the district filter to show all stores instead of filtering by
        // nothing.
        if(tempDistrictList.size() == 0){
            StoreFilter.selectedDistricts = new ArrayList<>();
            StoreFilter.showAllStores();
        }else{
            StoreFilter.filterByDistricts(tempDistrictList);
        }
        onBackPressed();
    }


}
