/*
 * Connects a CheckoutOrderSummaryItemViewWithAddView to its six child views and releases them. The
 * constructor resolves each id under the source view into the matching target field, and unbind
 * nulls those fields, so both must list the same views.
 */
package com.lorrevo.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CheckoutOrderSummaryItemViewWithAddView_ViewBinding implements Unbinder {
  private CheckoutOrderSummaryItemViewWithAddView target;

  /**
   * Uses the target as its own search root.
   */
  public CheckoutOrderSummaryItemViewWithAddView_ViewBinding(CheckoutOrderSummaryItemViewWithAddView target) {
    this(target, target);
  }

  public CheckoutOrderSummaryItemViewWithAddView_ViewBinding(CheckoutOrderSummaryItemViewWithAddView target,
                                                             View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, naming the quoted field.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llExpand = Utils.findRequiredViewAsType(source, R.id.llExpand, "field 'llExpand'", LinearLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.llAddView, "field 'llAddView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckoutOrderSummaryItemViewWithAddView target = this.target;
    // The first unbind drops the target, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.tvTitle = null;
    target.llExpand = null;
    target.ivExpand = null;
    target.tvAmount = null;
    target.llAddView = null;
  }
}
