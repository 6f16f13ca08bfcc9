/*
 * Connects a StoreLocatorGoogleMapFragment to its inflated layout. The constructor looks up each
 * required view in source by resource id, stores it in a field of the fragment, and gives some
 * views debouncing click listeners that call fragment methods. Views that carry a listener are
 * also kept in fields here so that unbind can detach their listeners later. unbind clears every
 * fragment view field the constructor set and all seven listeners. A second call throws
 * IllegalStateException, because the first call sets target to null.
 */
package com.lorrevo.android.fragment.storeLocator;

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

import com.google.android.gms.maps.MapView;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.android.view.StoreLocatorSlidingLayout;
import com.lorrevo.vn.android.R;

public class StoreLocatorGoogleMapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private StoreLocatorGoogleMapFragment target;

  /**
   * The listener-holding views below are kept only so unbind can remove the click listeners
   * attached in the constructor. img_current and img_map get no fragment field, so imgCurrentView
   * and imgMapView are the only references to those two views held here.
   */
  private View ivBtnBackView;

  private View tvNewProductView;

  private View tvSpecialProductView;

  private View btnRecommendView;

  private View tvSubscribeView;

  private View imgCurrentView;

  private View imgMapView;

  /**
   * Binds in a fixed order. Each quoted description string is used in the exception message when a
   * required id is missing from source or its view is not of the requested class.
   */
  public StoreLocatorGoogleMapFragment_ViewBinding(final StoreLocatorGoogleMapFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a fragment field and a click
    // listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up untyped first, so the same View object can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    ivBtnBackView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a quick double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
    target.slidingPanel = Utils.findRequiredViewAsType(source, R.id.slidingPanel, "field 'slidingPanel'", StoreLocatorSlidingLayout.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.tv_shop_number = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tv_shop_number'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_shop_area = Utils.findRequiredViewAsType(source, R.id.tv_shop_area, "field 'tv_shop_area'", TextView.class);
    target.tv_shop_addr = Utils.findRequiredViewAsType(source, R.id.tv_shop_addr, "field 'tv_shop_addr'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.rv_phone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rv_phone'", RecyclerView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Unlike its neighbours, this view is bound with no cast to a specific widget class.
    target.view_opening_hr_line = Utils.findRequiredView(source, R.id.view_opening_hr_line, "field 'view_opening_hr_line'");
    target.rl_opening = Utils.findRequiredViewAsType(source, R.id.rl_opening, "field 'rl_opening'", RelativeLayout.class);
    target.rl_arrow = Utils.findRequiredViewAsType(source, R.id.rl_arrow, "field 'rl_arrow'", RelativeLayout.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.ll_store_locator_opening = Utils.findRequiredViewAsType(source, R.id.ll_store_locator_opening, "field 'll_store_locator_opening'", LinearLayout.class);
    target.img_store_locator_opening_icon = Utils.findRequiredViewAsType(source, R.id.img_store_locator_opening_icon, "field 'img_store_locator_opening_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_product, "field 'tv_new_product' and method 'goNewProudct'");
    target.tv_new_product = Utils.castView(view, R.id.tv_new_product, "field 'tv_new_product'", GeneralTitleView.class);
    tvNewProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goNewProudct();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_special_product, "field 'tv_special_product' and method 'goSpecialProduct'");
    target.tv_special_product = Utils.castView(view, R.id.tv_special_product, "field 'tv_special_product'", GeneralTitleView.class);
    tvSpecialProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSpecialProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'btn_recommend' and method 'confirmStore'");
    target.btn_recommend = Utils.castView(view, R.id.btn_recommend, "field 'btn_recommend'", GeneralButton.class);
    btnRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tv_subscribe' and method 'subscrible'");
    target.tv_subscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tv_subscribe'", GeneralButton.class);
    tvSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subscrible();
      }
    });
    target.iv_shop_image = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'iv_shop_image'", ImageView.class);
    target.rl_store_data = Utils.findRequiredViewAsType(source, R.id.rl_store_data, "field 'rl_store_data'", RelativeLayout.class);
    target.ll_store_image = Utils.findRequiredViewAsType(source, R.id.ll_store_image, "field 'll_store_image'", LinearLayout.class);
    // img_current and img_map only get click handlers and have no field on the fragment, so the
    // lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.img_current, "method 'img_current'");
    imgCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.img_current();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_map, "method 'img_map'");
    imgMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.img_map();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below can still reach
    // the fragment.
    StoreLocatorGoogleMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view reference set in the constructor, so the fragment holds no views after
    // unbind.
    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.mapView = null;
    target.ll_button = null;
    target.slidingPanel = null;
    target.iv_shop = null;
    target.tv_shop_number = null;
    target.tv_distance = null;
    target.tv_shop_area = null;
    target.tv_shop_addr = null;
    target.llPhone = null;
    target.rv_phone = null;
    target.tv_week = null;
    target.tv_time = null;
    target.view_opening_hr_line = null;
    target.rl_opening = null;
    target.rl_arrow = null;
    target.iv_arrow = null;
    target.ll_store_locator_opening = null;
    target.img_store_locator_opening_icon = null;
    target.tv_new_product = null;
    target.tv_special_product = null;
    target.btn_recommend = null;
    target.tv_subscribe = null;
    target.iv_shop_image = null;
    target.rl_store_data = null;
    target.ll_store_image = null;

    // Removes the listeners from the retained views, since each anonymous listener captures target
    // and would otherwise keep calling into the fragment.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    tvNewProductView.setOnClickListener(null);
    tvNewProductView = null;
    tvSpecialProductView.setOnClickListener(null);
    tvSpecialProductView = null;
    btnRecommendView.setOnClickListener(null);
    btnRecommendView = null;
    tvSubscribeView.setOnClickListener(null);
    tvSubscribeView = null;
    imgCurrentView.setOnClickListener(null);
    imgCurrentView = null;
    imgMapView.setOnClickListener(null);
    imgMapView = null;
  }
}
