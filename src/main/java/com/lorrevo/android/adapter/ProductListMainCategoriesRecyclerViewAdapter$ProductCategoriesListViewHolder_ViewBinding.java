/*
 * Fills the row, icon and title fields of the main category list holder by id lookups with a type
 * check, through ButterKnife.bind.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorrevo.vn.android.R;

public class ProductListMainCategoriesRecyclerViewAdapter$ProductCategoriesListViewHolder_ViewBinding implements Unbinder {
  public ProductListMainCategoriesRecyclerViewAdapter$ProductCategoriesListViewHolder_ViewBinding(ProductListMainCategoriesRecyclerViewAdapter.ProductCategoriesListViewHolder target,
      View source) {
    // Each lookup throws when the id is missing from the layout or the view there has a different
    // type.
    target.ll_main_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_main_view, "field 'll_main_view'", LinearLayout.class);
    target.img_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  /**
   * The bound view references stay in the holder after unbind.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
