/*
 * Connects the tvContent TextView of the shipping-weight layout to the fragment field in the
 * constructor, and clears that field in unbind.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductDescriptionShippingWeightFragment_ViewBinding implements Unbinder {
  private ProductDescriptionShippingWeightFragment target;

  public ProductDescriptionShippingWeightFragment_ViewBinding(
      ProductDescriptionShippingWeightFragment target, View source) {
    this.target = target;

    // The layout must contain tvContent as a TextView, or this lookup throws.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDescriptionShippingWeightFragment target = this.target;
    // unbind works once: after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
