/*
 * Binds MoreFollowUsFragment's four view fields by id from the inflated layout and clears them on
 * unbind. A missing or mistyped view fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MoreFollowUsFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a repeated unbind is detected.
     */
    private MoreFollowUsFragment target;

    public MoreFollowUsFragment_ViewBinding(MoreFollowUsFragment target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);

        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);

        // A view missing from the layout makes this lookup throw, so the fragment never gets a
        // null list container.
        target.ll_follow_us= Utils.findRequiredViewAsType(source, R.id.ll_follow_us, "field 'll_follow_us'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MoreFollowUsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBtnBack = null;
        target.tvTitle = null;
        target.ivLogo = null;
        target.ll_follow_us = null;
    }
}
