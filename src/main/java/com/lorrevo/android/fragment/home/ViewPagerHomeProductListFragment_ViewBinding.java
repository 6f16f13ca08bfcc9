/*
 * Binds the product RecyclerView and the load-more footer of ViewPagerHomeProductListFragment from
 * its inflated view and clears them again. The constructor looks each view up by ID and fails if
 * the layout lacks it. unbind nulls both fields and may run only once.
 */
package com.lorrevo.android.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ViewPagerHomeProductListFragment_ViewBinding implements Unbinder {
  private ViewPagerHomeProductListFragment target;

  public ViewPagerHomeProductListFragment_ViewBinding(ViewPagerHomeProductListFragment target, View source) {
    this.target = target;

    target.rv_product_list = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rv_product_list'", RecyclerView.class);
    target.view_load_more_footer = Utils.findRequiredView(source, R.id.view_load_more_footer, "field 'view_load_more_footer'");
  }

  @Override
  public void unbind() {
    ViewPagerHomeProductListFragment target = this.target;
    // Clearing target below makes a second unbind fail here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_product_list = null;
    target.view_load_more_footer = null;
  }
}
