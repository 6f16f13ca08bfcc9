/*
 * Butter Knife binder for BubbleShipmentProgressBarItem: the constructor finds nine required views
 * by id and stores them in the target's fields, and unbind clears every one of them once.
 */
package com.lorrevo.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class BubbleShipmentProgressBarItem_ViewBinding implements Unbinder {
  private BubbleShipmentProgressBarItem target;

  public BubbleShipmentProgressBarItem_ViewBinding(BubbleShipmentProgressBarItem target) {
    this(target, target);
  }

  public BubbleShipmentProgressBarItem_ViewBinding(BubbleShipmentProgressBarItem target,
      View source) {
    this.target = target;

    // Views used only for visibility and color are bound as plain View; each lookup is required,
    // so a missing id in the inflated layout makes binding fail.
    target.vLeft = Utils.findRequiredView(source, R.id.vLeft, "field 'vLeft'");
    target.vRight = Utils.findRequiredView(source, R.id.vRight, "field 'vRight'");
    target.leftLine = Utils.findRequiredView(source, R.id.leftLine, "field 'leftLine'");
    target.rightLine = Utils.findRequiredView(source, R.id.rightLine, "field 'rightLine'");
    target.imgBubble = Utils.findRequiredViewAsType(source, R.id.imgBubble, "field 'imgBubble'", ImageView.class);
    // The label row and status text are bound with their concrete types, which are checked at
    // lookup.
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    target.tvLeftLine = Utils.findRequiredView(source, R.id.tvLeftLine, "field 'tvLeftLine'");
    target.tvRightLine = Utils.findRequiredView(source, R.id.tvRightLine, "field 'tvRightLine'");
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    BubbleShipmentProgressBarItem target = this.target;
    // Nulling target before the fields makes a second unbind throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLeft = null;
    target.vRight = null;
    target.leftLine = null;
    target.rightLine = null;
    target.imgBubble = null;
    target.ll_text = null;
    target.tvLeftLine = null;
    target.tvRightLine = null;
    target.tv_status = null;
  }
}
