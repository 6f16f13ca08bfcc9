/*
 * Shows the values of one facet (category, master brand or promotion tag) as a checkbox list with
 * a search box, and writes the checked keys back into a filter state. The caller sets title,
 * facets and filterType before the view is created. onCreateView fetches the state object from
 * ProductFilterHelper.getFilterState for ProductFilterHelper.selectedSort. onResume then sets up
 * the header, draws the checkboxes pre-checked from that state and attaches the search watcher.
 * Each edit in the search box redraws the list through filterFacets, and submit copies the checked
 * keys into the state's list that matches filterType before going back.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.ProductFilterHelper;
import com.lorrevo.android.view.CheckBoxWithText;
import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class ProductFilterByBrandFragment extends BaseFragment {
    @BindView(R.id.cbx_filter_group)
    CustomCheckBoxGroup cbx_filter_group;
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
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ll_item_not_found)
    LinearLayout ll_item_not_found;
    @BindView(R.id.edt_search)
    EditText edt_search;

    /**
     * Set by the caller before the fragment is shown; filterType decides which list of the filter
     * state is read in showFacets and written in onSubmitClick, and which search hint is used.
     */
    public String title;
    public ProductListResultResponse.Facets facets;
    public String filterType;

    /**
     * Assigned in onCreateView, which runs before onResume, so showFacets can read its lists
     * without a null check on the object itself.
     */
    private ProductFilterHelper.FilterState filterSelection;

    /**
     * Built once and kept, so later calls to bindSearch reuse the same watcher instance.
     */
    TextWatcher searchWatcher;
    /**
     * Snapshot of the checked keys taken just before each search redraw; filterFacets re-checks
     * every row whose key is in it, so checks survive typing.
     */
    ArrayList<String> selectedKeys;

    public ProductFilterByBrandFragment() {
        new ArrayList<>();
    }

    /**
     * The reset label starts hidden and only appears once a checkbox listener sees at least one
     * checked box; its text is set here so it is ready when shown.
     */
    public void setupHeader() {
        ivLogo.setVisibility(View.GONE);
        ivBtnCustomRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvRight.setText(getString(R.string.product_list_filter_reset));

        tvTitle.setText(title);
        ivBtnBack.setVisibility(View.VISIBLE);
        hideFooter();
    }

    public void showFacets() {
        // With no facet values the not-found view is shown and the checkbox group is left
        // untouched.
        if (facets == null || facets.getValues() == null || facets.getValues().size() == 0) {
            ll_item_not_found.setVisibility(View.VISIBLE);
            return;
        }

        ll_item_not_found.setVisibility(View.GONE);

        String[] valueArray = new String[facets.getValues().size()];
        String[] keyArray = new String[facets.getValues().size()];
        String[] urlArr = new String[facets.getValues().size()];
        boolean[] checkArray = new boolean[facets.getValues().size()];
        boolean[] enableArray = new boolean[facets.getValues().size()];
        for (int i = 0; i < facets.getValues().size(); i++) {
            // Row label is name followed by the count in brackets, e.g. name "Nike" with count 12
            // gives "Nike(12)".
            valueArray[i] = facets.getValues().get(i).getName() + "(" + facets.getValues().get(i).getCount() + ")";
            keyArray[i] = facets.getValues().get(i).getCode();
            urlArr[i] = facets.getValues().get(i).getUrl();

            LogUtil.log(keyArray[i]);

            // A promotion tag that is already selected is disabled
            if (filterType.equalsIgnoreCase("promotionsTag") && facets.getValues().get(i).isSelected()) {
                enableArray[i] = false;
            } else {
                enableArray[i] = true;
            }

            // Which working list pre-checks a box depends on the filter type: tags for category,
            // sizes for brand, ranges for promotion tag (the filter page copies them into the
            // filter when it is submitted).
            if (filterType != null) {
                if (filterType.equals("category")) {
                    if (filterSelection.tags.contains(keyArray[i])) {
                        checkArray[i] = true;
                    }
                } else if (filterType.equals("masterBrandName")) {
                    if (filterSelection.sizes.contains(keyArray[i])) {
                        checkArray[i] = true;
                    }
                } else if (filterType.equalsIgnoreCase("promotionsTag")) {
                    if (filterSelection.ranges.contains(keyArray[i])) {
                        checkArray[i] = true;
                    }
                }
            }

        }

        // The group's layout options are applied before the rows are set. Keys are set before
        // values so that position i pairs keyArray[i] with its row, and checks are applied by
        // position only after the rows exist.
        cbx_filter_group.setCheckBoxPosition("right");
        cbx_filter_group.setTextSize(AndroidUtils.dpToPx(15.0F, getBaseActivity()));
        // Show bottom line item
        cbx_filter_group.setIsShowBottomLine(true);
        cbx_filter_group.setKeyArray(keyArray);
        cbx_filter_group.setValueArrayWithRightImage(valueArray, urlArr, enableArray);
        for (int i = 0; i < checkArray.length; i++) {
            if (checkArray[i]) {
                cbx_filter_group.setCheckedByPosition(i);
            }
        }


        // Each row's listener re-counts the checked values, so the reset label shows while at
        // least one box is checked; e.g. unchecking the last checked box hides it.
        for (int i = 0; i < cbx_filter_group.getCheckBoxList().size(); i++) {
            ((CheckBoxWithText) cbx_filter_group.getCheckBoxList().get(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    tvRight.setVisibility(cbx_filter_group.getCheckedValueList().size() > 0 ? View.VISIBLE : View.GONE);
                }
            });
        }
    }


    /**
     * Unlike showFacets, rows are never removed here: a row whose name does not contain the search
     * text, ignoring case, is disabled but stays in the list. Pre-checks come from selectedKeys
     * instead of the filter state, and the promotion-tag rule that disables selected tags is not
     * applied.
     */
    public void filterFacets() {
        String searchKey = edt_search.getText().toString();

        if (facets == null || facets.getValues() == null || facets.getValues().size() == 0) {
            ll_item_not_found.setVisibility(View.VISIBLE);
            return;
        }


        String[] valueArray = new String[facets.getValues().size()];
        String[] keyArray = new String[facets.getValues().size()];
        String[] urlArr = new String[facets.getValues().size()];
        boolean[] checkArray = new boolean[facets.getValues().size()];
        boolean[] enableArray = new boolean[facets.getValues().size()];
        boolean isFound = false;
        for (int i = 0; i < facets.getValues().size(); i++) {
            valueArray[i] = facets.getValues().get(i).getName() + "(" + facets.getValues().get(i).getCount() + ")";
            keyArray[i] = facets.getValues().get(i).getCode();
            urlArr[i] = facets.getValues().get(i).getUrl();

            // Substring match on lower-cased text: "ni" enables "Nike" but not "Adidas"; an empty
            // search enables every row because every string contains "".
            if (facets.getValues().get(i).getName().toLowerCase().contains(searchKey.toLowerCase())) {
                enableArray[i] = true;
                isFound = true;
            } else {
                enableArray[i] = false;
            }
            LogUtil.log(keyArray[i]);

            // selectedKeys is filled in afterTextChanged immediately before this method runs,
            // which is the only place it is assigned.
            if (selectedKeys.contains(keyArray[i])) {
                checkArray[i] = true;
            }
        }

        cbx_filter_group.setCheckBoxPosition("right");
        cbx_filter_group.setTextSize(AndroidUtils.dpToPx(15.0F, getBaseActivity()));
        // Show bottom line item
        cbx_filter_group.setIsShowBottomLine(true);
        cbx_filter_group.setKeyArray(keyArray);
        cbx_filter_group.setValueArrayWithRightImage(valueArray, urlArr, enableArray);
        for (int i = 0; i < checkArray.length; i++) {
            if (checkArray[i]) {
                cbx_filter_group.setCheckedByPosition(i);
            }
        }

        for (int i = 0; i < cbx_filter_group.getCheckBoxList().size(); i++) {
            ((CheckBoxWithText) cbx_filter_group.getCheckBoxList().get(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    tvRight.setVisibility(cbx_filter_group.getCheckedValueList().size() > 0 ? View.VISIBLE : View.GONE);
                }
            });
        }

        // The not-found view appears only when no name matches, while the disabled rows stay in
        // the list underneath.
        if (isFound) {
            ll_item_not_found.setVisibility(View.GONE);
        } else {
            ll_item_not_found.setVisibility(View.VISIBLE);
        }
    }

    public void bindSearch() {
        if (searchWatcher == null) {
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The current checks are read before filterFacets rebuilds the rows, so they
                    // can be restored afterwards.
                    selectedKeys = cbx_filter_group.getCheckedKeyList();
                    filterFacets();
                }
            };
        }

        edt_search.addTextChangedListener(searchWatcher);
    }

    @OnClick(R.id.ivBtnBack)
    public void onBackClick() {
        super.onBackPressed();
    }

    @OnClick(R.id.tvRight)
    public void onClearClick() {
        // Unchecking every box triggers the rows' listeners, which hide the reset label again.
        cbx_filter_group.setCheckedAll(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; ButterKnife then binds the
        // annotated fields and clicks to this view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_filter_by_brand_layout, container, false);

        ButterKnife.bind(this, view);

        setupUI(view);

        // Category uses the store search hint, while brand and promotion tag share the brand hint;
        // any other type keeps the hint from the layout.
        if (filterType != null) {
            if (filterType.equals("category")) {
                edt_search.setHint(R.string.home_search_store_hint);
            } else if (filterType.equals("masterBrandName") || filterType.equalsIgnoreCase("promotionsTag")) {
                edt_search.setHint(R.string.product_list_filter_search_brand);
            }
        }

        // The state is looked up by the current sort key, so each sort value has its own
        // selection.
        filterSelection = ProductFilterHelper.getFilterState(ProductFilterHelper.selectedSort);

        return view;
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
        // Order matters: the header and list need the views bound in onCreateView, and showFacets
        // redraws from the saved state on every resume, so checks that were not submitted are
        // replaced.
        setupHeader();
        showFacets();
        bindSearch();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        // The loop runs over the size of the checked value list while reading the checked key list
        // at the same index, relying on the two lists lining up position by position.
        if (filterType != null) {
            if (filterType.equals("category")) {
                // A new list replaces the old one, so submitting with nothing checked clears that
                // filter.
                filterSelection.tags = new ArrayList<>();
                for (int i = 0; i < cbx_filter_group.getCheckedValueList().size(); i++) {
                    filterSelection.tags.add(cbx_filter_group.getCheckedKeyList().get(i));
                }
            } else if (filterType.equals("masterBrandName")) {
                filterSelection.sizes = new ArrayList<>();
                for (int i = 0; i < cbx_filter_group.getCheckedValueList().size(); i++) {
                    filterSelection.sizes.add(cbx_filter_group.getCheckedKeyList().get(i));
                }
            } else if (filterType.equalsIgnoreCase("promotionsTag")) {
                filterSelection.ranges = new ArrayList<>();
                for (int i = 0; i < cbx_filter_group.getCheckedValueList().size(); i++) {
                    filterSelection.ranges.add(cbx_filter_group.getCheckedKeyList().get(i));
                }
            }
        }
        // After saving, the fragment leaves through the same path as the back button.
        onBackClick();
    }
}
