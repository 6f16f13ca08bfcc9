/*
 * Connects GeneralButton's annotated child-view fields to the views in its inflated layout, found
 * by id, and clears them again on unbind. ButterKnife.bind(this) in the GeneralButton constructor
 * creates this binding with the button as both target and source.
 */
package com.lorrevo.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class GeneralButton_ViewBinding implements Unbinder {
  private GeneralButton target;

  public GeneralButton_ViewBinding(GeneralButton target) {
    this(target, target);
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent or the view has
   * another type, so the layout must contain all seven views.
   */
  public GeneralButton_ViewBinding(GeneralButton target, View source) {
    this.target = target;

    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.ll_title_bg = Utils.findRequiredViewAsType(source, R.id.ll_title_bg, "field 'll_title_bg'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDisable = Utils.findRequiredViewAsType(source, R.id.tvDisable, "field 'tvDisable'", TextView.class);
    target.tvDisableR12 = Utils.findRequiredViewAsType(source, R.id.tvDisableR12, "field 'tvDisableR12'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    GeneralButton target = this.target;
    // A second unbind has nothing left to clear, so it throws at once instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.ll_title_bg = null;
    target.tvTitle = null;
    target.tvDisable = null;
    target.tvDisableR12 = null;
    target.ivImage = null;
    target.ivArrowRight = null;
  }
}
