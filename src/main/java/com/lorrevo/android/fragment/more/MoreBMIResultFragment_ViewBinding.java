/*
 * Connects MoreBMIResultFragment to its inflated layout by filling its five view fields: logo,
 * close button, title, tab layout and pager. unbind sets each field back to null.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.view.NonSwipeableViewPager;
import com.lorrevo.vn.android.R;

public class MoreBMIResultFragment_ViewBinding implements Unbinder {
  private MoreBMIResultFragment target;

  public MoreBMIResultFragment_ViewBinding(MoreBMIResultFragment target, View source) {
    this.target = target;

    // ButterKnife throws here if any of these ids is missing or has a different type, so the
    // binding is all-or-nothing.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBtnClose = Utils.findRequiredViewAsType(source, R.id.ivBtnClose, "field 'ivBtnClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ty_bmi_tabs = Utils.findRequiredViewAsType(source, R.id.ty_bmi_tabs, "field 'ty_bmi_tabs'", TabLayout.class);
    // The pager is bound as the custom NonSwipeableViewPager type, so the layout must declare that
    // class for this id.
    target.vp_bmi_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_bmi_viewPager, "field 'vp_bmi_viewPager'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    MoreBMIResultFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivBtnClose = null;
    target.tvTitle = null;
    target.ty_bmi_tabs = null;
    target.vp_bmi_viewPager = null;
  }
}
