/*
 * Connects a ProductDescriptionFragment to its layout. The constructor assigns eight view fields
 * from the source view. It also makes the back button and the basket row call onBackBtnClick and
 * rl_basketClick through debounced click listeners. unbind nulls those fields, removes both
 * listeners and clears the target. It throws if the binding was already cleared.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.vn.android.R;

public class ProductDescriptionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is nulled by unbind, which uses that null to reject a second
   * call.
   */
  private ProductDescriptionFragment target;

  /**
   * Remembered only so unbind can detach the listener set on this view.
   */
  private View ivBtnBackView;

  private View rlBasketView;

  public ProductDescriptionFragment_ViewBinding(final ProductDescriptionFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The back button is both a field and a click target. It is fetched once as a View, cast into
    // the field, and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackBtnClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    ivBtnBackView = view;
    // The listener ignores further clicks until a message posted to the view re-enables it, so
    // near-simultaneous taps on back run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackBtnClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The basket row is handled the same way as the back button: one lookup serves the field, the
    // listener and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_basket, "field 'rl_basket' and method 'rl_basketClick'");
    target.rl_basket = Utils.castView(view, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    rlBasketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_basketClick();
      }
    });
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    target.tl_Tab = Utils.findRequiredViewAsType(source, R.id.tl_Tab, "field 'tl_Tab'", TabLayout.class);
    target.vp_List = Utils.findRequiredViewAsType(source, R.id.vp_List, "field 'vp_List'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDescriptionFragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.tvBasketCount = null;
    target.tl_Tab = null;
    target.vp_List = null;

    // Removing the listeners releases the anonymous classes' captured reference to the fragment.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    rlBasketView.setOnClickListener(null);
    rlBasketView = null;
  }
}
