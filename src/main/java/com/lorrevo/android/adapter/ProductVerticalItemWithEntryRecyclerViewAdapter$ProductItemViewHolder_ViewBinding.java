/*
 * Copies the views of one product row into a ProductItemViewHolder. The constructor looks up each
 * view by its resource id inside the inflated row and assigns it to the matching holder field, and
 * unbind has no work to do. ButterKnife.bind in the holder's constructor creates this binding, so
 * every field is set before the adapter binds any data.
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

public class ProductVerticalItemWithEntryRecyclerViewAdapter$ProductItemViewHolder_ViewBinding implements Unbinder {
    /**
     * source is the inflated row, and each lookup searches only within it, so these ids must
     * belong to the row layout and not to the surrounding screen.
     */
    public ProductVerticalItemWithEntryRecyclerViewAdapter$ProductItemViewHolder_ViewBinding(ProductVerticalItemWithEntryRecyclerViewAdapter.ProductItemViewHolder target,
            View source) {
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id
        // is absent from source or the view has another type. A layout change that drops or
        // retypes any of these views therefore fails here, when the holder is created, rather than
        // later during binding.
        target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
        target.img_view = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'img_view'", ImageView.class);
        target.tv_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_promotion_label = Utils.findRequiredViewAsType(source, R.id.ll_promotion_label, "field 'll_promotion_label'", LinearLayout.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        target.rb_rating_star = Utils.findRequiredViewAsType(source, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);
        target.tv_rate_number = Utils.findRequiredViewAsType(source, R.id.tv_rate_number, "field 'tv_rate_number'", TextView.class);
        target.img_add_to_wish_list = Utils.findRequiredViewAsType(source, R.id.img_add_to_wish_list, "field 'img_add_to_wish_list'", ImageView.class);
        target.img_notify_me = Utils.findRequiredViewAsType(source, R.id.img_notify_me, "field 'img_notify_me'", ImageView.class);
        target.img_add_to_bag = Utils.findRequiredViewAsType(source, R.id.img_add_to_bag, "field 'img_add_to_bag'", ImageView.class);
        target.img_label_1 = Utils.findRequiredViewAsType(source, R.id.img_label_1, "field 'img_label_1'", ImageView.class);
        target.img_label_2 = Utils.findRequiredViewAsType(source, R.id.img_label_2, "field 'img_label_2'", ImageView.class);
        target.img_label_3 = Utils.findRequiredViewAsType(source, R.id.img_label_3, "field 'img_label_3'", ImageView.class);
        target.rl_add_disable = Utils.findRequiredViewAsType(source, R.id.rl_add_disable, "field 'rl_add_disable'", RelativeLayout.class);
    }

    // No reference to the target is kept, so there is nothing to release.
    @Override
    public void unbind() {
    }
}
