/*
 * Fills HomeSnappyItemViewHolder's snappy list, circle indicator and title fields from the
 * inflated row. This happens when ButterKnife.bind in that holder's constructor finds this class
 * by name. Each required lookup throws if the id is missing or if the view is not of the declared
 * class, such as SnappyRecyclerView for the list.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhl.recyclerviewindicator.CirclePageIndicator;
import com.lorrevo.android.view.SnappyRecyclerView;
import com.lorrevo.vn.android.R;

public class DynamicLandingComponentRecyclerViewAdapter$HomeSnappyItemViewHolder_ViewBinding
    implements Unbinder {
  public DynamicLandingComponentRecyclerViewAdapter$HomeSnappyItemViewHolder_ViewBinding(DynamicLandingComponentRecyclerViewAdapter.HomeSnappyItemViewHolder holder,
      View source) {
    holder.rv_home_snappy_item = Utils.findRequiredViewAsType(source, R.id.rv_home_snappy_item, "field 'rv_home_snappy_item'", SnappyRecyclerView.class);
    holder.rvi_recycler_indicator = Utils.findRequiredViewAsType(source, R.id.rvi_recycler_indicator, "field 'rvi_recycler_indicator'", CirclePageIndicator.class);
    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
