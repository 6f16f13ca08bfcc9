/*
 * ButterKnife view binding for a product row: ButterKnife.bind in ProductItemViewHolder reaches
 * this constructor. It copies each widget that the adapter's onBindViewHolder fills from the
 * inflated row into the holder's package-private fields.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductVerticalItemRecyclerViewAdapter$ProductItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is missing or
     * the view is not of the given class. The quoted field name goes into that error message. The
     * assignments run in order, so a missing id aborts the constructor at that field and leaves
     * the later fields unset.
     */
    public ProductVerticalItemRecyclerViewAdapter$ProductItemViewHolder_ViewBinding(ProductVerticalItemRecyclerViewAdapter.ProductItemViewHolder productItemViewHolder, View view) {
        productItemViewHolder.ll_root_view = Utils.findRequiredViewAsType(view, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
        productItemViewHolder.img_view = Utils.findRequiredViewAsType(view, R.id.img_view, "field 'img_view'", ImageView.class);
        productItemViewHolder.tv_brand_name = Utils.findRequiredViewAsType(view, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
        productItemViewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        productItemViewHolder.ll_promotion_label = Utils.findRequiredViewAsType(view, R.id.ll_promotion_label, "field 'll_promotion_label'", LinearLayout.class);
        productItemViewHolder.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        productItemViewHolder.tv_original_price = Utils.findRequiredViewAsType(view, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        productItemViewHolder.rb_rating_star = Utils.findRequiredViewAsType(view, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);
        productItemViewHolder.tv_rate_number = Utils.findRequiredViewAsType(view, R.id.tv_rate_number, "field 'tv_rate_number'", TextView.class);
        productItemViewHolder.img_add_to_wish_list = Utils.findRequiredViewAsType(view, R.id.img_add_to_wish_list, "field 'img_add_to_wish_list'", ImageView.class);
        productItemViewHolder.img_add_to_bag = Utils.findRequiredViewAsType(view, R.id.img_add_to_bag, "field 'img_add_to_bag'", ImageView.class);
        productItemViewHolder.img_notify_me = Utils.findRequiredViewAsType(view, R.id.img_notify_me, "field 'img_notify_me'", ImageView.class);
        productItemViewHolder.img_label_1 = Utils.findRequiredViewAsType(view, R.id.img_label_1, "field 'img_label_1'", ImageView.class);
        productItemViewHolder.img_label_2 = Utils.findRequiredViewAsType(view, R.id.img_label_2, "field 'img_label_2'", ImageView.class);
        productItemViewHolder.img_label_3 = Utils.findRequiredViewAsType(view, R.id.img_label_3, "field 'img_label_3'", ImageView.class);
        // rl_add_disable is the overlay that the adapter's event subscribers show and hide on the
        // last tapped row.
        productItemViewHolder.rl_add_disable = Utils.findRequiredViewAsType(view, R.id.rl_add_disable, "field 'rl_add_disable'", RelativeLayout.class);
    }

    /**
     * Clears nothing, so every field keeps its view after unbind.
     */
    @Override
    public void unbind() {
    }
}
