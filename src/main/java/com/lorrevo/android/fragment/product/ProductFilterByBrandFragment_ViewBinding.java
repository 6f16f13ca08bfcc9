/*
 * Connects the filter fragment's fields to the views of its inflated layout and routes the back,
 * reset and submit clicks to the fragment's methods. The constructor looks each view up by id as a
 * required view. unbind clears the fields, removes the click listeners and forgets the target.
 * Clicks go through DebouncingOnClickListener, which passes each accepted click to doClick.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.vn.android.R;

public class ProductFilterByBrandFragment_ViewBinding implements Unbinder {
  private ProductFilterByBrandFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View backView;

  private View clearView;

  private View submitView;

  public ProductFilterByBrandFragment_ViewBinding(final ProductFilterByBrandFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The back and reset views serve both as a field and as a click target, so each is fetched
    // once as a plain View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
    target.ivBtnCustomRight = Utils.findRequiredViewAsType(source, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClearClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    target.ll_item_not_found = Utils.findRequiredViewAsType(source, R.id.ll_item_not_found, "field 'll_item_not_found'", LinearLayout.class);
    target.cbx_filter_group = Utils.findRequiredViewAsType(source, R.id.cbx_filter_group, "field 'cbx_filter_group'", CustomCheckBoxGroup.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    // The submit button has only a click binding and no field in the fragment.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProductFilterByBrandFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which lets a repeated call be detected.
    this.target = null;

    target.toolbar = null;
    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.rl_basket = null;
    target.ivBtnCustomRight = null;
    target.tvRight = null;
    target.ll_item_not_found = null;
    target.cbx_filter_group = null;
    target.edt_search = null;

    // Removing the listeners stops the views from holding the fragment through the click
    // callbacks.
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
