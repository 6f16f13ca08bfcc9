/*
 * Connects NotifyMeListFragment to its inflated layout for ButterKnife. The constructor looks up
 * every bound view by id, assigns it to the matching fragment field and wires four click
 * listeners, and unbind undoes all of it. ButterKnife.bind in the fragment's onCreateView creates
 * this object. Each lookup throws when the layout lacks a required id.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class NotifyMeListFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private NotifyMeListFragment target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View ivBtnBackView;
    private View rlBasketView;
    private View ivEditView;
    private View tvRightView;

    @UiThread
    public NotifyMeListFragment_ViewBinding(final NotifyMeListFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // The description names both the field and the method, so a missing-view error says what
        // depended on that view.
        view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackBtnClick'");
        target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        ivBtnBackView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession before forwarding
        // to the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackBtnClick();
            }
        });
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_basket, "field 'rl_basket' and method 'onBtnBasketClick'");
        target.rl_basket = Utils.castView(view, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
        rlBasketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnBasketClick();
            }
        });
        target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'edit'");
        target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
        ivEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        // tvRight is wired to the same edit method as ivEdit, so either view opens the edit
        // screen.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'edit'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        target.rvNotifyMe = Utils.findRequiredViewAsType(source, R.id.rvNotifyMe, "field 'rvNotifyMe'", RecyclerView.class);
        // vItemNotFound is bound as a plain View, so no cast to a widget type is made.
        target.vItemNotFound = Utils.findRequiredView(source, R.id.vItemNotFound, "field 'vItemNotFound'");
        target.tv_item_number = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tv_item_number'", TextView.class);
    }

    @Override
    public void unbind() {
        NotifyMeListFragment target = this.target;
        // A second unbind throws instead of silently clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivBtnBack = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.rl_basket = null;
        target.tvBasketCount = null;
        target.ivEdit = null;
        target.tvRight = null;
        target.rvNotifyMe = null;
        target.vItemNotFound = null;
        target.tv_item_number = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the fragment reachable.
        ivBtnBackView.setOnClickListener(null);
        ivBtnBackView = null;
        rlBasketView.setOnClickListener(null);
        rlBasketView = null;
        ivEditView.setOnClickListener(null);
        ivEditView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
