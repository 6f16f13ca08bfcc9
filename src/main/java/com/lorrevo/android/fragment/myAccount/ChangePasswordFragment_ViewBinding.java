/*
 * Binds ChangePasswordFragment's annotated views and its update-button click, and clears them
 * again; this is the binder ButterKnife.bind looks up for that fragment. The constructor resolves
 * the toolbar views and the three password fields by id and wires the button to
 * btnUpdatePwdOnClick. unbind nulls every field and detaches the listener, and may run only once.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View updatePasswordButtonView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditTextWithHeader.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditTextWithHeader.class);
    target.edtConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmNewPassword, "field 'edtConfirmNewPassword'", EditTextWithHeader.class);
    view = Utils.findRequiredView(source, R.id.btnUpdatePwd, "method 'btnUpdatePwdOnClick'");
    updatePasswordButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not send two change
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnUpdatePwdOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivBtnBack = null;
    target.tvTitle = null;
    target.edtPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmNewPassword = null;

    // Detaches the listener so the button no longer calls into the released fragment.
    updatePasswordButtonView.setOnClickListener(null);
    updatePasswordButtonView = null;
  }
}
