/*
 * Copies each view from the inflated layout into the matching field of a MoreCatalogIndexFragment
 * and sets those fields back to null on unbind.
 */
package com.lorrevo.android.fragment.more.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MoreCatalogIndexFragment_ViewBinding implements Unbinder {
  private MoreCatalogIndexFragment target;

  public MoreCatalogIndexFragment_ViewBinding(MoreCatalogIndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent from the
    // layout or the view has a different type.
    target.ivBtnClose = Utils.findRequiredViewAsType(source, R.id.ivBtnClose, "field 'ivBtnClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.rvCatalogIndex = Utils.findRequiredViewAsType(source, R.id.rvCatalogIndex, "field 'rvCatalogIndex'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreCatalogIndexFragment target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnClose = null;
    target.tvTitle = null;
    target.ivLogo = null;
    target.ivBtnBack = null;
    target.rvCatalogIndex = null;
  }
}
