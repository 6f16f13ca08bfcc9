/*
 * Lists special-product brands under two modes, chosen by filterMode. onResume sets the title and
 * the submit button's visibility by mode. It then rebuilds brandDataList from
 * StoreFilter.category2Brands and calls populateBrands, which fills the checkbox group with names
 * and image URLs from brandDataList (TYPE_FILTER) or showBrandList (TYPE_SHOW). In both modes it
 * checks the entries whose code matches one in StoreFilter.selectedSubBrands. filterMode and
 * showBrandList have no setter here, so they must be assigned before onResume runs.
 */
package com.lorrevo.android.fragment.storeLocator;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorrevo.android.rest.lorrevo.response.BrandData;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.utils.StoreFilter;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

/**
 * Lists special-product brands from StoreFilter.category2Brands. In TYPE_FILTER mode one brand can
 * be picked as a filter; in TYPE_SHOW the store's showBrandList is only shown.
 */
public class StoreFilterBySpecialProductFragment extends BaseFragment {

    View rootView;

    /**
     * Replaced in onResume, so anything assigned here before then is discarded.
     */
    ArrayList<Stores.BrandData> brandDataList = new ArrayList<>();
    ArrayList<BrandData> showBrandList = new ArrayList<>();

    /**
     * Compared case-insensitively. Any other value, including this empty default, hides the submit
     * button and leaves populateBrands toggling only the not-found view.
     */
    String filterMode = "";

    @BindView(R.id.cbx_filter_group)
    CustomCheckBoxGroup cbx_filter_group;

    @BindView(R.id.btn_submit)
    GeneralButton btn_submit;

    @BindView(R.id.ivBtnBack) ImageView ivBtnBack;
    @BindView(R.id.ivLogo) ImageView ivLogo;
    @BindView(R.id.tvTitle) TextView tvTitle;

    @BindView(R.id.ll_not_found)
    LinearLayout ll_not_found;

    @BindView(R.id.tv_search_not_found)
    TextView tv_search_not_found;

