/*
 * Connects the contact-us fragment's annotated fields to views found in its inflated root, and
 * routes taps on the back and message buttons to onBackBtnClick and goMessage. The constructor
 * does every lookup at once, and unbind reverses them; unbind may run only once.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class MoreContactUsFragment_ViewBinding implements Unbinder {
  private MoreContactUsFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View backButtonView;

  private View messageButtonView;

  public MoreContactUsFragment_ViewBinding(final MoreContactUsFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw IllegalStateException, naming the field, when an id is
    // missing from the root, so every listed id must exist in the inflated layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackBtnClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onBackBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackBtnClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.ivBtnCustomRight = Utils.findRequiredViewAsType(source, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBtnMessage, "field 'ivBtnMessage' and method 'goMessage'");
    target.ivBtnMessage = Utils.castView(view, R.id.ivBtnMessage, "field 'ivBtnMessage'", ImageView.class);
    messageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMessage();
      }
    });
    target.ll_contact_us = Utils.findRequiredViewAsType(source, R.id.ll_contact_us, "field 'll_contact_us'", LinearLayout.class);
    target.btnAskQt = Utils.findRequiredViewAsType(source, R.id.btnAskQt, "field 'btnAskQt'", GeneralButton.class);
  }

  @Override
  public void unbind() {
    MoreContactUsFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.ivBtnCustomRight = null;
    target.ivBtnMessage = null;
    target.ll_contact_us = null;
    target.btnAskQt = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    messageButtonView.setOnClickListener(null);
    messageButtonView = null;
  }
}
