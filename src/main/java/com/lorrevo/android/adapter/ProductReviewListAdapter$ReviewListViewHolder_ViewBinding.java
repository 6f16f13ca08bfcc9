/*
 * Finds the four views of a review row by id and stores them in the matching fields of
 * ProductReviewListAdapter.ReviewListViewHolder. ButterKnife.bind in that holder's constructor
 * runs this constructor.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorrevo.vn.android.R;

public class ProductReviewListAdapter$ReviewListViewHolder_ViewBinding implements Unbinder {
    /**
     * Each findRequiredViewAsType call fails with an error naming the field, such as field
     * 'tv_review_date', if the row layout lacks that id.
     */
    public ProductReviewListAdapter$ReviewListViewHolder_ViewBinding(ProductReviewListAdapter.ReviewListViewHolder reviewListViewHolder, View view) {
        reviewListViewHolder.tv_review_name = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_review_name, "field 'tv_review_name'", TextView.class);
        reviewListViewHolder.tv_review_date = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_review_date, "field 'tv_review_date'", TextView.class);
        reviewListViewHolder.tv_review_comment = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_review_comment, "field 'tv_review_comment'", TextView.class);
        reviewListViewHolder.rb_rating_star = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);
    }

    // The bound views are left in place.
    @Override
    public void unbind() {
    }
}
