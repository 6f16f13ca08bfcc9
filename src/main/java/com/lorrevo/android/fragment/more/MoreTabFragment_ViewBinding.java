/*
 * Connects a MoreTabFragment to the views of its layout and later disconnects it. The constructor
 * looks up eight views by id in source and stores each in the matching field of target: tab strip,
 * pager, edit, back, logo, title, basket area and basket count. unbind then nulls those same
 * fields and forgets target, so the fields stay usable only between the two calls.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.vn.android.R;

public class MoreTabFragment_ViewBinding implements Unbinder {
    private MoreTabFragment target;

    public MoreTabFragment_ViewBinding(MoreTabFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class; the quoted field name is what appears in that error.
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tlTab, "field 'tlTab'", TabLayout.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", ViewPager.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
        target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
    }

    @Override
    public void unbind() {
        MoreTabFragment target = this.target;
        // Because this.target is cleared before the fields, a second unbind finds null here and
        // throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTab = null;
        target.vpPager = null;
        target.ivEdit = null;
        target.ivBtnBack = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.rl_basket = null;
        target.tvBasketCount = null;
    }
}
