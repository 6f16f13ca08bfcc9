/*
 * Binds BrowsingHistoryFragment's annotated fields to views in its layout. The constructor assigns
 * each field from a required lookup by id, and unbind sets all of them back to null. No click
 * listeners are wired here, because the fragment attaches its own in setupTopBar. unbind succeeds
 * only once.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class BrowsingHistoryFragment_ViewBinding implements Unbinder {
  private BrowsingHistoryFragment target;

  public BrowsingHistoryFragment_ViewBinding(BrowsingHistoryFragment target, View source) {
    this.target = target;

    // toolbar is bound as a plain View, so no type check applies to it. The other fields are
    // checked against their declared types, and a missing id or a wrong type throws during
    // binding.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    target.rv_product_item = Utils.findRequiredViewAsType(source, R.id.rv_product_item, "field 'rv_product_item'", RecyclerView.class);
    target.tv_item_number = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tv_item_number'", TextView.class);
    target.ll_item_number = Utils.findRequiredViewAsType(source, R.id.ll_item_number, "field 'll_item_number'", LinearLayout.class);
    target.ll_item_not_found = Utils.findRequiredViewAsType(source, R.id.ll_item_not_found, "field 'll_item_not_found'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrowsingHistoryFragment target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivEdit = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.tvBasketCount = null;
    target.rv_product_item = null;
    target.tv_item_number = null;
    target.ll_item_number = null;
    target.ll_item_not_found = null;
  }
}
