/*
 * Connects BrandListFragment's annotated fields to views in its layout and wires its two click
 * handlers, then releases them later. The constructor looks up each view by id, checks its type
 * and assigns it to the fragment. unbind clears every field and both listeners, and it throws if
 * called a second time.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.SideBar;
import com.lorrevo.vn.android.R;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class BrandListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BrandListFragment target;

  /**
   * The back and basket views are kept so that unbind can remove their listeners.
   */
  private View ivBtnBackView;

  private View rlBasketView;

  /**
   * Utils.findRequiredView throws an exception naming the field when the id is missing from
   * source, so every bound view must exist in the layout.
   */
  public BrandListFragment_ViewBinding(final BrandListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    ivBtnBackView = view;
    // The debouncing listener suppresses rapid repeat taps; a tap calls onBackClick on the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_basket, "field 'rl_basket' and method 'rl_basketClick'");
    target.rl_basket = Utils.castView(view, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    rlBasketView = view;
    // A tap on the basket runs rl_basketClick on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_basketClick();
      }
    });
    target.rv_brand_list = Utils.findRequiredViewAsType(source, R.id.rv_brand_list, "field 'rv_brand_list'", RelativeLayout.class);
    target.tv_dialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tv_dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.ll_fake_dot_scroll = Utils.findRequiredViewAsType(source, R.id.ll_fake_dot_scroll, "field 'll_fake_dot_scroll'", LinearLayout.class);
    // Bound as a plain View, so only its presence is checked, not its type.
    target.ll_item_not_found = Utils.findRequiredView(source, R.id.ll_item_not_found, "field 'll_item_not_found'");
    target.lv_brand_list = Utils.findRequiredViewAsType(source, R.id.lv_brand_list, "field 'lv_brand_list'", ExpandableStickyListHeadersListView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    BrandListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.rv_brand_list = null;
    target.tv_dialog = null;
    target.sideBar = null;
    target.ll_fake_dot_scroll = null;
    target.ll_item_not_found = null;
    target.lv_brand_list = null;

    // Removing the listeners drops their references to the fragment.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    rlBasketView.setOnClickListener(null);
    rlBasketView = null;
  }
}
