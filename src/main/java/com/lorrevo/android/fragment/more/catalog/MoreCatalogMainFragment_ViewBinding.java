/*
 * Copies each view from the inflated layout into the matching field of a MoreCatalogMainFragment,
 * including the pager and the dot tabs, and sets those fields back to null on unbind.
 */
package com.lorrevo.android.fragment.more.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.view.CustomViewPager;
import com.lorrevo.vn.android.R;

public class MoreCatalogMainFragment_ViewBinding implements Unbinder {
  private MoreCatalogMainFragment target;

  public MoreCatalogMainFragment_ViewBinding(MoreCatalogMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view is not of the requested type.
    target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.customVp = Utils.findRequiredViewAsType(source, R.id.customVp, "field 'customVp'", CustomViewPager.class);
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MoreCatalogMainFragment target = this.target;
    // Clearing target first makes any later unbind call hit this check and throw instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBtnBack = null;
    target.tvTitle = null;
    target.ivLogo = null;
    target.customVp = null;
    target.tabDots = null;
  }
}
