/*
 * Binds MyAccountEInvoiceFragment's view fields to its layout and sends btnRefund taps to
 * onBtnRefundClick; btnRefund has no field in the fragment. Each lookup throws if the view is
 * missing or has the wrong type. unbind nulls the fields, removes the listener, and throws if
 * called a second time.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MyAccountEInvoiceFragment_ViewBinding implements Unbinder {
  private MyAccountEInvoiceFragment target;

  /**
   * The only reference to the refund button, kept so unbind can clear its listener.
   */
  private View refundButtonView;

  public MyAccountEInvoiceFragment_ViewBinding(final MyAccountEInvoiceFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBtnMessage = Utils.findRequiredViewAsType(source, R.id.ivBtnMessage, "field 'ivBtnMessage'", ImageView.class);
    target.tvEInvoiceMsg = Utils.findRequiredViewAsType(source, R.id.tvEInvoiceMsg, "field 'tvEInvoiceMsg'", TextView.class);
    target.tvEInvoiceMemberCardNo = Utils.findRequiredViewAsType(source, R.id.tvEInvoiceMemberCardNo, "field 'tvEInvoiceMemberCardNo'", TextView.class);
    // Only the method is named in the description, because no fragment field holds this view.
    view = Utils.findRequiredView(source, R.id.btnRefund, "method 'onBtnRefundClick'");
    refundButtonView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap opens the refund screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRefundClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountEInvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivBtnBack = null;
    target.tvTitle = null;
    target.ivBtnMessage = null;
    target.tvEInvoiceMsg = null;
    target.tvEInvoiceMemberCardNo = null;

    // Clearing the listener drops the anonymous listener's hold on the fragment.
    refundButtonView.setOnClickListener(null);
    refundButtonView = null;
  }
}
