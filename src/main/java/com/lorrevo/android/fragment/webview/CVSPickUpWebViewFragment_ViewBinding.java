/*
 * Wires CVSPickUpWebViewFragment's toolbar, title, WebView and progress bar from a source view and
 * routes clicks on ivBtnBack to onBackBtnClick; unbind nulls those fields and detaches the
 * listener.
 */
package com.lorrevo.android.fragment.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CVSPickUpWebViewFragment_ViewBinding implements Unbinder {
  private CVSPickUpWebViewFragment target;

  private View backButtonView;

  public CVSPickUpWebViewFragment_ViewBinding(final CVSPickUpWebViewFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The back button view is kept only so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "method 'onBackBtnClick'");
    backButtonView = view;
    // Repeated quick clicks are debounced by the library listener before reaching onBackBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    CVSPickUpWebViewFragment target = this.target;
    // Unbinding twice throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.wv = null;
    target.progressBar = null;

    // Clearing the listener drops the anonymous listener's reference to target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
