/*
 * Connects a catalog index row holder to its views and later releases them. The constructor looks
 * up ll_root, tvTitle and tvIndex in the row view by id and casts each one to its declared type.
 * ButterKnife fails with an exception if any id is missing from the layout. unbind clears those
 * fields and the stored target.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MoreCatalogIndexAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private MoreCatalogIndexAdapter.ItemViewHolder target;

  public MoreCatalogIndexAdapter$ItemViewHolder_ViewBinding(MoreCatalogIndexAdapter.ItemViewHolder target,
      View source) {
        this.target = target;
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
  }

    @Override
    public void unbind() {
        MoreCatalogIndexAdapter.ItemViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ll_root = null;
        target.tvTitle = null;
        target.tvIndex = null;
    }
}
