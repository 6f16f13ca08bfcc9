/*
 * Binds DeliveryAddressBookFragment's toolbar views and address list by id, and clears them again;
 * this is the binder ButterKnife.bind looks up for that fragment. It has no click bindings, so
 * unbind only nulls the fields, and it may run only once.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class DeliveryAddressBookFragment_ViewBinding implements Unbinder {
  private DeliveryAddressBookFragment target;

  public DeliveryAddressBookFragment_ViewBinding(DeliveryAddressBookFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv_delivery_address_book = Utils.findRequiredViewAsType(source, R.id.rv_delivery_address_book, "field 'rv_delivery_address_book'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressBookFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivBtnBack = null;
    target.tvTitle = null;
    target.rv_delivery_address_book = null;
  }
}
