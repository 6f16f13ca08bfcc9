/*
 * Binds the views of one ProductItemViewHolder from its inflated row layout and releases them
 * again. It follows ButterKnife's generated-binding form, which ButterKnife.bind in the holder's
 * constructor uses to locate the class.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorrevo.vn.android.R;

public class MyBagRedemptionItemsRecyclerViewAdapter$ProductItemViewHolder_ViewBinding implements Unbinder {
  private MyBagRedemptionItemsRecyclerViewAdapter.ProductItemViewHolder target;

  public MyBagRedemptionItemsRecyclerViewAdapter$ProductItemViewHolder_ViewBinding(
      MyBagRedemptionItemsRecyclerViewAdapter.ProductItemViewHolder target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and the expected type in the row layout. Otherwise
    // ButterKnife's findRequiredViewAsType throws an IllegalStateException whose message uses the
    // quoted field description.
    target.ll_root_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", RelativeLayout.class);
    target.img_rank_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_rank_icon, "field 'img_rank_icon'", ImageView.class);
    target.img_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_view, "field 'img_view'", ImageView.class);
    target.tv_brand_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
    target.tv_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_original_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.txtQuantity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtQuantity, "field 'txtQuantity'", TextView.class);
    target.ll_promotion_label = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_promotion_label, "field 'll_promotion_label'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyBagRedemptionItemsRecyclerViewAdapter.ProductItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails at the check above
    // instead of passing quietly.
    this.target = null;

    // Nulling the references means the holder no longer points at the row's views once the binding
    // is released.
    target.ll_root_view = null;
    target.img_rank_icon = null;
    target.img_view = null;
    target.tv_brand_name = null;
    target.tv_price = null;
    target.tv_original_price = null;
    target.txtQuantity = null;
    target.ll_promotion_label = null;
  }
}
