/*
 * Fills GridRecyclerItemViewHolder's root, title, list and two divider fields from the inflated
 * grid row. This happens when ButterKnife.bind in that holder's constructor finds this class by
 * name. Each lookup throws if its id is absent, so the layout must contain all five views with the
 * declared types.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class DynamicLandingComponentRecyclerViewAdapter$GridRecyclerItemViewHolder_ViewBinding
    implements Unbinder {
  public DynamicLandingComponentRecyclerViewAdapter$GridRecyclerItemViewHolder_ViewBinding(DynamicLandingComponentRecyclerViewAdapter.GridRecyclerItemViewHolder holder,
      View source) {
    holder.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    holder.txt_recycler_item_title = Utils.findRequiredViewAsType(source, R.id.txt_recycler_item_title, "field 'txt_recycler_item_title'", TextView.class);
    holder.rv_home_recycler_item = Utils.findRequiredViewAsType(source, R.id.rv_home_recycler_item, "field 'rv_home_recycler_item'", RecyclerView.class);
    // findRequiredView without a type check is enough here, because both divider fields are plain
    // Views.
    holder.view_upper_line = Utils.findRequiredView(source, R.id.view_upper_line, "field 'view_upper_line'");
    holder.view_bottom_line = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'view_bottom_line'");
  }

  @Override
  public void unbind() {
  }
}
