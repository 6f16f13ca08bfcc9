/*
 * Connects the header holder to its tvPoint, tvRM and tvPointExpire views, each found by id and
 * cast to TextView. unbind nulls the stored target and all three fields.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MyAccountMainImemberHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAccountMainImemberHeaderAdapter$ViewHolder target;

  public MyAccountMainImemberHeaderAdapter$ViewHolder_ViewBinding(
      MyAccountMainImemberHeaderAdapter$ViewHolder target, View source) {
    this.target = target;
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvRM = Utils.findRequiredViewAsType(source, R.id.tvRM, "field 'tvRM'", TextView.class);
    target.tvPointExpire = Utils.findRequiredViewAsType(source, R.id.tvPointExpire, "field 'tvPointExpire'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccountMainImemberHeaderAdapter$ViewHolder target = this.target;
    // Unbinding twice throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
    target.tvRM = null;
    target.tvPointExpire = null;
  }

}
