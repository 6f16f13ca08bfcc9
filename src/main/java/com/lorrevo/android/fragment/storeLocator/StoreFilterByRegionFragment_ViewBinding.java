/*
 * Connects a StoreFilterByRegionFragment to the views inside a root view. The constructor looks up
 * each required id and assigns it to the matching fragment field. It also attaches click
 * listeners: btn_submit calls onSubmitClick and ivBtnCustomRight calls onBackClick. unbind undoes
 * all of this and may run only once.
 */
package com.lorrevo.android.fragment.storeLocator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class StoreFilterByRegionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value here marks the bindings as cleared.
   */
  private StoreFilterByRegionFragment target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners.
   */
  private View viewSubmit;

  private View viewBack;

  public StoreFilterByRegionFragment_ViewBinding(final StoreFilterByRegionFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_item_not_found = Utils.findRequiredViewAsType(source, R.id.ll_item_not_found, "field 'll_item_not_found'", LinearLayout.class);
    target.cbx_filter_group = Utils.findRequiredViewAsType(source, R.id.cbx_filter_group, "field 'cbx_filter_group'", CustomCheckBoxGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmitClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", GeneralButton.class);
    viewSubmit = view;
    // Butterknife's debouncing listener drops rapid repeated clicks, so a double tap does not
    // apply the filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    // This id has a click method but no field, so the view is only looked up to receive a
    // listener.
    view = Utils.findRequiredView(source, R.id.ivBtnCustomRight, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    StoreFilterByRegionFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.ll_item_not_found = null;
    target.cbx_filter_group = null;
    target.btn_submit = null;

    // The anonymous listeners capture the fragment, so detaching them lets the views stop
    // referring to it.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
