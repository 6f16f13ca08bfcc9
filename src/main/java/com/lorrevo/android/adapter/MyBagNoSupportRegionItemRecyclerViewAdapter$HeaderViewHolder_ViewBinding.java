package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

/**
 * Binds tvTitle for the header holder; a missing or wrongly typed view throws.
 */
public class MyBagNoSupportRegionItemRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public MyBagNoSupportRegionItemRecyclerViewAdapter$HeaderViewHolder_ViewBinding(
      MyBagNoSupportRegionItemRecyclerViewAdapter.HeaderViewHolder target, View view) {
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }
}
