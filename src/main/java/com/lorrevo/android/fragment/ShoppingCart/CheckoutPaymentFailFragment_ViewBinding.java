/*
 * Binds the payment failure fragment's toolbar views and customer service text into its fields. It
 * also attaches debounced click listeners that call onBackClick, btnTryAgainClick and
 * btnShopNowClick. The clickable views are kept here so unbind can detach their listeners after
 * clearing the fragment's fields, and unbind throws if called a second time.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CheckoutPaymentFailFragment_ViewBinding implements Unbinder {
  private CheckoutPaymentFailFragment target;

  private View viewIvBtnBack;

  private View viewBtnShopNow;

  private View viewBtnTryAgain;

  public CheckoutPaymentFailFragment_ViewBinding(final CheckoutPaymentFailFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    viewIvBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.tv_customer_service = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'tv_customer_service'", TextView.class);
    // The retry and shop buttons are bound only for their clicks; the fragment has no field for
    // them, so these stored references are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "method 'btnTryAgainClick'");
    viewBtnTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTryAgainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShopNow, "method 'btnShopNowClick'");
    viewBtnShopNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShopNowClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutPaymentFailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.tv_customer_service = null;

    // Removing the listeners stops the views from holding the anonymous listeners that capture the
    // fragment.
    viewIvBtnBack.setOnClickListener(null);
    viewIvBtnBack = null;
    viewBtnTryAgain.setOnClickListener(null);
    viewBtnTryAgain = null;
    viewBtnShopNow.setOnClickListener(null);
    viewBtnShopNow = null;
  }
}
