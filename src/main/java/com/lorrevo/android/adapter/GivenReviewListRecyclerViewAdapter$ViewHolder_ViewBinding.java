/*
 * Binds the three views of an order row holder in GivenReviewListRecyclerViewAdapter: the
 * clickable content layout and the order-number and date labels. Each view is found by id and
 * checked for type, and the constructor throws if any is absent. unbind drops the holder reference
 * and nulls all three fields, and calling it again throws.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class GivenReviewListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    private GivenReviewListRecyclerViewAdapter.ViewHolder target;

    public GivenReviewListRecyclerViewAdapter$ViewHolder_ViewBinding(GivenReviewListRecyclerViewAdapter.ViewHolder holder, View view) {
        this.target = holder;
        // This view must be a RelativeLayout; the adapter attaches the row's click listener to it.
        holder.rl_given_review_content = Utils.findRequiredViewAsType(view, R.id.rl_given_review_content, "field \'rl_given_review_content\'", RelativeLayout.class);
        holder.tv_given_review_order_no = Utils.findRequiredViewAsType(view, R.id.tv_given_review_order_no, "field \'tv_given_review_order_no\'", TextView.class);
        holder.tv_given_review_date = Utils.findRequiredViewAsType(view, R.id.tv_given_review_date, "field \'tv_given_review_date\'", TextView.class);
    }

    @Override
    public void unbind() {
        GivenReviewListRecyclerViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_given_review_content = null;
        target.tv_given_review_order_no = null;
        target.tv_given_review_date = null;
    }
}
