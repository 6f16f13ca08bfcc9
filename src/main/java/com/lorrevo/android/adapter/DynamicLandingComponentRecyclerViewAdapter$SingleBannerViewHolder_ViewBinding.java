/*
 * Fills SingleBannerViewHolder's image field from the inflated row when ButterKnife.bind in that
 * holder's constructor finds this class by name. The lookup throws if the id is missing or if that
 * view is not an ImageView.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class DynamicLandingComponentRecyclerViewAdapter$SingleBannerViewHolder_ViewBinding
    implements Unbinder {
  public DynamicLandingComponentRecyclerViewAdapter$SingleBannerViewHolder_ViewBinding(DynamicLandingComponentRecyclerViewAdapter.SingleBannerViewHolder holder,
      View source) {
    holder.img_single_banner = Utils.findRequiredViewAsType(source, R.id.img_single_banner, "field 'img_single_banner'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
