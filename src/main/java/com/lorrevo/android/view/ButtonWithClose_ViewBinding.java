/*
 * A ButterKnife `Unbinder` for `ButtonWithClose`: it looks up the title and close views inside a
 * source view and stores them in the target's fields, and `unbind` clears them again.
 */
package com.lorrevo.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ButtonWithClose_ViewBinding implements Unbinder {
  private ButtonWithClose target;

  public ButtonWithClose_ViewBinding(ButtonWithClose target) {
    this(target, target);
  }

  /**
   * `findRequiredViewAsType` throws if either id is absent from `source` or has the wrong view
   * type, so the layout must contain both.
   */
  public ButtonWithClose_ViewBinding(ButtonWithClose target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    ButtonWithClose target = this.target;
    // A second `unbind` call fails here because the first one nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.img_close = null;
  }
}
