/*
 * Sets the root layout and banner ViewPager fields of GalleryBannerItemViewHolder from its
 * inflated row. ButterKnife.bind in that holder's constructor finds this class by name. A missing
 * id, or a view of another type, makes the lookup throw rather than leave a field null.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class DynamicLandingComponentRecyclerViewAdapter$GalleryBannerItemViewHolder_ViewBinding
    implements Unbinder {
  public DynamicLandingComponentRecyclerViewAdapter$GalleryBannerItemViewHolder_ViewBinding(DynamicLandingComponentRecyclerViewAdapter.GalleryBannerItemViewHolder holder,
      View source) {
    holder.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", LinearLayout.class);
    holder.vp_promotion_banner = Utils.findRequiredViewAsType(source, R.id.vp_promotion_banner, "field 'vp_promotion_banner'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
