/*
 * Connects a catalog section header holder to its tvTitle view, found by id and cast to TextView.
 * unbind nulls that field and the stored target. A second unbind throws because the target is
 * already gone.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MoreCatalogPagesAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private MoreCatalogPagesAdapter.TitleViewHolder target;

  public MoreCatalogPagesAdapter$TitleViewHolder_ViewBinding(MoreCatalogPagesAdapter.TitleViewHolder target,
      View source) {
        this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

    @Override
    public void unbind() {
        MoreCatalogPagesAdapter.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
    }
}
