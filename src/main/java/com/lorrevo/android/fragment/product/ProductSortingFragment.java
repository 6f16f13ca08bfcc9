/*
 * Shows the available sort options as a checkbox group and writes the chosen one into shared
 * filter state. The caller fills the public sorts list before the fragment resumes. onCreateView
 * binds the views and fetches the FilterState for the selected sort from ProductFilterHelper, and
 * each onResume rebuilds the title bar and the group from sorts. On submit, the first checked key
 * and label go into that FilterState, the helper's dirty flag is raised and the fragment goes
 * back; with nothing checked, an error popup appears instead.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;
import com.lorrevo.android.utils.AndroidUtils;
import com.lorrevo.android.utils.ProductFilterHelper;
import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class ProductSortingFragment extends BaseFragment {

    /**
     * Sort options supplied by the caller; while null, setupSortingGroup returns early and the
     * checkbox group stays unpopulated.
     */
    public ArrayList<ProductListResultResponse.Sorts> sorts;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.cbx_sorting_group)
    CustomCheckBoxGroup cbx_sorting_group;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    @BindView(R.id.ivBtnCustomRight)
    ImageView ivBtnCustomRight;

    /**
     * State object from ProductFilterHelper that submit writes into; it is fetched in
     * onCreateView, so onSubmitClick depends on the view having been created first.
     */
    private ProductFilterHelper.FilterState sortSelection;

    public void setupTitleBar() {

        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        ivBtnCustomRight.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.product_sorting_title));
    }

    /**
     * Builds parallel key and label arrays from sorts, both indexed by option position, and
     * pre-checks the selected option. For example, three sorts where only index 1 is flagged
     * selected give checkPos 1; with none flagged, position 0 is checked.
     */
    public void setupSortingGroup() {

        if (sorts == null)
            return;

        String[] valueArray = new String[sorts.size()];
        String[] keyArray = new String[sorts.size()];

        int checkPos = 0;

        for (int i = 0; i < sorts.size(); i++) {
            valueArray[i] = sorts.get(i).getName();
            keyArray[i] = sorts.get(i).getCode();
            // A later selected entry overwrites an earlier one, so when several are flagged the
            // last one wins.
            if(sorts.get(i).isSelected())
                checkPos = i;
        }

        cbx_sorting_group.setCheckBoxPosition("right");
        // Text size is 17 dp converted to pixels for the current activity's screen density.
        cbx_sorting_group.setTextSize(AndroidUtils.dpToPx(17.0F, getBaseActivity()));
        cbx_sorting_group.setIsShowBottomLine(true);
        // Keys and labels are set from arrays filled in the same loop, so position i in one
        // matches position i in the other; onSubmitClick reads both checked lists at index 0 on
        // that basis.
        cbx_sorting_group.setKeyArray(keyArray);
        cbx_sorting_group.setValueArray(valueArray);
        cbx_sorting_group.handleCheckboxByPosition(-1);
        cbx_sorting_group.setCheckedByPosition(checkPos);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewMasterUITab = getActivity().getLayoutInflater().inflate(R.layout.fragment_product_sorting_layout, container, false);
        ButterKnife.bind(this, viewMasterUITab);

        sortSelection = ProductFilterHelper.getFilterState(ProductFilterHelper.selectedSort);

        return viewMasterUITab;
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
        // Runs on every resume, so the group is rebuilt from sorts each time the fragment returns
        // to the foreground.
        setupTitleBar();
        setupSortingGroup();
    }

    /**
     * The right-hand custom button acts as back on this screen, and submit reuses this method to
     * leave after saving.
     */
    @OnClick(R.id.ivBtnCustomRight)
    public void onBackClick() {
        super.onBackPressed();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {

        // Only the first checked entry is used, and the key and label for it come from two lists
        // that share the same order.
        if(cbx_sorting_group != null && cbx_sorting_group.getCheckedValueList().size() > 0) {
            sortSelection.value = cbx_sorting_group.getCheckedKeyList().get(0);
            sortSelection.label = cbx_sorting_group.getCheckedValueList().get(0);
            // Raises the helper's shared dirty flag before leaving, after the selection has been
            // stored.
            ProductFilterHelper.isFilterDirty = true;
            onBackClick();
        } else {

            showPopupGeneralDialog("error", "please select", getString(R.string.button_cancel_upper));
        }
    }
}
