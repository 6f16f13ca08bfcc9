/*
 * Binds the new-product filter layout's views to the fragment's fields by id, throwing if a
 * required view is missing or of the wrong type. Clicks on the submit button go to submit()
 * through a debouncing listener. unbind() nulls every bound field and detaches that listener. It
 * may run only once, since a second call throws IllegalStateException.
 */
package com.lorrevo.android.fragment.storeLocator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class StoreFilterByNewProductFragment_ViewBinding implements Unbinder {
  private StoreFilterByNewProductFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's button field has been
   * nulled.
   */
  private View submitView;

  public StoreFilterByNewProductFragment_ViewBinding(final StoreFilterByNewProductFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    target.cbx_filter_group = Utils.findRequiredViewAsType(source, R.id.cbx_filter_group, "field 'cbx_filter_group'", CustomCheckBoxGroup.class);
    target.ll_not_found = Utils.findRequiredViewAsType(source, R.id.ll_not_found, "field 'll_not_found'", LinearLayout.class);
    // One lookup serves both the field and the click binding; the message names both, so a failure
    // points to either use.
    view = Utils.findRequiredView(source, R.id.btn_new_product_submit, "field 'btn_new_product_submit' and method 'submit'");
    target.btn_new_product_submit = Utils.castView(view, R.id.btn_new_product_submit, "field 'btn_new_product_submit'", GeneralButton.class);
    submitView = view;
    // The debouncing listener drops repeated clicks that arrive before the pending one is handled,
    // so a double tap calls submit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    target.tv_search_not_found = Utils.findRequiredViewAsType(source, R.id.tv_search_not_found, "field 'tv_search_not_found'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreFilterByNewProductFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivEdit = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.tvBasketCount = null;
    target.cbx_filter_group = null;
    target.ll_not_found = null;
    target.btn_new_product_submit = null;
    target.tv_search_not_found = null;

    // Detaching the listener stops the button from keeping the anonymous listener, which refers to
    // the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
