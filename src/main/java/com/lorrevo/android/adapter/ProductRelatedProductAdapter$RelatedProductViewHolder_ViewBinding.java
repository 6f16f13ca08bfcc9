/*
 * Looks up twelve views of a related-product item by id and stores each in the matching field of
 * ProductRelatedProductAdapter.RelatedProductViewHolder. ButterKnife.bind in that holder's
 * constructor runs this constructor, so every field is set before onBindViewHolder reads it.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorrevo.vn.android.R;

public class ProductRelatedProductAdapter$RelatedProductViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup goes through ButterKnife's findRequiredViewAsType, which fails with an error
     * naming the field, such as field 'tv_price', when the view has no child with that id. A
     * layout missing any of these ids therefore stops the holder from being built at all. It does
     * not leave a null field to fail later.
     */
    public ProductRelatedProductAdapter$RelatedProductViewHolder_ViewBinding(ProductRelatedProductAdapter.RelatedProductViewHolder relatedProductViewHolder, View view) {
        relatedProductViewHolder.img_view = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_view, "field 'img_view'", ImageView.class);
        relatedProductViewHolder.tv_brand_name = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
        relatedProductViewHolder.tv_title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        relatedProductViewHolder.tv_price = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        relatedProductViewHolder.tv_original_price = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        relatedProductViewHolder.rb_rating_star = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);
        relatedProductViewHolder.tv_rate_number = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_rate_number, "field 'tv_rate_number'", TextView.class);
        relatedProductViewHolder.ll_root_view = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
        relatedProductViewHolder.img_add_to_wish_list = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_add_to_wish_list, "field 'img_add_to_wish_list'", ImageView.class);
        relatedProductViewHolder.img_add_to_bag = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_add_to_bag, "field 'img_add_to_bag'", ImageView.class);
        relatedProductViewHolder.img_notify_me = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_notify_me, "field 'img_notify_me'", ImageView.class);
        // rl_add_disable is the overlay the adapter shows while an add-to-bag or notify-me request
        // is pending, and hides when the matching result event arrives.
        relatedProductViewHolder.rl_add_disable = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_add_disable, "field 'rl_add_disable'", RelativeLayout.class);
    }

    // The bound views are left in place.
    @Override
    public void unbind() {
    }
}
