/*
 * Connects a catalog page row holder to its image and number views, and releases them again. The
 * constructor finds imgPhoto and tvIndex in the row by id and casts them to ImageView and
 * TextView. unbind nulls both fields and the stored target.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MoreCatalogPagesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private MoreCatalogPagesAdapter.ItemViewHolder target;

  public MoreCatalogPagesAdapter$ItemViewHolder_ViewBinding(MoreCatalogPagesAdapter.ItemViewHolder target,
      View source) {
        this.target = target;
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
  }

    @Override
    public void unbind() {
        MoreCatalogPagesAdapter.ItemViewHolder target = this.target;
        // Unbinding twice throws, because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgPhoto = null;
        target.tvIndex = null;
    }
}
