/*
 * Fills every view field of the swipe-row holder from an inflated row layout. The constructor
 * looks up each id under the given root view with ButterKnife's required lookup and casts the
 * result to the field's declared type, so every field is non-null once construction succeeds.
 * ButterKnife.bind in the holder's constructor reaches this class by name, so the lookups run once
 * per holder, not each time a row is bound to new data.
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

import com.daimajia.swipe.SwipeLayout;
import com.lorrevo.vn.android.R;

public class ProductHorizontalItemWithEntryRecyclerViewAdapter$ProductItemViewWithSwipeHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws IllegalStateException when the id is missing under source or the view
     * found has another class. The quoted field description is used in that message, so the row
     * layout must contain all of these ids with matching view types.
     */
    public ProductHorizontalItemWithEntryRecyclerViewAdapter$ProductItemViewWithSwipeHolder_ViewBinding(ProductHorizontalItemWithEntryRecyclerViewAdapter.ProductItemViewWithSwipeHolder target, View source) {
        // The adapter turns swiping on or off and reattaches its swipe listener on this view at
        // every bind.
        target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeLayout.class);
        target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", RelativeLayout.class);
        target.img_rank_icon = Utils.findRequiredViewAsType(source, R.id.img_rank_icon, "field 'img_rank_icon'", ImageView.class);
        target.img_view = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'img_view'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_promotion_label = Utils.findRequiredViewAsType(source, R.id.tv_promotion_label, "field 'tv_promotion_label'", TextView.class);
        target.ll_promotion_label = Utils.findRequiredViewAsType(source, R.id.ll_promotion_label, "field 'll_promotion_label'", LinearLayout.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        target.rb_rating_star = Utils.findRequiredViewAsType(source, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);
        target.tv_rate_number = Utils.findRequiredViewAsType(source, R.id.tv_rate_number, "field 'tv_rate_number'", TextView.class);
        target.tv_out_of_stock = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock, "field 'tv_out_of_stock'", TextView.class);
        target.img_add_to_wish_list = Utils.findRequiredViewAsType(source, R.id.img_add_to_wish_list, "field 'img_add_to_wish_list'", ImageView.class);
        target.img_add_to_bag = Utils.findRequiredViewAsType(source, R.id.img_add_to_bag, "field 'img_add_to_bag'", ImageView.class);
        target.img_notify_me = Utils.findRequiredViewAsType(source, R.id.img_notify_me, "field 'img_notify_me'", ImageView.class);
        target.imgHomeDelivery = Utils.findRequiredViewAsType(source, R.id.imgHomeDelivery, "field 'imgHomeDelivery'", ImageView.class);
        target.imgLorrevoIcon = Utils.findRequiredViewAsType(source, R.id.imgLorrevoIcon, "field 'imgLorrevoIcon'", ImageView.class);
        // btnDelete is typed as LinearLayout, not as a button, so the view with this id must be a
        // LinearLayout or a subclass of it.
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", LinearLayout.class);
        target.img_select_btn = Utils.findRequiredViewAsType(source, R.id.img_select_btn, "field 'img_select_btn'", ImageView.class);
        target.img_label_1 = Utils.findRequiredViewAsType(source, R.id.img_label_1, "field 'img_label_1'", ImageView.class);
        target.img_label_2 = Utils.findRequiredViewAsType(source, R.id.img_label_2, "field 'img_label_2'", ImageView.class);
        target.img_label_3 = Utils.findRequiredViewAsType(source, R.id.img_label_3, "field 'img_label_3'", ImageView.class);
        // This overlay is shown when this row's add-to-bag or notify-me tap is posted, and hidden
        // again when the matching result event arrives.
        target.rl_add_disable = Utils.findRequiredViewAsType(source, R.id.rl_add_disable, "field 'rl_add_disable'", RelativeLayout.class);
        target.llIcons = Utils.findRequiredViewAsType(source, R.id.llIcons, "field 'llIcons'", LinearLayout.class);

    }

    @Override
    public void unbind() {

    }
}
