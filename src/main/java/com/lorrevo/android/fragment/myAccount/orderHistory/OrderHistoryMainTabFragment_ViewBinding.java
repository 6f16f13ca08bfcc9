/*
 * Binds the seven view fields of OrderHistoryMainTabFragment to views found under a root, and
 * clears them again in unbind. No click handlers are attached here; the fragment sets its own
 * listeners in setupToolbar.
 */
package com.lorrevo.android.fragment.myAccount.orderHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.vn.android.R;

public class OrderHistoryMainTabFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    private OrderHistoryMainTabFragment target;

    public OrderHistoryMainTabFragment_ViewBinding(OrderHistoryMainTabFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // provide all seven views.
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
        target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
        target.tTab = Utils.findRequiredViewAsType(source, R.id.tTab, "field 'tTab'", TabLayout.class);
        target.vpList = Utils.findRequiredViewAsType(source, R.id.vpList, "field 'vpList'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderHistoryMainTabFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBtnBack = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.rl_basket = null;
        target.tvBasketCount = null;
        target.tTab = null;
        target.vpList = null;
    }
}
