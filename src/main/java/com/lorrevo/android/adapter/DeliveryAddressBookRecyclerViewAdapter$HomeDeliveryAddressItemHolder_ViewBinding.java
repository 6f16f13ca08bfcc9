/*
 * Wires an address-row holder to its inflated view. The constructor looks up eight views by id and
 * stores each on the holder: the swipe layout, the row container, the delete and edit buttons,
 * both text fields, the checkbox container and the checkbox. unbind clears the target before it
 * nulls every field, so a repeated call throws instead of running twice.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorrevo.vn.android.R;

public class DeliveryAddressBookRecyclerViewAdapter$HomeDeliveryAddressItemHolder_ViewBinding implements Unbinder {
  private DeliveryAddressBookRecyclerViewAdapter.HomeDeliveryAddressItemHolder target;

  public DeliveryAddressBookRecyclerViewAdapter$HomeDeliveryAddressItemHolder_ViewBinding(final DeliveryAddressBookRecyclerViewAdapter.HomeDeliveryAddressItemHolder target,
      View source) {
    this.target = target;
    // Each lookup fails at once if source has no view with that id or the view is not of the
    // requested type, so the layout must supply all eight views.
    target.slItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.slItem, "field 'slItem'", SwipeLayout.class);
    target.ll_root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.btnDelete = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", LinearLayout.class);
    target.btnEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", LinearLayout.class);
    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ll_checkbox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_checkbox, "field 'll_checkbox'", LinearLayout.class);
    target.cbx = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cbx, "field 'cbx'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressBookRecyclerViewAdapter.HomeDeliveryAddressItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps the row's views reachable once
    // it is unbound.
    target.slItem = null;
    target.ll_root = null;
    target.btnDelete = null;
    target.btnEdit = null;
    target.tvName = null;
    target.tvAddress = null;
    target.ll_checkbox = null;
    target.cbx = null;
  }

}
