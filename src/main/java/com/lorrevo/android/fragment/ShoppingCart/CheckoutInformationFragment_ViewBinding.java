/*
 * Binds the checkout information fragment's views from an inflated layout into its fields, and
 * sends clicks on five of them to the fragment's handlers: close, live chat, the two delivery
 * "more" rows and the promotion detail header. The constructor must receive the root view that
 * holds every listed id. A missing or mistyped view fails there instead of later. Each clickable
 * view is also kept in this object, so unbind can detach its listener after the fragment's own
 * fields are cleared. unbind works once and throws on a second call.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class CheckoutInformationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind nulls it, which is how a repeated unbind is
   * detected and how this binder stops holding the fragment.
   */
  private CheckoutInformationFragment target;

  /**
   * Each view that gets a click listener is kept here as well as in the fragment, so unbind can
   * still reach it and remove its listener after the fragment's field is nulled.
   */
  private View viewIvBtnClose;

  private View viewIvBtnMessage;

  private View viewTvLorrevoDeliveryMore;

  private View viewTvSupplierDeliveryMore;

  private View viewLlPromotionExpandDetail;

  /**
   * Each lookup below throws IllegalStateException when the id is absent from source or its view
   * has a different class than requested, and the message includes the quoted field description; a
   * layout that drops or retypes any of these views therefore fails at bind time rather than as a
   * null dereference later.
   */
  public CheckoutInformationFragment_ViewBinding(final CheckoutInformationFragment target,
      View source) {
    this.target = target;

    // One local is reused for every clickable view: found once, cast into the fragment's field,
    // remembered for unbind, then given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    // The description names both the field and the handler, so an error for a missing view points
    // at both places that depend on it.
    view = Utils.findRequiredView(source, R.id.ivBtnClose, "field 'ivBtnClose' and method 'onBackClick'");
    target.ivBtnClose = Utils.castView(view, R.id.ivBtnClose, "field 'ivBtnClose'", ImageView.class);
    viewIvBtnClose = view;
    // DebouncingOnClickListener ignores further clicks on this or any other debounced view until
    // its re-enable runs on the main thread, so a quick double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Same four steps for the message icon, which routes to goToLiveChat.
    view = Utils.findRequiredView(source, R.id.ivBtnMessage, "field 'ivBtnMessage' and method 'goToLiveChat'");
    target.ivBtnMessage = Utils.castView(view, R.id.ivBtnMessage, "field 'ivBtnMessage'", ImageView.class);
    viewIvBtnMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLiveChat();
      }
    });
    // Each delivery section gets a container and a RecyclerView; in these sections only the "more"
    // views bound next take clicks.
    target.llLorrevoDelivery = Utils.findRequiredViewAsType(source, R.id.llLorrevoDelivery, "field 'llLorrevoDelivery'", LinearLayout.class);
    target.llSupplierDelivery = Utils.findRequiredViewAsType(source, R.id.llSupplierDelivery, "field 'llSupplierDelivery'", LinearLayout.class);
    target.rv_order_item_lorrevo_delivery = Utils.findRequiredViewAsType(source, R.id.rv_order_item_lorrevo_delivery, "field 'rv_order_item_lorrevo_delivery'", RecyclerView.class);
    target.rv_order_item_supplier_delivery = Utils.findRequiredViewAsType(source, R.id.rv_order_item_supplier_delivery, "field 'rv_order_item_supplier_delivery'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_lorrevo_delivery_more, "field 'tv_lorrevo_delivery_more' and method 'onLorrevoDeliveryClick'");
    target.tv_lorrevo_delivery_more = Utils.castView(view, R.id.tv_lorrevo_delivery_more, "field 'tv_lorrevo_delivery_more'", GeneralTitleView.class);
    viewTvLorrevoDeliveryMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLorrevoDeliveryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supplier_delivery_more, "field 'tv_supplier_delivery_more' and method 'onSupplierDeliveryClick'");
    target.tv_supplier_delivery_more = Utils.castView(view, R.id.tv_supplier_delivery_more, "field 'tv_supplier_delivery_more'", GeneralTitleView.class);
    viewTvSupplierDeliveryMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupplierDeliveryClick();
      }
    });
    // The hidden detail container and its arrow are plain fields; only the header row
    // ll_promotion_expand_detail gets the listener that calls onPromotionExpandDetailClick.
    target.ll_invisible_promotion_expand_detail = Utils.findRequiredViewAsType(source, R.id.ll_invisible_promotion_expand_detail, "field 'll_invisible_promotion_expand_detail'", LinearLayout.class);
    target.img_promotion_expand_arrow = Utils.findRequiredViewAsType(source, R.id.img_promotion_expand_arrow, "field 'img_promotion_expand_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_promotion_expand_detail, "field 'll_promotion_expand_detail' and method 'onPromotionExpandDetailClick'");
    target.ll_promotion_expand_detail = Utils.castView(view, R.id.ll_promotion_expand_detail, "field 'll_promotion_expand_detail'", LinearLayout.class);
    viewLlPromotionExpandDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionExpandDetailClick();
      }
    });
    // The remaining price, promotion, redemption and delivery rows are display only: bound by type
    // with no listener, so none of them is remembered for unbind. Most are GeneralTitleView, while
    // tv_redemption_total, tv_delivery_fee, tv_total, txtOrderTotal and the others requested as
    // TextView are plain TextViews; changing one of these views' class in the layout without
    // changing the class requested here throws at bind.
    target.tv_card_point = Utils.findRequiredViewAsType(source, R.id.tv_card_point, "field 'tv_card_point'", GeneralTitleView.class);
    target.tvUnitPriceTotal = Utils.findRequiredViewAsType(source, R.id.tvUnitPriceTotal, "field 'tvUnitPriceTotal'", GeneralTitleView.class);
    target.tvPanelPromotion = Utils.findRequiredViewAsType(source, R.id.tvPanelPromotion, "field 'tvPanelPromotion'", GeneralTitleView.class);
    target.tvReceivedPromotion = Utils.findRequiredViewAsType(source, R.id.tvReceivedPromotion, "field 'tvReceivedPromotion'", GeneralTitleView.class);
    target.llReceivedPromotionAddView = Utils.findRequiredViewAsType(source, R.id.llReceivedPromotionAddView, "field 'llReceivedPromotionAddView'", LinearLayout.class);
    target.tv_promotion_discount_total = Utils.findRequiredViewAsType(source, R.id.tv_promotion_discount_total, "field 'tv_promotion_discount_total'", GeneralTitleView.class);
    target.tv_promotion_discount = Utils.findRequiredViewAsType(source, R.id.tv_promotion_discount, "field 'tv_promotion_discount'", GeneralTitleView.class);
    target.tv_promotion_skin_product_redeem = Utils.findRequiredViewAsType(source, R.id.tv_promotion_skin_product_redeem, "field 'tv_promotion_skin_product_redeem'", GeneralTitleView.class);
    target.tv_eCoupon = Utils.findRequiredViewAsType(source, R.id.tv_eCoupon, "field 'tv_eCoupon'", GeneralTitleView.class);
    target.tv_redemption_total = Utils.findRequiredViewAsType(source, R.id.tv_redemption_total, "field 'tv_redemption_total'", TextView.class);
    target.tv_card_point_redemption = Utils.findRequiredViewAsType(source, R.id.tv_card_point_redemption, "field 'tv_card_point_redemption'", GeneralTitleView.class);
    target.tv_promotion_code = Utils.findRequiredViewAsType(source, R.id.tv_promotion_code, "field 'tv_promotion_code'", GeneralTitleView.class);
    target.tv_eVouche = Utils.findRequiredViewAsType(source, R.id.tv_eVouche, "field 'tv_eVouche'", GeneralTitleView.class);
    target.tv_subtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tv_subtotal'", GeneralTitleView.class);
    target.tv_delivery_fee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tv_delivery_fee'", TextView.class);
    target.tv_delivery_by_lorrevo = Utils.findRequiredViewAsType(source, R.id.tv_delivery_by_lorrevo, "field 'tv_delivery_by_lorrevo'", GeneralTitleView.class);
    target.tv_delivery_by_supplier = Utils.findRequiredViewAsType(source, R.id.tv_delivery_by_supplier, "field 'tv_delivery_by_supplier'", GeneralTitleView.class);
    target.tv_delivery_by_supplier_coupon = Utils.findRequiredViewAsType(source, R.id.tv_delivery_by_supplier_coupon, "field 'tv_delivery_by_supplier_coupon'", GeneralTitleView.class);
    target.tv_rounding = Utils.findRequiredViewAsType(source, R.id.tv_rounding, "field 'tv_rounding'", GeneralTitleView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.llOrderTotalTitle = Utils.findRequiredViewAsType(source, R.id.llOrderTotalTitle, "field 'llOrderTotalTitle'", LinearLayout.class);
    target.txtOrderTotal = Utils.findRequiredViewAsType(source, R.id.txtOrderTotal, "field 'txtOrderTotal'", TextView.class);
    target.ll_more_info_arrow = Utils.findRequiredViewAsType(source, R.id.ll_more_info_arrow, "field 'll_more_info_arrow'", LinearLayout.class);
    target.tv_redemption_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_redemption_total_amount, "field 'tv_redemption_total_amount'", TextView.class);
    target.delivery_fee_placeholder = Utils.findRequiredViewAsType(source, R.id.delivery_fee_placeholder, "field 'delivery_fee_placeholder'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckoutInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without keeping the
    // old views alive; fragment code that reads these fields after unbind sees null.
    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.ivBtnClose = null;
    target.ivBtnMessage = null;
    target.llLorrevoDelivery = null;
    target.llSupplierDelivery = null;
    target.rv_order_item_lorrevo_delivery = null;
    target.rv_order_item_supplier_delivery = null;
    target.tv_lorrevo_delivery_more = null;
    target.tv_supplier_delivery_more = null;
    target.ll_invisible_promotion_expand_detail = null;
    target.img_promotion_expand_arrow = null;
    target.ll_promotion_expand_detail = null;
    target.tv_card_point = null;
    target.tvUnitPriceTotal = null;
    target.tvPanelPromotion = null;
    target.tvReceivedPromotion = null;
    target.llReceivedPromotionAddView = null;
    target.tv_promotion_discount_total = null;
    target.tv_promotion_discount = null;
    target.tv_promotion_skin_product_redeem = null;
    target.tv_eCoupon = null;
    target.tv_redemption_total = null;
    target.tv_card_point_redemption = null;
    target.tv_promotion_code = null;
    target.tv_eVouche = null;
    target.tv_subtotal = null;
    target.tv_delivery_fee = null;
    target.tv_delivery_by_lorrevo = null;
    target.tv_delivery_by_supplier = null;
    target.tv_delivery_by_supplier_coupon = null;
    target.tv_rounding = null;
    target.tv_total = null;
    target.llOrderTotalTitle = null;
    target.txtOrderTotal = null;
    target.ll_more_info_arrow = null;
    target.tv_redemption_total_amount = null;
    target.delivery_fee_placeholder = null;

    // Removing each listener lets the view drop the anonymous listener that captures the fragment,
    // so the old views stop referencing it; the kept view is then released too.
    viewIvBtnClose.setOnClickListener(null);
    viewIvBtnClose = null;
    viewIvBtnMessage.setOnClickListener(null);
    viewIvBtnMessage = null;
    viewTvLorrevoDeliveryMore.setOnClickListener(null);
    viewTvLorrevoDeliveryMore = null;
    viewTvSupplierDeliveryMore.setOnClickListener(null);
    viewTvSupplierDeliveryMore = null;
    viewLlPromotionExpandDetail.setOnClickListener(null);
    viewLlPromotionExpandDetail = null;
  }
}
