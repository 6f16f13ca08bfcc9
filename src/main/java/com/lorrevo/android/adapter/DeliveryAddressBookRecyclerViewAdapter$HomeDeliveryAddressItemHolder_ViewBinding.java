package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorrevo.vn.android.R;

public class DeliveryAddressBookRecyclerViewAdapter$HomeDeliveryAddressItemHolder_ViewBinding implements Unbinder {
  public DeliveryAddressBookRecyclerViewAdapter$HomeDeliveryAddressItemHolder_ViewBinding(final DeliveryAddressBookRecyclerViewAdapter.HomeDeliveryAddressItemHolder target,
      View source) {
    target.slItem = butterknife.b.c_2.c(source, R.id.slItem, "field 'slItem'", SwipeLayout.class);
    target.ll_root = butterknife.b.c_2.c(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.btnDelete = butterknife.b.c_2.c(source, R.id.btnDelete, "field 'btnDelete'", LinearLayout.class);
    target.btnEdit = butterknife.b.c_2.c(source, R.id.btnEdit, "field 'btnEdit'", LinearLayout.class);
    target.tvName = butterknife.b.c_2.c(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = butterknife.b.c_2.c(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ll_checkbox = butterknife.b.c_2.c(source, R.id.ll_checkbox, "field 'll_checkbox'", LinearLayout.class);
    target.cbx = butterknife.b.c_2.c(source, R.id.cbx, "field 'cbx'", AppCompatCheckBox.class);
  }
}
