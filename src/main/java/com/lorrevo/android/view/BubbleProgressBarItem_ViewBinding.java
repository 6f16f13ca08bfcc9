/*
 * Butter Knife binder for BubbleProgressBarItem: the constructor finds the five required views by
 * id and assigns them to the target's fields, and unbind clears them once.
 */
package com.lorrevo.android.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class BubbleProgressBarItem_ViewBinding implements Unbinder {
  private BubbleProgressBarItem target;

  public BubbleProgressBarItem_ViewBinding(BubbleProgressBarItem target) {
    this(target, target);
  }

  public BubbleProgressBarItem_ViewBinding(BubbleProgressBarItem target, View source) {
    this.target = target;

    // Each lookup is required, so the inflated layout must contain every id or binding fails with
    // an exception.
    target.vLeft = Utils.findRequiredView(source, R.id.vLeft, "field 'vLeft'");
    target.vRight = Utils.findRequiredView(source, R.id.vRight, "field 'vRight'");
    target.leftLine = Utils.findRequiredView(source, R.id.leftLine, "field 'leftLine'");
    target.rightLine = Utils.findRequiredView(source, R.id.rightLine, "field 'rightLine'");
    target.imgBubble = Utils.findRequiredViewAsType(source, R.id.imgBubble, "field 'imgBubble'", ImageView.class);
  }

  @Override
  public void unbind() {
    BubbleProgressBarItem target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLeft = null;
    target.vRight = null;
    target.leftLine = null;
    target.rightLine = null;
    target.imgBubble = null;
  }
}
