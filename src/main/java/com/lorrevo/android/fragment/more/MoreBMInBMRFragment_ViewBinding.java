/*
 * Connects MoreBMInBMRFragment to its inflated layout by filling the tab layout, pager, title,
 * toolbar and both back-button fields. unbind clears every field and releases the fragment
 * reference.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.vn.android.R;

public class MoreBMInBMRFragment_ViewBinding implements Unbinder {
  private MoreBMInBMRFragment target;

  public MoreBMInBMRFragment_ViewBinding(MoreBMInBMRFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has a different type, so the layout must contain
    // all six views for bind to succeed.
    target.tTab = Utils.findRequiredViewAsType(source, R.id.tTab, "field 'tTab'", TabLayout.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vpList, "field 'vpList'", ViewPager.class);
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    // The field name differs from the layout id: this field is bound to tv_bmr_title.
    target.bmi_n_bmr_page_title = Utils.findRequiredViewAsType(source, R.id.tv_bmr_title, "field 'bmi_n_bmr_page_title'", TextView.class);
    target.bmi_n_bmr_toolbar = Utils.findRequiredViewAsType(source, R.id.bmi_n_bmr_toolbar, "field 'bmi_n_bmr_toolbar'", RelativeLayout.class);
    target.ivBtnBack_bmr = Utils.findRequiredViewAsType(source, R.id.ivBtnBack_bmr, "field 'ivBtnBack_bmr'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreBMInBMRFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves any later code that uses them in the fragment with nulls; this
    // binding attaches no listeners, so there are none to remove.
    target.tTab = null;
    target.vpList = null;
    target.ivBtnBack = null;
    target.bmi_n_bmr_page_title = null;
    target.bmi_n_bmr_toolbar = null;
    target.ivBtnBack_bmr = null;
  }
}
