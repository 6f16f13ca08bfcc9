/*
 * Connects HeaderViewHolder to its row layout: the constructor finds the required tvTitle view in
 * the row and stores it on the holder, and unbind clears it again.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MyBagNoSupportRegionItemRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MyBagNoSupportRegionItemRecyclerViewAdapter.HeaderViewHolder target;

  public MyBagNoSupportRegionItemRecyclerViewAdapter$HeaderViewHolder_ViewBinding(
      MyBagNoSupportRegionItemRecyclerViewAdapter.HeaderViewHolder target, View view) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBagNoSupportRegionItemRecyclerViewAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }

}
