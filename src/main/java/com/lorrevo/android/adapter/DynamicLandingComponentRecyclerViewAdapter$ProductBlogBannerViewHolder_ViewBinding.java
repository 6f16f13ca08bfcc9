/*
 * Fills ProductBlogBannerViewHolder's blog banner list field from the inflated row when
 * ButterKnife.bind in that holder's constructor finds this class by name. The lookup throws if the
 * id is missing or if that view is not a RecyclerView.
 */
package com.lorrevo.android.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class DynamicLandingComponentRecyclerViewAdapter$ProductBlogBannerViewHolder_ViewBinding
    implements Unbinder {
  public DynamicLandingComponentRecyclerViewAdapter$ProductBlogBannerViewHolder_ViewBinding(DynamicLandingComponentRecyclerViewAdapter.ProductBlogBannerViewHolder holder,
      View source) {
    holder.rv_blog_main_banner = Utils.findRequiredViewAsType(source, R.id.rv_blog_main_banner, "field 'rv_blog_main_banner'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
