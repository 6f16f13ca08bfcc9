/*
 * Assigns each annotated view of BrandStoryFragment from its layout by id, and clears them again
 * on unbind. No click listeners are bound here; the fragment sets its own in setupToolbar.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class BrandStoryFragment_ViewBinding implements Unbinder {
  private BrandStoryFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view has another type, so the
   * layout must contain all eight views.
   */
  public BrandStoryFragment_ViewBinding(BrandStoryFragment target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivBtnSearch = Utils.findRequiredViewAsType(source, R.id.ivBtnSearch, "field 'ivBtnSearch'", ImageView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    target.iv_brand_image = Utils.findRequiredViewAsType(source, R.id.iv_brand_image, "field 'iv_brand_image'", ImageView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw.
    BrandStoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.ivBtnBack = null;
    target.ivBtnSearch = null;
    target.rl_basket = null;
    target.tvBasketCount = null;
    target.iv_brand_image = null;
    target.tv_description = null;
  }
}
