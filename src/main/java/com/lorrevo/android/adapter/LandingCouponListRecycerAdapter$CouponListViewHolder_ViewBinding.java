/*
 * Fills the row views of a coupon list item, looking up each required child of the inflated row by
 * id and storing it in the matching holder field. The work happens once, in the constructor, when
 * the holder binds itself, and nothing is kept afterwards.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class LandingCouponListRecycerAdapter$CouponListViewHolder_ViewBinding implements Unbinder {

    /**
     * Every lookup must succeed. Utils.findRequiredViewAsType throws IllegalStateException, with
     * the quoted field description in its message, if an id is absent from the row layout or the
     * view is not of the requested class.
     */
    public LandingCouponListRecycerAdapter$CouponListViewHolder_ViewBinding(LandingCouponListRecycerAdapter.CouponListViewHolder holder, View view) {
        holder.ll_root_view = Utils.findRequiredViewAsType(view, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
        holder.img_product_icon = Utils.findRequiredViewAsType(view, R.id.img_product_icon, "field 'img_product_icon'", ImageView.class);
        holder.img_small_icon1 = Utils.findRequiredViewAsType(view, R.id.img_small_icon1, "field 'img_small_icon1'", ImageView.class);
        holder.tv_product_name = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        holder.tvRedeemStore = Utils.findRequiredViewAsType(view, R.id.tvRedeemStore, "field 'tvRedeemStore'", TextView.class);
        // The view id and the field name differ here. The description string carries the field
        // name, so a failure names the holder field rather than the layout id.
        holder.tvValidDate = Utils.findRequiredViewAsType(view, R.id.tv_vaild_date, "field 'tvValidDate'", TextView.class);
        holder.ll_Redeem = Utils.findRequiredViewAsType(view, R.id.ll_Redeem, "field 'll_Redeem'", LinearLayout.class);
        holder.iv_countdown = Utils.findRequiredViewAsType(view, R.id.iv_countdown, "field 'iv_countdown'", ImageView.class);
        holder.tv_redeem = Utils.findRequiredViewAsType(view, R.id.tv_redeem, "field 'tv_redeem'", TextView.class);
        holder.ll_Redeem_disable = Utils.findRequiredViewAsType(view, R.id.ll_Redeem_disable, "field 'll_Redeem_disable'", LinearLayout.class);
        holder.llCouponTag = Utils.findRequiredViewAsType(view, R.id.llCouponTag, "field 'llCouponTag'", LinearLayout.class);
        holder.tvCouponTag = Utils.findRequiredViewAsType(view, R.id.tvCouponTag, "field 'tvCouponTag'", TextView.class);
        holder.tvCouponDetail = Utils.findRequiredViewAsType(view, R.id.tvCouponDetail, "field 'tvCouponDetail'", TextView.class);
    }

    /**
     * The constructor keeps no reference to the holder or the view, so unbinding has nothing to
     * release in this class.
     */
    public void unbind() {
    }
}
