/*
 * Fills TopBannerViewHolder's message text field when ButterKnife.bind in that holder's
 * constructor finds this class by name. The lookup throws if the id is missing or if the view is
 * not a TextView.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class DynamicLandingComponentRecyclerViewAdapter$TopBannerViewHolder_ViewBinding implements Unbinder {
  public DynamicLandingComponentRecyclerViewAdapter$TopBannerViewHolder_ViewBinding(DynamicLandingComponentRecyclerViewAdapter.TopBannerViewHolder holder,
      View source) {
    holder.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
