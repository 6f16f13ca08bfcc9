/*
 * Attaches the product image view of a checkout product row to its holder field by id and type; a
 * missing view throws an exception naming the field. Unbinding does nothing.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CheckoutInformationProductAdapter$CheckoutInformationProductViewHolder_ViewBinding implements Unbinder {
  public CheckoutInformationProductAdapter$CheckoutInformationProductViewHolder_ViewBinding(
      CheckoutInformationProductAdapter.CheckoutInformationProductViewHolder target, View source) {
    target.iv_productImage = Utils.findRequiredViewAsType(source, R.id.iv_productImage, "field 'iv_productImage'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
