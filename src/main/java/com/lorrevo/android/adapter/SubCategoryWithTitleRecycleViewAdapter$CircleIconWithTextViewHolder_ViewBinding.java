/*
 * Binds a SubCategoryWithTitleRecycleViewAdapter item holder to its item view. The constructor
 * looks up the root layout, icon and title views by id and stores them in the holder's fields, and
 * unbind clears the same three fields.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class SubCategoryWithTitleRecycleViewAdapter$CircleIconWithTextViewHolder_ViewBinding implements Unbinder {
  private SubCategoryWithTitleRecycleViewAdapter.CircleIconWithTextViewHolder target;

  public SubCategoryWithTitleRecycleViewAdapter$CircleIconWithTextViewHolder_ViewBinding(SubCategoryWithTitleRecycleViewAdapter.CircleIconWithTextViewHolder target,
      View source) {
    this.target = target;
    // Each lookup throws if the id is missing from the view or is of another type, so a layout
    // without these views fails when the holder is built.
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the fields drops the holder's references to the item's views.
    target.ll_root_view = null;
    target.img_icon = null;
    target.tv_title = null;
  }
}
