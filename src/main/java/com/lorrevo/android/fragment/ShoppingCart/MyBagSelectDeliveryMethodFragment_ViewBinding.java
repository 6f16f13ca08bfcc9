/*
 * Binds the delivery-method fragment to its layout. The constructor looks up three required views
 * into the fragment's fields and wires the Apply, back and cross buttons to its methods, with back
 * and cross both calling ivBtnBackOnClick. unbind reverses this: fields and listeners are cleared,
 * and a second call throws because the target is already null.
 */
package com.lorrevo.android.fragment.ShoppingCart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.vn.android.R;

public class MyBagSelectDeliveryMethodFragment_ViewBinding implements Unbinder {
  private MyBagSelectDeliveryMethodFragment target;

  private View viewIvBtnBack;

  private View viewBtnApply;

  private View viewIvCross;

  /**
   * Each required lookup throws when the layout lacks the id or the view has another type, so a
   * layout change that drops one of these ids fails at bind time. Clicks pass through debouncing
   * listeners that ignore rapid repeats.
   */
  public MyBagSelectDeliveryMethodFragment_ViewBinding(final MyBagSelectDeliveryMethodFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_delivery_method = Utils.findRequiredViewAsType(source, R.id.tv_delivery_method, "field 'tv_delivery_method'", TextView.class);
    target.cbx_filter_group = Utils.findRequiredViewAsType(source, R.id.cbx_filter_group, "field 'cbx_filter_group'", CustomCheckBoxGroup.class);
    target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tvDeliveryFee, "field 'tvDeliveryFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnApply, "method 'btnApplyOnClick'");
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnApplyOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBtnBack, "method 'ivBtnBackOnClick'");
    viewIvBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBtnBackOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCross, "method 'ivBtnBackOnClick'");
    viewIvCross = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBtnBackOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyBagSelectDeliveryMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above. Removing the listeners then drops
    // the anonymous classes that hold the fragment.
    this.target = null;

    target.tv_delivery_method = null;
    target.cbx_filter_group = null;
    target.tvDeliveryFee = null;

    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
    viewIvBtnBack.setOnClickListener(null);
    viewIvBtnBack = null;
    viewIvCross.setOnClickListener(null);
    viewIvCross = null;
  }
}
