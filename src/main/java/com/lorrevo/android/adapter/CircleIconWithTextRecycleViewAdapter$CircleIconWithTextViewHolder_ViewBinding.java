/*
 * Assigns the three views of a CircleIconWithTextRecycleViewAdapter.CircleIconWithTextViewHolder:
 * the clickable root, the round icon and its caption. It looks each one up by id in source and
 * casts it to the field's type.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class CircleIconWithTextRecycleViewAdapter$CircleIconWithTextViewHolder_ViewBinding implements Unbinder {
  public CircleIconWithTextRecycleViewAdapter$CircleIconWithTextViewHolder_ViewBinding(
      CircleIconWithTextRecycleViewAdapter.CircleIconWithTextViewHolder target, View source) {
    // A missing id or a mismatched view type ends binding with an error that names the field in
    // quotes.
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.img_circle_icon = Utils.findRequiredViewAsType(source, R.id.img_circle_icon, "field 'img_circle_icon'", ImageView.class);
    target.tv_circle_title = Utils.findRequiredViewAsType(source, R.id.tv_circle_title, "field 'tv_circle_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // Bound views are not cleared.
  }
}
