/*
 * Connects a MyBagMainFragment to its inflated layout. The constructor looks up each view by
 * resource id, casts it to the declared type and stores it in the fragment's fields. It then
 * attaches debounced click listeners that forward to eight fragment handler methods. The eight
 * private View fields keep the clicked views so that unbind can detach those listeners later. The
 * instance must be created once the layout exists, and unbind must be called at most once; after
 * that call the fragment's view fields are null and no handler fires.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

/**
 * Implements Unbinder, so the owner can release every view reference and listener with a single
 * unbind call.
 */
public class MyBagMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null and also uses that null as the sign that the
   * bindings were already cleared.
   */
  private MyBagMainFragment target;

  /**
   * Each View field below holds a view that received a click listener, so unbind can remove that
   * listener. For rlDeliveryMethod, ll_more_info_arrow and btnNext these fields are the only
   * references, because those views are not stored on the fragment.
   */
  private View ivEditView;

  private View moreInfoArrowView;

  private View ivBtnMessageView;

  private View deliveryMethodView;

  private View promotionExpandDetailView;

  private View redemptionItemViewAllView;

  private View saveForLaterViewAllView;

  private View checkoutView;

  /**
   * Fills the fragment's fields from source, the root of the inflated layout. Every lookup is
   * required, so a layout that lacks any listed id, or holds it as another view class, makes
   * construction throw and leaves the later fields unassigned.
   */
  public MyBagMainFragment_ViewBinding(final MyBagMainFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener, or only a
    // listener.
    View view;
    // The quoted string only describes the binding in the exception message raised when the view
    // is missing or has the wrong type.
    target.sv_main_body = Utils.findRequiredViewAsType(source, R.id.sv_main_body, "field 'sv_main_body'", ScrollView.class);
    // ivBtnBack is only stored as a field here; this class attaches no click listener to it.
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    // Views with a handler are looked up once with findRequiredView and then cast for the field,
    // so the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ivBtnMessage, "field 'ivBtnMessage' and method 'goMessage'");
    target.ivBtnMessage = Utils.castView(view, R.id.ivBtnMessage, "field 'ivBtnMessage'", ImageView.class);
    ivBtnMessageView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it accepted, so a quick
    // double tap calls goMessage only once. The anonymous class captures target, which is why
    // unbind must clear the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMessage();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'tvEditOnClick'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvEditOnClick();
      }
    });
    target.llBankDayPromotion = Utils.findRequiredViewAsType(source, R.id.llBankDayPromotion, "field 'llBankDayPromotion'", LinearLayout.class);
    target.llDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.llDeliveryMethod, "field 'llDeliveryMethod'", LinearLayout.class);
    target.imgDeliveryIcon = Utils.findRequiredViewAsType(source, R.id.imgDeliveryIcon, "field 'imgDeliveryIcon'", ImageView.class);
    target.txtDeliveryMethodDesc = Utils.findRequiredViewAsType(source, R.id.txtDeliveryMethodDesc, "field 'txtDeliveryMethodDesc'", TextView.class);
    target.txtDeliveryFee = Utils.findRequiredViewAsType(source, R.id.txtDeliveryFee, "field 'txtDeliveryFee'", TextView.class);
    target.llProductAddView = Utils.findRequiredViewAsType(source, R.id.llProductAddView, "field 'llProductAddView'", LinearLayout.class);
    target.ll_browseItem = Utils.findRequiredViewAsType(source, R.id.ll_browseItem, "field 'll_browseItem'", LinearLayout.class);
    target.llResemptionItems = Utils.findRequiredViewAsType(source, R.id.llResemptionItems, "field 'llResemptionItems'", LinearLayout.class);
    target.rvRedemptionItemsAddView = Utils.findRequiredViewAsType(source, R.id.rvRedemptionItemsAddView, "field 'rvRedemptionItemsAddView'", RecyclerView.class);
    target.llSaveForLater = Utils.findRequiredViewAsType(source, R.id.llSaveForLater, "field 'llSaveForLater'", LinearLayout.class);
    target.rvSaveForLater = Utils.findRequiredViewAsType(source, R.id.rvSaveForLater, "field 'rvSaveForLater'", RecyclerView.class);
    target.rvBrowseItem = Utils.findRequiredViewAsType(source, R.id.rvBrowseItem, "field 'rvBrowseItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtSaveForLaterViewAll, "field 'txtSaveForLaterViewAll' and method 'txtSaveForLaterViewAllOnClick'");
    target.txtSaveForLaterViewAll = Utils.castView(view, R.id.txtSaveForLaterViewAll, "field 'txtSaveForLaterViewAll'", TextView.class);
    saveForLaterViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtSaveForLaterViewAllOnClick();
      }
    });
    target.llYouMayAlsoLike = Utils.findRequiredViewAsType(source, R.id.llYouMayAlsoLike, "field 'llYouMayAlsoLike'", LinearLayout.class);
    // Several summary rows use the project's GeneralTitleView type instead of TextView, so the
    // cast fails at bind time if the layout uses a different class for them.
    target.tv_you_may_also_like = Utils.findRequiredViewAsType(source, R.id.tv_you_may_also_like, "field 'tv_you_may_also_like'", GeneralTitleView.class);
    target.rvYouMayAlsoLike = Utils.findRequiredViewAsType(source, R.id.rvYouMayAlsoLike, "field 'rvYouMayAlsoLike'", RecyclerView.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    target.tvCardPoint = Utils.findRequiredViewAsType(source, R.id.tvCardPoint, "field 'tvCardPoint'", GeneralTitleView.class);
    target.tvUnitPriceTotal = Utils.findRequiredViewAsType(source, R.id.tvUnitPriceTotal, "field 'tvUnitPriceTotal'", GeneralTitleView.class);
    target.tvPanelPromotion = Utils.findRequiredViewAsType(source, R.id.tvPanelPromotion, "field 'tvPanelPromotion'", GeneralTitleView.class);
    target.tvReceivedPromotion = Utils.findRequiredViewAsType(source, R.id.tvReceivedPromotion, "field 'tvReceivedPromotion'", GeneralTitleView.class);
    target.llReceivedPromotionAddView = Utils.findRequiredViewAsType(source, R.id.llReceivedPromotionAddView, "field 'llReceivedPromotionAddView'", LinearLayout.class);
    target.ll_invisible_promotion_expand_detail = Utils.findRequiredViewAsType(source, R.id.ll_invisible_promotion_expand_detail, "field 'll_invisible_promotion_expand_detail'", LinearLayout.class);
    target.img_promotion_expand_arrow = Utils.findRequiredViewAsType(source, R.id.img_promotion_expand_arrow, "field 'img_promotion_expand_arrow'", ImageView.class);
    // The whole ll_promotion_expand_detail row is both a fragment field and the click target for
    // onPromotionExpandDetailClick.
    view = Utils.findRequiredView(source, R.id.ll_promotion_expand_detail, "field 'll_promotion_expand_detail' and method 'onPromotionExpandDetailClick'");
    target.ll_promotion_expand_detail = Utils.castView(view, R.id.ll_promotion_expand_detail, "field 'll_promotion_expand_detail'", LinearLayout.class);
    promotionExpandDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPromotionExpandDetailClick();
      }
    });
    target.tv_card_point_redemption = Utils.findRequiredViewAsType(source, R.id.tv_card_point_redemption, "field 'tv_card_point_redemption'", GeneralTitleView.class);
    target.tv_redemption_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_redemption_total_amount, "field 'tv_redemption_total_amount'", TextView.class);
    target.tv_promotion_code = Utils.findRequiredViewAsType(source, R.id.tv_promotion_code, "field 'tv_promotion_code'", GeneralTitleView.class);
    target.tv_eVouche = Utils.findRequiredViewAsType(source, R.id.tv_eVouche, "field 'tv_eVouche'", GeneralTitleView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", GeneralTitleView.class);
    target.tvPanelDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tvPanelDeliveryFee, "field 'tvPanelDeliveryFee'", TextView.class);
    target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tvDeliveryFee, "field 'tvDeliveryFee'", TextView.class);
    target.tvRounding = Utils.findRequiredViewAsType(source, R.id.tvRounding, "field 'tvRounding'", GeneralTitleView.class);
    target.txtPromotion = Utils.findRequiredViewAsType(source, R.id.txtPromotion, "field 'txtPromotion'", TextView.class);
    target.llOrderTotal = Utils.findRequiredViewAsType(source, R.id.llOrderTotal, "field 'llOrderTotal'", LinearLayout.class);
    target.txtOrderTotal = Utils.findRequiredViewAsType(source, R.id.txtOrderTotal, "field 'txtOrderTotal'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.ll_more_info_panel = Utils.findRequiredViewAsType(source, R.id.ll_more_info_panel, "field 'll_more_info_panel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtRedemptionItemViewAll, "field 'txtRedemptionItemViewAll' and method 'txtRedemptionItemViewAllOnClick'");
    target.txtRedemptionItemViewAll = Utils.castView(view, R.id.txtRedemptionItemViewAll, "field 'txtRedemptionItemViewAll'", TextView.class);
    redemptionItemViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtRedemptionItemViewAllOnClick();
      }
    });
    target.tv_browse_head = Utils.findRequiredViewAsType(source, R.id.tv_browse_head, "field 'tv_browse_head'", TextView.class);
    // From here on, views are bound only for clicks: the description names just the method, and
    // nothing is written to the fragment.
    view = Utils.findRequiredView(source, R.id.rlDeliveryMethod, "method 'rlDeliveryMethodOnClick'");
    deliveryMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlDeliveryMethodOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_info_arrow, "method 'onMoreInfoArrowClick'");
    moreInfoArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreInfoArrowClick();
      }
    });
    // btnNext forwards to onCheckoutClick, and its only reference lives in checkoutView.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onCheckoutClick'");
    checkoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckoutClick();
      }
    });
  }

  /**
   * Clears the fragment's view fields and then detaches every listener that this class attached.
   */
  @Override
  public void unbind() {
    MyBagMainFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast with
    // IllegalStateException before it reaches the listener fields, which are null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the fragment; the local copy serves the rest
    // of the method.
    this.target = null;

    // Nulling each field drops the fragment's references to the old view hierarchy, so those views
    // can be collected while the fragment object is still reachable. After unbind, any access to
    // these fields sees null.
    target.sv_main_body = null;
    target.ivBtnBack = null;
    target.ivBtnMessage = null;
    target.tvTitle = null;
    target.ivLogo = null;
    target.ivEdit = null;
    target.llBankDayPromotion = null;
    target.llDeliveryMethod = null;
    target.imgDeliveryIcon = null;
    target.txtDeliveryMethodDesc = null;
    target.txtDeliveryFee = null;
    target.llProductAddView = null;
    target.ll_browseItem = null;
    target.llResemptionItems = null;
    target.rvRedemptionItemsAddView = null;
    target.llSaveForLater = null;
    target.rvSaveForLater = null;
    target.rvBrowseItem = null;
    target.txtSaveForLaterViewAll = null;
    target.llYouMayAlsoLike = null;
    target.tv_you_may_also_like = null;
    target.rvYouMayAlsoLike = null;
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
    target.tv_redemption_total_amount = null;
    target.tv_promotion_code = null;
    target.tv_eVouche = null;
    target.tvSubTotal = null;
    target.tvPanelDeliveryFee = null;
    target.tvDeliveryFee = null;
    target.tvRounding = null;
    target.txtPromotion = null;
    target.llOrderTotal = null;
    target.txtOrderTotal = null;
    target.txtTotal = null;
    target.rlBottom = null;
    target.ll_more_info_panel = null;
    target.txtRedemptionItemViewAll = null;
    target.tv_browse_head = null;

    // Removing each listener breaks the link from the view to the anonymous listener and, through
    // its captured target, to the fragment. The View fields are then nulled, so this object holds
    // no views either.
    ivBtnMessageView.setOnClickListener(null);
    ivBtnMessageView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    saveForLaterViewAllView.setOnClickListener(null);
    saveForLaterViewAllView = null;
    promotionExpandDetailView.setOnClickListener(null);
    promotionExpandDetailView = null;
    redemptionItemViewAllView.setOnClickListener(null);
    redemptionItemViewAllView = null;
    deliveryMethodView.setOnClickListener(null);
    deliveryMethodView = null;
    moreInfoArrowView.setOnClickListener(null);
    moreInfoArrowView = null;
    checkoutView.setOnClickListener(null);
    checkoutView = null;
  }
}
