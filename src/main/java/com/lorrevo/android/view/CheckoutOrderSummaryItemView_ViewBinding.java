/*
 * Connects a CheckoutOrderSummaryItemView to its five child views and releases them. Lookups run
 * from the source view, which the one-argument constructor sets to the target itself. unbind
 * clears the same five fields the constructor filled.
 */
package com.lorrevo.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CheckoutOrderSummaryItemView_ViewBinding implements Unbinder {
  private CheckoutOrderSummaryItemView target;

  public CheckoutOrderSummaryItemView_ViewBinding(CheckoutOrderSummaryItemView target) {
    this(target, target);
  }

  public CheckoutOrderSummaryItemView_ViewBinding(CheckoutOrderSummaryItemView target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckoutOrderSummaryItemView target = this.target;
    // Only the first unbind succeeds. After it the target reference is null, and later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvAmount = null;
    target.tvSubtitle = null;
  }
}
