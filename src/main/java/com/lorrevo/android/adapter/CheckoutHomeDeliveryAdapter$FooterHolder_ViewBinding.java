/*
 * Looks up the footer's new-address button by id in the row view and stores it in the holder as a
 * GeneralTitleView; the lookup throws if the view is missing or has another type. Unbinding does
 * nothing.
 */
package com.lorrevo.android.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class CheckoutHomeDeliveryAdapter$FooterHolder_ViewBinding implements Unbinder {
  public CheckoutHomeDeliveryAdapter$FooterHolder_ViewBinding(
      CheckoutHomeDeliveryAdapter.FooterHolder target, View source) {
    target.gtvBtnNewAddress = Utils.findRequiredViewAsType(source, R.id.gtvBtnNewAddress, "field 'gtvBtnNewAddress'", GeneralTitleView.class);
  }

  @Override
  public void unbind() {
  }
}
