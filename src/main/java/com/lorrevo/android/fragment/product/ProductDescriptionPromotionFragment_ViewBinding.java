/*
 * Connects llAddView of the promotions layout to the fragment field in the constructor, and
 * releases it in unbind.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductDescriptionPromotionFragment_ViewBinding implements Unbinder {
  private ProductDescriptionPromotionFragment target;

  public ProductDescriptionPromotionFragment_ViewBinding(
      ProductDescriptionPromotionFragment target, View source) {
    this.target = target;

    // The layout must contain llAddView as a LinearLayout, or this lookup throws.
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.llAddView, "field 'llAddView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDescriptionPromotionFragment target = this.target;
    // A second unbind finds target null and throws, so it may be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddView = null;
  }
}
