/*
 * Connects OrderHistoryDetailsFragment's view fields to the views under a root view, and its click
 * handlers to eight of those views. The constructor looks up each id and casts it to the field's
 * type, including the custom GeneralTitleView and GeneralButton. For each clickable view it keeps
 * the View so that unbind can detach the listener. Two ids, rlDiscountTitle and
 * llPromotionAddView, both call rlDiscountTitle(), and the tvAbtCancelOrder id fills the field
 * txtAboutCancel. unbind nulls every field and listener once; a second call throws
 * IllegalStateException.
 */
package com.lorrevo.android.fragment.myAccount.orderHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class OrderHistoryDetailsFragment_ViewBinding implements Unbinder {
  private OrderHistoryDetailsFragment target;

  /**
   * The eight clickable views are held here only so unbind can remove their listeners; plain
   * fields need no such handle.
   */
  private View rlViewAllItemsView;

  private View ll_more_info_arrowView;

  private View ll_more_info_panelView;

  private View rlDiscountTitleView;

  private View llPromotionAddViewView;

  private View btnReviewView;

  private View btnReorderView;

  private View tvAbtCancelOrderView;

  /**
   * Any missing id or wrong view type throws IllegalStateException with the quoted description, so
   * the layout inflated into source must contain every id listed here.
   */
  public OrderHistoryDetailsFragment_ViewBinding(final OrderHistoryDetailsFragment target,
      View source) {
    this.target = target;

    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderTotal, "field 'tvOrderTotal'", TextView.class);
    target.tvCashPinCode = Utils.findRequiredViewAsType(source, R.id.tvCashPinCode, "field 'tvCashPinCode'", TextView.class);
    target.llInvoiceMethod = Utils.findRequiredViewAsType(source, R.id.llInvoiceMethod, "field 'llInvoiceMethod'", LinearLayout.class);
    target.tvInvoiceMethod = Utils.findRequiredViewAsType(source, R.id.tvInvoiceMethod, "field 'tvInvoiceMethod'", TextView.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tvInvoiceNumber, "field 'tvInvoiceNumber'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
    target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tvRecipient, "field 'tvRecipient'", TextView.class);
    target.tvRecipientFirstName = Utils.findRequiredViewAsType(source, R.id.tvRecipientFirstName, "field 'tvRecipientFirstName'", TextView.class);
    target.ivDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.ivDeliveryMethod, "field 'ivDeliveryMethod'", ImageView.class);
    target.tvDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMethod, "field 'tvDeliveryMethod'", TextView.class);
    target.llOrderDetailsAddView = Utils.findRequiredViewAsType(source, R.id.llOrderDetailsAddView, "field 'llOrderDetailsAddView'", LinearLayout.class);
    // One local View is reused for each clickable id: it is found once, cast into its field, saved
    // for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rlViewAllItems, "field 'rlViewAllItems' and method 'rlViewAllItemsOnClick'");
    target.rlViewAllItems = Utils.castView(view, R.id.rlViewAllItems, "field 'rlViewAllItems'", RelativeLayout.class);
    rlViewAllItemsView = view;
    // Debounced: extra taps before the main loop runs again are dropped, so rlViewAllItemsOnClick
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlViewAllItemsOnClick();
      }
    });
    // tvViewAllItems is a plain field with no listener; clicks are handled by the rlViewAllItems
    // view bound just above.
    target.tvViewAllItems = Utils.findRequiredViewAsType(source, R.id.tvViewAllItems, "field 'tvViewAllItems'", TextView.class);
    // The arrow and the panel are separate click targets with separate handlers,
    // llMoreInfoArrowOnClick and llMoreInfoPanelOnClick.
    view = Utils.findRequiredView(source, R.id.ll_more_info_arrow, "field 'll_more_info_arrow' and method 'llMoreInfoArrowOnClick'");
    target.ll_more_info_arrow = Utils.castView(view, R.id.ll_more_info_arrow, "field 'll_more_info_arrow'", LinearLayout.class);
    ll_more_info_arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llMoreInfoArrowOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_info_panel, "field 'll_more_info_panel' and method 'llMoreInfoPanelOnClick'");
    target.ll_more_info_panel = Utils.castView(view, R.id.ll_more_info_panel, "field 'll_more_info_panel'", LinearLayout.class);
    ll_more_info_panelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llMoreInfoPanelOnClick();
      }
    });
    // rlAbtCancelOrder is bound as a plain field only; the cancel-information click handler is
    // attached to the tvAbtCancelOrder id further down.
    target.rlAbtCancelOrder = Utils.findRequiredViewAsType(source, R.id.rlAbtCancelOrder, "field 'rlAbtCancelOrder'", RelativeLayout.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    // tvCardPoint and tvUnitPriceTotal are cast to GeneralTitleView, so the fragment must declare
    // them with that type or a supertype of it.
    target.tvCardPoint = Utils.findRequiredViewAsType(source, R.id.tvCardPoint, "field 'tvCardPoint'", GeneralTitleView.class);
    target.tvUnitPriceTotal = Utils.findRequiredViewAsType(source, R.id.tvUnitPriceTotal, "field 'tvUnitPriceTotal'", GeneralTitleView.class);
    // This view and llPromotionAddView both call the same rlDiscountTitle() method, so a tap on
    // either runs one handler. Each still has its own field, listener and saved handle to clear.
    view = Utils.findRequiredView(source, R.id.rlDiscountTitle, "field 'rlDiscountTitle' and method 'rlDiscountTitle'");
    target.rlDiscountTitle = Utils.castView(view, R.id.rlDiscountTitle, "field 'rlDiscountTitle'", RelativeLayout.class);
    rlDiscountTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlDiscountTitle();
      }
    });
    target.ivDiscountTitleArrow = Utils.findRequiredViewAsType(source, R.id.ivDiscountTitleArrow, "field 'ivDiscountTitleArrow'", ImageView.class);
    target.tvDiscountSubTitle = Utils.findRequiredViewAsType(source, R.id.tvDiscountSubTitle, "field 'tvDiscountSubTitle'", TextView.class);
    target.llUnitPriceTotalAddView = Utils.findRequiredViewAsType(source, R.id.llUnitPriceTotalAddView, "field 'llUnitPriceTotalAddView'", LinearLayout.class);
    // The description names method 'rlDiscountTitle', matching the call below rather than a
    // handler named after this view.
    view = Utils.findRequiredView(source, R.id.llPromotionAddView, "field 'llPromotionAddView' and method 'rlDiscountTitle'");
    target.llPromotionAddView = Utils.castView(view, R.id.llPromotionAddView, "field 'llPromotionAddView'", LinearLayout.class);
    llPromotionAddViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlDiscountTitle();
      }
    });
    // The promotion, received-promotion and subtotal rows are GeneralTitleView fields, while the
    // delivery fee, promotion label and totals stay plain TextView fields.
    target.tvPanelPromotion = Utils.findRequiredViewAsType(source, R.id.tvPanelPromotion, "field 'tvPanelPromotion'", GeneralTitleView.class);
    target.tvReceivedPromotion = Utils.findRequiredViewAsType(source, R.id.tvReceivedPromotion, "field 'tvReceivedPromotion'", GeneralTitleView.class);
    target.llReceivedPromotionAddView = Utils.findRequiredViewAsType(source, R.id.llReceivedPromotionAddView, "field 'llReceivedPromotionAddView'", LinearLayout.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", GeneralTitleView.class);
    target.tvPanelDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tvPanelDeliveryFee, "field 'tvPanelDeliveryFee'", TextView.class);
    target.tvRounding = Utils.findRequiredViewAsType(source, R.id.tvRounding, "field 'tvRounding'", GeneralTitleView.class);
    target.txtPromotion = Utils.findRequiredViewAsType(source, R.id.txtPromotion, "field 'txtPromotion'", TextView.class);
    target.txtOrderTotal = Utils.findRequiredViewAsType(source, R.id.txtOrderTotal, "field 'txtOrderTotal'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    // btnReview and btnReorder are both GeneralButton fields, each with its own debounced handler.
    view = Utils.findRequiredView(source, R.id.btnReview, "field 'btnReview' and method 'btnReviewOnClick'");
    target.btnReview = Utils.castView(view, R.id.btnReview, "field 'btnReview'", GeneralButton.class);
    btnReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnReviewOnClick();
      }
    });
    target.tvTotalTax = Utils.findRequiredViewAsType(source, R.id.tvTotalTax, "field 'tvTotalTax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnReorder, "field 'btnReorder' and method 'btnReorderOnClick'");
    target.btnReorder = Utils.castView(view, R.id.btnReorder, "field 'btnReorder'", GeneralButton.class);
    btnReorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnReorderOnClick();
      }
    });
    // The view id and the field name differ: id tvAbtCancelOrder fills field txtAboutCancel, while
    // the saved handle tvAbtCancelOrderView follows the id.
    view = Utils.findRequiredView(source, R.id.tvAbtCancelOrder, "field 'txtAboutCancel' and method 'tvAbtCancelOrderOnClick'");
    target.txtAboutCancel = Utils.castView(view, R.id.tvAbtCancelOrder, "field 'txtAboutCancel'", TextView.class);
    tvAbtCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAbtCancelOrderOnClick();
      }
    });
  }

  /**
   * Clears the fragment's fields first, then the saved views' listeners, so no click reaches the
   * fragment after unbind returns.
   */
  @Override
  public void unbind() {
    OrderHistoryDetailsFragment target = this.target;
    // A null target means unbind already ran; a second call throws instead of touching handles
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 44 fields assigned in the constructor is nulled here, so the fragment keeps no
    // view references. A field added to the constructor needs a matching line here.
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.tvBasketCount = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.tvOrderTotal = null;
    target.tvCashPinCode = null;
    target.llInvoiceMethod = null;
    target.tvInvoiceMethod = null;
    target.tvInvoiceNumber = null;
    target.tvPaymentMethod = null;
    target.tvRecipient = null;
    target.tvRecipientFirstName = null;
    target.ivDeliveryMethod = null;
    target.tvDeliveryMethod = null;
    target.llOrderDetailsAddView = null;
    target.rlViewAllItems = null;
    target.tvViewAllItems = null;
    target.ll_more_info_arrow = null;
    target.ll_more_info_panel = null;
    target.rlAbtCancelOrder = null;
    target.img_arrow = null;
    target.tvCardPoint = null;
    target.tvUnitPriceTotal = null;
    target.rlDiscountTitle = null;
    target.ivDiscountTitleArrow = null;
    target.tvDiscountSubTitle = null;
    target.llUnitPriceTotalAddView = null;
    target.llPromotionAddView = null;
    target.tvPanelPromotion = null;
    target.tvReceivedPromotion = null;
    target.llReceivedPromotionAddView = null;
    target.tvSubTotal = null;
    target.tvPanelDeliveryFee = null;
    target.tvRounding = null;
    target.txtPromotion = null;
    target.txtOrderTotal = null;
    target.txtTotal = null;
    target.btnReview = null;
    target.tvTotalTax = null;
    target.btnReorder = null;
    target.txtAboutCancel = null;

    // Each listener is removed from its saved view, and the handle is then dropped; after this,
    // binding again needs a new instance of this class.
    rlViewAllItemsView.setOnClickListener(null);
    rlViewAllItemsView = null;
    ll_more_info_arrowView.setOnClickListener(null);
    ll_more_info_arrowView = null;
    ll_more_info_panelView.setOnClickListener(null);
    ll_more_info_panelView = null;
    rlDiscountTitleView.setOnClickListener(null);
    rlDiscountTitleView = null;
    llPromotionAddViewView.setOnClickListener(null);
    llPromotionAddViewView = null;
    btnReviewView.setOnClickListener(null);
    btnReviewView = null;
    btnReorderView.setOnClickListener(null);
    btnReorderView = null;
    // Last of the eight handles; the order of removal has no effect, because each view's listener
    // is independent.
    tvAbtCancelOrderView.setOnClickListener(null);
    tvAbtCancelOrderView = null;
  }
}
