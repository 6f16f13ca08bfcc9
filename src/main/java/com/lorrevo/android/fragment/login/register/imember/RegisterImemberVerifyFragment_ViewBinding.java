/*
 * Connects a RegisterImemberVerifyFragment to its layout. The constructor looks up a send-to
 * label, a send-again row with its dimmed counterpart and countdown, one EditText, six TextView
 * digit slots each paired with a plain View, and a time label. It wires debounced clicks on
 * send-again, submit and have-problem to the fragment's handlers. unbind clears every field and
 * all three listeners, and it may run only once.
 */
package com.lorrevo.android.fragment.login.register.imember;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class RegisterImemberVerifyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private RegisterImemberVerifyFragment target;

  /**
   * Each of these three views is kept only so unbind can remove its listener.
   */
  private View sendAgainView;

  private View submitView;

  private View haveProblemView;

  public RegisterImemberVerifyFragment_ViewBinding(final RegisterImemberVerifyFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvVerifyCodeSdTo = Utils.findRequiredViewAsType(source, R.id.tvVerifyCodeSdTo, "field 'tvVerifyCodeSdTo'", TextView.class);
    // The send-again view is both a field and a click target. castView throws if the view under
    // this id is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.tvBtnSendAgain, "field 'tvBtnSendAgain' and method 'onSendAgainClick'");
    target.tvBtnSendAgain = Utils.castView(view, R.id.tvBtnSendAgain, "field 'tvBtnSendAgain'", LinearLayout.class);
    sendAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendAgainClick();
      }
    });
    target.layCountdown = Utils.findRequiredViewAsType(source, R.id.layCountdown, "field 'layCountdown'", LinearLayout.class);
    // Only edtWHVerifyCode is bound as an EditText; the six numbered slots are bound as TextView,
    // so they need only be TextView subclasses in the layout.
    target.edtWHVerifyCode = Utils.findRequiredViewAsType(source, R.id.edtWHVerifyCode, "field 'edtWHVerifyCode'", EditText.class);
    target.edtWHVerifyCode1 = Utils.findRequiredViewAsType(source, R.id.edtWHVerifyCode1, "field 'edtWHVerifyCode1'", TextView.class);
    target.edtWHVerifyCode2 = Utils.findRequiredViewAsType(source, R.id.edtWHVerifyCode2, "field 'edtWHVerifyCode2'", TextView.class);
    target.edtWHVerifyCode3 = Utils.findRequiredViewAsType(source, R.id.edtWHVerifyCode3, "field 'edtWHVerifyCode3'", TextView.class);
    target.edtWHVerifyCode4 = Utils.findRequiredViewAsType(source, R.id.edtWHVerifyCode4, "field 'edtWHVerifyCode4'", TextView.class);
    target.edtWHVerifyCode5 = Utils.findRequiredViewAsType(source, R.id.edtWHVerifyCode5, "field 'edtWHVerifyCode5'", TextView.class);
    target.edtWHVerifyCode6 = Utils.findRequiredViewAsType(source, R.id.edtWHVerifyCode6, "field 'edtWHVerifyCode6'", TextView.class);
    // The six vWHVerifyCode views and tvBtnSendAgainDeem are bound as plain View, so no type check
    // is made on them.
    target.vWHVerifyCode1 = Utils.findRequiredView(source, R.id.vWHVerifyCode1, "field 'vWHVerifyCode1'");
    target.vWHVerifyCode2 = Utils.findRequiredView(source, R.id.vWHVerifyCode2, "field 'vWHVerifyCode2'");
    target.vWHVerifyCode3 = Utils.findRequiredView(source, R.id.vWHVerifyCode3, "field 'vWHVerifyCode3'");
    target.vWHVerifyCode4 = Utils.findRequiredView(source, R.id.vWHVerifyCode4, "field 'vWHVerifyCode4'");
    target.vWHVerifyCode5 = Utils.findRequiredView(source, R.id.vWHVerifyCode5, "field 'vWHVerifyCode5'");
    target.vWHVerifyCode6 = Utils.findRequiredView(source, R.id.vWHVerifyCode6, "field 'vWHVerifyCode6'");
    target.tvBtnSendAgainDeem = Utils.findRequiredView(source, R.id.tvBtnSendAgainDeem, "field 'tvBtnSendAgainDeem'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // Submit and have-problem have no fields, so they are found untyped and kept only for their
    // listeners.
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
    RegisterImemberVerifyFragment target = this.target;
    // Throws IllegalStateException on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each listener captures target, so all three are detached before their references are
    // dropped.
    sendAgainView.setOnClickListener(null);
    sendAgainView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    haveProblemView.setOnClickListener(null);
    haveProblemView = null;
  }
}
