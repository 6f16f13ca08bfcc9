/*
 * Binds PaymentEcouponEvoucherMainFragment to its layout. The constructor fills the fragment's
 * view fields from required views and attaches seven debounced click handlers. Five of those views
 * are also stored in fields; the two delete buttons are held only here. unbind nulls the target
 * first, then every field, then removes each handler, so a second unbind throws and no view keeps
 * the fragment reachable through a listener.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import org.apmem.tools.layouts.FlowLayout;

public class PaymentEcouponEvoucherMainFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is null after unbind.
   */
  private PaymentEcouponEvoucherMainFragment target;

  /**
   * Views with click handlers are kept here so unbind can remove the handlers, even where the
   * fragment has no field for the view.
   */
  private View viewIvBtnBack;

  private View viewIvBtnMessage;

  private View viewBtnPromotionCode;

  private View viewBtnRedemption;

  private View viewBtnConfirm;

  private View viewBtnPromotionCodeDelete;

  private View viewBtnPointRedemptionDelete;

  /**
   * Every lookup is required: a missing id or a view of another type throws. The quoted
   * description only names the field or method in that error message, so it matters only for
   * diagnosing such failures.
   */
  public PaymentEcouponEvoucherMainFragment_ViewBinding(
      final PaymentEcouponEvoucherMainFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For views that are both a field and a click target, the view is found once, cast to the
    // field's type with castView, and given the listener. For example, ivBtnBack becomes an
    // ImageView whose click calls onBackClick.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    viewIvBtnBack = view;
    // The listener captures the final target, so the view references the fragment until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.fl_redemption = Utils.findRequiredViewAsType(source, R.id.fl_redemption, "field 'fl_redemption'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBtnMessage, "field 'ivBtnMessage' and method 'goToMessage'");
    target.ivBtnMessage = Utils.castView(view, R.id.ivBtnMessage, "field 'ivBtnMessage'", ImageView.class);
    viewIvBtnMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToMessage();
      }
    });
    target.ll_promotion_code_panel = Utils.findRequiredViewAsType(source, R.id.ll_promotion_code_panel, "field 'll_promotion_code_panel'", LinearLayout.class);
    target.ll_ecoupon_panel = Utils.findRequiredViewAsType(source, R.id.ll_ecoupon_panel, "field 'll_ecoupon_panel'", LinearLayout.class);
    target.ll_point_redemption_panel = Utils.findRequiredViewAsType(source, R.id.ll_point_redemption_panel, "field 'll_point_redemption_panel'", LinearLayout.class);
    target.ll_evoucher_panel = Utils.findRequiredViewAsType(source, R.id.ll_evoucher_panel, "field 'll_evoucher_panel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_promotion_code, "field 'btn_promotion_code' and method 'promotionCode'");
    target.btn_promotion_code = Utils.castView(view, R.id.btn_promotion_code, "field 'btn_promotion_code'", Button.class);
    viewBtnPromotionCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promotionCode();
      }
    });
    target.edt_promotion_code = Utils.findRequiredViewAsType(source, R.id.edt_promotion_code, "field 'edt_promotion_code'", EditText.class);
    target.sl_promotion_code_result = Utils.findRequiredViewAsType(source, R.id.sl_promotion_code_result, "field 'sl_promotion_code_result'", SwipeLayout.class);
    target.tv_promotion_code = Utils.findRequiredViewAsType(source, R.id.tv_promotion_code, "field 'tv_promotion_code'", TextView.class);
    target.tv_promotion_code_desc = Utils.findRequiredViewAsType(source, R.id.tv_promotion_code_desc, "field 'tv_promotion_code_desc'", TextView.class);
    // Field and id names differ here: tvPromotionCouponTitle is read from
    // tv_promotion_coupon_title, just as rvEVoucher is read from rv_evoucher below.
    target.tvPromotionCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_coupon_title, "field 'tvPromotionCouponTitle'", TextView.class);
    target.gtvECouponTitle = Utils.findRequiredViewAsType(source, R.id.gtvECouponTitle, "field 'gtvECouponTitle'", GeneralTitleView.class);
    target.gtvEVoucherTitle = Utils.findRequiredViewAsType(source, R.id.gtvEVoucherTitle, "field 'gtvEVoucherTitle'", GeneralTitleView.class);
    target.rvEVoucher = Utils.findRequiredViewAsType(source, R.id.rv_evoucher, "field 'rvEVoucher'", RecyclerView.class);
    target.tv_redemption_desc = Utils.findRequiredViewAsType(source, R.id.tv_redemption_desc, "field 'tv_redemption_desc'", TextView.class);
    target.edt_redemption = Utils.findRequiredViewAsType(source, R.id.edt_redemption, "field 'edt_redemption'", EditText.class);
    target.gtvRedemptionTitle = Utils.findRequiredViewAsType(source, R.id.gtvRedemptionTitle, "field 'gtvRedemptionTitle'", GeneralTitleView.class);
    target.tv_redemption_title = Utils.findRequiredViewAsType(source, R.id.tv_redemption_title, "field 'tv_redemption_title'", TextView.class);
    target.ll_redemption_input = Utils.findRequiredViewAsType(source, R.id.ll_redemption_input, "field 'll_redemption_input'", LinearLayout.class);
    target.ll_redemption_result = Utils.findRequiredViewAsType(source, R.id.ll_redemption_result, "field 'll_redemption_result'", LinearLayout.class);
    target.sl_point_redemption_result = Utils.findRequiredViewAsType(source, R.id.sl_point_redemption_result, "field 'sl_point_redemption_result'", SwipeLayout.class);
    // The button's field and its click method share the name btn_redemption.
    view = Utils.findRequiredView(source, R.id.btn_redemption, "field 'btn_redemption' and method 'btn_redemption'");
    target.btn_redemption = Utils.castView(view, R.id.btn_redemption, "field 'btn_redemption'", Button.class);
    viewBtnRedemption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_redemption();
      }
    });
    target.tv_redemption_result_title = Utils.findRequiredViewAsType(source, R.id.tv_redemption_result_title, "field 'tv_redemption_result_title'", TextView.class);
    target.tv_redemption_result_desc = Utils.findRequiredViewAsType(source, R.id.tv_redemption_result_desc, "field 'tv_redemption_result_desc'", TextView.class);
    // btn_edit is only stored; no handler is attached to it here.
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", Button.class);
    // The confirm view is cast to GeneralButton, and its click calls the fragment's finish method.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'finish'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", GeneralButton.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    target.gtvPromotionCodeTitle = Utils.findRequiredViewAsType(source, R.id.gtvPromotionCodeTitle, "field 'gtvPromotionCodeTitle'", GeneralTitleView.class);
    target.ll_promotion_code_input = Utils.findRequiredViewAsType(source, R.id.ll_promotion_code_input, "field 'll_promotion_code_input'", LinearLayout.class);
    // The two delete buttons have no field in the fragment; only these local references keep them
    // so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.btnPromotionCodeDelete, "method 'PromotionCodeDelete'");
    viewBtnPromotionCodeDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.PromotionCodeDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPointRedemptionDelete, "method 'btnPointRedemptionDeleteClick'");
    viewBtnPointRedemptionDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPointRedemptionDeleteClick();
      }
    });
  }

  /**
   * Nulls this.target before anything else, so a second call fails the check instead of clearing
   * twice.
   */
  @Override
  public void unbind() {
    PaymentEcouponEvoucherMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the fragment no longer holds the view tree after unbind.
    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.fl_redemption = null;
    target.ivBtnMessage = null;
    target.ll_promotion_code_panel = null;
    target.ll_ecoupon_panel = null;
    target.ll_point_redemption_panel = null;
    target.ll_evoucher_panel = null;
    target.btn_promotion_code = null;
    target.edt_promotion_code = null;
    target.sl_promotion_code_result = null;
    target.tv_promotion_code = null;
    target.tv_promotion_code_desc = null;
    target.tvPromotionCouponTitle = null;
    target.gtvECouponTitle = null;
    target.gtvEVoucherTitle = null;
    target.rvEVoucher = null;
    target.tv_redemption_desc = null;
    target.edt_redemption = null;
    target.gtvRedemptionTitle = null;
    target.tv_redemption_title = null;
    target.ll_redemption_input = null;
    target.ll_redemption_result = null;
    target.sl_point_redemption_result = null;
    target.btn_redemption = null;
    target.tv_redemption_result_title = null;
    target.tv_redemption_result_desc = null;
    target.btn_edit = null;
    target.btnConfirm = null;
    target.gtvPromotionCodeTitle = null;
    target.ll_promotion_code_input = null;

    // Handlers are removed because each one captured the fragment, and the local view references
    // are dropped afterwards.
    viewIvBtnBack.setOnClickListener(null);
    viewIvBtnBack = null;
    viewIvBtnMessage.setOnClickListener(null);
    viewIvBtnMessage = null;
    viewBtnPromotionCode.setOnClickListener(null);
    viewBtnPromotionCode = null;
    viewBtnRedemption.setOnClickListener(null);
    viewBtnRedemption = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnPromotionCodeDelete.setOnClickListener(null);
    viewBtnPromotionCodeDelete = null;
    viewBtnPointRedemptionDelete.setOnClickListener(null);
    viewBtnPointRedemptionDelete = null;
  }
}
