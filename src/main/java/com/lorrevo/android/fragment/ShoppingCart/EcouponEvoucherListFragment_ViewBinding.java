/*
 * Connects EcouponEvoucherListFragment's bound fields to the views under the given root. It also
 * routes taps on the back icon to onBackClick and taps on the apply button to btnApplyClick. The
 * constructor runs on the inflated layout, and unbind undoes every assignment so the fragment no
 * longer holds the views or receives their clicks.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class EcouponEvoucherListFragment_ViewBinding implements Unbinder {
  private EcouponEvoucherListFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields have been cleared.
   */
  private View ivBtnBackView;

  private View btnApplyView;

  /**
   * Each lookup is required: a missing id or a view of the wrong type fails at once with an error
   * that quotes the field description.
   */
  public EcouponEvoucherListFragment_ViewBinding(EcouponEvoucherListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    ivBtnBackView = view;
    // ButterKnife's DebouncingOnClickListener filters taps that arrive in quick succession, so a
    // fast double tap on apply is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.lv_couponlist = Utils.findRequiredViewAsType(source, R.id.lv_couponlist, "field 'lv_couponlist'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'btnApplyClick'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", GeneralButton.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnApplyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EcouponEvoucherListFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.btnNext = null;
    target.lv_couponlist = null;
    target.ll_empty = null;
    target.tv_empty = null;
    target.btnApply = null;

    // Listeners are detached so the views no longer call back into a fragment that has already
    // been unbound.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
