/*
 * Fills the four view fields of CheckoutSelectPaymentMethodAdapter.ItemViewHolder from the row
 * view source, finding each by id and casting it to its type. These are the container, icon, name
 * and sub-name views that the adapter writes for every real payment method.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CheckoutSelectPaymentMethodAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public CheckoutSelectPaymentMethodAdapter$ItemViewHolder_ViewBinding(
      CheckoutSelectPaymentMethodAdapter.ItemViewHolder target, View source) {
    // A missing id or a wrong view type stops binding with an error that names the field.
    target.llPayment = Utils.findRequiredViewAsType(source, R.id.llPayment, "field 'llPayment'", LinearLayout.class);
    target.imgPayment = Utils.findRequiredViewAsType(source, R.id.imgPayment, "field 'imgPayment'", ImageView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tvPayment, "field 'tvPayment'", TextView.class);
    target.tvPaymentSub = Utils.findRequiredViewAsType(source, R.id.tvPaymentSub, "field 'tvPaymentSub'", TextView.class);
  }

  @Override
  public void unbind() {
    // Bound views are not cleared.
  }
}
