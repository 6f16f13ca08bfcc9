/*
 * Connects the click-and-collect checkout fragment to its layout with ButterKnife. The constructor
 * looks up each view by id, stores it in the fragment's fields, and attaches debounced click
 * listeners that call the fragment's onBackClick, searchStore, onInfoClick and btnNext handlers.
 * The four clickable views are also kept here so unbind can later detach their listeners. unbind
 * may run only once per binding: it clears the fragment's view fields and the listeners, and a
 * second call throws.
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

import com.lorrevo.android.view.CustomPicker;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.vn.android.R;

public class CheckoutClickAndCollectFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private CheckoutClickAndCollectFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the three fields below serve
   * the same purpose.
   */
  private View viewIvBtnBack;

  private View viewRlSearchStore;

  private View viewImgInfo;

  private View viewBtnNext;

  public CheckoutClickAndCollectFragment_ViewBinding(final CheckoutClickAndCollectFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent from source or the view is of the wrong
    // class, so the bound view tree must contain every id used here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.vLine, "field 'toolbarLine'");
    // The view is looked up once as a plain View and then cast for the field, so the same instance
    // receives both the field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    viewIvBtnBack = view;
    // The debouncing listener filters rapid repeated taps before they reach onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.ivBtnMessage = Utils.findRequiredViewAsType(source, R.id.ivBtnMessage, "field 'ivBtnMessage'", ImageView.class);
    target.tv_selected_store_panel_title = Utils.findRequiredViewAsType(source, R.id.tv_selected_store_panel_title, "field 'tv_selected_store_panel_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_store, "field 'rl_search_store' and method 'searchStore'");
    target.rl_search_store = Utils.castView(view, R.id.rl_search_store, "field 'rl_search_store'", RelativeLayout.class);
    viewRlSearchStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchStore();
      }
    });
    target.tv_search_store = Utils.findRequiredViewAsType(source, R.id.tv_search_store, "field 'tv_search_store'", TextView.class);
    target.ll_selected_store_panel = Utils.findRequiredViewAsType(source, R.id.ll_selected_store_panel, "field 'll_selected_store_panel'", LinearLayout.class);
    target.tv_store_title = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tv_store_title'", TextView.class);
    target.tv_store_addr = Utils.findRequiredViewAsType(source, R.id.tv_store_addr, "field 'tv_store_addr'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.rvBillingAddress = Utils.findRequiredViewAsType(source, R.id.rvBillingAddress, "field 'rvBillingAddress'", RecyclerView.class);
    target.edtWHName = Utils.findRequiredViewAsType(source, R.id.edtWHName, "field 'edtWHName'", EditTextWithHeader.class);
    target.cpPostCode = Utils.findRequiredViewAsType(source, R.id.cpPostCode, "field 'cpPostCode'", CustomPicker.class);
    target.edtWHPhone = Utils.findRequiredViewAsType(source, R.id.edtWHPhone, "field 'edtWHPhone'", EditTextWithHeader.class);
    target.edtWHTwPostCode = Utils.findRequiredViewAsType(source, R.id.edtWHTwPostCode, "field 'edtWHTwPostCode'", EditTextWithHeader.class);
    target.edtWHTwTelPhone = Utils.findRequiredViewAsType(source, R.id.edtWHTwTelPhone, "field 'edtWHTwTelPhone'", EditTextWithHeader.class);
    target.edtWHTwTelPhoneExtend = Utils.findRequiredViewAsType(source, R.id.edtWHTwTelPhoneExtend, "field 'edtWHTwTelPhoneExtend'", EditTextWithHeader.class);
    target.iv_btn_icon = Utils.findRequiredViewAsType(source, R.id.iv_btn_icon, "field 'iv_btn_icon'", ImageView.class);
    // imgInfo and btnNext get click handlers but no fragment field. Their views are held only in
    // viewImgInfo and viewBtnNext, for unbind.
    view = Utils.findRequiredView(source, R.id.imgInfo, "method 'onInfoClick'");
    viewImgInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnNext();
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutClickAndCollectFragment target = this.target;
    // Target is cleared on the first call, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views from the released layout.
    target.toolbar = null;
    target.toolbarLine = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.ivBtnMessage = null;
    target.tv_selected_store_panel_title = null;
    target.rl_search_store = null;
    target.tv_search_store = null;
    target.ll_selected_store_panel = null;
    target.tv_store_title = null;
    target.tv_store_addr = null;
    target.tv_distance = null;
    target.rvBillingAddress = null;
    target.edtWHName = null;
    target.cpPostCode = null;
    target.edtWHPhone = null;
    target.edtWHTwPostCode = null;
    target.edtWHTwTelPhone = null;
    target.edtWHTwTelPhoneExtend = null;
    target.iv_btn_icon = null;

    // Listeners are removed before the views are dropped, so these views no longer call into the
    // fragment.
    viewIvBtnBack.setOnClickListener(null);
    viewIvBtnBack = null;
    viewRlSearchStore.setOnClickListener(null);
    viewRlSearchStore = null;
    viewImgInfo.setOnClickListener(null);
    viewImgInfo = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
