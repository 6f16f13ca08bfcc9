/*
 * Fills the three view fields of a BottomViewItemViewHolder from its inflated row layout, so
 * binding can use them directly.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

public class BottomViewItemRecyclerViewAdapter$BottomViewItemViewHolder_ViewBinding implements Unbinder {
  public BottomViewItemRecyclerViewAdapter$BottomViewItemViewHolder_ViewBinding(
      BottomViewItemRecyclerViewAdapter.BottomViewItemViewHolder target, View source) {
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.iv_left_icon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'iv_left_icon'", ImageView.class);
    // The title is looked up as the custom GeneralTitleView. If the layout's view with this id is
    // another type, holder creation throws rather than returning a mismatched view.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", GeneralTitleView.class);
  }

  @Override
  public void unbind() {
    // no reference to the target is kept, so there is nothing to clear
  }
}
