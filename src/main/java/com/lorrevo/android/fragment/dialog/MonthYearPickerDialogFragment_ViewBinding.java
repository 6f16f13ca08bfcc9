/*
 * Links the month-year dialog's day picker and its two buttons to the fragment's fields by view
 * ID, and sets those fields back to null on unbind.
 */
package com.lorrevo.android.fragment.dialog;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class MonthYearPickerDialogFragment_ViewBinding implements Unbinder {
  private MonthYearPickerDialogFragment target;

  public MonthYearPickerDialogFragment_ViewBinding(MonthYearPickerDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the view ID is missing or the view has another type; the quoted text
    // names the field in that error.
    target.picker_day = Utils.findRequiredViewAsType(source, R.id.picker_day, "field \'picker_day\'", NumberPicker.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field \'btnCancel\'", GeneralButton.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field \'btnOK\'", GeneralButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MonthYearPickerDialogFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker_day = null;
    target.btnCancel = null;
    target.btnOK = null;
  }
}
