/*
 * Looks up the four annotated views of ItemNotFoundFragment by id and clears them on unbind.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ItemNotFoundFragment_ViewBinding implements Unbinder {
  private ItemNotFoundFragment target;

  public ItemNotFoundFragment_ViewBinding(ItemNotFoundFragment target, View source) {
    this.target = target;

    // The toolbar is bound as a plain View, so only its presence is checked, not its type.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemNotFoundFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBtnBack = null;
    target.tvTitle = null;
    target.ivLogo = null;
  }
}
