/*
 * Binds the RecyclerView with id rv_product_item into ViewPagerProductMainCategoriesFragment when
 * constructed, and sets that field back to null in unbind.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ViewPagerProductMainCategoriesFragment_ViewBinding implements Unbinder {
  private ViewPagerProductMainCategoriesFragment target;

  public ViewPagerProductMainCategoriesFragment_ViewBinding(ViewPagerProductMainCategoriesFragment target,
      View source) {
    this.target = target;

    target.rv_product_item = Utils.findRequiredViewAsType(source, R.id.rv_product_item, "field 'rv_product_item'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewPagerProductMainCategoriesFragment target = this.target;
    // target doubles as the bound flag. A second unbind finds it null and throws, so each binding
    // can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_product_item = null;
  }
}
