/*
 * Links each view of the confirm dialog's layout to its field in the fragment by view ID: the
 * icon, title, message, six buttons and three button rows. unbind sets all of those fields back to
 * null. applyContent and bindButtonClicks write to these fields, so they can work only while the
 * binding is in place.
 */
package com.lorrevo.android.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class SimpleConfirmDialogFragment_ViewBinding implements Unbinder {
  private SimpleConfirmDialogFragment target;

  /**
   * Every field is required, including buttons in rows that stay hidden in the current mode.
   * findRequiredViewAsType throws if the inflated layout lacks the ID or holds a view of another
   * type, and the quoted text names the field in that error.
   */
  public SimpleConfirmDialogFragment_ViewBinding(SimpleConfirmDialogFragment target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field \'ivImage\'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field \'tvTitle\'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field \'tvMsg\'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field \'btnLeft\'", GeneralButton.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field \'btnRight\'", GeneralButton.class);
    target.btnTop = Utils.findRequiredViewAsType(source, R.id.btnTop, "field \'btnTop\'", GeneralButton.class);
    target.btnMiddle = Utils.findRequiredViewAsType(source, R.id.btnMiddle, "field \'btnMiddle\'", GeneralButton.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btnBottom, "field \'btnBottom\'", GeneralButton.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field \'btnConfirm\'", GeneralButton.class);
    target.ll_btnTopAndMiddleAndBottom = Utils.findRequiredViewAsType(source, R.id.ll_btnTopAndMiddleAndBottom, "field \'ll_btnTopAndMiddleAndBottom\'", LinearLayout.class);
    target.ll_btnLeftAndRight = Utils.findRequiredViewAsType(source, R.id.ll_btnLeftAndRight, "field \'ll_btnLeftAndRight\'", LinearLayout.class);
    target.ll_btnOneButton = Utils.findRequiredViewAsType(source, R.id.ll_btnOneButton, "field \'ll_btnOneButton\'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is cleared before the fields are, so a second unbind on the same binding meets null
    // and throws instead of clearing the fields twice.
    SimpleConfirmDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvMsg = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnTop = null;
    target.btnMiddle = null;
    target.btnBottom = null;
    target.btnConfirm = null;
    target.ll_btnTopAndMiddleAndBottom = null;
    target.ll_btnLeftAndRight = null;
    target.ll_btnOneButton = null;
  }
}
