/*
 * Fills the four image fields of the product-detail banner view holder by finding each one by id
 * in the item view and checking its type. ButterKnife.bind in the holder's constructor reaches
 * this class.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.lorrevo.vn.android.R;

public class ProductDetailMainBannerAdapter$HomeBannerViewHolder_ViewBinding implements Unbinder {
  public ProductDetailMainBannerAdapter$HomeBannerViewHolder_ViewBinding(ProductDetailMainBannerAdapter.HomeBannerViewHolder target,
      View source) {
    // Each lookup throws if the layout lacks the id or if the view there is not an ImageView, so
    // the layout must keep all four ids.
    target.img_banner_item = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_banner_item, "field 'img_banner_item'", ImageView.class);
    target.img_tag1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_tag1, "field 'img_tag1'", ImageView.class);
    target.img_tag2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_tag2, "field 'img_tag2'", ImageView.class);
    target.img_tag3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_tag3, "field 'img_tag3'", ImageView.class);
  }

  /**
   * The fields stay set after unbind, so the holder keeps its view references.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
