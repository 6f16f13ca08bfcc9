/*
 * Binds the fragment's one RecyclerView field to R.id.rv_hot_function in the given view, and
 * throws if that view is missing. unbind clears the field once; a second call throws
 * IllegalStateException.
 */
package com.lorrevo.android.fragment.promotion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class PromotionHotFunctionFragment_ViewBinding implements Unbinder {
  private PromotionHotFunctionFragment target;

  public PromotionHotFunctionFragment_ViewBinding(PromotionHotFunctionFragment target,
      View source) {
    this.target = target;

    target.rv_hot_function = Utils.findRequiredViewAsType(source, R.id.rv_hot_function, "field 'rv_hot_function'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromotionHotFunctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that a repeated unbind is caught by the null check above.
    this.target = null;

    target.rv_hot_function = null;
  }
}
