/*
 * Shows brands from StoreFilter.category1Brands, or the caller-supplied showBrandList, in a
 * single-choice checkbox group; filterType picks the mode. "TYPE_FILTER" shows right-side
 * checkboxes and a submit button. "TYPE_SHOW" lists showBrandList with the checkboxes hidden. Any
 * other value hides the button and builds no list. onResume rebuilds brandList, keeping only
 * brands with a name or description, then populateFilterGroup fills the group and pre-checks
 * brands whose code matches StoreFilter.selectedBrands. Submit either filters by the first checked
 * brand name or clears the brand selection to show all stores, then goes back.
 */
package com.lorrevo.android.fragment.storeLocator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.lorrevo.response.BrandData;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.StoreFilter;
import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

/**
 * Lets the user pick a new-product brand to filter stores by
 */
public class StoreFilterByNewProductFragment extends BaseFragment {

    View rootView;
    /**
     * Replaced on every resume with the filtered copy of StoreFilter.category1Brands.
     */
    public ArrayList<Stores.BrandData> brandList = new ArrayList<>();
    /**
     * Read only in "TYPE_SHOW" mode; this class never fills it.
     */
    public ArrayList<BrandData> showBrandList = new ArrayList<>();
    /**
     * Read in onResume and populateFilterGroup, so it must be set before the fragment resumes. The
     * empty default matches neither mode: the button stays hidden and no list is built.
     */
    public String filterType = "";

    @BindView(R.id.toolbar)
    View toolbar;

    @BindView(R.id.ivEdit)
    ImageView ivEdit;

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

    @BindView(R.id.cbx_filter_group)
    CustomCheckBoxGroup cbx_filter_group;

    @BindView(R.id.ll_not_found)
    LinearLayout ll_not_found;

    @BindView(R.id.btn_new_product_submit)
    GeneralButton btn_new_product_submit;

    @BindView(R.id.tv_search_not_found)
    TextView tv_search_not_found;

