/*
 * Binds the landing fragment's header, component container and coupon strip views to its fields,
 * and wires three click handlers. Each view is looked up in `source` by id and cast to the field's
 * type; a missing or wrongly typed view throws. The back button, the search button and the basket
 * container forward taps to onBackClick, onBtnSearch and onBtnBasketClick. Those `@OnClick`
 * methods have no ids of their own, so this wiring is what connects them to the views. unbind
 * nulls every field, removes the three listeners and may run only once.
 */
package com.lorrevo.android.fragment.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class PromotionLandingFragment_ViewBinding implements Unbinder {
  private PromotionLandingFragment target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View ivBtnBackView;

  private View ivBtnSearchView;

  private View rlBasketView;

  public PromotionLandingFragment_ViewBinding(final PromotionLandingFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Looked up as a plain View because the same view fills a field and carries a click method;
    // the error text names both.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    ivBtnBackView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap does not push two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBtnSearch, "field 'ivBtnSearch' and method 'onBtnSearch'");
    target.ivBtnSearch = Utils.castView(view, R.id.ivBtnSearch, "field 'ivBtnSearch'", ImageView.class);
    ivBtnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSearch();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_basket, "field 'rl_basket' and method 'onBtnBasketClick'");
    target.rl_basket = Utils.castView(view, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    rlBasketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBasketClick();
      }
    });
    // These views have no click methods, so they are looked up and cast in one step.
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    target.ll_component_list = Utils.findRequiredViewAsType(source, R.id.ll_component_list, "field 'll_component_list'", LinearLayout.class);
    target.ll_coupon_list = Utils.findRequiredViewAsType(source, R.id.ll_coupon_list, "field 'll_coupon_list'", LinearLayout.class);
    target.tv_coupon_title = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tv_coupon_title'", TextView.class);
    target.rv_mcoupon_list = Utils.findRequiredViewAsType(source, R.id.rv_mcoupon_list, "field 'rv_mcoupon_list'", RecyclerView.class);
  }

  public void unbind() {
    PromotionLandingFragment target = this.target;
    // A second unbind fails here; clearing `target` first is what makes a repeat call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivBtnSearch = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.tvBasketCount = null;
    target.ll_component_list = null;
    target.ll_coupon_list = null;
    target.tv_coupon_title = null;
    target.rv_mcoupon_list = null;

    // Removing the listeners drops their reference to the fragment, which the anonymous classes
    // hold through `target`.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    ivBtnSearchView.setOnClickListener(null);
    ivBtnSearchView = null;
    rlBasketView.setOnClickListener(null);
    rlBasketView = null;
  }
}
