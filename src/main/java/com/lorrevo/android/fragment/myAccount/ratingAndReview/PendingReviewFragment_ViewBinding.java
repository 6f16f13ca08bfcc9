/*
 * Binds the pending-review list, empty-state layout and message views of a PendingReviewFragment
 * from the source view, and nulls them again in unbind(). No listeners are attached. Because the
 * target reference is cleared on the first call, a second unbind() throws IllegalStateException.
 */
package com.lorrevo.android.fragment.myAccount.ratingAndReview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class PendingReviewFragment_ViewBinding implements Unbinder {
  private PendingReviewFragment target;

  public PendingReviewFragment_ViewBinding(PendingReviewFragment target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must define rv_pending_review_list, rlNoItem and
    // tvNoItem.
    target.rv_pending_review_list = Utils.findRequiredViewAsType(source, R.id.rv_pending_review_list, "field 'rv_pending_review_list'", RecyclerView.class);
    target.rlNoItem = Utils.findRequiredViewAsType(source, R.id.rlNoItem, "field 'rlNoItem'", RelativeLayout.class);
    target.tvNoItem = Utils.findRequiredViewAsType(source, R.id.tvNoItem, "field 'tvNoItem'", TextView.class);
  }

  @Override
  public void unbind() {
    PendingReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pending_review_list = null;
    target.rlNoItem = null;
    target.tvNoItem = null;
  }
}
