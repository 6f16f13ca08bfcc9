/*
 * Assigns GeneralDialogFragment's view fields from the inflated dialog layout, each from its own
 * id, and clears them again in unbind. No click listeners are attached here; the dialog attaches
 * them itself in bindClickListeners.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class GeneralDialogFragment_ViewBinding implements Unbinder {
  private GeneralDialogFragment target;

  /**
   * Every view is required, so a layout missing one of these ids, or holding the wrong view type,
   * fails with an error naming the field.
   */
  public GeneralDialogFragment_ViewBinding(GeneralDialogFragment target, View source) {
    this.target = target;

    target.imgImage = Utils.findRequiredViewAsType(source, R.id.imgImage, "field 'imgImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.btnTop = Utils.findRequiredViewAsType(source, R.id.btnTop, "field 'btnTop'", GeneralButton.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btnBottom, "field 'btnBottom'", GeneralButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralDialogFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgImage = null;
    target.tvTitle = null;
    target.rvProducts = null;
    target.tvMsg = null;
    target.btnTop = null;
    target.btnBottom = null;
  }
}
