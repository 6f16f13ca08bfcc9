/*
 * Wires the sixteen view fields of ProductItemViewHolder to the views of a product row, then
 * releases them later. The constructor resolves each id against the passed row view, checks it
 * against the expected widget class and writes the result into the holder. unbind nulls the same
 * fields. The two member lists must stay in step with the holder's annotated fields, because a
 * field left out of unbind keeps its view referenced after release.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MyBagNoSupportRegionItemRecyclerViewAdapter$ProductItemViewHolder_ViewBinding implements Unbinder {
  private MyBagNoSupportRegionItemRecyclerViewAdapter.ProductItemViewHolder target;

  public MyBagNoSupportRegionItemRecyclerViewAdapter$ProductItemViewHolder_ViewBinding(
      MyBagNoSupportRegionItemRecyclerViewAdapter.ProductItemViewHolder target, View view) {
    this.target = target;
    // Each lookup is required: a missing id, or a view of a different class, stops construction
    // with an error that names the field given in the string. The row layout must therefore
    // contain all sixteen ids.
    target.ll_root_view = Utils.findRequiredViewAsType(view, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.img_rank_icon = Utils.findRequiredViewAsType(view, R.id.img_rank_icon, "field 'img_rank_icon'", ImageView.class);
    target.img_view = Utils.findRequiredViewAsType(view, R.id.img_view, "field 'img_view'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_brand_name = Utils.findRequiredViewAsType(view, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
    target.tv_promotion_label = Utils.findRequiredViewAsType(view, R.id.tv_promotion_label, "field 'tv_promotion_label'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(view, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.llPromotionAddView = Utils.findRequiredViewAsType(view, R.id.llPromotionAddView, "field 'llPromotionAddView'", LinearLayout.class);
    target.txtQuantity = Utils.findRequiredViewAsType(view, R.id.txtQuantity, "field 'txtQuantity'", TextView.class);
    target.txtQuantitySpinner = Utils.findRequiredViewAsType(view, R.id.txtQuantitySpinner, "field 'txtQuantitySpinner'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(view, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(view, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.img_label_1 = Utils.findRequiredViewAsType(view, R.id.img_label_1, "field 'img_label_1'", ImageView.class);
    target.img_label_2 = Utils.findRequiredViewAsType(view, R.id.img_label_2, "field 'img_label_2'", ImageView.class);
    target.img_label_3 = Utils.findRequiredViewAsType(view, R.id.img_label_3, "field 'img_label_3'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyBagNoSupportRegionItemRecyclerViewAdapter.ProductItemViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind sees null and fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder object survives but loses its views, so no code should read these fields after
    // unbind.
    target.ll_root_view = null;
    target.img_rank_icon = null;
    target.img_view = null;
    target.tv_product_name = null;
    target.tv_brand_name = null;
    target.tv_promotion_label = null;
    target.tv_price = null;
    target.tv_original_price = null;
    target.llPromotionAddView = null;
    target.txtQuantity = null;
    target.txtQuantitySpinner = null;
    target.tvTotal = null;
    target.tv_stock = null;
    target.img_label_1 = null;
    target.img_label_2 = null;
    target.img_label_3 = null;
  }

}
