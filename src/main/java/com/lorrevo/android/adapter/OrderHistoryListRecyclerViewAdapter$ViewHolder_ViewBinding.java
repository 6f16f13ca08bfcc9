/*
 * Wires the order-history row holder to its views. The constructor looks up each view id in the
 * inflated row and stores it in the matching holder field. unbind clears those fields and the
 * target, so the holder no longer references the view tree. ButterKnife.bind in the holder's
 * constructor creates this class, so every field is set before any data is bound.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class OrderHistoryListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding fills. It is null after unbind, which is how a second
     * unbind is detected.
     */
    private OrderHistoryListRecyclerViewAdapter.ViewHolder target;

    public OrderHistoryListRecyclerViewAdapter$ViewHolder_ViewBinding(OrderHistoryListRecyclerViewAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws if the id is absent from the row layout or the view has another type.
        // The quoted text names the field in that error.
        viewHolder.ll_root = Utils.findRequiredViewAsType(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        viewHolder.tvOrderNo = Utils.findRequiredViewAsType(view, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        viewHolder.tvRemark = Utils.findRequiredViewAsType(view, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        viewHolder.tvOrderTime = Utils.findRequiredViewAsType(view, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        viewHolder.tvOrderTotal = Utils.findRequiredViewAsType(view, R.id.tvOrderTotal, "field 'tvOrderTotal'", TextView.class);
        viewHolder.tvOrderStatus = Utils.findRequiredViewAsType(view, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
        viewHolder.btnReorder = Utils.findRequiredViewAsType(view, R.id.btnReorder, "field 'btnReorder'", GeneralButton.class);
        viewHolder.btnAddReview = Utils.findRequiredViewAsType(view, R.id.btnAddReview, "field 'btnAddReview'", GeneralButton.class);
        // This is a plain lookup without a cast, because the field is typed as View.
        viewHolder.vBtnBlank = Utils.findRequiredView(view, R.id.vBtnBlank, "field 'vBtnBlank'");
        viewHolder.ll_load_more = Utils.findRequiredViewAsType(view, R.id.ll_load_more, "field 'll_load_more'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderHistoryListRecyclerViewAdapter.ViewHolder target = this.target;
        // A second call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding holds no reference to the
        // holder either.
        this.target = null;

        target.ll_root = null;
        target.tvOrderNo = null;
        target.tvRemark = null;
        target.tvOrderTime = null;
        target.tvOrderTotal = null;
        target.tvOrderStatus = null;
        target.btnReorder = null;
        target.btnAddReview = null;
        target.vBtnBlank = null;
        target.ll_load_more = null;
    }
}
