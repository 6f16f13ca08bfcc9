/*
 * Fills each view field of a coupon row holder by finding its id in the given row view and casting
 * it to that field's widget type. All lookups run once, in the constructor. ButterKnife's
 * findRequiredViewAsType fails with an error naming the quoted field when an id is missing from
 * the layout, so the row layout must contain all twelve ids.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class DiscountCouponsItemRecyclerViewAdapter$DiscountItemViewHolder_ViewBinding implements Unbinder
{
  /**
   * Runs with the holder and its inflated row view, so every field is set before any bind reads
   * it.
   */
  public DiscountCouponsItemRecyclerViewAdapter$DiscountItemViewHolder_ViewBinding(DiscountCouponsItemRecyclerViewAdapter.DiscountItemViewHolder holder, View view)
  {
    // The quoted text only appears in the error message when a lookup fails.
    holder.ivDiscountItem = Utils.findRequiredViewAsType(view, R.id.ivDiscountItem, "field 'ivDiscountItem'", ImageView.class);
    holder.tvCouponName = Utils.findRequiredViewAsType(view, R.id.tvCouponName, "field 'tvCouponName'", TextView.class);
    holder.tvCouponDetail = Utils.findRequiredViewAsType(view, R.id.tvCouponDetail, "field 'tvCouponDetail'", TextView.class);
    holder.tvValidDate = Utils.findRequiredViewAsType(view, R.id.tvValidDate, "field 'tvValidDate'", TextView.class);
    holder.tvRedeemStore = Utils.findRequiredViewAsType(view, R.id.tvRedeemStore, "field 'tvRedeemStore'", TextView.class);
    holder.gbShare = Utils.findRequiredViewAsType(view, R.id.gbShare, "field 'gbShare'", ImageView.class);
    holder.ll_Redeem = Utils.findRequiredViewAsType(view, R.id.ll_Redeem, "field 'll_Redeem'", LinearLayout.class);
    holder.lyDiscountItem = Utils.findRequiredViewAsType(view, R.id.lyDiscountItem, "field 'lyDiscountItem'", RelativeLayout.class);
    holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.iv_countdown = Utils.findRequiredViewAsType(view, R.id.iv_countdown, "field 'iv_countdown'", ImageView.class);
    holder.llCouponTag = Utils.findRequiredViewAsType(view, R.id.llCouponTag, "field 'llCouponTag'", LinearLayout.class);
    holder.tvCouponTag = Utils.findRequiredViewAsType(view, R.id.tvCouponTag, "field 'tvCouponTag'", TextView.class);
  }

  @Override
  public void unbind()
  {
  }
}
