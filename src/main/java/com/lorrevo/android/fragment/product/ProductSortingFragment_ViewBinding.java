/*
 * Binds the sorting screen's views to a ProductSortingFragment and routes two taps through
 * debounced listeners. The right-hand custom button goes to onBackClick and the submit button to
 * onSubmitClick. Every lookup throws an exception naming the field if its id is missing from the
 * layout or maps to a view of another type. unbind clears the target and its view fields, and
 * calling it a second time throws IllegalStateException.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.vn.android.R;

public class ProductSortingFragment_ViewBinding implements Unbinder {
    private ProductSortingFragment target;

    private View ivBtnCustomRightView;
    private View btnSubmitView;

    public ProductSortingFragment_ViewBinding(final ProductSortingFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
        // This button is both a field and a click target, so the found View is cast for the field
        // and also keeps the debounced listener that calls onBackClick.
        View view = Utils.findRequiredView(source, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight' and method 'onBackClick'");
        target.ivBtnCustomRight = Utils.castView(view, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight'", ImageView.class);
        ivBtnCustomRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.cbx_sorting_group = Utils.findRequiredViewAsType(source, R.id.cbx_sorting_group, "field 'cbx_sorting_group'", CustomCheckBoxGroup.class);
        // The submit button has no field on the fragment, so it is only looked up to attach the
        // listener, and its description string names just the method.
        View view2 = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
        btnSubmitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    /**
     * Target is nulled before the fields are cleared, which turns a repeat call into an
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        ProductSortingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivBtnBack = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.rl_basket = null;
        target.ivBtnCustomRight = null;
        target.cbx_sorting_group = null;
    }
}
