/*
 * Binds PaymentGatewayFragment's views from its inflated layout and wires two click handlers, and
 * unbind undoes both. The constructor looks up each required view by id and assigns it to the
 * fragment's field, failing if any is missing. The back and message buttons get debounced
 * listeners that call onBackClick and goToLiveChat. unbind nulls every field and listener and can
 * run only once.
 */
package com.lorrevo.android.fragment.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.BubbleProgressBar;
import com.lorrevo.vn.android.R;

public class PaymentGatewayFragment_ViewBinding implements Unbinder {
  private PaymentGatewayFragment target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View backButtonView;

  private View messageButtonView;

  public PaymentGatewayFragment_ViewBinding(final PaymentGatewayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // the layout, so a layout change surfaces at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.vLine, "field 'toolbarLine'");
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the first has been
    // handled, so a double tap calls onBackClick once.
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
    messageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToLiveChat();
      }
    });
    target.pb_progress_bar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'pb_progress_bar'", BubbleProgressBar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentGatewayFragment target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarLine = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.ivBtnMessage = null;
    target.pb_progress_bar = null;
    target.wv = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    messageButtonView.setOnClickListener(null);
    messageButtonView = null;
  }
}
