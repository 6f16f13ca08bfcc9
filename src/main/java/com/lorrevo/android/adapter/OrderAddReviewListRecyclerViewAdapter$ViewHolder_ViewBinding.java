/*
 * Connects each view field of the review row's holder to its child in the row layout.
 * ButterKnife.bind, called in the holder's constructor, finds this class by the holder's class
 * name plus "_ViewBinding" and calls this constructor with the holder and the row view. Each field
 * is looked up by its resource id. A view that is missing from the layout, or that has a different
 * widget class, makes the lookup throw with the quoted field name in the message, so the layout
 * and the holder must be changed together.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class OrderAddReviewListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    /**
     * Runs once for each holder, when the adapter creates it. Every lookup searches only inside
     * source, the one row's view, so the same ids in other rows never clash.
     */
    public OrderAddReviewListRecyclerViewAdapter$ViewHolder_ViewBinding(OrderAddReviewListRecyclerViewAdapter.ViewHolder target, View source) {
        target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", RelativeLayout.class);
        target.img_rank_icon = Utils.findRequiredViewAsType(source, R.id.img_rank_icon, "field 'img_rank_icon'", ImageView.class);
        target.img_view = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'img_view'", ImageView.class);
        target.tv_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_promotion_label = Utils.findRequiredViewAsType(source, R.id.ll_promotion_label, "field 'll_promotion_label'", LinearLayout.class);
        target.tv_final_entry_price = Utils.findRequiredViewAsType(source, R.id.tv_final_entry_price, "field 'tv_final_entry_price'", TextView.class);
        target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        // This bar only shows the product's average rating and is never read back. rb_rating_star
        // below is the bar the user sets.
        target.rb_rating_star_pd = Utils.findRequiredViewAsType(source, R.id.rb_rating_star_pd, "field 'rb_rating_star_pd'", RatingBar.class);
        target.tv_rate_number = Utils.findRequiredViewAsType(source, R.id.tv_rate_number, "field 'tv_rate_number'", TextView.class);

        // The comment box and the user's star bar are the two inputs whose values the adapter
        // copies into its rating list.
        target.edt_review_comment = Utils.findRequiredViewAsType(source, R.id.edt_review_comment, "field 'edt_review_comment'", EditText.class);
        target.rb_rating_star = Utils.findRequiredViewAsType(source, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);

        // Five tags; tapping one appends a fixed phrase to the comment box.
        target.tv_comment_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_comment_tag1, "field 'tv_comment_tag1'", TextView.class);
        target.tv_comment_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_comment_tag2, "field 'tv_comment_tag2'", TextView.class);
        target.tv_comment_tag3 = Utils.findRequiredViewAsType(source, R.id.tv_comment_tag3, "field 'tv_comment_tag3'", TextView.class);
        target.tv_comment_tag4 = Utils.findRequiredViewAsType(source, R.id.tv_comment_tag4, "field 'tv_comment_tag4'", TextView.class);
        target.tv_comment_tag5 = Utils.findRequiredViewAsType(source, R.id.tv_comment_tag5, "field 'tv_comment_tag5'", TextView.class);

        target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
        target.tv_rate_star = Utils.findRequiredViewAsType(source, R.id.tv_rate_star, "field 'tv_rate_star'", TextView.class);

        target.tv_product_code = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tv_product_code'", TextView.class);
        // Bound as a plain View with no cast, because the adapter only changes its visibility.
        target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    }
}
