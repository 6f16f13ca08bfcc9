/*
 * Binds the eight header and pager views of ProductListFragmentWithViewPagerTab from an inflated
 * layout into its fields by resource id, and unbind sets those fields back to null.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.vn.android.R;

public class ProductListFragmentWithViewPagerTab_ViewBinding implements Unbinder {
    private ProductListFragmentWithViewPagerTab target;

    /**
     * findRequiredViewAsType throws when a view is missing or of another type, so the layout must
     * contain every id listed.
     */
    public ProductListFragmentWithViewPagerTab_ViewBinding(ProductListFragmentWithViewPagerTab target, View source) {
        this.target = target;

        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
        target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
        target.ivBtnSearch = Utils.findRequiredViewAsType(source, R.id.ivBtnSearch, "field 'ivBtnSearch'", ImageView.class);
        target.tl_product_pager_header = Utils.findRequiredViewAsType(source, R.id.tl_product_pager_header, "field 'tl_product_pager_header'", TabLayout.class);
        target.vp_product_pager_view = Utils.findRequiredViewAsType(source, R.id.vp_product_pager_view, "field 'vp_product_pager_view'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ProductListFragmentWithViewPagerTab target = this.target;
        // The target is cleared first, so a second unbind call throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBtnBack = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.rl_basket = null;
        target.tvBasketCount = null;
        target.ivBtnSearch = null;
        target.tl_product_pager_header = null;
        target.vp_product_pager_view = null;
    }
}
