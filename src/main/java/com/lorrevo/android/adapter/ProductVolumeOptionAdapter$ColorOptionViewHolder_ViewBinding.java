/*
 * Binds the volume option holder's single text field by finding the required id in the inflated
 * item and checking its widget type, so a layout that lacks that id or uses another widget fails
 * as soon as binding runs.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductVolumeOptionAdapter$ColorOptionViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ProductVolumeOptionAdapter$ColorOptionViewHolder_ViewBinding(ProductVolumeOptionAdapter.ColorOptionViewHolder target,
      View source) {
    target.tv_volume_option = Utils.findRequiredViewAsType(source, R.id.tv_volume_option, "field 'tv_volume_option'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The bound holder is not kept here, so there is nothing to release.
  }
}
