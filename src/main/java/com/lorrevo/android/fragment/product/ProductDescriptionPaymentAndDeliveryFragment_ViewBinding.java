/*
 * Connects the tvContent TextView of the payment-and-delivery layout to the fragment field in the
 * constructor, and releases it again in unbind.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductDescriptionPaymentAndDeliveryFragment_ViewBinding implements Unbinder {
  private ProductDescriptionPaymentAndDeliveryFragment target;

  public ProductDescriptionPaymentAndDeliveryFragment_ViewBinding(
      ProductDescriptionPaymentAndDeliveryFragment target, View source) {
    this.target = target;

    // The layout must contain tvContent as a TextView, or this lookup throws.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDescriptionPaymentAndDeliveryFragment target = this.target;
    // unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
