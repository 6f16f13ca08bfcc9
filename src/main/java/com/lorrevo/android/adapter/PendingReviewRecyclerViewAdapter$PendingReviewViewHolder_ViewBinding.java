/*
 * Binds the pending-review row holder to five views of the row layout and releases them again on
 * unbind. The constructor runs from ButterKnife.bind in the holder's constructor and fills every
 * field. unbind nulls the fields and its own target, so a second call throws.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class PendingReviewRecyclerViewAdapter$PendingReviewViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind resets it to null to mark the binding as released.
     */
    private PendingReviewRecyclerViewAdapter.PendingReviewViewHolder target;

    /**
     * Looks up only the image, title, comment, date and container ids. The brand and rating views
     * of the shared row layout are not bound here.
     */
    public PendingReviewRecyclerViewAdapter$PendingReviewViewHolder_ViewBinding(PendingReviewRecyclerViewAdapter.PendingReviewViewHolder pendingReviewViewHolder, View view) {
        this.target = pendingReviewViewHolder;
        // Throws if the id is absent or has another type, naming the field in the message.
        pendingReviewViewHolder.iv_pending_review_image = Utils.findRequiredViewAsType(view, R.id.iv_pending_review_image, "field 'iv_pending_review_image'", ImageView.class);
        pendingReviewViewHolder.tv_pending_review_title = Utils.findRequiredViewAsType(view, R.id.tv_pending_review_title, "field 'tv_pending_review_title'", TextView.class);
        pendingReviewViewHolder.tv_pending_review_comment = Utils.findRequiredViewAsType(view, R.id.tv_pending_review_comment, "field 'tv_pending_review_comment'", TextView.class);
        pendingReviewViewHolder.tv_pending_review_date = Utils.findRequiredViewAsType(view, R.id.tv_pending_review_date, "field 'tv_pending_review_date'", TextView.class);
        pendingReviewViewHolder.ly_pending_review_item = Utils.findRequiredViewAsType(view, R.id.ly_pending_review_item, "field 'ly_pending_review_item'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PendingReviewRecyclerViewAdapter.PendingReviewViewHolder target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding drops its only reference to the holder.
        this.target = null;

        target.iv_pending_review_image = null;
        target.tv_pending_review_title = null;
        target.tv_pending_review_comment = null;
        target.tv_pending_review_date = null;
        target.ly_pending_review_item = null;
    }
}
