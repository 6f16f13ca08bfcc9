/*
 * Connects DiscountCouponsQrCodeFragment's layout to its fields and sends share-button clicks to
 * its share method, in the class form that ButterKnife.bind looks up. The constructor finds every
 * view in the given source and throws if a required id is missing or has the wrong type. unbind
 * clears the same fields, detaches the click listener, and may run only once.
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

import com.lorrevo.vn.android.R;

public class DiscountCouponsQrCodeFragment_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as already released.
   */
  private DiscountCouponsQrCodeFragment target;

  /**
   * The share button, kept so that unbind can detach its listener.
   */
  private View view;

  public DiscountCouponsQrCodeFragment_ViewBinding(final DiscountCouponsQrCodeFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws with the field name in its message when the id is absent from
    // source, and the AsType variants also check the view's class.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    target.imgQRCodeBg = Utils.findRequiredViewAsType(source, R.id.imgQRCodeBg, "field 'imgQRCodeBg'", ImageView.class);
    target.ivCouponQR = Utils.findRequiredViewAsType(source, R.id.ivCouponQR, "field 'ivCouponQR'", ImageView.class);
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tvQrCode, "field 'tvQrCode'", TextView.class);
    target.tvShowMinute = Utils.findRequiredViewAsType(source, R.id.tvShowMinute, "field 'tvShowMinute'", TextView.class);
    target.tvShowSecond = Utils.findRequiredViewAsType(source, R.id.tvShowSecond, "field 'tvShowSecond'", TextView.class);
    target.tvCountNote = Utils.findRequiredViewAsType(source, R.id.tvCountNote, "field 'tvCountNote'", TextView.class);
    target.tvQRCouponDetailName = Utils.findRequiredViewAsType(source, R.id.tvQRCouponDetailName, "field 'tvQRCouponDetailName'", TextView.class);
    target.tvQRCouponDetailValidDate = Utils.findRequiredViewAsType(source, R.id.tvQRCouponDetailValidDate, "field 'tvQRCouponDetailValidDate'", TextView.class);
    target.tvQRCouponDetailContent = Utils.findRequiredViewAsType(source, R.id.tvQRCouponDetailContent, "field 'tvQRCouponDetailContent'", TextView.class);
    target.tvQRCouponDetailTQC = Utils.findRequiredViewAsType(source, R.id.tvQRCouponDetailTQC, "field 'tvQRCouponDetailTQC'", TextView.class);
    target.tvQRCouponDetailTqcContent = Utils.findRequiredViewAsType(source, R.id.tvQRCouponDetailTqcContent, "field 'tvQRCouponDetailTqcContent'", WebView.class);
    target.v_separate_line1 = Utils.findRequiredView(source, R.id.v_separate_line1, "field 'v_separate_line1'");
    // The share button is looked up only to receive its click and is not stored in any fragment
    // field.
    view = Utils.findRequiredView(source, R.id.iv_qr_share_btn, "method 'share'");
    // DebouncingOnClickListener ignores clicks that repeat before the main thread has moved on, so
    // a quick double tap calls share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    DiscountCouponsQrCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.ivBtnBack = null;
    target.tvTitle = null;
    target.ivLogo = null;
    target.rl_basket = null;
    target.tvBasketCount = null;
    target.imgQRCodeBg = null;
    target.ivCouponQR = null;
    target.tvQrCode = null;
    target.tvShowMinute = null;
    target.tvShowSecond = null;
    target.tvCountNote = null;
    target.tvQRCouponDetailName = null;
    target.tvQRCouponDetailValidDate = null;
    target.tvQRCouponDetailContent = null;
    target.tvQRCouponDetailTQC = null;
    target.tvQRCouponDetailTqcContent = null;
    target.v_separate_line1 = null;

    // The listener holds target, so detaching it stops the view from calling share after
    // unbinding.
    view.setOnClickListener(null);
    view = null;
  }
}
