/*
 * The constructor looks up six views in source by id and stores them in the target's fields; Utils
 * throws if a view is missing or has the wrong type. The one-argument constructor uses the target
 * itself as the source. unbind clears those fields and the stored target.
 */
package com.lorrevo.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.lorrevo.vn.android.R;

/**
 * Binds the views of view_edit_text_with_header into EditTextWithHeader; ButterKnife.bind(this)
 * in its constructor looks this class up by name.
 */
public class EditTextWithHeader_ViewBinding implements Unbinder {
  private EditTextWithHeader target;

  public EditTextWithHeader_ViewBinding(EditTextWithHeader target) {
    this(target, target);
  }

  public EditTextWithHeader_ViewBinding(EditTextWithHeader target, View source) {
    this.target = target;

    target.tiLayout = Utils.findRequiredViewAsType(source, R.id.tiLayout, "field 'tiLayout'", TextInputLayout.class);
    target.edtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'edtText'", CustomEditText.class);
    target.btnEye = Utils.findRequiredViewAsType(source, R.id.btn_eye, "field 'btnEye'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  public void unbind() {
    EditTextWithHeader target = this.target;
    // Because target is set to null below, a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiLayout = null;
    target.edtText = null;
    target.btnEye = null;
    target.btnClose = null;
    target.ll_root = null;
    target.vBottomLine = null;
  }
}
