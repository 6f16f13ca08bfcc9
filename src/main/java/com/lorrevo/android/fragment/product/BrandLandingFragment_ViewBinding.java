/*
 * Wires BrandLandingFragment to its layout. It assigns each view field from a required lookup by
 * id and attaches click listeners that call onBackClick and onBtnBasketClick. The views that carry
 * listeners are held here so that unbind can detach the listeners as well as null the fields.
 * DebouncingOnClickListener passes on only the first of several clicks that arrive together, so a
 * quick double tap runs the handler once.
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

import com.lorrevo.vn.android.R;

public class BrandLandingFragment_ViewBinding implements Unbinder {
  private BrandLandingFragment target;

  /**
   * Held only so that unbind can remove the back button's click listener.
   */
  private View backButtonView;

  private View basketView;

  public BrandLandingFragment_ViewBinding(final BrandLandingFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up once as a plain View, because it is both stored in a field and given a
    // listener, and is then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    backButtonView = view;
    // The anonymous listener captures the final target, so it calls the fragment directly and not
    // through this binding's target field, which unbind sets to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_basket, "field 'rl_basket' and method 'onBtnBasketClick'");
    target.rl_basket = Utils.castView(view, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    basketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBasketClick();
      }
    });
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    target.rl_brand_img = Utils.findRequiredViewAsType(source, R.id.rl_brand_img, "field 'rl_brand_img'", RelativeLayout.class);
    target.iv_brand_img = Utils.findRequiredViewAsType(source, R.id.iv_brand_img, "field 'iv_brand_img'", ImageView.class);
    target.ll_component_list = Utils.findRequiredViewAsType(source, R.id.ll_component_list, "field 'll_component_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrandLandingFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.tvBasketCount = null;
    target.rl_brand_img = null;
    target.iv_brand_img = null;
    target.ll_component_list = null;

    // Listeners are removed after the fields are cleared, so the two kept views stop calling back
    // into the fragment they captured.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    basketView.setOnClickListener(null);
    basketView = null;
  }
}
