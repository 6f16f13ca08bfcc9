/*
 * Sets the header holder's single text field by finding the gbTotalItem view in the row view and
 * casting it to TextView; a missing id makes the lookup fail with an error naming that field.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class DiscountCouponsItemRecyclerViewAdapter$TotalViewHolder_ViewBinding implements Unbinder
{
  public DiscountCouponsItemRecyclerViewAdapter$TotalViewHolder_ViewBinding(DiscountCouponsItemRecyclerViewAdapter.TotalViewHolder holder, View view)
  {
    holder.gbTotalItem = Utils.findRequiredViewAsType(view, R.id.gbTotalItem, "field 'gbTotalItem'", TextView.class);
  }

  @Override
  public void unbind()
  {
  }
}
