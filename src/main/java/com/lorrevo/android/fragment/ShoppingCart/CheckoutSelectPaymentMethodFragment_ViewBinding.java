/*
 * Connects the fragment's fields to views in the inflated layout and sends clicks on both the back
 * icon and the confirm button to onBackBtnClick through debouncing listeners. unbind clears those
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CheckoutSelectPaymentMethodFragment_ViewBinding implements Unbinder {
  private CheckoutSelectPaymentMethodFragment target;

  private View viewBtnBack;

  private View viewBtnConfirm;

  public CheckoutSelectPaymentMethodFragment_ViewBinding(final CheckoutSelectPaymentMethodFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackBtnClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    // The clickable views are kept in fields so that unbind can remove their listeners.
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackBtnClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.vLine, "field 'toolbarLine'");
    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rvPayment, "field 'rvPayment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onBackBtnClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutSelectPaymentMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above detects any repeated unbind.
    this.target = null;

    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.toolbarLine = null;
    target.rvPayment = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
