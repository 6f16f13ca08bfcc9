/*
 * Connects a RegisterImemberThankYouFragment to its layout. Three TextView fields are looked up by
 * id, and the continue-shopping button gets a debounced listener that calls onShoppingClick.
 * unbind clears the fields and that listener, and it throws if called a second time.
 */
package com.lorrevo.android.fragment.login.register.imember;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class RegisterImemberThankYouFragment_ViewBinding implements Unbinder {
  private RegisterImemberThankYouFragment target;

  private View shoppingView;

  public RegisterImemberThankYouFragment_ViewBinding(
      final RegisterImemberThankYouFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAc = Utils.findRequiredViewAsType(source, R.id.tv_imember_ac, "field 'tvAc'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_imember_email, "field 'tvEmail'", TextView.class);
    // The button has no field, so the view is kept only to detach its listener in unbind.
    view = Utils.findRequiredView(source, R.id.btnConShopping, "method 'onShoppingClick'");
    shoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShoppingClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterImemberThankYouFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAc = null;
    target.tvEmail = null;

    // The listener captures target, so it is removed as well as the reference.
    shoppingView.setOnClickListener(null);
    shoppingView = null;
  }
}
