/*
 * Binds the views of a CustomPicker by id into its fields, throwing if a required view is missing
 * or of the wrong type, and routes clicks on ll_root to onRootClick through a
 * DebouncingOnClickListener. unbind clears those fields and the click listener, and can run only
 * once.
 */
package com.lorrevo.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CustomPicker_ViewBinding implements Unbinder {
  private CustomPicker target;

  /**
   * Kept so unbind can detach the click listener from ll_root.
   */
  private View view7f0a0485;

  public CustomPicker_ViewBinding(CustomPicker target) {
    // Searches the picker itself for the child views.
    this(target, target);
  }

  public CustomPicker_ViewBinding(final CustomPicker target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onRootClick'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", ConstraintLayout.class);
    view7f0a0485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    CustomPicker target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tvTitle = null;
    target.tvText = null;
    target.imgIcon = null;
    target.vLine = null;

    view7f0a0485.setOnClickListener(null);
    view7f0a0485 = null;
  }
}
