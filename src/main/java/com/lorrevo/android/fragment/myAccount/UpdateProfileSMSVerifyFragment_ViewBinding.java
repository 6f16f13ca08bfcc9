/*
 * Connects UpdateProfileSMSVerifyFragment to its inflated layout. The constructor finds each
 * annotated view in source by id, assigns it to the matching fragment field and attaches click
 * listeners that forward to onSendAgainClick, onSubmitClick and onBtnHaveProblem. It keeps the
 * three clicked views so that unbind can detach their listeners, and unbind sets every bound field
 * back to null. The constructor must run before fragment code touches a bound field, and unbind
 * may run only once per binding.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class UpdateProfileSMSVerifyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value marks the binding as already released.
   */
  private UpdateProfileSMSVerifyFragment target;

  /**
   * Kept only so unbind can remove the submit button's click listener.
   */
  private View submitView;

  private View haveProblemView;

  private View sendAgainView;

  /**
   * Each required lookup throws when its id is missing from source, so a layout lacking any of
   * these ids cannot be bound. findRequiredViewAsType and castView also check that the view
   * matches the declared class.
   */
  public UpdateProfileSMSVerifyFragment_ViewBinding(final UpdateProfileSMSVerifyFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivBtnMessage = Utils.findRequiredViewAsType(source, R.id.ivBtnMessage, "field 'ivBtnMessage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvVerifyCodeSdTo = Utils.findRequiredViewAsType(source, R.id.tvVerifyCodeSdTo, "field 'tvVerifyCodeSdTo'", TextView.class);
    // The resend row is both a field and a click target, so one lookup serves both. The
    // description string names the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.tvBtnSendAgain, "field 'tvBtnSendAgain' and method 'onSendAgainClick'");
    target.tvBtnSendAgain = Utils.castView(view, R.id.tvBtnSendAgain, "field 'tvBtnSendAgain'", LinearLayout.class);
    sendAgainView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has accepted, so a
    // quick double tap sends one resend request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendAgainClick();
      }
    });
    target.layCountdown = Utils.findRequiredViewAsType(source, R.id.layCountdown, "field 'layCountdown'", LinearLayout.class);
    target.edtWHVerifyCode = Utils.findRequiredViewAsType(source, R.id.edtWHVerifyCode, "field 'edtWHVerifyCode'", EditText.class);
    target.edtWHVerifyCode1 = Utils.findRequiredViewAsType(source, R.id.edtWHVerifyCode1, "field 'edtWHVerifyCode1'", TextView.class);
    target.edtWHVerifyCode2 = Utils.findRequiredViewAsType(source, R.id.edtWHVerifyCode2, "field 'edtWHVerifyCode2'", TextView.class);
    target.edtWHVerifyCode3 = Utils.findRequiredViewAsType(source, R.id.edtWHVerifyCode3, "field 'edtWHVerifyCode3'", TextView.class);
    target.edtWHVerifyCode4 = Utils.findRequiredViewAsType(source, R.id.edtWHVerifyCode4, "field 'edtWHVerifyCode4'", TextView.class);
    target.edtWHVerifyCode5 = Utils.findRequiredViewAsType(source, R.id.edtWHVerifyCode5, "field 'edtWHVerifyCode5'", TextView.class);
    target.edtWHVerifyCode6 = Utils.findRequiredViewAsType(source, R.id.edtWHVerifyCode6, "field 'edtWHVerifyCode6'", TextView.class);
    // The underline views are bound as plain View, since the fragment only changes their
    // backgrounds.
    target.vWHVerifyCode1 = Utils.findRequiredView(source, R.id.vWHVerifyCode1, "field 'vWHVerifyCode1'");
    target.vWHVerifyCode2 = Utils.findRequiredView(source, R.id.vWHVerifyCode2, "field 'vWHVerifyCode2'");
    target.vWHVerifyCode3 = Utils.findRequiredView(source, R.id.vWHVerifyCode3, "field 'vWHVerifyCode3'");
    target.vWHVerifyCode4 = Utils.findRequiredView(source, R.id.vWHVerifyCode4, "field 'vWHVerifyCode4'");
    target.vWHVerifyCode5 = Utils.findRequiredView(source, R.id.vWHVerifyCode5, "field 'vWHVerifyCode5'");
    target.vWHVerifyCode6 = Utils.findRequiredView(source, R.id.vWHVerifyCode6, "field 'vWHVerifyCode6'");
    target.tvBtnSendAgainDeem = Utils.findRequiredView(source, R.id.tvBtnSendAgainDeem, "field 'tvBtnSendAgainDeem'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The submit and problem buttons are only click targets and are not stored in fragment fields.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHaveProblem, "method 'onBtnHaveProblem'");
    haveProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnHaveProblem();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateProfileSMSVerifyFragment target = this.target;
    // A second unbind throws instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivBtnBack = null;
    target.ivBtnMessage = null;
    target.tvTitle = null;
    target.tvVerifyCodeSdTo = null;
    target.tvBtnSendAgain = null;
    target.layCountdown = null;
    target.edtWHVerifyCode = null;
    target.edtWHVerifyCode1 = null;
    target.edtWHVerifyCode2 = null;
    target.edtWHVerifyCode3 = null;
    target.edtWHVerifyCode4 = null;
    target.edtWHVerifyCode5 = null;
    target.edtWHVerifyCode6 = null;
    target.vWHVerifyCode1 = null;
    target.vWHVerifyCode2 = null;
    target.vWHVerifyCode3 = null;
    target.vWHVerifyCode4 = null;
    target.vWHVerifyCode5 = null;
    target.vWHVerifyCode6 = null;
    target.tvBtnSendAgainDeem = null;
    target.tvTime = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    sendAgainView.setOnClickListener(null);
    sendAgainView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    haveProblemView.setOnClickListener(null);
    haveProblemView = null;
  }
}
