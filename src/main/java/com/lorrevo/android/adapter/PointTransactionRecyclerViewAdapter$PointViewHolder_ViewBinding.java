/*
 * Binds the views of one sale row to a PointViewHolder's fields when ButterKnife.bind runs in that
 * holder's constructor.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class PointTransactionRecyclerViewAdapter$PointViewHolder_ViewBinding implements Unbinder {
  /**
   * Five GeneralTitleView rows hold the date, store, total, points earned and points redeemed, and
   * tv_hint holds the footer hint. Each one must exist in the row layout, or ButterKnife reports
   * the missing field by name.
   */
  public PointTransactionRecyclerViewAdapter$PointViewHolder_ViewBinding(final PointTransactionRecyclerViewAdapter.PointViewHolder target,
      View source) {
    target.gtv_trade_date = Utils.findRequiredViewAsType(source, R.id.gtv_trade_date, "field 'gtv_trade_date'", GeneralTitleView.class);
    target.gtv_store = Utils.findRequiredViewAsType(source, R.id.gtv_store, "field 'gtv_store'", GeneralTitleView.class);
    target.gtv_total = Utils.findRequiredViewAsType(source, R.id.gtv_total, "field 'gtv_total'", GeneralTitleView.class);
    target.gtv_point_earned = Utils.findRequiredViewAsType(source, R.id.gtv_point_earned, "field 'gtv_point_earned'", GeneralTitleView.class);
    target.gtv_discount_point = Utils.findRequiredViewAsType(source, R.id.gtv_discount_point, "field 'gtv_discount_point'", GeneralTitleView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  /**
   * No references are kept, so unbinding has nothing to undo.
   */
  public void unbind() {
  }
}
