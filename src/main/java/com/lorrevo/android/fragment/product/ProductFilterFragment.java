/*
 * Shows a product filter screen whose facet rows, checkboxes and price range bar come from the
 * facet list the caller hands in, and writes the user's choices into a filter state object from
 * ProductFilterHelper on submit. onCreate points the working slots (sizes, tags, ranges) at the
 * brand, category and promotion lists. onCreateView hides rows for empty facets. Each onResume
 * re-derives the price bounds, restores checkbox and slider values and rewires listeners. Checkbox
 * states survive pauses in the saved* fields and the slider position in
 * selectedMinPrice/selectedMaxPrice. Submit copies the slots back, marks the filter dirty and
 * leaves, while reset clears this state and reruns onResume.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.ProductFilterHelper;
import com.lorrevo.android.view.CheckBoxWithText;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.android.view.RangeSeekBar;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class ProductFilterFragment extends BaseFragment {

    /**
     * Set by resetFilter so the next restoreFilterState puts both slider thumbs at the bounds;
     * restoreFilterState clears it again at its end.
     */
    private boolean filterReset;

    /**
     * Once set by resetFilter it is never cleared, so the stored filterSettings prices are not
     * applied to the slider again for the rest of this fragment's life.
     */
    private boolean priceReset;

    /**
     * Filter state fetched for the current sort in onCreate; submit writes the checkbox, price and
     * list choices into it.
     */
    private ProductFilterHelper.FilterState filterSettings;

    /**
     * Set by the caller before the view is created; when null, no rows are hidden, the price
     * bounds stay -1 and setOnClick wires no listeners.
     */
    public ArrayList<ProductListResultResponse.Facets> facets;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;
    @BindView(R.id.ivBtnCustomRight)
    ImageView ivBtnCustomRight;
    @BindView(R.id.tvLeft)
    TextView tvLeft;

    @BindView(R.id.tv_category)
    GeneralTitleView tv_category;
    @BindView(R.id.tv_delivery_shipment)
    GeneralTitleView tv_delivery_shipment;
    @BindView(R.id.tv_delivery_method)
    GeneralTitleView tv_delivery_method;
    @BindView(R.id.tv_brand)
    GeneralTitleView tv_brand;
    @BindView(R.id.tv_promotion)
    GeneralTitleView tv_promotion;
    @BindView(R.id.cbx_instock)
    CheckBoxWithText cbx_instock;
    @BindView(R.id.llPriceValue)
    LinearLayout llPriceValue;
    @BindView(R.id.seekbar)
    RangeSeekBar seekbar;
    @BindView(R.id.cbx_isCrossBorder)
    CheckBoxWithText cbx_isCrossBorder;
    /**
     * Null means no state was captured yet, so restoreFilterState falls back to filterSettings; a
     * non-null value (from onPause, hideEmptyFacets or resetFilter) wins.
     */
    Boolean savedCrossBorder;
    Boolean savedStorePickup;
    @BindView(R.id.cbx_isStorePickupAllowed)
    CheckBoxWithText cbx_isStorePickupAllowed;
    Boolean savedInStock;

    /**
     * -1 marks a bound not yet computed and 0 a selection not yet made; computePriceRange fills
     * the bounds from the price facet and seeds empty selections from them.
     */
    int minPrice = -1;
    int selectedMinPrice = 0;
    int maxPrice = -1;
    int selectedMaxPrice = 0;

    /**
     * Container view id into which setOnClick places the sub-filter fragments.
     */
    public int containerId;
    /**
     * Read by index elsewhere: index 5 is the price facet code and index 7 the promotion facet
     * code.
     */
    String[] facetCodes = new String[]{"categoriesHierarchy", "category",
            "masterBrandName", "isCrossBorder", "isStorePickupAllowed", "priceValue",
            "colorGroup", "promotionsTag", "isInStock" };

    /**
     * Swaps the logo for the filter title and shows the right-hand button, which onBackClick is
     * bound to.
     */
    public void setupTitleBar() {
        ivLogo.setVisibility(View.GONE);

        tvTitle.setVisibility(View.VISIBLE);
        ivBtnCustomRight.setVisibility(View.VISIBLE);;
        tvTitle.setText(getString(R.string.product_filter_title));
    }

    /**
     * Hides the brand, promotion and price rows whose facet has no values. It shows the
     * cross-border and store-pickup checkboxes when their facet has values, taking the saved state
     * from the first value's selected flag.
     */
    public void hideEmptyFacets() {
        if (facets != null) {
            for (int i = 0; i < facets.size(); i++) {
                ProductListResultResponse.Facets facet = facets.get(i);
                if (facet.getCode().equalsIgnoreCase("masterBrandName") && (facet.getValues() == null || facet.getValues().size() == 0)) {
                    tv_brand.setVisibility(View.GONE);
                } else if (facet.getCode().equalsIgnoreCase("promotionsTag") && (facet.getValues() == null || facet.getValues().size() == 0)) {
                    tv_promotion.setVisibility(View.GONE);
                } else if (facet.getCode().equalsIgnoreCase("priceValue") && (facet.getValues() == null || facet.getValues().size() == 0)) {
                    llPriceValue.setVisibility(View.GONE);
                } else if (facet.getCode().equalsIgnoreCase("isCrossBorder") && (facet.getValues() != null && facet.getValues().size() > 0)) {
                    cbx_isCrossBorder.setVisibility(View.VISIBLE);
                    // Seeding the saved state here makes restoreFilterState prefer the facet's own
                    // selection over filterSettings.crossBorderOnly.
                    savedCrossBorder = facet.getValues().get(0).isSelected();
                } else if (facet.getCode().equalsIgnoreCase("isStorePickupAllowed") && (facet.getValues() != null && facet.getValues().size() > 0)) {
                    cbx_isStorePickupAllowed.setVisibility(View.VISIBLE);
                    savedStorePickup = facet.getValues().get(0).isSelected();
                }
            }
        }
    }

    /**
     * computePriceRange must run before setRangeValues so the bounds are known; with no price
     * facet both bounds stay -1.
     */
    public void restoreFilterState() {
        // A first visibility from the brand selections only; updateResetButton at the end sets the
        // final state from every filter.
        tvLeft.setVisibility(filterSettings.sizes.size() > 0 ? View.VISIBLE : View.GONE);
        if(savedInStock == null){
            cbx_instock.setChecked(filterSettings.inStockOnly);
        }else{
            cbx_instock.setChecked(savedInStock);
        }


        if(savedCrossBorder == null){
            cbx_isCrossBorder.setChecked(filterSettings.crossBorderOnly);
        }else{
            cbx_isCrossBorder.setChecked(savedCrossBorder);
        }


        if(savedStorePickup == null){
            cbx_isStorePickupAllowed.setChecked(filterSettings.storePickupOnly);
        }else{
            cbx_isStorePickupAllowed.setChecked(savedStorePickup);
        }

        computePriceRange();
        // A facet code missing from the list hides its row, while hideEmptyFacets only hides
        // facets that are present but empty.
        if (facets != null && findFacet(facetCodes[7]) == null) {
            tv_promotion.setVisibility(View.GONE);
        }
        if (facets != null && findFacet(facetCodes[5]) == null) {
            llPriceValue.setVisibility(View.GONE);
        }


        seekbar.setRangeValues(minPrice, maxPrice);
        // Example with bounds 100 to 500: a max thumb of 300 picked here is restored as 300; if it
        // still sits at 500 and the stored maxPrice is 400 with no reset, it goes to 400.
        if (filterReset) {
            seekbar.setSelectedMaxValue(maxPrice);
            seekbar.setSelectedMinValue(minPrice);
        } else {
            // A selection that differs from the bound was made on this screen and wins. Otherwise
            // the stored filter price applies unless it is -1 (no price filter) or a reset was made.
            if (selectedMaxPrice != maxPrice) {
                seekbar.setSelectedMaxValue(selectedMaxPrice);
            } else if (filterSettings.maxPrice != -1 && !priceReset) {
                seekbar.setSelectedMaxValue(filterSettings.maxPrice);
            } else {
                seekbar.setSelectedMaxValue(maxPrice);
            }
            if (selectedMinPrice != minPrice) {
                seekbar.setSelectedMinValue(selectedMinPrice);
            } else if (filterSettings.minPrice != -1 && !priceReset) {
                seekbar.setSelectedMinValue(filterSettings.minPrice);
            } else {
                seekbar.setSelectedMinValue(minPrice);
            }
        }
        updateResetButton();
        // Cleared after use so only the first restore after a reset forces the thumbs to the
        // bounds.
        filterReset = false;
    }

    /**
     * Closes the screen through the base fragment's back handling; submit also ends with this
     * call.
     */
    @OnClick(R.id.ivBtnCustomRight)
    public void onBackClick() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The working slots now refer to the same lists: sizes to masterBrands, tags to
        // categories, ranges to promotionTags. resetFilter gives the slots new empty lists, and
        // only submit copies them back, so a reset without submit leaves the original lists as
        // they were.
        filterSettings = ProductFilterHelper.getFilterState(ProductFilterHelper.selectedSort);
        filterSettings.sizes = filterSettings.masterBrands;
        filterSettings.tags = filterSettings.categories;
        filterSettings.ranges = filterSettings.promotionTags;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_product_filter_layout, container, false);
        ButterKnife.bind(this, view);
        hideEmptyFacets();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Captures the checkbox states so the next onResume restores them instead of the
        // filterSettings flags.
        savedInStock = cbx_instock.isChecked();
        savedCrossBorder = cbx_isCrossBorder.isChecked();
        savedStorePickup = cbx_isStorePickupAllowed.isChecked();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the full restore on each resume; resetFilter calls onResume directly to redraw
        // after clearing state.
        setupTitleBar();
        restoreFilterState();
        setOnClick();


        seekbar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {

                // Stores the thumb values so a later restore keeps this selection and
                // updateResetButton can compare them with the bounds.
                selectedMinPrice = seekbar.getSelectedMinValue().intValue();
                selectedMaxPrice = seekbar.getSelectedMaxValue().intValue();
                updateResetButton();
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        filterSettings.inStockOnly = cbx_instock.isChecked();
        filterSettings.crossBorderOnly = cbx_isCrossBorder.isChecked();
        filterSettings.storePickupOnly = cbx_isStorePickupAllowed.isChecked();
        // A slider left at both bounds is stored as -1/-1, meaning no price filter; e.g. bounds
        // 100 to 500 with thumbs at 100 and 400 store 100 and 400.
        if (seekbar.getSelectedMaxValue().intValue() == maxPrice && seekbar.getSelectedMinValue().intValue() == minPrice) {
            filterSettings.maxPrice = -1;
            filterSettings.minPrice = -1;
        } else {
            filterSettings.maxPrice = seekbar.getSelectedMaxValue().intValue();
            filterSettings.minPrice = seekbar.getSelectedMinValue().intValue();
        }
        filterSettings.masterBrands = filterSettings.sizes;
        filterSettings.categories = filterSettings.tags;
        filterSettings.promotionTags = filterSettings.ranges;

        // Set on every submit, whether or not anything changed.
        ProductFilterHelper.isFilterDirty = true;
        onBackClick();
    }

    @OnClick(R.id.tvLeft)
    public void resetFilter() {
        // Clears the state restoreFilterState reads: bounds to -1 so computePriceRange recomputes
        // them, selections to 0 so they are reseeded from the bounds, and saved checkboxes to
        // false rather than null so the filterSettings flags are not restored.
        filterReset = true;
        priceReset = true;
        maxPrice = minPrice = -1;
        selectedMaxPrice = selectedMinPrice = 0;
        savedInStock = savedStorePickup = savedCrossBorder = false;
        filterSettings.sizes = new ArrayList<>();
        filterSettings.tags = new ArrayList<>();
        filterSettings.ranges = new ArrayList<>();
        onResume();
    }

    /**
     * Facet rows open a ProductFilterByBrandFragment in containerId with the matching facet and
     * filter type, and the two delivery rows pass no facet. With null or empty facets nothing is
     * wired, the checkbox toggles included; each resume replaces the listeners.
     */
    public void setOnClick() {
        if(facets == null || facets.size() == 0)
            return;
        tv_category.setOnClickListener(view -> {
            ProductFilterByBrandFragment fragment = new ProductFilterByBrandFragment();
            fragment.facets = findFacet("category");
            fragment.title =getString(R.string.product_filter_filter_by_category);
            fragment.filterType = "category";
            placeFragmentWithBackStack(fragment, containerId);
        });
        tv_delivery_shipment.setOnClickListener(view -> {
            ProductFilterByBrandFragment fragment = new ProductFilterByBrandFragment();
            fragment.facets = null;
            placeFragmentWithBackStack(fragment, containerId);
        });
        tv_delivery_method.setOnClickListener(view -> {
            ProductFilterByBrandFragment fragment = new ProductFilterByBrandFragment();
            fragment.facets = null;
            placeFragmentWithBackStack(fragment, containerId);
        });
        tv_brand.setOnClickListener(view -> {
            ProductFilterByBrandFragment fragment = new ProductFilterByBrandFragment();
            fragment.facets = findFacet("masterBrandName");
            fragment.filterType = "masterBrandName";
            fragment.title =getString(R.string.product_list_filter_by_brand);
            LogUtil.log("BrandFacets001:"+new Gson().toJson(findFacet("masterBrandName")));
            placeFragmentWithBackStack(fragment, containerId);
        });
        tv_promotion.setOnClickListener(view -> {
            ProductFilterByBrandFragment fragment = new ProductFilterByBrandFragment();
            fragment.facets = findFacet("promotionsTag");
            fragment.filterType = "promotionsTag";
            fragment.title =getString(R.string.product_list_filter_by_promotion);
            placeFragmentWithBackStack(fragment, containerId);
        });
        cbx_instock.setOnClickListener(view -> {
            // Flips the checked state explicitly, then refreshes the reset label.
            if (cbx_instock.isChecked()) {
                cbx_instock.setChecked(false);
            } else {
                cbx_instock.setChecked(true);
            }

            updateResetButton();
        });

        cbx_isCrossBorder.setOnClickListener(view -> {
            if (cbx_isCrossBorder.isChecked()) {
                cbx_isCrossBorder.setChecked(false);
            } else {
                cbx_isCrossBorder.setChecked(true);
            }

            updateResetButton();
        });

        cbx_isStorePickupAllowed.setOnClickListener(view -> {
            if (cbx_isStorePickupAllowed.isChecked()) {
                cbx_isStorePickupAllowed.setChecked(false);
            } else {
                cbx_isStorePickupAllowed.setChecked(true);
            }
            updateResetButton();
        });
    }

    /**
     * Hides the reset label only when no brand, category or promotion entry is selected, both
     * thumbs sit at the bounds (not checked while the price row is hidden) and all three
     * checkboxes are clear. E.g. bounds 100 to 500 with thumbs at 100 and 500 hide it; moving the
     * max thumb to 400 shows it.
     */
    public void updateResetButton() {
        if ((!(filterSettings.ranges.size() > 0) && !(filterSettings.sizes.size() > 0) && !(filterSettings.tags.size() > 0))
                && ((llPriceValue.getVisibility() != View.VISIBLE || selectedMinPrice == minPrice)
                && (llPriceValue.getVisibility() != View.VISIBLE || selectedMaxPrice == maxPrice))
                && !cbx_instock.isChecked() && !cbx_isCrossBorder.isChecked() && !cbx_isStorePickupAllowed.isChecked()) {
            tvLeft.setVisibility(View.GONE);
        } else {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(getString(R.string.product_list_filter_reset));
        }
    }

    /**
     * Parses each price facet value's code as a float, rounds it, and takes the smallest and
     * largest as the bounds; a non-numeric code throws NumberFormatException. E.g. codes 99.6, 250
     * and 10.2 give minPrice 10 and maxPrice 250. Only resetFilter sets the bounds back to -1, so
     * repeat calls keep or widen them.
     */
    public void computePriceRange() {
        if (facets == null || facets.size() == 0)
            return;

        ProductListResultResponse.Facets filterFacet = findFacet(facetCodes[5]);
        if (filterFacet == null)
            return;
        ArrayList<ProductListResultResponse.Values> values = findFacet(facetCodes[5]).getValues();
        for (int i = 0; values != null && i < values.size(); i++) {
            float priceValue = Float.parseFloat(values.get(i).getCode());
            LogUtil.log(priceValue + "," + maxPrice + " ," + minPrice);
            if (maxPrice == -1 || Math.round(priceValue) > maxPrice) {
                maxPrice = Math.round(priceValue);
            }
            if (minPrice == -1 || Math.round(priceValue) < minPrice) {
                minPrice = Math.round(priceValue);
            }
        }
        // A selection of 0 counts as unset and takes the freshly computed bound.
        if (selectedMaxPrice == 0)
            selectedMaxPrice = maxPrice;
        if (selectedMinPrice == 0)
            selectedMinPrice = minPrice;
    }

    /**
     * Case-insensitive match on facet code, returning the first match or null; facets must be
     * non-null here. The whole list is serialized to the log on every call.
     */
    public ProductListResultResponse.Facets findFacet(String code) {
        LogUtil.log("BrandFacets005:"+new Gson().toJson(facets));
        for (int i = 0; i < facets.size(); i++) {
            if (code.equalsIgnoreCase(facets.get(i).getCode())) {
                return facets.get(i);
            }
        }
        return null;
    }
}
