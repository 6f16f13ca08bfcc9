/*
 * Fills TopButtonViewHolder's nine fields from the inflated selling-point row: a clickable layout,
 * a title and an icon for each of three buttons. ButterKnife.bind in that holder's constructor
 * finds this class by name. Every lookup is required, so the layout must contain all nine ids with
 * the declared types or binding throws.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class DynamicLandingComponentRecyclerViewAdapter$TopButtonViewHolder_ViewBinding
    implements Unbinder {
  public DynamicLandingComponentRecyclerViewAdapter$TopButtonViewHolder_ViewBinding(DynamicLandingComponentRecyclerViewAdapter.TopButtonViewHolder holder,
      View source) {
    // The layouts are looked up in left, middle, right order. bindTopButtons fills them in the
    // same order from components 0, 1 and 2.
    holder.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    holder.tv_left_title = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tv_left_title'", TextView.class);
    holder.img_left_icon = Utils.findRequiredViewAsType(source, R.id.img_left_icon, "field 'img_left_icon'", ImageView.class);
    holder.ll_middle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'll_middle'", LinearLayout.class);
    holder.tv_middle_title = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tv_middle_title'", TextView.class);
    holder.img_middle_icon = Utils.findRequiredViewAsType(source, R.id.img_middle_icon, "field 'img_middle_icon'", ImageView.class);
    holder.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    holder.tv_right_title = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tv_right_title'", TextView.class);
    holder.img_right_icon = Utils.findRequiredViewAsType(source, R.id.img_right_icon, "field 'img_right_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
