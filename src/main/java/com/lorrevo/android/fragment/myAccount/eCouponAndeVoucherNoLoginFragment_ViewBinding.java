/*
 * Connects the gb_login view to eCouponAndeVoucherNoLoginFragment's login method and removes that
 * connection on unbind. gb_login is required, so a layout without it fails at bind time.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class eCouponAndeVoucherNoLoginFragment_ViewBinding implements Unbinder {
  private eCouponAndeVoucherNoLoginFragment target;

  private View loginView;

  public eCouponAndeVoucherNoLoginFragment_ViewBinding(
      final eCouponAndeVoucherNoLoginFragment target, View source) {
    this.target = target;

    View view;
    // The view is found only to attach the click listener; no field of the fragment is set.
    view = Utils.findRequiredView(source, R.id.gb_login, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
