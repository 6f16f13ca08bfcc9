/*
 * Links the input dialog's title, message, the two button rows, the input field and the three
 * buttons to the fragment's fields by view ID, and sets them back to null on unbind. refreshViews,
 * bindButtonClicks and getInputText read these fields.
 */
package com.lorrevo.android.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class SimpleInputDialogFragment_ViewBinding implements Unbinder {
  private SimpleInputDialogFragment target;

  /**
   * Each lookup throws if the layout lacks the ID or holds another type there, so the
   * single-button and two-button rows must both exist in the layout.
   */
  public SimpleInputDialogFragment_ViewBinding(SimpleInputDialogFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field \'tvTitle\'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field \'tvMsg\'", TextView.class);
    target.ll_btnLeftAndRight = Utils.findRequiredViewAsType(source, R.id.ll_btnLeftAndRight, "field \'ll_btnLeftAndRight\'", LinearLayout.class);
    target.ll_btnOneButton = Utils.findRequiredViewAsType(source, R.id.ll_btnOneButton, "field \'ll_btnOneButton\'", LinearLayout.class);
    target.et_input_number = Utils.findRequiredViewAsType(source, R.id.et_input_number, "field \'et_input_number\'", EditTextWithHeader.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field \'btnLeft\'", GeneralButton.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field \'btnRight\'", GeneralButton.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field \'btnConfirm\'", GeneralButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is cleared before the fields are, so a second unbind throws.
    SimpleInputDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMsg = null;
    target.ll_btnLeftAndRight = null;
    target.ll_btnOneButton = null;
    target.et_input_number = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnConfirm = null;
  }
}
