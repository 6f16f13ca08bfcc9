/*
 * ButterKnife.bind in CouponListViewHolder finds this class by name and runs its constructor. The
 * constructor fills the holder's coupon title and coupon list fields from the inflated row. Each
 * lookup throws if its id is missing or if the view has another type.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class DynamicLandingComponentRecyclerViewAdapter$CouponListViewHolder_ViewBinding implements Unbinder {
  public DynamicLandingComponentRecyclerViewAdapter$CouponListViewHolder_ViewBinding(DynamicLandingComponentRecyclerViewAdapter.CouponListViewHolder holder,
      View source) {
    holder.tv_coupon_title = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tv_coupon_title'", TextView.class);
    holder.rv_mcoupon_list = Utils.findRequiredViewAsType(source, R.id.rv_mcoupon_list, "field 'rv_mcoupon_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
