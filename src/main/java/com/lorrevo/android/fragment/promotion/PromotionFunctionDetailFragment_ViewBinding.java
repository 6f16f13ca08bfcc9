/*
 * Connects the fragment's view fields to views in the inflated layout and attaches its two click
 * handlers, then undoes all of it in unbind. The constructor looks each view up by id in `source`
 * and casts it to the field's type; ButterKnife's required lookups throw if an id is missing or
 * has the wrong type. The back button and the basket container forward taps to onBackClick and
 * onBtnBasketClick. Those two views are also kept in fields so that unbind can detach their
 * listeners. unbind may run only once per binding.
 */
package com.lorrevo.android.fragment.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class PromotionFunctionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is what marks the binding as already cleared.
   */
  private PromotionFunctionDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View ivBtnBackView;

  private View rlBasketView;

  public PromotionFunctionDetailFragment_ViewBinding(final PromotionFunctionDetailFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Fetched as a plain View first because the same view serves both a field and a click method;
    // the error text names both in case the id is missing.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    ivBtnBackView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first one has been
    // handled, so a quick double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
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
    target.img_main_banner = Utils.findRequiredViewAsType(source, R.id.img_main_banner, "field 'img_main_banner'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.btn_title = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btn_title'", GeneralButton.class);
  }

  public void unbind() {
    PromotionFunctionDetailFragment target = this.target;
    // A second unbind on the same binding fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.img_main_banner = null;
    target.tv_title = null;
    target.img_share = null;
    target.tv_dec = null;
    target.btn_title = null;

    // The anonymous listeners capture `target`, so they are removed to stop the views from keeping
    // the fragment reachable.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    rlBasketView.setOnClickListener(null);
    rlBasketView = null;
  }
}
