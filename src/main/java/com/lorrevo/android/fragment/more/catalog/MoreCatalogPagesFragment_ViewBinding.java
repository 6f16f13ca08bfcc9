/*
 * Copies each view from the inflated layout into the matching field of a MoreCatalogPagesFragment,
 * including the right header button and the grid, and sets those fields back to null on unbind.
 */
package com.lorrevo.android.fragment.more.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MoreCatalogPagesFragment_ViewBinding implements Unbinder {
  private MoreCatalogPagesFragment target;

  public MoreCatalogPagesFragment_ViewBinding(MoreCatalogPagesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type.
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivBtnCustomRight = Utils.findRequiredViewAsType(source, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.rvCatalog = Utils.findRequiredViewAsType(source, R.id.rvCatalog, "field 'rvCatalog'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreCatalogPagesFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.ivBtnCustomRight = null;
    target.tvTitle = null;
    target.ivLogo = null;
    target.rvCatalog = null;
  }
}
