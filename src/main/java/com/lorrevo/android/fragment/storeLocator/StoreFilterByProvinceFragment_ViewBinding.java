/*
 * Binds the province filter layout's views to the fragment's fields by id, throwing if a required
 * view is missing or of the wrong type. Clicks on the submit button go to onSubmitClick() through
 * a debouncing listener. unbind() nulls every bound field and detaches that listener, and throws
 * if called a second time.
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

public class StoreFilterByProvinceFragment_ViewBinding implements Unbinder {
  private StoreFilterByProvinceFragment target;

  /**
   * Kept so unbind can still reach the button after the fragment's field is nulled.
   */
  private View submitView;

  public StoreFilterByProvinceFragment_ViewBinding(final StoreFilterByProvinceFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_item_not_found = Utils.findRequiredViewAsType(source, R.id.ll_item_not_found, "field 'll_item_not_found'", LinearLayout.class);
    target.cbx_filter_group = Utils.findRequiredViewAsType(source, R.id.cbx_filter_group, "field 'cbx_filter_group'", CustomCheckBoxGroup.class);
    // A single lookup serves both the btn_submit field and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmitClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", GeneralButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    StoreFilterByProvinceFragment target = this.target;
    // target is cleared first, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.ll_item_not_found = null;
    target.cbx_filter_group = null;
    target.btn_submit = null;

    // Removing the listener drops the button's reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
