/*
 * Connects eCouponAndeVoucherFragment's view fields and its two click handlers to views in the
 * inflated layout, and undoes this on unbind. The constructor looks up each required view by id,
 * stores it in the target's field, and attaches debouncing click listeners that call onBackClick
 * and onBtnBasketClick. The two clickable views are also kept here, so unbind can detach their
 * listeners after clearing the target's fields.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.vn.android.R;

public class eCouponAndeVoucherFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private eCouponAndeVoucherFragment target;

  private View ivBtnBackView;

  private View rlBasketView;

  public eCouponAndeVoucherFragment_ViewBinding(final eCouponAndeVoucherFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw with a message naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    ivBtnBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs the handler once.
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
    rlBasketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBasketClick();
      }
    });
    target.vp_ecoupon_evouncher = Utils.findRequiredViewAsType(source, R.id.vp_ecoupon_evouncher, "field 'vp_ecoupon_evouncher'", ViewPager.class);
    target.tl_header = Utils.findRequiredViewAsType(source, R.id.tl_header, "field 'tl_header'", TabLayout.class);
  }

  @Override
  public void unbind() {
    eCouponAndeVoucherFragment target = this.target;
    // Unbinding twice is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.vp_ecoupon_evouncher = null;
    target.tl_header = null;

    // The listeners are removed so the clickable views no longer hold a reference to the fragment.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    rlBasketView.setOnClickListener(null);
    rlBasketView = null;
  }
}
