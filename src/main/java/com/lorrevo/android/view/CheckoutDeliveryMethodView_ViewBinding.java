/*
 * Connects a CheckoutDeliveryMethodView to the eight child views it uses and releases them again.
 * Lookups start from the source view, and unbind clears exactly the fields the constructor set, so
 * the two must change together.
 */
package com.lorrevo.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CheckoutDeliveryMethodView_ViewBinding implements Unbinder {
  private CheckoutDeliveryMethodView target;

  /**
   * Searches inside the target itself. This works because the view inflates its layout into itself
   * before binding.
   */
  public CheckoutDeliveryMethodView_ViewBinding(CheckoutDeliveryMethodView target) {
    this(target, target);
  }

  public CheckoutDeliveryMethodView_ViewBinding(CheckoutDeliveryMethodView target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing from the source or
    // refers to a view of another type.
    target.clDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.clDeliveryMethod, "field 'clDeliveryMethod'", ConstraintLayout.class);
    target.imgDeliveryIcon = Utils.findRequiredViewAsType(source, R.id.imgDeliveryIcon, "field 'imgDeliveryIcon'", ImageView.class);
    target.txtDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.txtDeliveryMethod, "field 'txtDeliveryMethod'", TextView.class);
    target.txtCreateAddress = Utils.findRequiredViewAsType(source, R.id.txtCreateAddress, "field 'txtCreateAddress'", TextView.class);
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.clAddress, "field 'clAddress'", ConstraintLayout.class);
    target.txtDefault = Utils.findRequiredViewAsType(source, R.id.txtDefault, "field 'txtDefault'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
  }

  /**
   * Unbinding twice is an error: the first call drops the target reference, so a second call finds
   * null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CheckoutDeliveryMethodView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clDeliveryMethod = null;
    target.imgDeliveryIcon = null;
    target.txtDeliveryMethod = null;
    target.txtCreateAddress = null;
    target.clAddress = null;
    target.txtDefault = null;
    target.txtName = null;
    target.txtAddress = null;
  }
}
