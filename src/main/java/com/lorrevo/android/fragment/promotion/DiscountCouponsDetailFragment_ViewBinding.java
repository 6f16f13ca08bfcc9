/*
 * Binds DiscountCouponsDetailFragment's annotated fields to views in the inflated layout. Clicks
 * on gbCouponDetailButton go to Redeem and clicks on ivShare go to share. The constructor looks up
 * each view by id, and unbind clears the fields and both click listeners; it can run only once per
 * binding.
 */
package com.lorrevo.android.fragment.promotion;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class DiscountCouponsDetailFragment_ViewBinding implements Unbinder {
  private DiscountCouponsDetailFragment target;

  /**
   * Kept only so that unbind can detach the Redeem click listener.
   */
  private View gbCouponDetailView;

  /**
   * ivShare has no field on the fragment; this reference exists only to detach the share listener.
   */
  private View ivShareView;

  public DiscountCouponsDetailFragment_ViewBinding(final DiscountCouponsDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the layout lacks that id or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    target.ivDiscountDetail = Utils.findRequiredViewAsType(source, R.id.ivDiscountDetail, "field 'ivDiscountDetail'", ImageView.class);
    target.tvCouponDetailName = Utils.findRequiredViewAsType(source, R.id.tvCouponDetailName, "field 'tvCouponDetailName'", TextView.class);
    target.tvCouponDetailValidDate = Utils.findRequiredViewAsType(source, R.id.tvCouponDetailValidDate, "field 'tvCouponDetailValidDate'", TextView.class);
    target.tvCouponDetailContent = Utils.findRequiredViewAsType(source, R.id.tvCouponDetailContent, "field 'tvCouponDetailContent'", TextView.class);
    target.tvCouponDetailTQC = Utils.findRequiredViewAsType(source, R.id.tvCouponDetailTQC, "field 'tvCouponDetailTQC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gbCouponDetailButton, "field 'gbCouponDetailButton' and method 'Redeem'");
    target.gbCouponDetailButton = Utils.castView(view, R.id.gbCouponDetailButton, "field 'gbCouponDetailButton'", GeneralButton.class);
    gbCouponDetailView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap does not
    // call Redeem twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Redeem();
      }
    });
    // Looked up as a plain View with no cast, because the fragment declares this field as View.
    target.v_separate_line1 = Utils.findRequiredView(source, R.id.v_separate_line1, "field 'v_separate_line1'");
    target.tvCouponDetailTqcContent = Utils.findRequiredViewAsType(source, R.id.tvCouponDetailTqcContent, "field 'tvCouponDetailTqcContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'share'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    DiscountCouponsDetailFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLogo = null;
    target.ivBtnBack = null;
    target.rl_basket = null;
    target.tvBasketCount = null;
    target.ivDiscountDetail = null;
    target.tvCouponDetailName = null;
    target.tvCouponDetailValidDate = null;
    target.tvCouponDetailContent = null;
    target.tvCouponDetailTQC = null;
    target.gbCouponDetailButton = null;
    target.v_separate_line1 = null;
    target.tvCouponDetailTqcContent = null;

    // Detaching the listeners stops these views from calling Redeem or share on the fragment after
    // unbinding.
    gbCouponDetailView.setOnClickListener(null);
    gbCouponDetailView = null;

    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
