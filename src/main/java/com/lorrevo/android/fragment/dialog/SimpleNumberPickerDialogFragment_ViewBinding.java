/*
 * Connects the dialog fragment's annotated fields to views in its inflated layout. The constructor
 * looks up each id in the source view and fails if a view is missing or of the wrong type, and
 * unbind clears the references.
 */
package com.lorrevo.android.fragment.dialog;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class SimpleNumberPickerDialogFragment_ViewBinding implements Unbinder {
  private SimpleNumberPickerDialogFragment target;

  public SimpleNumberPickerDialogFragment_ViewBinding(SimpleNumberPickerDialogFragment target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPicker.class);
    target.gbConfirm = Utils.findRequiredViewAsType(source, R.id.gbConfirm, "field 'gbConfirm'", GeneralButton.class);
  }

  @Override
  public void unbind() {
    SimpleNumberPickerDialogFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.numberPicker = null;
    target.gbConfirm = null;
  }
}
