/*
 * Connects a CheckoutSelectPaymentMethodAdapter.ItemMethodViewHolder to its inflated row. The
 * constructor finds six child views of source by id, casts each to its expected type and stores it
 * in the holder's matching field, so the holder can use them as soon as it is constructed.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.vn.android.R;

public class CheckoutSelectPaymentMethodAdapter$ItemMethodViewHolder_ViewBinding implements Unbinder {
  public CheckoutSelectPaymentMethodAdapter$ItemMethodViewHolder_ViewBinding(
      CheckoutSelectPaymentMethodAdapter.ItemMethodViewHolder target, View source) {
    // Each lookup is required: Utils.findRequiredViewAsType stops with an error whose message
    // includes the quoted field description when the id is missing or the view has a different
    // type.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_payment_description = Utils.findRequiredViewAsType(source, R.id.tv_payment_description, "field 'tv_payment_description'", TextView.class);
    target.ll_cards = Utils.findRequiredViewAsType(source, R.id.ll_cards, "field 'll_cards'", LinearLayout.class);
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.rvCards, "field 'rvCards'", RecyclerView.class);
    target.cbx_filter_group = Utils.findRequiredViewAsType(source, R.id.cbx_filter_group, "field 'cbx_filter_group'", CustomCheckBoxGroup.class);
    target.cbx_filter_group_credit_card = Utils.findRequiredViewAsType(source, R.id.cbx_filter_group_credit_card, "field 'cbx_filter_group_credit_card'", CustomCheckBoxGroup.class);
  }

  @Override
  public void unbind() {
    // Bound views are not cleared.
  }
}
