/*
 * Fills the address row holder's five view fields from the inflated row: root layout, name and
 * address texts, checkbox and swipe layout. Each is found by id and cast to its type, and a
 * missing or wrongly typed view throws an exception naming the field. The adapter's binding code
 * then reads these fields. Unbind does nothing, so the fields keep their views.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.lorrevo.vn.android.R;

public class CheckoutHomeDeliveryAdapter$HomeDeliveryAddressItemHolder_ViewBinding implements Unbinder {
  public CheckoutHomeDeliveryAdapter$HomeDeliveryAddressItemHolder_ViewBinding(
      CheckoutHomeDeliveryAdapter.HomeDeliveryAddressItemHolder target, View source) {
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.cbx = Utils.findRequiredViewAsType(source, R.id.cbx, "field 'cbx'", AppCompatCheckBox.class);
    target.slItem = Utils.findRequiredViewAsType(source, R.id.slItem, "field 'slItem'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
