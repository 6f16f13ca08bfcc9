/*
 * Fills TitleViewHolder's GeneralTitleView field from the inflated row when ButterKnife.bind in
 * that holder's constructor finds this class by name. The lookup throws if the id is missing or if
 * the view has another type.
 */
package com.lorrevo.android.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class DynamicLandingComponentRecyclerViewAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  public DynamicLandingComponentRecyclerViewAdapter$TitleViewHolder_ViewBinding(DynamicLandingComponentRecyclerViewAdapter.TitleViewHolder holder,
      View source) {
    holder.tv_title_view = Utils.findRequiredViewAsType(source, R.id.tv_title_view, "field 'tv_title_view'", GeneralTitleView.class);
  }

  @Override
  public void unbind() {
  }
}
