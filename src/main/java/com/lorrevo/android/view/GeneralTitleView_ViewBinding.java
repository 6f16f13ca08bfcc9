/*
 * Connects GeneralTitleView's annotated child-view fields to the views in its inflated layout,
 * found by id, and clears them on unbind. ButterKnife.bind(this) in the GeneralTitleView
 * constructor creates this binding with the view as both target and source.
 */
package com.lorrevo.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class GeneralTitleView_ViewBinding implements Unbinder {
  private GeneralTitleView target;

  public GeneralTitleView_ViewBinding(GeneralTitleView target) {
    this(target, target);
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the view is absent or has the
   * wrong type; vBottomLine is fetched as a plain View, so any view type fits.
   */
  public GeneralTitleView_ViewBinding(GeneralTitleView target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ivLefIcon = Utils.findRequiredViewAsType(source, R.id.ivLefIcon, "field 'ivLefIcon'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.ivRightIcon, "field 'ivRightIcon'", ImageView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.vBottomLine, "field 'vBottomLine'");
  }

  @Override
  public void unbind() {
    GeneralTitleView target = this.target;
    // A second unbind throws at once, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.ivLefIcon = null;
    target.ivRightIcon = null;
    target.ivArrowRight = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.vBottomLine = null;
  }
}
