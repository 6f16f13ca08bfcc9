/*
 * Connects a CheckBoxWithText to the child views of its layout and later releases them. The
 * constructor looks up each id under the source view and stores the result in the matching field
 * of the target. unbind nulls those same fields, so the two lists must stay in step whenever a
 * view is added to or removed from the layout.
 */
package com.lorrevo.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CheckBoxWithText_ViewBinding implements Unbinder {
  private CheckBoxWithText target;

  /**
   * Uses the target itself as the search root, so the ids must belong to views inflated inside it.
   */
  public CheckBoxWithText_ViewBinding(CheckBoxWithText target) {
    this(target, target);
  }

  public CheckBoxWithText_ViewBinding(CheckBoxWithText target, View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description when the id is missing
    // or the view has a different type. vBottomLine is fetched as a plain View, so any view type
    // is accepted for it.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.cbxLeft = Utils.findRequiredViewAsType(source, R.id.cbxLeft, "field 'cbxLeft'", AppCompatCheckBox.class);
    target.cbxRight = Utils.findRequiredViewAsType(source, R.id.cbxRight, "field 'cbxRight'", AppCompatCheckBox.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.imgRightIcon = Utils.findRequiredViewAsType(source, R.id.imgRightIcon, "field 'imgRightIcon'", ImageView.class);
    target.ll_subTitle = Utils.findRequiredViewAsType(source, R.id.ll_subTitle, "field 'll_subTitle'", LinearLayout.class);
    target.imgSubTitle = Utils.findRequiredViewAsType(source, R.id.imgSubTitle, "field 'imgSubTitle'", ImageView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvSubTitleLeft = Utils.findRequiredViewAsType(source, R.id.tvSubTitleLeft, "field 'tvSubTitleLeft'", TextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.vBottomLine, "field 'vBottomLine'");
  }

  @Override
  public void unbind() {
    CheckBoxWithText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tvText = null;
    target.cbxLeft = null;
    target.cbxRight = null;
    target.imgIcon = null;
    target.imgRightIcon = null;
    target.ll_subTitle = null;
    target.imgSubTitle = null;
    target.tvSubTitle = null;
    target.tvSubTitleLeft = null;
    target.vBottomLine = null;
  }
}
