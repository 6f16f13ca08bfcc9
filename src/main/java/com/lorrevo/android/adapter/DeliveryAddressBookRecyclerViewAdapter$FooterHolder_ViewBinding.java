/*
 * Wires a delivery-address footer holder to its inflated row: the constructor finds the
 * new-address button inside the source view and stores it on the holder, and unbind drops that
 * reference once the row is finished with.
 */
package com.lorrevo.android.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class DeliveryAddressBookRecyclerViewAdapter$FooterHolder_ViewBinding implements Unbinder {
  private DeliveryAddressBookRecyclerViewAdapter.FooterHolder target;

  public DeliveryAddressBookRecyclerViewAdapter$FooterHolder_ViewBinding(final DeliveryAddressBookRecyclerViewAdapter.FooterHolder target, View source) {
    this.target = target;
    target.gtvBtnNewAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gtvBtnNewAddress, "field 'gtvBtnNewAddress'", GeneralTitleView.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressBookRecyclerViewAdapter.FooterHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gtvBtnNewAddress = null;
  }

}
