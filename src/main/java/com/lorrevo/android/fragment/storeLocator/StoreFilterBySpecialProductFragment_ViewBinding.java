/*
 * Connects a StoreFilterBySpecialProductFragment to the views inside a root view. The constructor
 * assigns each required view to its field and routes btn_submit clicks to submit. unbind nulls
 * those fields and detaches the listener, and a second call fails.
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

public class StoreFilterBySpecialProductFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a repeated unbind is detected.
   */
  private StoreFilterBySpecialProductFragment target;

  /**
   * Only btn_submit has a click method in this fragment, so it is the only view kept for
   * detaching.
   */
  private View viewSubmit;

  public StoreFilterBySpecialProductFragment_ViewBinding(
      final StoreFilterBySpecialProductFragment target, View source) {
    this.target = target;

    View view;
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.cbx_filter_group = Utils.findRequiredViewAsType(source, R.id.cbx_filter_group, "field 'cbx_filter_group'", CustomCheckBoxGroup.class);
    target.ll_not_found = Utils.findRequiredViewAsType(source, R.id.ll_not_found, "field 'll_not_found'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", GeneralButton.class);
    viewSubmit = view;
    // Butterknife's debouncing listener drops rapid repeated clicks, which keeps a double tap from
    // running submit twice.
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
    StoreFilterBySpecialProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.cbx_filter_group = null;
    target.ll_not_found = null;
    target.btn_submit = null;
    target.tv_search_not_found = null;

    // The listener captures the fragment, so clearing it releases that reference from the button.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
