/*
 * Fills MainBannerItemViewHolder's snappy list, indicator, title bar, title and count fields from
 * the inflated rotating-banner row. This happens when ButterKnife.bind in that holder's
 * constructor finds this class by name. Each lookup throws if the id is missing or if the view is
 * not of the declared class.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhl.recyclerviewindicator.CirclePageIndicator;
import com.lorrevo.android.view.SnappyRecyclerView;
import com.lorrevo.vn.android.R;

public class DynamicLandingComponentRecyclerViewAdapter$MainBannerItemViewHolder_ViewBinding
    implements Unbinder {
  public DynamicLandingComponentRecyclerViewAdapter$MainBannerItemViewHolder_ViewBinding(DynamicLandingComponentRecyclerViewAdapter.MainBannerItemViewHolder holder,
      View source) {
    holder.rv_home_snappy_item = Utils.findRequiredViewAsType(source, R.id.rv_home_snappy_item, "field 'rv_home_snappy_item'", SnappyRecyclerView.class);
    holder.rvi_recycler_indicator = Utils.findRequiredViewAsType(source, R.id.rvi_recycler_indicator, "field 'rvi_recycler_indicator'", CirclePageIndicator.class);
    // ll_title is the bar that the adapter hides or shows and makes clickable to open a product
    // list for the landing's category or brand.
    holder.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    holder.tv_product_number = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'tv_product_number'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
