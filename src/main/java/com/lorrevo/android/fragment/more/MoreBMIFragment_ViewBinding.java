/*
 * Connects MoreBMIFragment to its inflated layout: it fills the two picker fields and sends clicks
 * on the calculate button to gbCalculateOnClick. unbind undoes all of this.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MoreBMIFragment_ViewBinding implements Unbinder {
  private MoreBMIFragment target;

  private View viewGbCalculate;

  public MoreBMIFragment_ViewBinding(final MoreBMIFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws here if the view is missing or has a different type, so a layout without
    // these ids fails when bind is called.
    target.np_height = Utils.findRequiredViewAsType(source, R.id.np_height, "field 'np_height'", NumberPicker.class);
    target.np_weight = Utils.findRequiredViewAsType(source, R.id.np_weight, "field 'np_weight'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.gbCalculate, "method 'gbCalculateOnClick'");
    // The button is kept so that unbind can remove its listener.
    viewGbCalculate = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, which prevents the
    // same result fragment from being placed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gbCalculateOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoreBMIFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.np_height = null;
    target.np_weight = null;

    viewGbCalculate.setOnClickListener(null);
    viewGbCalculate = null;
  }
}
