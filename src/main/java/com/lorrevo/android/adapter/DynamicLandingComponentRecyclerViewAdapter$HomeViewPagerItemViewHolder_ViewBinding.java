/*
 * Fills HomeViewPagerItemViewHolder's fields from the inflated product-carousel pager row: its
 * container, tab header, pager, view-more bar and product list. ButterKnife.bind in that holder's
 * constructor finds this class by name. Each lookup throws if its id is missing or if the view has
 * another type, so the layout must provide all five.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.vn.android.R;

public class DynamicLandingComponentRecyclerViewAdapter$HomeViewPagerItemViewHolder_ViewBinding
    implements Unbinder {
  public DynamicLandingComponentRecyclerViewAdapter$HomeViewPagerItemViewHolder_ViewBinding(DynamicLandingComponentRecyclerViewAdapter.HomeViewPagerItemViewHolder holder,
      View source) {
    holder.ll_home_pager = Utils.findRequiredViewAsType(source, R.id.ll_home_pager, "field 'll_home_pager'", LinearLayout.class);
    holder.tl_home_pager_header = Utils.findRequiredViewAsType(source, R.id.tl_home_pager_header, "field 'tl_home_pager_header'", TabLayout.class);
    // The pager found here is the one bindPagerViewHolder later stores in the adapter's viewPager
    // field.
    holder.vp_home_pager_view = Utils.findRequiredViewAsType(source, R.id.vp_home_pager_view, "field 'vp_home_pager_view'", ViewPager.class);
    holder.rl_view_more_product = Utils.findRequiredViewAsType(source, R.id.rl_view_more_product, "field 'rl_view_more_product'", RelativeLayout.class);
    holder.rv_landing_product_list = Utils.findRequiredViewAsType(source, R.id.rv_landing_product_list, "field 'rv_landing_product_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
