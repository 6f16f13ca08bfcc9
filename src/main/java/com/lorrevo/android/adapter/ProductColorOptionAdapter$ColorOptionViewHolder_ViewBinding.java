/*
 * Binds the swatch container and circular image of one colour-option item to a
 * ColorOptionViewHolder when ButterKnife.bind runs.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.PureCircleImageView;
import com.lorrevo.vn.android.R;

public class ProductColorOptionAdapter$ColorOptionViewHolder_ViewBinding implements Unbinder {
  /**
   * Both views are required in the item layout; a missing one is reported by field name.
   */
  public ProductColorOptionAdapter$ColorOptionViewHolder_ViewBinding(
      final ProductColorOptionAdapter.ColorOptionViewHolder target, View source) {
    target.ll_color_background = Utils.findRequiredViewAsType(source, R.id.ll_color_background, "field 'll_color_background'", LinearLayout.class);
    target.img_color_option = Utils.findRequiredViewAsType(source, R.id.img_color_option, "field 'img_color_option'", PureCircleImageView.class);
  }

  public void unbind() {
  }
}
