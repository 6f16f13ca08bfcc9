/*
 * Binds the fragment's annotated view fields and click handlers to views found in a given root
 * view, and clears them again on unbind. The constructor looks up each required view by id, casts
 * it to the field's type, and wires the back and basket views to onBackClick and onBtnBasketClick
 * through debouncing listeners. Those two views are kept so that unbind can detach their
 * listeners. unbind nulls every bound field and may run only once per binding.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.utils.WrapContentHeightViewPager;
import com.lorrevo.vn.android.R;

public class ProductCategoriesLandingFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private ProductCategoriesLandingFragment target;

  /**
   * Kept only so unbind can remove the listener set on the back button.
   */
  private View backButtonView;

  /**
   * Kept only so unbind can remove the listener set on the basket view.
   */
  private View basketView;

  /**
   * Each required lookup throws IllegalStateException when the id is missing from source or the
   * view has the wrong type; the description string names the field, and the method, for that
   * message.
   */
  public ProductCategoriesLandingFragment_ViewBinding(final ProductCategoriesLandingFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.vLine, "field 'toolbarLine'");
    // Fetched as a plain View first so the same reference can be cast for the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBtnSearch = Utils.findRequiredViewAsType(source, R.id.ivBtnSearch, "field 'ivBtnSearch'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_basket, "field 'rl_basket' and method 'onBtnBasketClick'");
    target.rl_basket = Utils.castView(view, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    basketView = view;
    // Same debouncing as the back button, routing to onBtnBasketClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBasketClick();
      }
    });
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    target.rv_landing_layout = Utils.findRequiredViewAsType(source, R.id.rv_landing_layout, "field 'rv_landing_layout'", RecyclerView.class);
    target.view_load_more_footer = Utils.findRequiredView(source, R.id.view_load_more_footer, "field 'view_load_more_footer'");
    target.sv_main_body = Utils.findRequiredViewAsType(source, R.id.sv_main_body, "field 'sv_main_body'", NestedScrollView.class);
    target.sv_tab_view = Utils.findRequiredViewAsType(source, R.id.sv_tab_view, "field 'sv_tab_view'", HorizontalScrollView.class);
    target.tab_view_bottom_line = Utils.findRequiredView(source, R.id.tab_view_bottom_line, "field 'tab_view_bottom_line'");
    target.ll_tab_name = Utils.findRequiredViewAsType(source, R.id.ll_tab_name, "field 'll_tab_name'", LinearLayout.class);
    target.ll_component_list = Utils.findRequiredViewAsType(source, R.id.ll_component_list, "field 'll_component_list'", LinearLayout.class);
    target.ll_you_may_also_like = Utils.findRequiredViewAsType(source, R.id.ll_you_may_also_like, "field 'll_you_may_also_like'", LinearLayout.class);
    target.tl_organizer = Utils.findRequiredViewAsType(source, R.id.tl_organizer, "field 'tl_organizer'", TabLayout.class);
    target.vp_organizer = Utils.findRequiredViewAsType(source, R.id.vp_organizer, "field 'vp_organizer'", WrapContentHeightViewPager.class);
  }

  @Override
  public void unbind() {
    ProductCategoriesLandingFragment target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout it no longer uses.
    target.toolbar = null;
    target.toolbarLine = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.ivBtnSearch = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.tvBasketCount = null;
    target.rv_landing_layout = null;
    target.view_load_more_footer = null;
    target.sv_main_body = null;
    target.sv_tab_view = null;
    target.tab_view_bottom_line = null;
    target.ll_tab_name = null;
    target.ll_component_list = null;
    target.ll_you_may_also_like = null;
    target.tl_organizer = null;
    target.vp_organizer = null;

    // Removing the listeners stops these views from referencing the binding and, through it, the
    // fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    basketView.setOnClickListener(null);
    basketView = null;
  }
}
