/*
 * Connects the pending-review row holder to its seven views. The constructor finds each id in the
 * inflated row and stores it in the holder's field. unbind nulls all of them along with its own
 * target reference. The class is created by the ButterKnife.bind call in the holder's constructor,
 * so every field is set before rows are bound to data.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class PendingReviewListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the binding as already released.
     */
    private PendingReviewListRecyclerViewAdapter.ViewHolder target;

    /**
     * Each field is filled from the row view passed in, so that view must be the inflated
     * pending-review item layout.
     */
    public PendingReviewListRecyclerViewAdapter$ViewHolder_ViewBinding(PendingReviewListRecyclerViewAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Throws if the id is missing or the view's type differs. The quoted field name appears in
        // that error.
        viewHolder.iv_pending_review_image = Utils.findRequiredViewAsType(view, R.id.iv_pending_review_image, "field 'iv_pending_review_image'", ImageView.class);
        viewHolder.ly_pending_review_item = Utils.findRequiredViewAsType(view, R.id.ly_pending_review_item, "field 'ly_pending_review_item'", LinearLayout.class);
        viewHolder.tv_pending_review_title = Utils.findRequiredViewAsType(view, R.id.tv_pending_review_title, "field 'tv_pending_review_title'", TextView.class);
        viewHolder.tv_pending_review_brand = Utils.findRequiredViewAsType(view, R.id.tv_pending_review_brand, "field 'tv_pending_review_brand'", TextView.class);
        viewHolder.tv_pending_review_comment = Utils.findRequiredViewAsType(view, R.id.tv_pending_review_comment, "field 'tv_pending_review_comment'", TextView.class);
        viewHolder.rb_pending_review_rating_star = Utils.findRequiredViewAsType(view, R.id.rb_pending_review_rating_star, "field 'rb_pending_review_rating_star'", RatingBar.class);
        viewHolder.tv_pending_review_date = Utils.findRequiredViewAsType(view, R.id.tv_pending_review_date, "field 'tv_pending_review_date'", TextView.class);
    }

    @Override
    public void unbind() {
        PendingReviewListRecyclerViewAdapter.ViewHolder target = this.target;
        // A repeated unbind fails fast rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so this binding no longer references the holder once it
        // returns.
        this.target = null;

        target.iv_pending_review_image = null;
        target.ly_pending_review_item = null;
        target.tv_pending_review_title = null;
        target.tv_pending_review_brand = null;
        target.tv_pending_review_comment = null;
        target.rb_pending_review_rating_star = null;
        target.tv_pending_review_date = null;
    }
}
