package com.lorrevo.android.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class DeliveryAddressBookRecyclerViewAdapter$FooterHolder_ViewBinding implements Unbinder {
  public DeliveryAddressBookRecyclerViewAdapter$FooterHolder_ViewBinding(final DeliveryAddressBookRecyclerViewAdapter.FooterHolder target, View source) {
    target.gtvBtnNewAddress = butterknife.b.c_2.c(source, R.id.gtvBtnNewAddress, "field 'gtvBtnNewAddress'", GeneralTitleView.class);
  }
}
