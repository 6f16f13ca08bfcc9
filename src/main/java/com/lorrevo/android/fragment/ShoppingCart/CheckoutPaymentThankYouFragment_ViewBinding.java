/*
 * Binds the views of a checkout thank-you screen into the fields of a
 * CheckoutPaymentThankYouFragment and attaches click handlers to its two action buttons. The
 * constructor looks up every view by id under the given root view and writes it straight into the
 * fragment's fields. It also keeps the two clickable views here so their listeners can be removed
 * later. unbind reverses all of this and may be called only once per binding.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.BubbleProgressBar;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class CheckoutPaymentThankYouFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs. Null means the bindings are already cleared, so a
   * second unbind call throws.
   */
  private CheckoutPaymentThankYouFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still detach the listener after
   * clearing that field.
   */
  private View bottomActionView;

  private View upperActionView;

  public CheckoutPaymentThankYouFragment_ViewBinding(CheckoutPaymentThankYouFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing under source or the view has the
    // wrong type. The quoted field description is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound as a plain View, so no type check is made for this field.
    target.toolbarLine = Utils.findRequiredView(source, R.id.vLine, "field 'toolbarLine'");
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.tvReceiverEmail = Utils.findRequiredViewAsType(source, R.id.tvReceiverEmail, "field 'tvReceiverEmail'", TextView.class);
    target.gtvOrderNo = Utils.findRequiredViewAsType(source, R.id.gtvOrderNo, "field 'gtvOrderNo'", GeneralTitleView.class);
    target.gtvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.gtvPaymentMethod, "field 'gtvPaymentMethod'", GeneralTitleView.class);
    target.gtvDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.gtvDeliveryMethod, "field 'gtvDeliveryMethod'", GeneralTitleView.class);
    target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tvRecipient, "field 'tvRecipient'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.txtOrderTotal = Utils.findRequiredViewAsType(source, R.id.txtOrderTotal, "field 'txtOrderTotal'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.txtPromotion = Utils.findRequiredViewAsType(source, R.id.txtPromotion, "field 'txtPromotion'", TextView.class);
    target.pb_progress_bar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'pb_progress_bar'", BubbleProgressBar.class);
    target.gtvPaymentCode = Utils.findRequiredViewAsType(source, R.id.gtvPaymentCode, "field 'gtvPaymentCode'", GeneralTitleView.class);
    target.gtvPaymentDate = Utils.findRequiredViewAsType(source, R.id.gtvPaymentDate, "field 'gtvPaymentDate'", GeneralTitleView.class);
    // The view is looked up once and reused for both the typed field and the click listener, which
    // is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_bottom_action, "field 'btn_bottom_action' and method 'onBackClick'");
    target.btn_bottom_action = Utils.castView(view, R.id.btn_bottom_action, "field 'btn_bottom_action'", GeneralButton.class);
    bottomActionView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not call
    // onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // Same pattern as the bottom button, but a click calls ViewHistoryOnClick instead.
    view = Utils.findRequiredView(source, R.id.btn_upper_action, "field 'btn_upper_action' and method 'ViewHistoryOnClick'");
    target.btn_upper_action = Utils.castView(view, R.id.btn_upper_action, "field 'btn_upper_action'", GeneralButton.class);
    upperActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewHistoryOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's views are released.
    CheckoutPaymentThankYouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so any later unbind call hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.toolbarLine = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.tvReceiverEmail = null;
    target.gtvOrderNo = null;
    target.gtvPaymentMethod = null;
    target.gtvDeliveryMethod = null;
    target.tvRecipient = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.txtOrderTotal = null;
    target.txtTotal = null;
    target.txtPromotion = null;
    target.pb_progress_bar = null;
    target.gtvPaymentCode = null;
    target.gtvPaymentDate = null;
    target.btn_bottom_action = null;
    target.btn_upper_action = null;

    // The listeners hold a reference to the fragment, so they are detached before the stored views
    // are dropped; otherwise the views would keep the fragment reachable.
    bottomActionView.setOnClickListener(null);
    bottomActionView = null;
    upperActionView.setOnClickListener(null);
    upperActionView = null;
  }
}
