/*
 * Connects the views of the product detail layout to the matching fields of ProductDetailFragment,
 * and attaches click listeners that call its methods. The constructor resolves every id against
 * source and casts each view to its field's type. For clickable views it also keeps a private
 * reference. unbind nulls the fragment's fields first, then uses those private references to
 * remove the listeners, which capture the fragment. The constructor must finish before the
 * fragment reads its view fields, and unbind may run only once.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hhl.recyclerviewindicator.CirclePageIndicator;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.android.view.SnappyRecyclerView;
import com.lorrevo.vn.android.R;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value marks the bindings as
   * already cleared.
   */
  private ProductDetailFragment target;

  /**
   * Each private View field here holds one clickable view so unbind can remove its listener after
   * the matching fragment field has been nulled. All are set in the constructor and cleared
   * together at the end of unbind.
   */
  private View ivBtnBackView;

  private View rlBasketView;

  private View imgProductShareView;

  private View imgProductShare2View;

  private View ivAddToWishListView;

  private View rlBtnPanelView;

  private View selverelButtonLayoutView;

  /**
   * The live chat button has no matching field on the fragment, so this reference is the only
   * handle unbind has on it.
   */
  private View ivLiveChatView;

  /**
   * target is final because the anonymous click listeners below capture it. Each listener keeps
   * the fragment reachable from its view until unbind removes the listener.
   */
  public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the fragment field, saved
    // in its private reference, then given its listener.
    View view;
    // findRequiredViewAsType looks the id up under source and casts it to the given class. The
    // quoted description names the field in the exception thrown when the layout lacks the id, so
    // every id here must exist in the inflated layout.
    target.ll_fragment_root = Utils.findRequiredViewAsType(source, R.id.ll_fragment_root, "field 'll_fragment_root'", LinearLayout.class);
    target.ll_item_not_found = Utils.findRequiredViewAsType(source, R.id.ll_item_not_found, "field 'll_item_not_found'", LinearLayout.class);
    target.ll_checkout_panel = Utils.findRequiredViewAsType(source, R.id.ll_checkout_panel, "field 'll_checkout_panel'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    // Clickable views are looked up once with findRequiredView so the same view serves both the
    // field and the listener. The description names the method too, so a missing id reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackBtnClick'");
    // castView checks the found view against ImageView and reports the field by name on a
    // mismatch, instead of failing later at the point of use.
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    ivBtnBackView = view;
    // DebouncingOnClickListener drops clicks that follow the previous one too quickly, so a double
    // tap on back reaches onBackBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackBtnClick();
      }
    });
    target.tvProductDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvProductDetailTitle, "field 'tvProductDetailTitle'", TextView.class);
    // Same find, cast, save and listen sequence as the back button, ending in onBtnBasketClick.
    view = Utils.findRequiredView(source, R.id.rl_basket, "field 'rl_basket' and method 'onBtnBasketClick'");
    target.rl_basket = Utils.castView(view, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    rlBasketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBasketClick();
      }
    });
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    target.sv_main_body = Utils.findRequiredViewAsType(source, R.id.sv_main_body, "field 'sv_main_body'", ScrollView.class);
    target.tv_product_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_product_brand_name, "field 'tv_product_brand_name'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_member_price = Utils.findRequiredViewAsType(source, R.id.tv_product_member_price, "field 'tv_product_member_price'", TextView.class);
    target.ll_member_price_panel = Utils.findRequiredViewAsType(source, R.id.ll_member_price_panel, "field 'll_member_price_panel'", LinearLayout.class);
    // img_product_share and img_product_share_2 are separate views with separate listeners,
    // calling shareProduct and shareProduct_2, so each needs its own reference for unbind.
    view = Utils.findRequiredView(source, R.id.img_product_share, "field 'img_product_share' and method 'shareProduct'");
    target.img_product_share = Utils.castView(view, R.id.img_product_share, "field 'img_product_share'", ImageView.class);
    imgProductShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareProduct();
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_stock_level = Utils.findRequiredViewAsType(source, R.id.tv_stock_level, "field 'tv_stock_level'", TextView.class);
    target.ll_rating_bar = Utils.findRequiredViewAsType(source, R.id.ll_rating_bar, "field 'll_rating_bar'", LinearLayout.class);
    target.rb_rating_star = Utils.findRequiredViewAsType(source, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);
    target.tv_rate_number = Utils.findRequiredViewAsType(source, R.id.tv_rate_number, "field 'tv_rate_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_product_share_2, "field 'img_product_share_2' and method 'shareProduct_2'");
    target.img_product_share_2 = Utils.castView(view, R.id.img_product_share_2, "field 'img_product_share_2'", ImageView.class);
    imgProductShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareProduct_2();
      }
    });
    target.tv_product_code = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tv_product_code'", TextView.class);
    // The wish-list icon follows the same pattern, and its listener calls onAddToWishList.
    view = Utils.findRequiredView(source, R.id.iv_add_to_wish_list, "field 'iv_add_to_wish_list' and method 'onAddToWishList'");
    target.iv_add_to_wish_list = Utils.castView(view, R.id.iv_add_to_wish_list, "field 'iv_add_to_wish_list'", ImageView.class);
    ivAddToWishListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddToWishList();
      }
    });
    target.ll_promotion_tag = Utils.findRequiredViewAsType(source, R.id.ll_promotion_tag, "field 'll_promotion_tag'", LinearLayout.class);
    target.ll_product_color_options = Utils.findRequiredViewAsType(source, R.id.ll_product_color_options, "field 'll_product_color_options'", LinearLayout.class);
    target.ll_product_volume_options = Utils.findRequiredViewAsType(source, R.id.ll_product_volume_options, "field 'll_product_volume_options'", LinearLayout.class);
    target.ll_shipping_weight = Utils.findRequiredViewAsType(source, R.id.ll_shipping_weight, "field 'll_shipping_weight'", LinearLayout.class);
    // Several title rows are bound as GeneralTitleView, so these ids must resolve to that class in
    // the layout or the cast fails.
    target.tv_shipping_weight = Utils.findRequiredViewAsType(source, R.id.tv_shipping_weight, "field 'tv_shipping_weight'", GeneralTitleView.class);
    // Bound without a cast, so the field is a plain View and the layout may use any view type for
    // this id. The same holds for view_you_may_also_like_line and adultContentBlocker.
    target.ll_delivery_option = Utils.findRequiredView(source, R.id.ll_delivery_option, "field 'll_delivery_option'");
    target.tv_delivery_title = Utils.findRequiredViewAsType(source, R.id.tv_delivery_title, "field 'tv_delivery_title'", TextView.class);
    target.iv_home_delivery = Utils.findRequiredViewAsType(source, R.id.iv_home_delivery, "field 'iv_home_delivery'", ImageView.class);
    target.iv_click_and_collect = Utils.findRequiredViewAsType(source, R.id.iv_click_and_collect, "field 'iv_click_and_collect'", ImageView.class);
    target.iv_overseas_shipping = Utils.findRequiredViewAsType(source, R.id.iv_overseas_shipping, "field 'iv_overseas_shipping'", ImageView.class);
    target.iv_store_pickup = Utils.findRequiredViewAsType(source, R.id.iv_store_pickup, "field 'iv_store_pickup'", ImageView.class);
    target.tv_product_description = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'tv_product_description'", GeneralTitleView.class);
    target.tv_product_payment = Utils.findRequiredViewAsType(source, R.id.tv_product_payment, "field 'tv_product_payment'", GeneralTitleView.class);
    target.ll_review = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'll_review'", LinearLayout.class);
    target.tv_review = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tv_review'", TextView.class);
    target.rb_review_rating_star = Utils.findRequiredViewAsType(source, R.id.rb_review_rating_star, "field 'rb_review_rating_star'", RatingBar.class);
    target.tv_review_number = Utils.findRequiredViewAsType(source, R.id.tv_review_number, "field 'tv_review_number'", TextView.class);
    target.ll_redemption_offer = Utils.findRequiredViewAsType(source, R.id.ll_redemption_offer, "field 'll_redemption_offer'", LinearLayout.class);
    target.tv_redemption_offer = Utils.findRequiredViewAsType(source, R.id.tv_redemption_offer, "field 'tv_redemption_offer'", GeneralTitleView.class);
    target.tv_you_may_also_like = Utils.findRequiredViewAsType(source, R.id.tv_you_may_also_like, "field 'tv_you_may_also_like'", GeneralTitleView.class);
    target.view_you_may_also_like_line = Utils.findRequiredView(source, R.id.view_you_may_also_like_line, "field 'view_you_may_also_like_line'");
    target.rv_you_may_also_like = Utils.findRequiredViewAsType(source, R.id.rv_you_may_also_like, "field 'rv_you_may_also_like'", RecyclerView.class);
    // These two are bound to SnappyRecyclerView and CirclePageIndicator rather than plain
    // RecyclerView types, so the layout must declare those exact classes for these ids.
    target.rv_product_main_banner = Utils.findRequiredViewAsType(source, R.id.rv_product_main_banner, "field 'rv_product_main_banner'", SnappyRecyclerView.class);
    target.rvi_recycler_indicator = Utils.findRequiredViewAsType(source, R.id.rvi_recycler_indicator, "field 'rvi_recycler_indicator'", CirclePageIndicator.class);
    target.tv_promotions_tag_number = Utils.findRequiredViewAsType(source, R.id.tv_promotions_tag_number, "field 'tv_promotions_tag_number'", TextView.class);
    target.rv_promotion_tag = Utils.findRequiredViewAsType(source, R.id.rv_promotion_tag, "field 'rv_promotion_tag'", RecyclerView.class);
    target.rv_product_color_options = Utils.findRequiredViewAsType(source, R.id.rv_product_color_options, "field 'rv_product_color_options'", RecyclerView.class);
    target.rv_product_volume_options = Utils.findRequiredViewAsType(source, R.id.rv_product_volume_options, "field 'rv_product_volume_options'", RecyclerView.class);
    target.rv_redemption_offer_product = Utils.findRequiredViewAsType(source, R.id.rv_redemption_offer_product, "field 'rv_redemption_offer_product'", RecyclerView.class);
    target.tv_search_for_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_search_for_tag1, "field 'tv_search_for_tag1'", GeneralTitleView.class);
    target.tv_search_for_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_search_for_tag2, "field 'tv_search_for_tag2'", GeneralTitleView.class);
    target.tv_search_for_tag3 = Utils.findRequiredViewAsType(source, R.id.tv_search_for_tag3, "field 'tv_search_for_tag3'", GeneralTitleView.class);
    target.ll_item_number_panel = Utils.findRequiredViewAsType(source, R.id.ll_item_number_panel, "field 'll_item_number_panel'", LinearLayout.class);
    // The whole rl_btn_panel is the click target for OnBtnAddToBagOrNotifyMeClick. The add-to-bag
    // and notify-me views bound just below are plain fields with no listeners of their own.
    view = Utils.findRequiredView(source, R.id.rl_btn_panel, "field 'rl_btn_panel' and method 'OnBtnAddToBagOrNotifyMeClick'");
    target.rl_btn_panel = Utils.castView(view, R.id.rl_btn_panel, "field 'rl_btn_panel'", RelativeLayout.class);
    rlBtnPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBtnAddToBagOrNotifyMeClick();
      }
    });
    // Typed as TextView, so the layout may use an EditText here, since EditText extends TextView.
    target.et_product_number = Utils.findRequiredViewAsType(source, R.id.et_product_number, "field 'et_product_number'", TextView.class);
    target.tv_add_to_bag = Utils.findRequiredViewAsType(source, R.id.tv_add_to_bag, "field 'tv_add_to_bag'", TextView.class);
    target.tv_notify_me = Utils.findRequiredViewAsType(source, R.id.tv_notify_me, "field 'tv_notify_me'", TextView.class);
    target.img_add_to_bag = Utils.findRequiredViewAsType(source, R.id.img_add_to_bag, "field 'img_add_to_bag'", ImageView.class);
    target.rl_add_disable = Utils.findRequiredViewAsType(source, R.id.rl_add_disable, "field 'rl_add_disable'", RelativeLayout.class);
    target.adultContentBlocker = Utils.findRequiredView(source, R.id.adultContentBlocker, "field 'adultContentBlocker'");
    target.ll_product_multibuy_options = Utils.findRequiredViewAsType(source, R.id.ll_product_multibuy_options, "field 'll_product_multibuy_options'", LinearLayout.class);
    target.rv_product_multibuy_options = Utils.findRequiredViewAsType(source, R.id.rv_product_multibuy_options, "field 'rv_product_multibuy_options'", RecyclerView.class);
    target.imgPriceArrow = Utils.findRequiredViewAsType(source, R.id.imgPriceArrow, "field 'imgPriceArrow'", ImageView.class);
    target.tvDiscountPensentage = Utils.findRequiredViewAsType(source, R.id.tvDiscountPensentage, "field 'tvDiscountPensentage'", TextView.class);
    target.ll_flash_sales_counter = Utils.findRequiredViewAsType(source, R.id.ll_flash_sales_counter, "field 'll_flash_sales_counter'", LinearLayout.class);
    target.tv_countdown_timer_hh = Utils.findRequiredViewAsType(source, R.id.tv_countdown_timer_hh, "field 'tv_countdown_timer_hh'", TextView.class);
    target.tv_countdown_timer_mm = Utils.findRequiredViewAsType(source, R.id.tv_countdown_timer_mm, "field 'tv_countdown_timer_mm'", TextView.class);
    target.tv_countdown_timer_ss = Utils.findRequiredViewAsType(source, R.id.tv_countdown_timer_ss, "field 'tv_countdown_timer_ss'", TextView.class);
    // Cast to RelativeLayout, not LinearLayout: the cast must follow the type declared in the
    // layout, not the field's prefix.
    target.ll_price_panel = Utils.findRequiredViewAsType(source, R.id.ll_price_panel, "field 'll_price_panel'", RelativeLayout.class);
    target.rl_flash_sales = Utils.findRequiredViewAsType(source, R.id.rl_flash_sales, "field 'rl_flash_sales'", RelativeLayout.class);
    // The listener sits on the ConstraintLayout itself, so a tap anywhere inside that layout
    // reaches onSelverelButtonClick unless a child consumes it.
    view = Utils.findRequiredView(source, R.id.selverelButtonLayout, "field 'selverelButtonLayout' and method 'onSelverelButtonClick'");
    target.selverelButtonLayout = Utils.castView(view, R.id.selverelButtonLayout, "field 'selverelButtonLayout'", ConstraintLayout.class);
    selverelButtonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelverelButtonClick();
      }
    });
    // Only a listener is attached here; the description names just the method, and the view is
    // kept solely in ivLiveChatView.
    view = Utils.findRequiredView(source, R.id.iv_live_chat, "method 'onLiveChatClick'");
    ivLiveChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiveChatClick();
      }
    });
  }

  /**
   * Clears every binding the constructor made, in two passes: first the fragment's view fields,
   * then the click listeners through the private references. Afterwards the fragment holds no
   * views from this layout, and the views hold no listener that refers to the fragment.
   */
  @Override
  public void unbind() {
    ProductDetailFragment target = this.target;
    // A second call throws IllegalStateException because the first call already nulled target, so
    // callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list matches the field assignments in the constructor one for one and in the same
    // order. A field added there must be nulled here too, or the fragment keeps that view after
    // unbind.
    target.ll_fragment_root = null;
    target.ll_item_not_found = null;
    target.ll_checkout_panel = null;
    target.toolbar = null;
    target.ivBtnBack = null;
    target.tvProductDetailTitle = null;
    target.rl_basket = null;
    target.tvBasketCount = null;
    target.sv_main_body = null;
    target.tv_product_brand_name = null;
    target.tv_product_name = null;
    target.tv_product_member_price = null;
    target.ll_member_price_panel = null;
    target.img_product_share = null;
    target.tv_price = null;
    target.tv_original_price = null;
    target.tv_stock_level = null;
    target.ll_rating_bar = null;
    target.rb_rating_star = null;
    target.tv_rate_number = null;
    target.img_product_share_2 = null;
    target.tv_product_code = null;
    target.iv_add_to_wish_list = null;
    target.ll_promotion_tag = null;
    target.ll_product_color_options = null;
    target.ll_product_volume_options = null;
    target.ll_shipping_weight = null;
    target.tv_shipping_weight = null;
    target.ll_delivery_option = null;
    target.tv_delivery_title = null;
    target.iv_home_delivery = null;
    target.iv_click_and_collect = null;
    target.iv_overseas_shipping = null;
    target.iv_store_pickup = null;
    target.tv_product_description = null;
    target.tv_product_payment = null;
    target.ll_review = null;
    target.tv_review = null;
    target.rb_review_rating_star = null;
    target.tv_review_number = null;
    target.ll_redemption_offer = null;
    target.tv_redemption_offer = null;
    target.tv_you_may_also_like = null;
    target.view_you_may_also_like_line = null;
    target.rv_you_may_also_like = null;
    target.rv_product_main_banner = null;
    target.rvi_recycler_indicator = null;
    target.tv_promotions_tag_number = null;
    target.rv_promotion_tag = null;
    target.rv_product_color_options = null;
    target.rv_product_volume_options = null;
    target.rv_redemption_offer_product = null;
    target.tv_search_for_tag1 = null;
    target.tv_search_for_tag2 = null;
    target.tv_search_for_tag3 = null;
    target.ll_item_number_panel = null;
    target.rl_btn_panel = null;
    target.et_product_number = null;
    target.tv_add_to_bag = null;
    target.tv_notify_me = null;
    target.img_add_to_bag = null;
    target.rl_add_disable = null;
    target.adultContentBlocker = null;
    target.ll_product_multibuy_options = null;
    target.rv_product_multibuy_options = null;
    target.imgPriceArrow = null;
    target.tvDiscountPensentage = null;
    target.ll_flash_sales_counter = null;
    target.tv_countdown_timer_hh = null;
    target.tv_countdown_timer_mm = null;
    target.tv_countdown_timer_ss = null;
    target.ll_price_panel = null;
    target.rl_flash_sales = null;
    target.selverelButtonLayout = null;

    // Listeners are removed through the private references because the fragment fields are already
    // null and iv_live_chat never had one. Removing the listeners drops the anonymous listeners
    // that hold the fragment.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    rlBasketView.setOnClickListener(null);
    rlBasketView = null;
    imgProductShareView.setOnClickListener(null);
    imgProductShareView = null;
    imgProductShare2View.setOnClickListener(null);
    imgProductShare2View = null;
    ivAddToWishListView.setOnClickListener(null);
    ivAddToWishListView = null;
    rlBtnPanelView.setOnClickListener(null);
    rlBtnPanelView = null;
    selverelButtonLayoutView.setOnClickListener(null);
    selverelButtonLayoutView = null;
    ivLiveChatView.setOnClickListener(null);
    ivLiveChatView = null;
  }
}
