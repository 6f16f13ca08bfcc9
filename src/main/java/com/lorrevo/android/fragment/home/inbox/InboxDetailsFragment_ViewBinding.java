/*
 * Binds the eight views InboxDetailsFragment uses from its inflated view and releases them again.
 * The constructor looks up each field by ID and casts it to the declared type; a lookup fails if
 * the layout lacks that view. unbind drops the reference to the fragment, throws if called a
 * second time, and then nulls every field so the fragment no longer holds the views.
 */
package com.lorrevo.android.fragment.home.inbox;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class InboxDetailsFragment_ViewBinding implements Unbinder {
  private InboxDetailsFragment target;

  /**
   * The description string passed with each lookup names the field in the error raised when its
   * view is missing.
   */
  public InboxDetailsFragment_ViewBinding(InboxDetailsFragment target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.wvDesc = Utils.findRequiredViewAsType(source, R.id.wvDesc, "field 'wvDesc'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBtnCustomRight = Utils.findRequiredViewAsType(source, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    InboxDetailsFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here rather than running the
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvContent = null;
    target.wvDesc = null;
    target.tvTitle = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.ivBtnCustomRight = null;
    target.tvRight = null;
  }
}
