/*
 * Connects the fragment's view fields to the views in an inflated layout and disconnects them
 * again. The constructor looks up each of the eleven views by id with the expected type and stores
 * it on the target. unbind nulls the same fields so the fragment no longer holds those views, and
 * it can run only once per binding.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductCategoriesLv1Fragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which also serves as the marker that the bindings are still active.
     */
    private ProductCategoriesLv1Fragment target;

    public ProductCategoriesLv1Fragment_ViewBinding(ProductCategoriesLv1Fragment target, View source) {
        this.target = target;

        // Each lookup is a required one: the layout must contain a view with that id, and the view
        // must be of the stated class.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
        target.rl_search_panel = Utils.findRequiredViewAsType(source, R.id.rl_search_panel, "field 'rl_search_panel'", RelativeLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.ivBtnCamera = Utils.findRequiredViewAsType(source, R.id.ivBtnCamera, "field 'ivBtnCamera'", ImageView.class);
        target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
        target.rvCateList = Utils.findRequiredViewAsType(source, R.id.rvCateList, "field 'rvCateList'", RecyclerView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", ExpandableListView.class);
        target.rlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.rlFragmentContainer, "field 'rlFragmentContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ProductCategoriesLv1Fragment target = this.target;
        // A second unbind on the same object throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvTitle = null;
        target.ivBtnBack = null;
        target.rl_basket = null;
        target.rl_search_panel = null;
        target.edtSearch = null;
        target.ivBtnCamera = null;
        target.tvBasketCount = null;
        target.rvCateList = null;
        target.rvList = null;
        target.rlFragmentContainer = null;
    }
}
