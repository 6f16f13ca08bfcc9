package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MyAccountMainImemberHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The header layout needs TextViews with ids tvPoint, tvRM and tvPointExpire. A missing or
   * retyped view makes binding throw.
   */
  public MyAccountMainImemberHeaderAdapter$ViewHolder_ViewBinding(
      MyAccountMainImemberHeaderAdapter$ViewHolder target, View source) {
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvRM = Utils.findRequiredViewAsType(source, R.id.tvRM, "field 'tvRM'", TextView.class);
    target.tvPointExpire = Utils.findRequiredViewAsType(source, R.id.tvPointExpire, "field 'tvPointExpire'", TextView.class);
  }
}
