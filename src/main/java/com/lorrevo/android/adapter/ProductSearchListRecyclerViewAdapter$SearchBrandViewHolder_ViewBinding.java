/*
 * Fills the seven view fields of a brand row holder from its row view. ButterKnife.bind in
 * SearchBrandViewHolder creates it, passing the holder and the row inflated from
 * view_product_search_brand. This happens before onBindViewHolder reads any of these fields.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductSearchListRecyclerViewAdapter$SearchBrandViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup by id throws if the view is missing or is not of the requested class. The quoted
     * field name goes into that error message, so the brand layout must contain every id below.
     */
    public ProductSearchListRecyclerViewAdapter$SearchBrandViewHolder_ViewBinding(ProductSearchListRecyclerViewAdapter.SearchBrandViewHolder target, View source) {

        target.llBrandSubtitle = Utils.findRequiredViewAsType(source, R.id.llBrandSubtitle, "field 'llBrandSubtitle'", LinearLayout.class);
        target.tvBrandSubTitle = Utils.findRequiredViewAsType(source, R.id.tvBrandSubTitle, "field 'tvBrandSubTitle'", TextView.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivBrandProductSearchImage = Utils.findRequiredViewAsType(source, R.id.ivBrandProductSearchImage, "field 'ivBrandProductSearchImage'", ImageView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
        // This image is shown or hidden on every bind, depending on the row's brand name.
        target.iv_brand_icon = Utils.findRequiredViewAsType(source, R.id.iv_brand_icon, "field 'iv_brand_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // bound views are not released
    }

}