    /**
     * Set up the toolbar's back button and title
     *
     */
    public void setupToolbar() {
        ivBtnBack.setVisibility(View.VISIBLE);
        ivBtnBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);

    }

    /**
     * Create list for Filter Group View
     */
    public void populateFilterGroup(){
        // Emptiness is judged on the list the mode shows (showBrandList for TYPE_SHOW, brandList
        // otherwise); the message text depends on filterType.
        if(filterType.equalsIgnoreCase("TYPE_SHOW") ? showBrandList.size() == 0 : brandList == null || brandList.size() == 0){
            // With an empty list, "TYPE_FILTER" shows the generic no-data text; any other mode
            // shows the new-product-not-found text.
            ll_not_found.setVisibility(View.VISIBLE);
            if(filterType.equalsIgnoreCase("TYPE_FILTER")){
                tv_search_not_found.setText(getString(R.string.item_not_data_found));
            }else {
                tv_search_not_found.setText(getString(R.string.store_locator_new_product_not_found));
            }
        }
        else{
            ll_not_found.setVisibility(View.GONE);
            if(filterType.equalsIgnoreCase("TYPE_FILTER")){
                // Key and value are both the brand name, so submit later passes a name to
                // StoreFilter.filterBrands. A URL slot stays null when the brand has no image
                // object, and becomes "" when the image's URL is empty.
                String[] tempKeyList = new String[brandList.size()];
                String[] tempValueList = new String[brandList.size()];
                String[] tempUrl = new String[brandList.size()];
                for(int i= 0; i<brandList.size(); i++){
                    tempKeyList[i] = brandList.get(i).getName();
                    tempValueList[i] =  brandList.get(i).getName();
                    if(brandList.get(i).getBrandTypeImage() !=null){
                        if(TextUtils.isEmpty(brandList.get(i).getBrandTypeImage().getUrl())){
                            tempUrl[i]= "";
                        }else{
                            tempUrl[i]= brandList.get(i).getBrandTypeImage().getUrl();
                        }
                    }
                }
                // Text size is 14 dp converted to pixels for the base activity. setSingleClick is
                // called after the arrays are set.
                cbx_filter_group.setCheckBoxPosition("right");
                cbx_filter_group.setTextSize(AndroidUtils.dpToPx(14,getBaseActivity()));
                cbx_filter_group.setIsShowBottomLine(true);
                cbx_filter_group.setImgUrlArray(tempUrl);
                cbx_filter_group.setKeyArray(tempKeyList);
                cbx_filter_group.setValueArray(tempValueList);
                cbx_filter_group.setSingleClick();

                // Pre-checks each brand whose code matches a selected brand's code, ignoring case.
                // Each brand is compared with every selected brand.
                for(int i = 0; i < brandList.size(); i++){
                    for(int x = 0; x < StoreFilter.selectedBrands.size(); x++){
                        if(brandList.get(i).getCode().equalsIgnoreCase(StoreFilter.selectedBrands.get(x).getCode())){
                            cbx_filter_group.setCheckedByPosition(i);
                        }
                    }
                }

            }else if(filterType.equalsIgnoreCase("TYPE_SHOW")){
                // Built the same way as the filter branch, but from showBrandList and with the
                // checkbox column hidden ("gone").
                String[] tempKeyList = new String[showBrandList.size()];
                String[] tempValueList = new String[showBrandList.size()];
                String[] tempUrl = new String[showBrandList.size()];
                for(int i= 0; i<showBrandList.size(); i++){
                    tempKeyList[i] = showBrandList.get(i).getName();
                    tempValueList[i] =  showBrandList.get(i).getName();
                    if(showBrandList.get(i).getBrandTypeImage() !=null){
                        if(TextUtils.isEmpty(showBrandList.get(i).getBrandTypeImage().getUrl())){
                            tempUrl[i]= "";
                        }else{
                            tempUrl[i]= showBrandList.get(i).getBrandTypeImage().getUrl();
                        }
                    }
                }
                cbx_filter_group.setCheckBoxPosition("gone");
                cbx_filter_group.setTextSize(AndroidUtils.dpToPx(14,getBaseActivity()));
                cbx_filter_group.setIsShowBottomLine(true);
                cbx_filter_group.setImgUrlArray(tempUrl);
                cbx_filter_group.setKeyArray(tempKeyList);
                cbx_filter_group.setValueArray(tempValueList);
                cbx_filter_group.setSingleClick();
                for(int i = 0; i < showBrandList.size(); i++){
                    for(int x = 0; x < StoreFilter.selectedBrands.size(); x++){
                        if(showBrandList.get(i).getCode().equalsIgnoreCase(StoreFilter.selectedBrands.get(x).getCode())){
                            cbx_filter_group.setCheckedByPosition(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates a new view and binds the fields on every call, so the bound views always belong
        // to the current layout.
        rootView = inflater.inflate(R.layout.fragment_store_filter_by_new_product_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar();
        // Only "TYPE_FILTER" shows the submit button; the two modes use different title strings.
        if(filterType.equalsIgnoreCase("TYPE_FILTER")){
            brandList = StoreFilter.category1Brands;
            btn_new_product_submit.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.sotre_locator_filter_new_product_show_title));
        }
        else{
            btn_new_product_submit.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.sotre_locator_filter_new_product_title));
        }

        // Keeps entries from StoreFilter.category1Brands whose name or description is non-empty; a
        // brand with only a description is still listed. populateFilterGroup then reads this
        // filtered list in every mode.
        brandList = new ArrayList<>();
        for(int i = 0; i < StoreFilter.category1Brands.size(); i++){
            if((StoreFilter.category1Brands.get(i).getName() != null && !TextUtils.isEmpty(StoreFilter.category1Brands.get(i).getName()))
                    || (StoreFilter.category1Brands.get(i).getDescription() != null && !TextUtils.isEmpty(StoreFilter.category1Brands.get(i).getDescription()))){
                brandList.add(StoreFilter.category1Brands.get(i));
            }
        }

        setupToolbar();
        populateFilterGroup();
    }

    @OnClick(R.id.btn_new_product_submit)
    public void submit(){
        String tempKey = "";
        // Only the first checked key is used. It is the brand name, because keys were set to
        // names.
        if(cbx_filter_group.getCheckedKeyList().size() > 0){
            tempKey = cbx_filter_group.getCheckedKeyList().get(0);
        }

        // With nothing checked, the brand selection is reset and all stores are shown; otherwise
        // the stores are filtered by that brand name. Either way the fragment then navigates back.
        if(TextUtils.isEmpty(tempKey)){
            StoreFilter.selectedBrands = new ArrayList<>();
            StoreFilter.showAllStores();
        }else{
            StoreFilter.filterBrands(tempKey);
        }
        onBackPressed();
    }

}
