/*
 * Fills each view field of a CouponListItem by looking up its id under a source view, and clears
 * those fields again on unbind. Required views go through findRequiredViewAsType, which throws
 * when the id is missing or the view has the wrong type.
 */
package com.lorrevo.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponListItem_ViewBinding implements Unbinder {
    private CouponListItem target;

    public CouponListItem_ViewBinding(CouponListItem couponListItem) {
        // The item is both target and search root, matching ButterKnife.bind(this) in
        // CouponListItem.
        this(couponListItem, couponListItem);
    }

    public CouponListItem_ViewBinding(CouponListItem couponListItem, View source) {
        this.target = couponListItem;
        couponListItem.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
        couponListItem.tv_desc = Utils.findRequiredViewAsType(source, com.lorrevo.vn.android.R.id.desc, "field 'tv_desc'", TextView.class);
        couponListItem.tv_rightText = Utils.findRequiredViewAsType(source, com.lorrevo.vn.android.R.id.rightText, "field 'tv_rightText'", TextView.class);
        couponListItem.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        couponListItem.arrow = Utils.findRequiredViewAsType(source, com.lorrevo.vn.android.R.id.arrow, "field 'arrow'", ImageView.class);
        couponListItem.bg = Utils.findRequiredViewAsType(source, com.lorrevo.vn.android.R.id.bg, "field 'bg'", RelativeLayout.class);
        // Looked up without the required check, so line is null when the layout has no such id
        // instead of throwing.
        couponListItem.line = source.findViewById(com.lorrevo.vn.android.R.id.line);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CouponListItem target = this.target;
        // Only one unbind is allowed; a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_title = null;
        target.tv_desc = null;
        target.tv_rightText = null;
        target.icon = null;
        target.arrow = null;
        target.bg = null;
        target.line = null;
    }
}
