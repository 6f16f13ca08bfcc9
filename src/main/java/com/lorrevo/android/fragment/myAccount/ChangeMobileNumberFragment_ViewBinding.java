/*
 * Binds ChangeMobileNumberFragment's annotated view fields and its confirm-button click, and
 * clears them again; this is the binder ButterKnife.bind looks up for that fragment. The
 * constructor resolves each view by id and wires the confirm button to getSmsVerification. unbind
 * nulls the fields and detaches the listener, and it may run only once.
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

public class ChangeMobileNumberFragment_ViewBinding implements Unbinder {
  private ChangeMobileNumberFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View confirmButtonView;

  public ChangeMobileNumberFragment_ViewBinding(final ChangeMobileNumberFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvShowMobile = Utils.findRequiredViewAsType(source, R.id.tvShowMobile, "field 'tvShowMobile'", TextView.class);
    target.edtWHPhone = Utils.findRequiredViewAsType(source, R.id.edtWHPhone, "field 'edtWHPhone'", EditTextWithHeader.class);
    view = Utils.findRequiredView(source, R.id.btnChangeMobileNoConfirm, "method 'getSmsVerification'");
    confirmButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // getSmsVerification twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSmsVerification();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMobileNumberFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivBtnBack = null;
    target.tvTitle = null;
    target.tvShowMobile = null;
    target.edtWHPhone = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
