/*
 * Fills the ten view fields of an inbox store row holder by finding each required id in the
 * inflated row. Each view is cast to the type its field declares, such as TextView, ImageView,
 * RelativeLayout or RecyclerView. If a required view is missing, ButterKnife's Utils raises an
 * error that names the field in its quoted description. unbind is empty, so the holder keeps
 * references to these views.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class InboxStorePromotionRecyclerAdapter$InboxStorePromotionViewHolder_ViewBinding implements Unbinder {
   public InboxStorePromotionRecyclerAdapter$InboxStorePromotionViewHolder_ViewBinding(InboxStorePromotionRecyclerAdapter.InboxStorePromotionViewHolder holder, View view) {
      holder.ll_holder = Utils.findRequiredViewAsType(view, R.id.ll_holder, "field 'll_holder'", LinearLayout.class);
      holder.iv_shop_icon = Utils.findRequiredViewAsType(view, R.id.iv_shop_icon, "field 'iv_shop_icon'", ImageView.class);
      holder.tv_shop_name = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
      holder.tv_shop_addr = Utils.findRequiredViewAsType(view, R.id.tv_shop_addr, "field 'tv_shop_addr'", TextView.class);
      holder.rl_opening = Utils.findRequiredViewAsType(view, R.id.rl_opening, "field 'rl_opening'", RelativeLayout.class);
      holder.tv_week = Utils.findRequiredViewAsType(view, R.id.tv_week, "field 'tv_week'", TextView.class);
      holder.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
      // The separator line is only shown or hidden, never used as a specific widget, so it is
      // looked up as a plain View without a cast.
      holder.view_rv_phone_line = Utils.findRequiredView(view, R.id.view_rv_phone_line, "field 'view_rv_phone_line'");
      holder.rv_phone = Utils.findRequiredViewAsType(view, R.id.rv_phone, "field 'rv_phone'", RecyclerView.class);
      holder.tv_unSubscribe = Utils.findRequiredViewAsType(view, R.id.tv_unSubscribe, "field 'tv_unSubscribe'", TextView.class);
   }

   @Override
   public void unbind() {
   }
}
