/*
 * Connects a CheckoutPaymentMethodFragment to its inflated layout. The constructor looks up each
 * required view in the given root, writes it into the matching fragment field, and attaches
 * debouncing click listeners to six views. Those listeners forward taps to the fragment's back,
 * live chat, discount panel, next, more-info arrow and payment panel handlers. The six clicked
 * views are also kept in this object so unbind can detach their listeners. The constructor must
 * run after the layout is inflated and before the fragment reads its fields. unbind reverses both
 * steps and may be called only once.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class CheckoutPaymentMethodFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private CheckoutPaymentMethodFragment target;

  /**
   * The six View fields below hold each view that got a click listener so unbind can remove it.
   * The last two, the more-info arrow and the payment panel, are held only here because the
   * fragment has no field for them.
   */
  private View viewBtnBack;

  private View viewBtnMessage;

  private View viewBtnDiscount;

  private View viewBtnNext;

  private View viewMoreInfoArrow;

  private View viewBtnPayment;

  /**
   * Each lookup searches source by id and throws if the id is missing, and the typed lookups also
   * throw when the view is not of the given class. So the layout must contain all of these ids
   * with matching widget types; the quoted descriptions appear only in those error messages.
   */
  public CheckoutPaymentMethodFragment_ViewBinding(final CheckoutPaymentMethodFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.vLine, "field 'toolbarLine'");
    // Click-bound views are fetched once as a plain View, cast into the fragment's field, kept in
    // the matching holder field, and then given a listener. The message, discount and next buttons
    // repeat the same pattern.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    viewBtnBack = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // re-enable, so a fast double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBtnMessage, "field 'ivBtnMessage' and method 'goToLiveChat'");
    target.ivBtnMessage = Utils.castView(view, R.id.ivBtnMessage, "field 'ivBtnMessage'", ImageView.class);
    viewBtnMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToLiveChat();
      }
    });
    target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tvDiscountTitle, "field 'tvDiscountTitle'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.ll_payment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'll_payment'", LinearLayout.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tvPayment, "field 'tvPayment'", TextView.class);
    target.cbxTNC = Utils.findRequiredViewAsType(source, R.id.cbxTNC, "field 'cbxTNC'", AppCompatCheckBox.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tvAboutUs, "field 'tvAboutUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_discount, "field 'rl_btn_discount' and method 'onDiscountPanelClick'");
    target.rl_btn_discount = Utils.castView(view, R.id.rl_btn_discount, "field 'rl_btn_discount'", RelativeLayout.class);
    viewBtnDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiscountPanelClick();
      }
    });
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    target.tvCardPoint = Utils.findRequiredViewAsType(source, R.id.tvCardPoint, "field 'tvCardPoint'", GeneralTitleView.class);
    target.tvUnitPriceTotal = Utils.findRequiredViewAsType(source, R.id.tvUnitPriceTotal, "field 'tvUnitPriceTotal'", GeneralTitleView.class);
    target.tvPanelPromotion = Utils.findRequiredViewAsType(source, R.id.tvPanelPromotion, "field 'tvPanelPromotion'", GeneralTitleView.class);
    target.tvReceivedPromotion = Utils.findRequiredViewAsType(source, R.id.tvReceivedPromotion, "field 'tvReceivedPromotion'", GeneralTitleView.class);
    target.llReceivedPromotionAddView = Utils.findRequiredViewAsType(source, R.id.llReceivedPromotionAddView, "field 'llReceivedPromotionAddView'", LinearLayout.class);
    target.ll_invisible_promotion_expand_detail = Utils.findRequiredViewAsType(source, R.id.ll_invisible_promotion_expand_detail, "field 'll_invisible_promotion_expand_detail'", LinearLayout.class);
    target.img_promotion_expand_arrow = Utils.findRequiredViewAsType(source, R.id.img_promotion_expand_arrow, "field 'img_promotion_expand_arrow'", ImageView.class);
    target.ll_promotion_expand_detail = Utils.findRequiredViewAsType(source, R.id.ll_promotion_expand_detail, "field 'll_promotion_expand_detail'", LinearLayout.class);
    target.tv_card_point_redemption = Utils.findRequiredViewAsType(source, R.id.tv_card_point_redemption, "field 'tv_card_point_redemption'", GeneralTitleView.class);
    target.tv_promotion_code = Utils.findRequiredViewAsType(source, R.id.tv_promotion_code, "field 'tv_promotion_code'", GeneralTitleView.class);
    target.tv_eVouche = Utils.findRequiredViewAsType(source, R.id.tv_eVouche, "field 'tv_eVouche'", GeneralTitleView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", GeneralTitleView.class);
    target.tvPanelDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tvPanelDeliveryFee, "field 'tvPanelDeliveryFee'", TextView.class);
    target.tv_delivery_by_lorrevo = Utils.findRequiredViewAsType(source, R.id.tv_delivery_by_lorrevo, "field 'tv_delivery_by_lorrevo'", GeneralTitleView.class);
    target.tv_delivery_by_supplier = Utils.findRequiredViewAsType(source, R.id.tv_delivery_by_supplier, "field 'tv_delivery_by_supplier'", GeneralTitleView.class);
    target.tvRounding = Utils.findRequiredViewAsType(source, R.id.tvRounding, "field 'tvRounding'", GeneralTitleView.class);
    target.txtPromotion = Utils.findRequiredViewAsType(source, R.id.txtPromotion, "field 'txtPromotion'", TextView.class);
    target.tvOrderTotalTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderTotalTitle, "field 'tvOrderTotalTitle'", LinearLayout.class);
    target.txtOrderTotal = Utils.findRequiredViewAsType(source, R.id.txtOrderTotal, "field 'txtOrderTotal'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", GeneralButton.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    target.tvDiscountUsed = Utils.findRequiredViewAsType(source, R.id.tvDiscountUsed, "field 'tvDiscountUsed'", TextView.class);
    target.imgDiscountIcon = Utils.findRequiredViewAsType(source, R.id.imgDiscountIcon, "field 'imgDiscountIcon'", ImageView.class);
    target.ll_more_info_panel = Utils.findRequiredViewAsType(source, R.id.ll_more_info_panel, "field 'll_more_info_panel'", LinearLayout.class);
    // Only the handler is bound for this id, with no fragment field, so the view reference lives
    // solely in viewMoreInfoArrow. The payment panel below is handled the same way.
    view = Utils.findRequiredView(source, R.id.ll_more_info_arrow, "method 'onMoreInfoArrowClick'");
    viewMoreInfoArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreInfoArrowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_payment, "method 'onPaymentPanelClick'");
    viewBtnPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentPanelClick();
      }
    });
  }

  /**
   * Valid once per binding: target is read and nulled first, so a second call finds null and
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CheckoutPaymentMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding views of a torn-down layout.
    // After this, any fragment code that touches these fields sees null.
    target.toolbar = null;
    target.toolbarLine = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.ivBtnMessage = null;
    target.tvDiscountTitle = null;
    target.tvDiscount = null;
    target.ll_payment = null;
    target.tvPayment = null;
    target.cbxTNC = null;
    target.tvTnC = null;
    target.tvAboutUs = null;
    target.rl_btn_discount = null;
    target.img_arrow = null;
    target.tvCardPoint = null;
    target.tvUnitPriceTotal = null;
    target.tvPanelPromotion = null;
    target.tvReceivedPromotion = null;
    target.llReceivedPromotionAddView = null;
    target.ll_invisible_promotion_expand_detail = null;
    target.img_promotion_expand_arrow = null;
    target.ll_promotion_expand_detail = null;
    target.tv_card_point_redemption = null;
    target.tv_promotion_code = null;
    target.tv_eVouche = null;
    target.tvSubTotal = null;
    target.tvPanelDeliveryFee = null;
    target.tv_delivery_by_lorrevo = null;
    target.tv_delivery_by_supplier = null;
    target.tvRounding = null;
    target.txtPromotion = null;
    target.tvOrderTotalTitle = null;
    target.txtOrderTotal = null;
    target.txtTotal = null;
    target.rlBottom = null;
    target.btnNext = null;
    target.tvDiscountUsed = null;
    target.imgDiscountIcon = null;
    target.ll_more_info_panel = null;

    // Removing each listener releases the anonymous listener, which captures the fragment through
    // target. The holder fields are then nulled so this object no longer references the views.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnMessage.setOnClickListener(null);
    viewBtnMessage = null;
    viewBtnDiscount.setOnClickListener(null);
    viewBtnDiscount = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewMoreInfoArrow.setOnClickListener(null);
    viewMoreInfoArrow = null;
    viewBtnPayment.setOnClickListener(null);
    viewBtnPayment = null;
  }
}
