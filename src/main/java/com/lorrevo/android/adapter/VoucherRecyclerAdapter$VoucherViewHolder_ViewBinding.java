/*
 * Binds a VoucherRecyclerAdapter row holder to its row view. The constructor finds the description
 * text, the delete control and the amount text by id and stores them in the holder, and unbind
 * nulls all three.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class VoucherRecyclerAdapter$VoucherViewHolder_ViewBinding implements Unbinder {
  private VoucherRecyclerAdapter.VoucherViewHolder target;

  public VoucherRecyclerAdapter$VoucherViewHolder_ViewBinding(VoucherRecyclerAdapter.VoucherViewHolder target,
      View source) {
    this.target = target;
    target.tvEVoucherTitle = Utils.findRequiredViewAsType(source, R.id.tv_evoucher_code_desc, "field 'tvEVoucherTitle'", TextView.class);
    // The delete field is a plain View, so it is fetched without a type check, unlike the two text
    // fields.
    target.btnDelete = Utils.findRequiredView(source, R.id.btnEvoucherDelete, "field 'btnDelete'");
    target.tvEVoucherAmount = Utils.findRequiredViewAsType(source, R.id.tv_evoucher_amount, "field 'tvEVoucherAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the fields drops the holder's references to the row's views.
    target.tvEVoucherTitle = null;
    target.btnDelete = null;
    target.tvEVoucherAmount = null;
  }
}
