/*
 * Binds the delivery-method fragment's single container field to the ll_delivery_option view,
 * throwing if the layout lacks it or it is not a LinearLayout. unbind clears that field and throws
 * if called a second time.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductDescriptionDeliveryMethodFragment_ViewBinding implements Unbinder {
  private ProductDescriptionDeliveryMethodFragment target;

  public ProductDescriptionDeliveryMethodFragment_ViewBinding(
      ProductDescriptionDeliveryMethodFragment target, View source) {
    this.target = target;

    target.ll_delivery_option = Utils.findRequiredViewAsType(source, R.id.ll_delivery_option, "field 'll_delivery_option'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDescriptionDeliveryMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_delivery_option = null;
  }
}