    public void setupHeader(){
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(view -> onBackPressed());
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void populateBrands(){
        // TYPE_SHOW shows showBrandList, so it is judged and sized on that list
        int count = filterMode.equalsIgnoreCase("TYPE_SHOW") ? showBrandList.size() : brandDataList == null ? 0 : brandDataList.size();

        // An empty list shows the not-found panel. TYPE_FILTER gets the generic no-data text, and
        // every other mode gets the special-product message.
        if (count == 0){
            ll_not_found.setVisibility(View.VISIBLE);

            if (filterMode.equalsIgnoreCase("TYPE_FILTER")){
                tv_search_not_found.setText(getString(R.string.item_not_data_found));
            }else {
                tv_search_not_found.setText(getString(R.string.store_locator_special_product_not_found));
            }
            return;
        }

        ll_not_found.setVisibility(View.GONE);
        String[] key = new String[count];
        String[] value = new String[count];
        // An entry stays null when a brand has no image object, and becomes an empty string when
        // the image exists but has an empty URL.
        String[] drawble = new String[count];

        // Name serves as both key and value here too, so the key that submit later reads is a
        // brand name.
        if (filterMode.equalsIgnoreCase("TYPE_FILTER")){
            for (int i=0;i< brandDataList.size();i++){
                key[i] = brandDataList.get(i).getName();
                value[i] = brandDataList.get(i).getName();

                if (brandDataList.get(i).getBrandTypeImage() != null){

                    if (TextUtils.isEmpty(brandDataList.get(i).getBrandTypeImage().getUrl())){
                        drawble[i] = "";
                    }else {
                        drawble[i] = brandDataList.get(i).getBrandTypeImage().getUrl();
                    }
                }
            }

            cbx_filter_group.setCheckBoxPosition("right");
            cbx_filter_group.setTextSize(AndroidUtils.dpToPx(14,getBaseActivity()));
            cbx_filter_group.setIsShowBottomLine(true);
            cbx_filter_group.setImgUrlArray(drawble);
            cbx_filter_group.setKeyArray(key);
            cbx_filter_group.setValueArray(value);
            cbx_filter_group.setSingleClick();

            // check the brands that are already selected
            for (int i=0;i< brandDataList.size();i++){
                for (int j=0; j < StoreFilter.selectedSubBrands.size();j++){
                    // Pre-checking matches on brand code, ignoring case, even though the list
                    // itself is keyed by name.
                    if (brandDataList.get(i).getCode().equalsIgnoreCase(StoreFilter.selectedSubBrands.get(j).getCode())){
                        cbx_filter_group.setCheckedByPosition(i);
                    }
                }
            }
            
        }else if (filterMode.equalsIgnoreCase("TYPE_SHOW")){

            for (int i=0;i<showBrandList.size();i++){
                key[i] = showBrandList.get(i).getName();
                value[i] = showBrandList.get(i).getName();

                if (showBrandList.get(i).getBrandTypeImage() != null){
                    if (TextUtils.isEmpty(showBrandList.get(i).getBrandTypeImage().getUrl())){
                        drawble[i] = "";
                    }else {
                        drawble[i] = showBrandList.get(i).getBrandTypeImage().getUrl();
                    }
                }
            }

            // TYPE_SHOW hides the checkboxes, so the list is read-only. Matching brands are still
            // marked checked.
            cbx_filter_group.setCheckBoxPosition("gone");
            cbx_filter_group.setTextSize(AndroidUtils.dpToPx(14,getBaseActivity()));
            cbx_filter_group.setIsShowBottomLine(true);
            cbx_filter_group.setImgUrlArray(drawble);
            cbx_filter_group.setKeyArray(key);
            cbx_filter_group.setValueArray(value);
            cbx_filter_group.setSingleClick();

            for (int i=0;i<showBrandList.size();i++){
                for (int j=0; j < StoreFilter.selectedSubBrands.size();j++){
                    if (showBrandList.get(i).getCode().equalsIgnoreCase(StoreFilter.selectedSubBrands.get(j).getCode())){
                        cbx_filter_group.setCheckedByPosition(i);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds a new view on every call, unlike the cached view in the region
        // fragment.
        rootView = inflater.inflate(R.layout.fragment_store_filter_by_special_product_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

        setupHeader();
        // Only TYPE_FILTER shows the submit button, so a selection can be applied only in that
        // mode.
        if (filterMode.equalsIgnoreCase("TYPE_FILTER")){
            brandDataList = StoreFilter.category2Brands;
            btn_submit.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.sotre_locator_filter_special_show_product_title));
        }else {
            btn_submit.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.sotre_locator_filter_special_product_title));
        }

        // keep only brands that have a name or a description
        brandDataList = new ArrayList<>();
        for (int i=0;i<StoreFilter.category2Brands.size();i++){
            // A brand with name "" and description "Cream" is kept, while one with a null name and
            // an empty description is dropped.
            if ((StoreFilter.category2Brands.get(i).getName() != null && !TextUtils.isEmpty(StoreFilter.category2Brands.get(i).getName()))
                    || (StoreFilter.category2Brands.get(i).getDescription() != null && !TextUtils.isEmpty(StoreFilter.category2Brands.get(i).getDescription()))){
                brandDataList.add(StoreFilter.category2Brands.get(i));
            }
        }

        setupHeader();
        populateBrands();
    }

    @OnClick(R.id.btn_submit)
    public void submit(){

        String brandCode = "";
        // Only the first checked key is used, and it is a brand name taken from the list built in
        // populateBrands.
        if (cbx_filter_group.getCheckedKeyList().size() > 0) {
            brandCode = cbx_filter_group.getCheckedKeyList().get(0);
        }
        // When nothing is checked, brandCode stays empty, so the sub-brand selection is cleared
        // and all stores are shown.
        if (TextUtils.isEmpty(brandCode)){
            StoreFilter.selectedSubBrands = new ArrayList<>();
            StoreFilter.showAllStores();
        }else {
            StoreFilter.filterSubBrands(brandCode);
        }

        // Closes the screen after the filter has been applied or cleared.
        onBackPressed();
    }
}
